/*
 * Kind 29 builds an explicit Intent naming the target class inside the held activity's package. It
 * puts the chat id under extra.chatId and starts the intent from that activity.
 */
package app.chat.action;

import android.app.Activity;
import android.content.Intent;

/** Chat clicks with one argument; kind 29 opens the chat screen (ChatActivity) with the chat id. */
public final class ChatClickHandler extends m7.l_2 implements l7.c_2 {
    public final int kind;
    public final Activity activity;

    public ChatClickHandler(int kind, Activity activity) {
        super(1);
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object a(Object chatId) {
        switch (this.kind) {
            case 29:
                // Named, not referenced: the chat screen is not in this build yet.
                Intent intent = new Intent().setClassName(this.activity, "com.solbelia.app.chat.ui.ChatActivity");
                // The argument must be a String; anything else throws ClassCastException before
                // the activity starts, and unknown kinds throw IllegalStateException.
                intent.putExtra("extra.chatId", (String) chatId);
                this.activity.startActivity(intent);
                return Z6.o_2.a;
            default:
                throw new IllegalStateException("kind " + this.kind);
        }
    }
}
