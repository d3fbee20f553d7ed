/*
 * Fills a lazy column from a list held in a state object. invoke reads the current list from
 * itemsState and passes its size to listScope.i0, along with two ListItemKeys built over that same
 * list and a wrapped row lambda that draws each item through content. The kind set at construction
 * picks the ListItemKeys variants and the row lambda: kind 0 uses SearchResultsItemLambda, and
 * every other kind uses ListRowItemLambda.
 */
package app.chat.ui;

import S.Y_2;
import kotlin.Unit;
import java.util.List;
import l7.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class LazyListBuilderLambda extends Lambda<Object> implements Function1 {
    public final int kind;
    public final Y_2 itemsState;
    public final Function1 content;

    public LazyListBuilderLambda(Y_2 itemsState, Function1 content, int kind) {
        super(1);
        this.kind = kind;
        this.itemsState = itemsState;
        this.content = content;
    }

    @Override // l7.Function1
    public final Object invoke(Object receiver) {
        int size;
        switch (this.kind) {
            case 0: {
                A.j listScope = (A.j) receiver;
                Intrinsics.checkNotNullParameter(listScope, "$this$LazyColumn");
                // The list is read again on each invocation, so the count given to i0 always
                // matches the list the row lambdas index into.
                List list = (List) this.itemsState.getValue();
                size = list.size();
                listScope.i0(size, new ListItemKeys(6, list), new ListItemKeys(7, list), new a0.a_2(-632812321, new SearchResultsItemLambda(list, this.content, 0), true));
                return Unit.INSTANCE;
            }
            default: {
                A.j listScope = (A.j) receiver;
                Intrinsics.checkNotNullParameter(listScope, "$this$LazyColumn");
                List list = (List) this.itemsState.getValue();
                size = list.size();
                // This path pairs keys 8 and 9 with ListRowItemLambda kind 1, where kind 0 used 6
                // and 7.
                listScope.i0(size, new ListItemKeys(8, list), new ListItemKeys(9, list), new a0.a_2(-632812321, new ListRowItemLambda(list, this.content, 1), true));
                return Unit.INSTANCE;
            }
        }
    }
}
