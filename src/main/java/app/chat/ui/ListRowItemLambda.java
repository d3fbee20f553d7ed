/*
 * Composes one lazy-list row per call: invoke takes the item scope, the row index, the composer
 * and the caller's change bits, then draws the item at that index with a click callback that is
 * reused between passes unless the rebuild rule fires. Both branches share the bit checks, group
 * order and rebuild rule; they differ in item type, row function, AttachmentLambda number and
 * final I1_2 call.
 */
package app.chat.ui;

import O.I1_2;
import S.l_2;
import S.p_2;
import kotlin.Unit;
import actions.AttachmentLambda;
import com.solbelia.app.chat.data.dto.UserSearchHitDto;
import com.solbelia.app.projects.data.db.ProjectEntity;
import java.util.List;
import kotlin.jvm.functions.Function0;
import l7.Function1;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Lambda;
import projects.AddPersonIcons;
import users.ChatUtilsKt;

/**
 * Kinds 1 and 2 of the row lambdas R8 merged with SearchResultsItemLambda: kind 1 items hold
 * ProjectEntity, any other kind UserSearchHitDto, and then callbacks must be a CreateChatHandler.
 */
public final class ListRowItemLambda extends Lambda implements Function4 {
    /**
     * Value 1 picks the project branch; every other value, zero and negatives too, picks the user
     * branch.
     */
    public final int kind;
    public final List items;
    public final Function1 callbacks;

    /**
     * The list is kept by reference, so later changes to it show in rows drawn afterwards;
     * super(4) matches the four invoke arguments.
     */
    public ListRowItemLambda(List list, Function1 callbacks, int kind) {
        super(4);
        this.kind = kind;
        this.items = list;
        this.callbacks = callbacks;
    }

    @Override // kotlin.jvm.functions.Function4
    public final Object invoke(Object scope, Object index, Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 1: {
                androidx.compose.foundation.lazy.a_2 itemScope = (androidx.compose.foundation.lazy.a_2) scope;
                int position = ((Number) index).intValue();
                p_2 composer = (p_2) composerArg;
                int changed = ((Number) changedArg).intValue();
                int dirty = changed;
                // Mask 6 covers the caller's bits for the scope; only when both are clear is
                // composer.f(itemScope) asked, adding 4 for true and 2 for false.
                if ((changed & 6) == 0) {
                    dirty = changed | (composer.f(itemScope) ? 4 : 2);
                }
                int dirtyWithIndex = dirty;
                // The index gets the same treatment under mask 48: 32 when composer.d(position) is
                // true, else 16.
                if ((dirty & 48) == 0) {
                    dirtyWithIndex = dirty | (composer.d(position) ? 32 : 16);
                }
                // Mask 147 keeps the bits worth 1, 2, 16 and 128. With changed 0 and both checks
                // false, dirty goes to 2, then 18, which is not 146, so the row draws; only
                // changed 128 with both checks false reaches 146, leaving the skip to
                // composer.z().
                if ((dirtyWithIndex & 147) != 146 || !composer.z()) {
                    // position must lie within items or List.get throws IndexOutOfBoundsException.
                    ProjectEntity projectEntity = (ProjectEntity) this.items.get(position);
                    composer.S(805211539);
                    // The inner S(-1775139557) closes at the first q(false) and the outer
                    // S(805211539) at the second. Keep that order.
                    composer.S(-1775139557);
                    // Single | runs both checks on every pass. The callback is rebuilt when either
                    // check is true or the slot holds l_2.a.
                    boolean inputsChanged = composer.f(this.callbacks) | composer.f(projectEntity);
                    Object rememberedValue = composer.I();
                    if (inputsChanged || rememberedValue == l_2.a) {
                        rememberedValue = new AttachmentLambda(this.callbacks, 24, projectEntity);
                        composer.c0(rememberedValue);
                    }
                    composer.q(false);
                    // ProjectRow receives the reused callback, so when nothing changed it gets the
                    // same object as on the previous pass.
                    AddPersonIcons.ProjectRow(projectEntity, (Function0) rememberedValue, composer, 0);
                    I1_2.f(null, 0.0f, 0L, composer, 0, 7);
                    composer.q(false);
                } else {
                    // Reached only after a 146 result and a true composer.z(); items is not read
                    // then.
                    composer.N();
                }
                return Unit.INSTANCE;
            }
            // The cast of callbacks to CreateChatHandler throws ClassCastException when it holds
            // any other Function1 type.
            default: {
                androidx.compose.foundation.lazy.a_2 itemScope = (androidx.compose.foundation.lazy.a_2) scope;
                int position = ((Number) index).intValue();
                p_2 composer = (p_2) composerArg;
                int changed = ((Number) changedArg).intValue();
                int dirty = changed;
                if ((changed & 6) == 0) {
                    dirty = changed | (composer.f(itemScope) ? 4 : 2);
                }
                int dirtyWithIndex = dirty;
                if ((dirty & 48) == 0) {
                    dirtyWithIndex = dirty | (composer.d(position) ? 32 : 16);
                }
                if ((dirtyWithIndex & 147) != 146 || !composer.z()) {
                    UserSearchHitDto userSearchHitDto = (UserSearchHitDto) this.items.get(position);
                    composer.S(571031868);
                    composer.S(295516085);
                    // Same rebuild rule as kind 1, checking the cast callbacks and the hit.
                    boolean inputsChanged = composer.f((CreateChatHandler) this.callbacks) | composer.f(userSearchHitDto);
                    Object rememberedValue = composer.I();
                    if (inputsChanged || rememberedValue == l_2.a) {
                        rememberedValue = new AttachmentLambda((CreateChatHandler) this.callbacks, 16, userSearchHitDto);
                        composer.c0(rememberedValue);
                    }
                    composer.q(false);
                    ChatUtilsKt.UserRow(userSearchHitDto, (Function0) rememberedValue, composer, 0);
                    // This kind ends with I1_2.d where the other kinds use I1_2.f.
                    I1_2.d(null, 0.0f, 0L, composer, 0);
                    composer.q(false);
                } else {
                    composer.N();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
