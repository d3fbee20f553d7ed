/*
 * Draws the content of a button as a composable with a receiver scope. While saving, it first
 * emits an EmptyState element of size 20 and a spacer of width 8, then always a text label. The
 * label depends on the isEditing and online flags captured at construction, while the saving flag
 * is read from its MutableState on each run.
 */
package app.projects.compose;

import material.AppText;

import androidx.compose.runtime.MutableState;

import layoutscope.ColumnModifiers;
import layoutscope.SpacerHelper;

import material.EmptyState;

import androidx.compose.ui.Modifier;

public final class SaveButtonLabelLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function3 {
    public final boolean isEditing;
    public final boolean online;
    public final MutableState savingState;

    public SaveButtonLabelLambda(boolean isEditing, boolean online, MutableState savingState) {
        super(3);
        this.isEditing = isEditing;
        this.online = online;
        this.savingState = savingState;
    }

    @Override
    public final Object invoke(Object scopeObject, Object composerObject, Object changedFlags) {
        ColumnModifiers Button = ColumnModifiers.of(scopeObject);
        runtime.GroupComposer composer = runtime.GroupComposer.of(composerObject);
        int intValue = ((Number) changedFlags).intValue();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(Button, "$this$Button");
        // The body is skipped only when the flags masked with 81 equal 16 and the composer may
        // skip. For example, flags 16 give 16 & 81 = 16, while flags 0 give 0 and the content is
        // drawn.
        if ((intValue & 81) != 16 || !composer.isSkipping()) {
            // The conditional elements are wrapped in a group that is opened and closed on every
            // run, whether or not saving is true.
            composer.startGroup(958883800);
            if (((Boolean) this.savingState.getValue()).booleanValue()) {
                EmptyState.show(androidx.compose.foundation.layout.SizeModifiers.size(Modifier.Companion, 20), 0L, 2, 0L, 0, composer, 390, 26);
                SpacerHelper.spacer(composer, androidx.compose.foundation.layout.SizeModifiers.width(8));
            }
            composer.endGroup(false);
            // The label is chosen by isEditing first, then online. If isEditing is true, online is
            // ignored.
            AppText.text(this.isEditing ? "Сохранить" : this.online ? "Создать проект" : "Сохранить черновик", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
        } else {
            composer.skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}
