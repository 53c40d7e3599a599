/*
 * Subclass of t1_2 that ignores its constructor arguments; D wraps its argument in z6.d, then
 * throws NullPointerException.
 */
package streetview;

import streetview.b_2;
import y6.t1_2;

public final class MarkerStub extends t1_2 {
    public MarkerStub(b_2 map, b_2.g_2 listener) {}

    @Override
    public final void D(t6.o_2 delegate) {
        new z6.d(delegate);
        throw null;
    }
}
