/*
 * Subclass of y6.a0_2 that ignores its constructor arguments; T0 throws NullPointerException.
 */
package streetview;

import streetview.b_2;

public final class ReadyStub extends y6.a0_2 {
    public ReadyStub(b_2 map, b_2.p_2 listener) {}

    @Override
    public final boolean T0() {
        throw null;
    }
}
