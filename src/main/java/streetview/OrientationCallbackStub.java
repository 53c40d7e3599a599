/*
 * Subclass of t0_2 whose constructor ignores its f_2 and listener arguments; u receives a
 * StreetViewPanoramaOrientation and throws NullPointerException without reading it.
 */
package streetview;

import com.google.android.gms.maps.model.StreetViewPanoramaOrientation;

import streetview.f_2;
import y6.t0_2;

public final class OrientationCallbackStub extends t0_2 {
    public OrientationCallbackStub(f_2 panorama, f_2.d listener) {}

    @Override
    public final void u(StreetViewPanoramaOrientation orientation) {
        throw null;
    }
}
