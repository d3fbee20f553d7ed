package Q;

import androidx.compose.material3.pulltorefresh.PullToRefreshState;

/** material3 PullToRefreshState under its shortened name: carried to {@link g}. */
public final class r_2 extends adapter.W {
    public r_2(PullToRefreshState real) {
        super(real);
    }
}
