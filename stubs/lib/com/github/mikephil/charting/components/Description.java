// Stand-in for MPAndroidChart's Description: the chart description, which this stand-in gives no text.
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
