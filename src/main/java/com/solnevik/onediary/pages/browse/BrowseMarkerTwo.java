/*
 * Empty abstract class; it declares no fields, methods or constructors.
 */
package com.solnevik.onediary.pages.browse;

public abstract class BrowseMarkerTwo {
}
