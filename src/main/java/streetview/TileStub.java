/*
 * Subclass of l0_2 that ignores its constructor arguments; m1 wraps its argument in z6.h_2, then
 * throws NullPointerException.
 */
package streetview;

import streetview.b_2;
import y6.l0_2;

public final class TileStub extends l0_2 {
    public TileStub(b_2 map, b_2.u_2 listener) {}

    @Override
    public final void m1(t6.a0_2 delegate) {
        new z6.h_2(delegate);
        throw null;
    }
}
