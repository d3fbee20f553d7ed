@file:JvmName("I1_2")

package O

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.AlertDialogDefaults
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ButtonElevation
import androidx.compose.material3.DividerDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonColors
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.NonRestartableComposable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.window.DialogProperties
import androidx.compose.material3.Button
import androidx.compose.ui.platform.LocalConfiguration
import androidx.core.os.ConfigurationCompat
import java.util.Locale

// material3 composables R8 merged under this name: only the ones that are called.
/**
 * AlertDialog as R8 specialised it for its callers: shape, colors, elevation and properties
 * always take material3's defaults (the callers pass null and zeros for them).
 */
@JvmName("a")
@Composable
@NonRestartableComposable
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
fun I1_2AlertDialog(
    onDismissRequest: Function0<*>,
    confirmButton: Any,
    modifier: Modifier?,
    dismissButton: Any?,
    icon: Any?,
    title: Any?,
    text: Any?,
    shape: Any?,
    containerColor: Long,
    iconContentColor: Long,
    titleContentColor: Long,
    textContentColor: Long,
    tonalElevation: Float,
    properties: DialogProperties?,
) {
    // Shape, the four colors, tonalElevation and properties are not passed on, so material3's own
    // defaults are always used for them whatever the caller gives; the public AlertDialog honours
    // each of these arguments.
    AlertDialog(
        onDismissRequest = { onDismissRequest() },
        confirmButton = adapter.slot<@Composable () -> Unit>(confirmButton),
        modifier = adapter.Mod.u(modifier),
        dismissButton = adapter.slot<(@Composable () -> Unit)?>(dismissButton),
        icon = adapter.slot<(@Composable () -> Unit)?>(icon),
        title = adapter.slot<(@Composable () -> Unit)?>(title),
        text = adapter.slot<(@Composable () -> Unit)?>(text),
    )
}

/** HorizontalDivider */
@JvmName("f")
@Composable
@NonRestartableComposable
fun I1_2HorizontalDivider(
    modifier: Modifier? = Modifier,
    thickness: Dp = DividerDefaults.Thickness,
    color: Color = DividerDefaults.color,
) {
    HorizontalDivider(adapter.Mod.u(modifier), thickness, color)
}

/** IconButton; the content is a composable lambda. Defaults are material3's. */
@JvmName("g")
@Composable
@NonRestartableComposable
@Suppress("UNCHECKED_CAST")
fun I1_2IconButton(
    onClick: Function0<*>,
    modifier: Modifier? = Modifier,
    enabled: Boolean = true,
    colors: IconButtonColors = IconButtonDefaults.iconButtonColors(),
    interactionSource: MutableInteractionSource? = null,
    content: Any,
) {
    IconButton({ onClick() }, adapter.Mod.u(modifier), enabled, colors, interactionSource, adapter.slot<@Composable () -> Unit>(content))
}

/** TextButton; the content is a RowScope composable. Defaults are material3's. */
@JvmName("j")
@Composable
@NonRestartableComposable
@Suppress("UNCHECKED_CAST")
fun I1_2TextButton(
    onClick: Function0<*>,
    modifier: Modifier? = Modifier,
    enabled: Boolean = true,
    shape: Shape = ButtonDefaults.textShape,
    colors: ButtonColors = ButtonDefaults.textButtonColors(),
    elevation: ButtonElevation? = null,
    border: BorderStroke? = null,
    contentPadding: PaddingValues = ButtonDefaults.TextButtonContentPadding,
    interactionSource: MutableInteractionSource? = null,
    content: Any,
) {
    TextButton(
        { onClick() }, adapter.Mod.u(modifier), enabled, shape, colors, elevation, border, contentPadding,
        interactionSource, adapter.slot<@Composable RowScope.() -> Unit>(content),
    )
}

/** Button; the content is a RowScope composable. Defaults are material3's. */
@JvmName("b")
@Composable
@NonRestartableComposable
@Suppress("UNCHECKED_CAST")
fun I1_2Button(
    onClick: Function0<*>,
    modifier: Modifier? = Modifier,
    enabled: Boolean = true,
    shape: Shape = ButtonDefaults.shape,
    colors: ButtonColors = ButtonDefaults.buttonColors(),
    elevation: ButtonElevation? = ButtonDefaults.buttonElevation(),
    border: BorderStroke? = null,
    contentPadding: PaddingValues = ButtonDefaults.ContentPadding,
    interactionSource: MutableInteractionSource? = null,
    content: Any,
) {
    Button(
        { onClick() }, adapter.Mod.u(modifier), enabled, shape, colors, elevation, border, contentPadding,
        interactionSource, adapter.slot<@Composable RowScope.() -> Unit>(content),
    )
}

/** The locale material3's date picker uses (defaultLocale): the configuration's first locale. */
@JvmName("k")
fun I1_2Locale(composer: S.p_2): Locale =
    ConfigurationCompat.getLocales(composer.k(S.O0_2(LocalConfiguration)) as android.content.res.Configuration).get(0)
        ?: Locale.getDefault()
