/*
 * Subclass of y6.f0_2 that ignores its constructor arguments; a1 receives a Location and throws
 * NullPointerException without using it.
 */
package streetview;

import android.location.Location;

import streetview.b_2;

public final class LocationChangeStub extends y6.f0_2 {
    public LocationChangeStub(b_2 map, b_2.r_2 listener) {}

    @Override
    public final void a1(Location location) {
        throw null;
    }
}
