/*
 * Subclass of y6.c0_2 that ignores its constructor arguments; s1 passes its argument through
 * k6.d.l, casts the result to Location, then throws NullPointerException.
 */
package streetview;

import android.location.Location;

import streetview.b_2;

public final class LocationStub extends y6.c0_2 {
    public LocationStub(b_2 map, b_2.q_2 listener) {}

    @Override
    public final void s1(k6.b_2 wrapper) {
        Location location = (Location) k6.d.l(wrapper);
        throw null;
    }
}
