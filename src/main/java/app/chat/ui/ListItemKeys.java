/*
 * Maps a list index to a key. It fetches the item at that index and, depending on type, passes the
 * item to one of the shared key extractors or returns null.
 */
package app.chat.ui;

import app.projects.compose.ProjectIdMapper;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ListItemKeys extends Lambda implements Function1 {
    public final int type;
    public final List items;

    public ListItemKeys(int type, List items) {
        super(1);
        this.type = type;
        this.items = items;
    }

    @Override
    public final Object invoke(Object indexArg) {
        // Odd variants only look the item up and yield no key
        if (type != 0 && type != 2 && type != 4 && type != 6 && type != 8) {
            int index = ((Number) indexArg).intValue();
            items.get(index);
            return null;
        } else {
            int index = ((Number) indexArg).intValue();
            Object item = items.get(index);

            switch (type) {
                case 8:
                    return ProjectIdMapper.projectIdSelector.invoke(item);
                case 4:
                    return IdSelector.userIdKey.invoke(item);
                case 2:
                    return IdSelector.chatIdKey.invoke(item);
                case 6:
                    return IdSelector.searchMessageKey.invoke(item);
                // Reached only for type 0, since each of the other accepted values has its own
                // case.
                default:
                    return IdSelector.attachmentMessageKey.invoke(item);
            }
        }
    }
}
