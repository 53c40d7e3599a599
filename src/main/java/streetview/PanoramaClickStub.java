/*
 * Subclass of y6.o_2 that ignores its constructor arguments; b1 wraps its argument in z6.f_2, then
 * throws NullPointerException.
 */
package streetview;

import streetview.b_2;

public final class PanoramaClickStub extends y6.o_2 {
    public PanoramaClickStub(b_2 map, b_2.k_2 listener) {}

    @Override
    public final void b1(t6.u_2 delegate) {
        new z6.f_2(delegate);
        throw null;
    }
}
