/*
 * Subclass of y6.y_2 that ignores its constructor arguments; each of its three overrides, b0, G
 * and p0, wraps its argument in z6.f_2 and then throws NullPointerException.
 */
package streetview;

import streetview.b_2;

public final class PanoramaLinkStub extends y6.y_2 {
    public PanoramaLinkStub(b_2 map, b_2.o_2 listener) {}

    @Override
    public final void b0(t6.u_2 delegate) {
        new z6.f_2(delegate);
        throw null;
    }

    @Override
    public final void G(t6.u_2 delegate) {
        new z6.f_2(delegate);
        throw null;
    }

    @Override
    public final void p0(t6.u_2 delegate) {
        new z6.f_2(delegate);
        throw null;
    }
}
