/*
 * Subclass of r1_2 that ignores its constructor arguments; U0 wraps its argument in z6.c_2, then
 * throws NullPointerException before it can return.
 */
package streetview;

import streetview.b_2;
import y6.r1_2;

public final class PolygonStub extends r1_2 {
    public PolygonStub(b_2 map, b_2.f_2 listener) {}

    @Override
    public final void U0(t6.l_2 delegate) {
        new z6.c_2(delegate);
        throw null;
    }
}
