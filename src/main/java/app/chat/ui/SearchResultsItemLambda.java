/*
 * Draws one row of the message search results in a lazy list. At the given position it reads a
 * SearchResultDto from items and passes it to AppIcons.SearchResultItem, with an AttachmentLambda
 * built from callbacks and that result. It then calls I1_2.f. Only a default branch exists, so
 * every kind takes this path.
 */
package app.chat.ui;

import O.I1_2;
import S.l_2;
import S.p_2;
import kotlin.Unit;
import actions.AttachmentLambda;
import com.solbelia.app.chat.data.dto.SearchResultDto;
import icons.AppIcons;
import java.util.List;
import kotlin.jvm.functions.Function0;
import l7.Function1;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Lambda;

/**
 * Rows of the message search results (items hold SearchResultDto). The project and user rows that
 * R8 merged into this class (kinds 1, 2) are in ListRowItemLambda.
 */
public final class SearchResultsItemLambda extends Lambda implements Function4 {
    public final int kind;
    public final List items;
    public final Function1 callbacks;

    public SearchResultsItemLambda(List list, Function1 callbacks, int kind) {
        super(4);
        this.kind = kind;
        this.items = list;
        this.callbacks = callbacks;
    }

    @Override // kotlin.jvm.functions.Function4
    public final Object invoke(Object scope, Object index, Object composerArg, Object changedArg) {
        switch (this.kind) {
            default: {
                androidx.compose.foundation.lazy.a_2 itemScope = (androidx.compose.foundation.lazy.a_2) scope;
                int position = ((Number) index).intValue();
                p_2 composer = (p_2) composerArg;
                int changed = ((Number) changedArg).intValue();
                int dirty = changed;
                // Bits 2 and 4 are filled in from composer.f(itemScope) only when changed carries
                // neither; bits 16 and 32 come from composer.d(position) in the same way.
                if ((changed & 6) == 0) {
                    dirty = changed | (composer.f(itemScope) ? 4 : 2);
                }
                int dirtyWithIndex = dirty;
                if ((dirty & 48) == 0) {
                    dirtyWithIndex = dirty | (composer.d(position) ? 32 : 16);
                }
                // The row is skipped via composer.N() only when the masked flags equal exactly 146
                // and composer.z() returns true. Any other combination draws it.
                if ((dirtyWithIndex & 147) != 146 || !composer.z()) {
                    // position must be inside items, or List.get throws. LazyListBuilderLambda
                    // builds this lambda over the same list whose size it reports.
                    SearchResultDto searchResultDto = (SearchResultDto) this.items.get(position);
                    composer.S(1769172067);
                    // A new AttachmentLambda capturing callbacks and this result is built for each
                    // row on each run.
                    AppIcons.SearchResultItem(searchResultDto, new AttachmentLambda(this.callbacks, 17, searchResultDto), composer, 8);
                    I1_2.f(null, 0.0f, 0L, composer, 0, 7);
                    composer.q(false);
                } else {
                    composer.N();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
