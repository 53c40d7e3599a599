/*
 * Subclass of h0_2 that ignores its constructor arguments; P receives a PointOfInterest and throws
 * NullPointerException without reading it.
 */
package streetview;

import com.google.android.gms.maps.model.PointOfInterest;

import streetview.b_2;
import y6.h0_2;

public final class PointOfInterestStub extends h0_2 {
    public PointOfInterestStub(b_2 map, b_2.s_2 listener) {}

    @Override
    public final void P(PointOfInterest pointOfInterest) {
        throw null;
    }
}
