/*
 * Renders one of three composable bodies chosen by index, each drawing on two MutableState holders
 * supplied by the caller. Cases 0 and 1 show two full-width OutlinedFields text fields. Their
 * values come from the holders, and their change handlers are StateSetterLambda instances
 * remembered in the composer, so typing writes back into the same holders. The default case shows
 * a FloatingChatButton whose click handler, a remembered ProjectActionLambda, receives
 * secondState. Every case first checks the changed flags and may skip its body entirely.
 */
package app.projects.compose;

import app.chat.action.ProjectActionLambda;

import app.focus.StateSetterLambda;

import material.FloatingChatButton;
import material.OutlinedFields;

import runtime.CompositionKey;
import androidx.compose.runtime.MutableState;

import androidx.compose.ui.Modifier;

/**
 * The index picks a layout. Cases 0 and 1 read both holders as String. The default case reads
 * firstState as a Boolean and passes secondState to ProjectActionLambda, so each caller must
 * supply holders of the matching types.
 */
public final class ProjectFieldsLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    /**
     * The index is fixed at construction, so one instance always renders the same layout.
     */
    public final int index;
    public final MutableState firstState;
    public final MutableState secondState;

    /**
     * The holders are stored as given and read on every invocation, so the fields show the
     * holders' current values each time the body runs.
     */
    public ProjectFieldsLambda(MutableState firstState, MutableState secondState, int index) {
        super(2);
        this.index = index;
        this.firstState = firstState;
        this.secondState = secondState;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedFlags) {
        switch (this.index) {
            case 0: {
                runtime.GroupComposer composer = runtime.GroupComposer.of(composerObject);
                // The body is skipped only when the flags masked with 11 equal 2 and the composer
                // reports it may skip. For example, flags 2 give 2 & 11 = 2, so a skipping
                // composer jumps to the group end; flags 0 give 0, and the fields are drawn.
                if ((((Number) changedFlags).intValue() & 11) != 2 || !composer.isSkipping()) {
                    MutableState firstState = this.firstState;
                    String value = (String) firstState.getValue();
                    Modifier fill = androidx.compose.foundation.layout.SizeModifiers.FILL_WIDTH;
                    // The lookup sits in its own group with its own key, so the two setters below
                    // are remembered in separate slots.
                    composer.startGroup(958637013);
                    Object cachedFirst = composer.rememberedValue();
                    CompositionKey empty = runtime.ComposerEmpty.EMPTY;
                    // The setter is built only when the slot still holds the EMPTY marker. Later
                    // passes reuse the stored instance, so the field receives the same handler
                    // object each time.
                    if (cachedFirst == empty) {
                        // The int passed with the holder differs per field: 17 and 18 in this
                        // case, 20 and 21 in case 1.
                        cachedFirst = new StateSetterLambda((S.Y_2) firstState, 17);
                        composer.updateRememberedValue(cachedFirst);
                    }
                    kotlin.jvm.functions.Function1 onFirstChange = (kotlin.jvm.functions.Function1) cachedFirst;
                    composer.endGroup(false);
                    // The first field and the second field share this argument layout. Only
                    // the value, the setter and the style block in the seventh slot differ.
                    OutlinedFields.textField(value, onFirstChange, fill, false, false, null, TextStyles.hintStyle, null, null, null, null, null, null, false, null, null, null, true, 0, 0, null, null, null, composer, 1573296, 12582912, 0, 8257464);
                    MutableState secondState = this.secondState;
                    String value1 = (String) secondState.getValue();
                    composer.startGroup(958646264);
                    Object cachedSecond = composer.rememberedValue();
                    if (cachedSecond == empty) {
                        cachedSecond = new StateSetterLambda((S.Y_2) secondState, 18);
                        composer.updateRememberedValue(cachedSecond);
                    }
                    kotlin.jvm.functions.Function1 onSecondChange = (kotlin.jvm.functions.Function1) cachedSecond;
                    composer.endGroup(false);
                    OutlinedFields.textField(value1, onSecondChange, fill, false, false, null, TextStyles.errorStyle, null, null, null, null, null, null, false, null, null, null, true, 0, 0, null, null, null, composer, 1573296, 12582912, 0, 8257464);
                    return kotlin.Unit.INSTANCE;
                }
                // skipToGroupEnd lets the composer keep what it emitted before without running the
                // body again.
                composer.skipToGroupEnd();
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                runtime.GroupComposer composer = runtime.GroupComposer.of(composerObject);
                int intValue = ((Number) changedFlags).intValue();
                if ((intValue & 11) != 2 || !composer.isSkipping()) {
                    MutableState firstState = this.firstState;
                    String value = (String) firstState.getValue();
                    Modifier fillElement = androidx.compose.foundation.layout.SizeModifiers.FILL_WIDTH;
                    composer.startGroup(958686393);
                    Object cachedFirst = composer.rememberedValue();
                    CompositionKey empty = runtime.ComposerEmpty.EMPTY;
                    if (cachedFirst == empty) {
                        cachedFirst = new StateSetterLambda((S.Y_2) firstState, 20);
                        composer.updateRememberedValue(cachedFirst);
                    }
                    kotlin.jvm.functions.Function1 onFirstChange = (kotlin.jvm.functions.Function1) cachedFirst;
                    composer.endGroup(false);
                    // Case 1 follows case 0 step for step with other group keys and setter
                    // indexes; only the blocks passed to textField differ.
                    OutlinedFields.textField(value, onFirstChange, fillElement, false, false, null, TextStyles.overlineStyle, null, null, null, null, null, null, false, null, null, null, true, 0, 0, null, null, null, composer, 1573296, 12582912, 0, 8257464);
                    MutableState secondState = this.secondState;
                    String value1 = (String) secondState.getValue();
                    composer.startGroup(958695770);
                    Object cachedSecond = composer.rememberedValue();
                    if (cachedSecond == empty) {
                        cachedSecond = new StateSetterLambda((S.Y_2) secondState, 21);
                        composer.updateRememberedValue(cachedSecond);
                    }
                    kotlin.jvm.functions.Function1 onSecondChange = (kotlin.jvm.functions.Function1) cachedSecond;
                    composer.endGroup(false);
                    // Unlike the other three textField calls, this one also fills the ninth slot
                    // with bodyEmphasisStyle, and its first and last int arguments differ from
                    // theirs as well.
                    OutlinedFields.textField(value1, onSecondChange, fillElement, false, false, null, TextStyles.bodyStyle, null, TextStyles.bodyEmphasisStyle, null, null, null, null, false, null, null, null, true, 0, 0, null, null, null, composer, 102236592, 12582912, 0, 8257208);
                    return kotlin.Unit.INSTANCE;
                }
                composer.skipToGroupEnd();
                return kotlin.Unit.INSTANCE;
            }
            default: {
                runtime.GroupComposer composer = runtime.GroupComposer.of(composerObject);
                int intValue2 = ((Number) changedFlags).intValue();
                if ((intValue2 & 11) != 2 || !composer.isSkipping()) {
                    // The button is enabled only while firstState holds false. A String holder here
                    // would fail the Boolean cast.
                    boolean enabled = !((Boolean) this.firstState.getValue()).booleanValue();
                    composer.startGroup(-1094564528);
                    Object cachedClick = composer.rememberedValue();
                    if (cachedClick == runtime.ComposerEmpty.EMPTY) {
                        // The click handler is built only when the slot is EMPTY, then reused on
                        // every later pass.
                        cachedClick = new ProjectActionLambda((S.Y_2) this.secondState, 17);
                        composer.updateRememberedValue(cachedClick);
                    }
                    kotlin.jvm.functions.Function0 onClick = (kotlin.jvm.functions.Function0) cachedClick;
                    composer.endGroup(false);
                    // The block passed here comes from FieldTextStyles rather than TextStyles.
                    FloatingChatButton.button(onClick, null, enabled, null, null, null, null, null, null, FieldTextStyles.fieldValueStyle, composer, 805306374, 506);
                    return kotlin.Unit.INSTANCE;
                }
                composer.skipToGroupEnd();
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
