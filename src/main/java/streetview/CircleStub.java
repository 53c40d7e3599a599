/*
 * Subclass of j0_2 that ignores its constructor arguments; o0 wraps its argument in z6.g_2, then
 * throws NullPointerException.
 */
package streetview;

import streetview.b_2;
import y6.j0_2;

public final class CircleStub extends j0_2 {
    public CircleStub(b_2 map, b_2.t_2 listener) {}

    @Override
    public final void o0(t6.x_2 delegate) {
        new z6.g_2(delegate);
        throw null;
    }
}
