/*
 * Subclass of y6.k_2 that ignores its constructor arguments; H0 wraps its argument in z6.f_2, then
 * throws NullPointerException.
 */
package streetview;

import streetview.b_2;

public final class PanoramaMoveStub extends y6.k_2 {
    public PanoramaMoveStub(b_2 map, b_2.i_2 listener) {}

    @Override
    public final void H0(t6.u_2 delegate) {
        new z6.f_2(delegate);
        throw null;
    }
}
