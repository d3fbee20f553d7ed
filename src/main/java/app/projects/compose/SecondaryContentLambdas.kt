/*
 * Keeps fixed composable slot contents in static fields, so Java callers pass one shared lambda
 * instance each time instead of building a new one.
 */
package app.projects.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** The other fixed slot contents [TextStyles] and [FieldTextStyles] wrap: button labels (RowScope) and plain labels. */
object SecondaryContentLambdas {
    @JvmField val MENU: @Composable RowScope.() -> Unit = { Text("Отмена") } // the date picker's dismiss button
    @JvmField val FIELD_VALUE: @Composable RowScope.() -> Unit = { Text("Прикрепить") } // attach button
    /**
     * These take no receiver and fit plain label slots, unlike the two RowScope values above,
     * which only fit row content such as buttons.
     */
    @JvmField val HEADER: @Composable () -> Unit = { Text("Проект") }
    @JvmField val COUNTER: @Composable () -> Unit = { Text("0") }
    @JvmField val FIELD_LABEL: @Composable () -> Unit = { Text("Поле") }
    @JvmField val FIELD_SUFFIX: @Composable () -> Unit = { Text("") }
    @JvmField val FIELD_TRAILING: @Composable () -> Unit = { Text("") }
}
