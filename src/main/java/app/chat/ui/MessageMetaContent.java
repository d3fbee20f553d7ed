/*
 * Re-runs messageFooter with arguments captured at construction. The incoming flags are read and
 * ignored; S.d_2.V(changed | 1) is passed instead. Example: changed 0 gives V(1).
 */
package app.chat.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class MessageMetaContent extends Lambda implements Function2 {
    public final String timestamp;
    public final boolean edited;
    public final boolean own;
    public final String sendState;
    public final String deliveredToCsv;
    public final String readByCsv;
    public final int position;
    public final long color;
    /**
     * These are the flags of the original footer call. They are or-ed with 1 before each re-run,
     * so bit 0 is always set.
     */
    public final int changed;

    public MessageMetaContent(String timestamp, boolean edited, boolean own, String sendState, String deliveredToCsv, String readByCsv, int position, long color, int changed) {
        super(2);
        this.timestamp = timestamp;
        this.edited = edited;
        this.own = own;
        this.sendState = sendState;
        this.deliveredToCsv = deliveredToCsv;
        this.readByCsv = readByCsv;
        this.position = position;
        this.color = color;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        S.p_2 composer = (S.p_2) composerArg;
        ((Number) changedArg).intValue();
        int updateChangedFlags = S.d_2.V(this.changed | 1);
        int position = this.position;
        long color = this.color;
        ChatMessageViewsKt.messageFooter(this.timestamp, this.edited, this.own, this.sendState, this.deliveredToCsv, this.readByCsv, position, color, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
