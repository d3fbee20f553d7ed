/*
 * One Function1 class serves as six key extractors, each a shared instance told apart only by
 * selector. invoke switches on selector to cast its argument and return an id, and the instances
 * serve as item keys, for example in ListItemKeys.
 */
package app.chat.ui;

import com.solbelia.app.chat.data.db.ChatEntity;
import com.solbelia.app.chat.data.db.MessageWithAttachments;
import com.solbelia.app.chat.data.dto.SearchResultDto;
import com.solbelia.app.chat.data.dto.UserSearchHitDto;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class IdSelector extends Lambda implements Function1 {
    public static final IdSelector attachmentMessageKey = new IdSelector(1, 0);
    public static final IdSelector trimmedTextKey = new IdSelector(1, 1);
    public static final IdSelector trimmedQueryKey = new IdSelector(1, 2);
    public static final IdSelector chatIdKey = new IdSelector(1, 3);
    public static final IdSelector userIdKey = new IdSelector(1, 4);
    public static final IdSelector searchMessageKey = new IdSelector(1, 5);

    /**
     * Chooses the branch in invoke: values 0 to 4 each have their own case, and any other value,
     * including 5, falls to the default.
     */
    public final int selector;

    public IdSelector(int arity, int selector) {
        super(arity);
        this.selector = selector;
    }

    @Override
    public final Object invoke(Object value) {
        // Each case casts to a fixed type, so passing an instance an object of another type throws
        // ClassCastException.
        switch (selector) {
            case 0: {
                MessageWithAttachments it = (MessageWithAttachments) value;
                Intrinsics.f(it, "it");
                return it.getMessage().getId();
            }
            case 1: {
                // Cases 1 and 2 run identical code on a String, so trimmedTextKey and
                // trimmedQueryKey return the same key for the same input.
                String it = (String) value;
                Intrinsics.f(it, "it");
                return u7.n_2.n(u7.g.R(it).toString());
            }
            case 2: {
                String it = (String) value;
                Intrinsics.f(it, "it");
                return u7.n_2.n(u7.g.R(it).toString());
            }
            case 3: {
                ChatEntity it = (ChatEntity) value;
                Intrinsics.f(it, "it");
                return it.getId();
            }
            case 4: {
                UserSearchHitDto it = (UserSearchHitDto) value;
                Intrinsics.f(it, "it");
                return it.getId();
            }
            default: {
                SearchResultDto it = (SearchResultDto) value;
                Intrinsics.f(it, "it");
                return it.getMessage().getId();
            }
        }
    }
}
