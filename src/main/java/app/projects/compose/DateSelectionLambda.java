/*
 * Runs one of two zero-argument actions picked by index, reading its five Object fields as
 * different types in each case. Index 0 turns the millisecond value selected in a date source into
 * a yyyy-MM-dd string and writes it into the start or end state, then clears a third state. Any
 * other index forwards the fields to a popup layout's updateParameters.
 */
package app.projects.compose;

import material.ChatShapeEnum;

import androidx.compose.runtime.MutableState;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public final class DateSelectionLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final int index;
    /**
     * The fields are typed as Object because the two cases cast the same field to different
     * classes, so a caller must fill each slot to match the index it passes.
     */
    public final Object dateSource;
    public final Object formatKind;
    public final Object startState;
    public final Object endState;
    public final Object clearState;

    public DateSelectionLambda(Object dateSource, Object formatKind, Object startState, Object endState, Object clearState, int index) {
        super(0);
        this.index = index;
        this.dateSource = dateSource;
        this.formatKind = formatKind;
        this.startState = startState;
        this.endState = endState;
        this.clearState = clearState;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                Long millis = ((ChatShapeEnum) this.dateSource).selectedMillis();
                String dateText;
                if (millis != null) {
                    long longValue = millis;
                    // UTC and Locale.US fix the output regardless of the device: for example, 0
                    // millis always formats as 1970-01-01.
                    DateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
                    format.setTimeZone(TimeZone.getTimeZone("UTC"));
                    dateText = format.format(new Date(longValue));
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(dateText, "format(...)");
                } else {
                    dateText = null;
                }
                // A missing selection becomes an empty string, so the chosen state is set to ""
                // rather than null.
                if (dateText == null) {
                    dateText = "";
                }
                int ordinal = ((DateTarget) this.formatKind).ordinal();
                // Ordinal 0 writes the start state and ordinal 1 writes the end state. Any other
                // ordinal writes neither, but clearState is still set to null below.
                if (ordinal != 0) {
                    if (ordinal == 1) {
                        ((MutableState) this.endState).setValue(dateText);
                    }
                } else {
                    ((MutableState) this.startState).setValue(dateText);
                }
                ((MutableState) this.clearState).setValue(null);
                return kotlin.Unit.INSTANCE;
            default:
                kotlin.jvm.functions.Function0 callback = (kotlin.jvm.functions.Function0) this.formatKind;
                popup.PopupSettings params = (popup.PopupSettings) this.startState;
                ((popup.PopupWindowLayout) this.dateSource).updateParameters(callback, params, (String) this.endState, (unit.Direction) this.clearState);
                return kotlin.Unit.INSTANCE;
        }
    }
}
