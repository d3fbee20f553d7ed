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
 * nameState as a Boolean and passes descriptionState to ProjectActionLambda, so each caller must
 * supply holders of the matching types.
 */
public final class ProjectFieldsLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    public final int index;
    public final MutableState nameState;
    public final MutableState descriptionState;

    public ProjectFieldsLambda(MutableState nameState, MutableState descriptionState, int index) {
        super(2);
        this.index = index;
        this.nameState = nameState;
        this.descriptionState = descriptionState;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedFlags) {
        switch (this.index) {
            case 0: {
                runtime.GroupComposer composer = runtime.GroupComposer.of(composerObject);
                // Work is skipped only when the masked flags equal 2 and the composer can skip.
                if ((((Number) changedFlags).intValue() & 11) != 2 || !composer.isSkipping()) {
                    MutableState nameState = this.nameState;
                    String value = (String) nameState.getValue();
                    Modifier fill = androidx.compose.foundation.layout.SizeModifiers.FILL_WIDTH;
                    composer.startGroup(958637013);
                    Object cachedName = composer.rememberedValue();
                    CompositionKey empty = runtime.ComposerEmpty.EMPTY;
                    // The setter is stored once with no change key, so it stays bound to the
                    // holder seen on first composition.
                    if (cachedName == empty) {
                        // Cases 0 and 1 pass different StateSetterLambda indices (17/18 and 20/21)
                        // for the same two holders.
                        cachedName = new StateSetterLambda((S.Y_2) nameState, 17);
                        composer.updateRememberedValue(cachedName);
                    }
                    kotlin.jvm.functions.Function1 onNameChange = (kotlin.jvm.functions.Function1) cachedName;
                    composer.endGroup(false);
                    // The name field and the description field share this argument layout. Only
                    // the value, the setter and the style block in the seventh slot differ.
                    OutlinedFields.textField(value, onNameChange, fill, false, false, null, TextStyles.hintStyle, null, null, null, null, null, null, false, null, null, null, true, 0, 0, null, null, null, composer, 1573296, 12582912, 0, 8257464);
                    MutableState descriptionState = this.descriptionState;
                    String value1 = (String) descriptionState.getValue();
                    composer.startGroup(958646264);
                    Object cachedDescription = composer.rememberedValue();
                    if (cachedDescription == empty) {
                        cachedDescription = new StateSetterLambda((S.Y_2) descriptionState, 18);
                        composer.updateRememberedValue(cachedDescription);
                    }
                    kotlin.jvm.functions.Function1 onDescriptionChange = (kotlin.jvm.functions.Function1) cachedDescription;
                    composer.endGroup(false);
                    OutlinedFields.textField(value1, onDescriptionChange, fill, false, false, null, TextStyles.errorStyle, null, null, null, null, null, null, false, null, null, null, true, 0, 0, null, null, null, composer, 1573296, 12582912, 0, 8257464);
                    return kotlin.Unit.INSTANCE;
                }
                composer.skipToGroupEnd();
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                runtime.GroupComposer composer = runtime.GroupComposer.of(composerObject);
                int intValue = ((Number) changedFlags).intValue();
                if ((intValue & 11) != 2 || !composer.isSkipping()) {
                    MutableState nameState = this.nameState;
                    String value = (String) nameState.getValue();
                    Modifier fillElement = androidx.compose.foundation.layout.SizeModifiers.FILL_WIDTH;
                    composer.startGroup(958686393);
                    Object cachedName = composer.rememberedValue();
                    CompositionKey empty = runtime.ComposerEmpty.EMPTY;
                    if (cachedName == empty) {
                        cachedName = new StateSetterLambda((S.Y_2) nameState, 20);
                        composer.updateRememberedValue(cachedName);
                    }
                    kotlin.jvm.functions.Function1 onNameChange = (kotlin.jvm.functions.Function1) cachedName;
                    composer.endGroup(false);
                    OutlinedFields.textField(value, onNameChange, fillElement, false, false, null, TextStyles.overlineStyle, null, null, null, null, null, null, false, null, null, null, true, 0, 0, null, null, null, composer, 1573296, 12582912, 0, 8257464);
                    MutableState descriptionState = this.descriptionState;
                    String value1 = (String) descriptionState.getValue();
                    composer.startGroup(958695770);
                    Object cachedDescription = composer.rememberedValue();
                    if (cachedDescription == empty) {
                        cachedDescription = new StateSetterLambda((S.Y_2) descriptionState, 21);
                        composer.updateRememberedValue(cachedDescription);
                    }
                    kotlin.jvm.functions.Function1 onDescriptionChange = (kotlin.jvm.functions.Function1) cachedDescription;
                    composer.endGroup(false);
                    // This call also fills the ninth slot with bodyEmphasisStyle. Its flag ints
                    // differ from the other fields (102236592 and 8257208 instead of 1573296 and
                    // 8257464), and they change together with the argument list.
                    OutlinedFields.textField(value1, onDescriptionChange, fillElement, false, false, null, TextStyles.bodyStyle, null, TextStyles.bodyEmphasisStyle, null, null, null, null, false, null, null, null, true, 0, 0, null, null, null, composer, 102236592, 12582912, 0, 8257208);
                    return kotlin.Unit.INSTANCE;
                }
                composer.skipToGroupEnd();
                return kotlin.Unit.INSTANCE;
            }
            default: {
                runtime.GroupComposer composer = runtime.GroupComposer.of(composerObject);
                int intValue2 = ((Number) changedFlags).intValue();
                if ((intValue2 & 11) != 2 || !composer.isSkipping()) {
                    // The button is enabled only while nameState holds false. A String holder here
                    // would fail the Boolean cast.
                    boolean enabled = !((Boolean) this.nameState.getValue()).booleanValue();
                    composer.startGroup(-1094564528);
                    Object cachedClick = composer.rememberedValue();
                    // Like the setters, the click handler is cached once with no change key.
                    if (cachedClick == runtime.ComposerEmpty.EMPTY) {
                        cachedClick = new ProjectActionLambda((S.Y_2) this.descriptionState, 17);
                        composer.updateRememberedValue(cachedClick);
                    }
                    kotlin.jvm.functions.Function0 onClick = (kotlin.jvm.functions.Function0) cachedClick;
                    composer.endGroup(false);
                    // The fixed flags 805306374 and 506 go with this argument list. The last slot
                    // is filled with fieldValueStyle.
                    FloatingChatButton.button(onClick, null, enabled, null, null, null, null, null, null, FieldTextStyles.fieldValueStyle, composer, 805306374, 506);
                    return kotlin.Unit.INSTANCE;
                }
                composer.skipToGroupEnd();
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
