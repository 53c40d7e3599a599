/*
 * Subclass of y6.w_2 that ignores its constructor arguments; t wraps its argument in z6.f_2, then
 * throws NullPointerException.
 */
package streetview;

import streetview.b_2;

public final class CameraQueryStub extends y6.w_2 {
    public CameraQueryStub(b_2 map, b_2.n_2 listener) {}

    @Override
    public final boolean t(t6.u_2 delegate) {
        new z6.f_2(delegate);
        throw null;
    }
}
