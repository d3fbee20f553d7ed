/*
 * Holds fixed composable slot contents as static fields, each a text label except for one phone
 * icon. The field names do not follow their texts, so a field should be chosen by the text it
 * shows or the comment beside it, not by its name.
 */
package app.projects.compose

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Phone
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * The fixed slot contents (field labels, placeholder, icon) of the project form that [TextStyles],
 * [FieldTextStyles] and [CaptionTextStyles] wrap. The form's fields are named in the comments;
 * the others are not shown by any screen in the tree and hold plain labels.
 */
object ContentLambdas {
    @JvmField val PRIMARY: @Composable () -> Unit = { Text("Компания") } // company
    /**
     * The asterisk is part of the label text itself, and nothing else in this object marks the
     * field as required.
     */
    @JvmField val SECONDARY: @Composable () -> Unit = { Text("Название *") } // title
    @JvmField val TITLE: @Composable () -> Unit = { Text("Описание") } // description
    @JvmField val SUBTITLE: @Composable () -> Unit = { Text("Статус") } // status
    @JvmField val CAPTION: @Composable () -> Unit = { Text("Например: новый") } // status placeholder
    @JvmField val LABEL: @Composable () -> Unit = { Text("Тип услуги") } // service type
    @JvmField val HINT: @Composable () -> Unit = { Text("Адрес") } // address
    @JvmField val ERROR: @Composable () -> Unit = { Text("Тип объекта") } // object type
    @JvmField val OVERLINE: @Composable () -> Unit = { Text("Имя") } // contact name
    @JvmField val BODY: @Composable () -> Unit = { Text("Телефон") } // contact phone
    /**
     * The only icon, and its contentDescription is null, so it carries no spoken label of its own.
     */
    @JvmField val BODY_EMPHASIS: @Composable () -> Unit = { Icon(Icons.Filled.Phone, null) } // contact phone icon
    @JvmField val FOOTER: @Composable () -> Unit = { Text("Откуда пришла заявка") } // referrer
    @JvmField val BUTTON: @Composable () -> Unit = { Text("Сохранить") }
    @JvmField val SMALL: @Composable () -> Unit = { Text("Примечание") }
    @JvmField val CHIP: @Composable () -> Unit = { Text("Метка") }
    @JvmField val FIELD_HINT: @Composable () -> Unit = { Text("Подсказка") }
    @JvmField val FIELD_ERROR: @Composable () -> Unit = { Text("Ошибка") }
    @JvmField val FIELD_COUNTER: @Composable () -> Unit = { Text("0") }
    @JvmField val FIELD_PREFIX: @Composable () -> Unit = { Text("") }
}
