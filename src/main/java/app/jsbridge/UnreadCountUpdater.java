/*
 * Coroutine step run for each unread count. create stores the count as an int, g builds a fresh
 * instance and runs invokeSuspend at once, and invokeSuspend hands the count to the page's
 * JavaScript.
 */
package app.jsbridge;

import Q1.H_2;

import com.solbelia.app.ui.main.MainActivity;

import coroutine.context.d_2;

import f7.i_2;

import l7.e_2;

import Z6.o_2;

import B6.b_2;

public final class UnreadCountUpdater extends i_2 implements e_2 {
    public int count;
    public final MainActivity activity;

    public UnreadCountUpdater(MainActivity mainActivity, d_2 continuation) {
        super(2, continuation);
        this.activity = mainActivity;
    }

    @Override // f7.i_2
    public final d_2 create(Object obj, d_2 continuation) {
        UnreadCountUpdater unreadCountUpdater = new UnreadCountUpdater(this.activity, continuation);
        // Any Number is accepted and narrowed with intValue, so a long above the int range wraps
        // around.
        unreadCountUpdater.count = ((Number) obj).intValue();
        return unreadCountUpdater;
    }

    @Override // l7.e_2
    public final Object g(Object obj, Object obj2) {
        UnreadCountUpdater unreadCountUpdater = (UnreadCountUpdater) create(obj, (d_2) obj2);
        o_2 unit = o_2.a;
        unreadCountUpdater.invokeSuspend(unit);
        return unit;
    }

    @Override // f7.i_2
    public final Object invokeSuspend(Object obj) {
        H_2.R(obj);
        // The script checks that window.onNativeUnreadCount is a function before calling it, so a
        // page without that hook ignores the update.
        String script = b_2.f(this.count, "if (typeof window.onNativeUnreadCount === 'function') { window.onNativeUnreadCount(", "); }");
        this.activity.getBinding().webView.evaluateJavascript(script, null);
        return o_2.a;
    }
}
