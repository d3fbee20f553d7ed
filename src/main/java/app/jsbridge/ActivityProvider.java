package app.jsbridge;

import androidx.lifecycle.b0_2;

import com.solbelia.app.ui.main.MainActivity;

import l7.a_2;

import m7.l_2;

/**
 * Returns one of four activity values by index. Index 0 is the online flag, which the request
 * interceptor reads, and any index above 2 falls to c().
 */
public final class ActivityProvider extends l_2 implements a_2 {
    public final int index;
    public final MainActivity activity;

    public ActivityProvider(MainActivity mainActivity, int index) {
        super(0);
        this.index = index;
        this.activity = mainActivity;
    }

    @Override // l7.a_2
    public final Object b() {
        switch (this.index) {
            case 0:
                return Boolean.valueOf(this.activity.online);
            case 1:
                return (b0_2) this.activity.H.getValue();
            case 2:
                return this.activity.e();
            default:
                return this.activity.c();
        }
    }
}
