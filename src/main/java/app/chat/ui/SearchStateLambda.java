/*
 * Zero-argument readers over a G_2 list state, chosen by kind. Kind 0 reports whether the last
 * entry of h().j lies near the end given by h().m. Kinds 2 and 3 return the a field of that last
 * entry, or null. Kind 1 and any kind above 3 return state.d.b.i().
 */
package app.chat.ui;

import A.G_2;
import A.w_2;
import a7.m_2;
import java.util.List;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SearchStateLambda extends Lambda implements Function0 {
    public final int kind;
    public final G_2 state;

    public SearchStateLambda(G_2 listState, int kind) {
        super(0);
        this.kind = kind;
        this.state = listState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                G_2 listState = this.state;
                Object visibleItems = listState.h().j;
                // An empty h().j counts as the end, so kind 0 returns true.
                if (((List) visibleItems).isEmpty()) {
                    return Boolean.TRUE;
                }
                int total = listState.h().m;
                // True when the last entry's a is at least m minus 3. For example, with m 20, a
                // last a of 17 gives true and 16 gives false.
                return Boolean.valueOf(((w_2) m_2.B0((List) visibleItems)).a >= total + (-3));
            }
            case 1:
                return this.state.d.b.i();
            case 2: {
                // When m_2.C0 returns null, the result is null instead of an Integer.
                w_2 lastItem = (w_2) m_2.C0((List) this.state.h().j);
                if (lastItem != null) return Integer.valueOf(lastItem.a);
                return null;
            }
            case 3: {
                // Kind 3 gives the same result as kind 2.
                w_2 lastItem = (w_2) m_2.C0((List) this.state.h().j);
                if (lastItem != null) return Integer.valueOf(lastItem.a);
                return null;
            }
            default:
                return this.state.d.b.i();
        }
    }
}
