/*
 * Sends a picked message search result to the chat screen: invoke reads the activity from owner
 * and the result from its argument, then starts the intent built from the result's chat id.
 */
package A;

import com.solbelia.app.chat.data.dto.SearchResultDto;
import com.solbelia.app.chat.ui.ChatActivity;
import com.solbelia.app.chat.ui.SearchActivity;

/**
 * One-argument callbacks that R8 merged into one class, chosen by {@code kind}. Kind 19: the
 * message search screen opens the chat of a picked result at that message.
 */
public final class D_2 extends kotlin.jvm.internal.Lambda<Object> implements l7.Function1 {
    public final int kind;
    public final Object owner;

    public D_2(int kind, Object owner) {
        super(1);
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object p1) {
        switch (kind) {
            case 19: {
                SearchActivity activity = (SearchActivity) owner;
                SearchResultDto result = (SearchResultDto) p1;
                // Both casts assume kind 19 was built with a SearchActivity owner and is invoked
                // with a SearchResultDto; the message id goes on the intent under
                // EXTRA_MESSAGE_ID.
                activity.startActivity(ChatActivity.intent(activity, result.getChat().getId())
                        .putExtra(ChatActivity.EXTRA_MESSAGE_ID, result.getMessage().getId()));
                return kotlin.Unit.INSTANCE;
            }
            default:
                throw new IllegalStateException("kind " + kind);
        }
    }
}
