/*
 * Subclass of y6.m_2 that ignores its constructor arguments; n1 wraps its argument in z6.f_2, then
 * throws NullPointerException.
 */
package streetview;

import streetview.b_2;

public final class PanoramaLoadStub extends y6.m_2 {
    public PanoramaLoadStub(b_2 map, b_2.j_2 listener) {}

    @Override
    public final void n1(t6.u_2 delegate) {
        new z6.f_2(delegate);
        throw null;
    }
}
