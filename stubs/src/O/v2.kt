@file:JvmName("v2")

package O

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.NonRestartableComposable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.VisualTransformation

// material3 OutlinedTextFieldKt under its shortened name: only the member that is called.
/** OutlinedTextField(String, ...); slots are composable lambdas. Defaults are material3's. */
@JvmName("b")
@Composable
@NonRestartableComposable
@Suppress("UNCHECKED_CAST")
fun v2OutlinedTextField(
    value: String,
    onValueChange: Function1<*, *>,
    modifier: Modifier? = Modifier,
    enabled: Boolean = true,
    readOnly: Boolean = false,
    textStyle: Any? = LocalTextStyle.current,
    label: Any? = null,
    placeholder: Any? = null,
    leadingIcon: Any? = null,
    trailingIcon: Any? = null,
    prefix: Any? = null,
    suffix: Any? = null,
    supportingText: Any? = null,
    isError: Boolean = false,
    visualTransformation: VisualTransformation? = VisualTransformation.None,
    keyboardOptions: KeyboardOptions? = KeyboardOptions.Default,
    keyboardActions: KeyboardActions? = KeyboardActions.Default,
    singleLine: Boolean = false,
    maxLines: Int = if (singleLine) 1 else Int.MAX_VALUE,
    minLines: Int = 1,
    interactionSource: MutableInteractionSource? = null,
    shape: Shape? = OutlinedTextFieldDefaults.shape,
    colors: TextFieldColors? = OutlinedTextFieldDefaults.colors(),
) {
    // A null textStyle, visualTransformation, keyboardOptions, keyboardActions, shape or colors
    // gives material3's default here, while material3 types these parameters as non-null and so
    // never receives null for them.
    OutlinedTextField(
        value, { (onValueChange as Function1<String, Any?>)(it) }, adapter.Mod.u(modifier), enabled, readOnly,
        adapter.W.u(textStyle) as TextStyle? ?: LocalTextStyle.current,
        adapter.slot(label), adapter.slot(placeholder), adapter.slot(leadingIcon), adapter.slot(trailingIcon),
        adapter.slot(prefix), adapter.slot(suffix), adapter.slot(supportingText), isError,
        visualTransformation ?: VisualTransformation.None, keyboardOptions ?: KeyboardOptions.Default,
        keyboardActions ?: KeyboardActions.Default, singleLine, maxLines, minLines, interactionSource,
        shape ?: OutlinedTextFieldDefaults.shape, colors ?: OutlinedTextFieldDefaults.colors(),
    )
}
