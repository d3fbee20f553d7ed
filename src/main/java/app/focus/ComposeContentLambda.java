/*
 * Emits form content for a composer, chosen by kind, as a two-argument function taking the
 * composer and an integer of flags. Kind 4 reads two S.Y_2 states and shows each in a ValueField
 * whose click handler is built once and then reused from the composer. Kind 5 lays out a row with
 * a pick button and a count summary. When the selected list is non-empty, it then adds a row of
 * 64-unit tiles, each with an image and a remove button. Any other kind throws
 * IllegalStateException from invoke.
 */
package app.focus;

import O.A3_2;
import O.B3_2;
import O.I1_2;
import O.v2;
import O.x3_2;

import android.net.Uri;

import app.chat.ui.LauncherLambda;
import app.content.ContentLambdas;
import app.fields.ValueFieldKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

/**
 * The kind chosen at construction selects what invoke emits: 4 the project form's start and end
 * date fields, 5 its attachment row. Kind 1 (the chat top bar) is ChatTopBarContent; the library
 * kinds R8 merged in (0, 2, 3, 6 and above) are left out.
 */
public final class ComposeContentLambda extends Lambda implements Function2 {
    /**
     * Picks the branch in invoke. Only 4 and 5 are handled, and no check happens at construction.
     */
    public final int kind;
    /**
     * Third constructor argument. Kind 4 reads it as the end-value state, and kind 5 reads it as
     * the state holding the list of selected Uris.
     */
    public final Object arg0;
    /**
     * First constructor argument. Kind 4 reads it as the start-value state, and kind 5 casts it to
     * the d.e_2 launcher wrapped for the pick button.
     */
    public final Object arg1;
    /**
     * Second constructor argument. Kind 4 hands it to both cached click handlers, and kind 5 reads
     * it as a Boolean state passed negated to I1_2.b.
     */
    public final Object arg2;

    /**
     * Returns Unit for both handled kinds. The first argument must be the composer and the second
     * a Number, or the casts throw ClassCastException.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        e0.l_2 modifier = e0.l_2.q;
        Unit unit = Unit.INSTANCE;
        // Local names do not follow field order: state2 holds arg0 and state1 holds arg2.
        Object state2 = this.arg0;
        Object state1 = this.arg2;
        Object arg = this.arg1;
        switch (this.kind) {
            case 4: {
                S.p_2 composer = S.p_2.of((androidx.compose.runtime.Composer) obj);
                // The branch draws nothing and only calls N() when the flags masked with 0xb equal
                // 2 and z() is true. For example, 2 & 11 = 2 and 6 & 11 = 2 both take that path,
                // while 3 & 11 = 3 draws.
                if ((((Number) obj2).intValue() & 0xb) == 2 && composer.z()) {
                    composer.N();
                } else {
                    String startValue = (String) ((S.Y_2) arg).getValue();
                    composer.S(958659471);
                    Object onStartObject = composer.I();
                    S.S_2 empty = S.l_2.a;
                    S.Y_2 state = (S.Y_2) state1;
                    // On the first pass the slot returns the S.l_2.a sentinel, so a handler is
                    // created and stored with c0. Later passes reuse that same object, which keeps
                    // the handler identity stable.
                    if (onStartObject == empty) {
                        onStartObject = new A.o_2(state, 13);
                        composer.c0(onStartObject);
                    }
                    Function0 onStartClick = (Function0) onStartObject;
                    composer.q(false);
                    ValueFieldKt.ValueField(startValue, "\u041d\u0430\u0447\u0430\u043b\u043e", onStartClick, composer, 432);
                    // The end field repeats the start field's steps with a different slot key and
                    // handler code, 14 instead of 13, over the same state.
                    String endValue = (String) ((S.Y_2) state2).getValue();
                    composer.S(958665773);
                    Object onEndObject = composer.I();
                    if (onEndObject == empty) {
                        onEndObject = new A.o_2(state, 14);
                        composer.c0(onEndObject);
                    }
                    Function0 onEndClick = (Function0) onEndObject;
                    composer.q(false);
                    ValueFieldKt.ValueField(endValue, "\u041e\u043a\u043e\u043d\u0447\u0430\u043d\u0438\u0435", onEndClick, composer, 432);
                }
                return unit;
            }
            case 5: {
                S.p_2 composer = S.p_2.of((androidx.compose.runtime.Composer) obj);
                if ((((Number) obj2).intValue() & 0xb) == 2 && composer.z()) {
                    composer.N();
                } else {
                    e0.f_2 verticalAlignment = e0.b_2.A;
                    z.Q_2 rowPolicy = z.P_2.a(z.m_2.a, verticalAlignment, composer, 48);
                    int rowHash = composer.P;
                    S.i0_2 rowLocals = composer.m();
                    e0.o_2 rowModifier = e0.a_2.d(composer, modifier);
                    C0.k.a.getClass();
                    C0.i_2 factory = C0.j.b;
                    // When O is true the factory goes to l; otherwise f0 is called. Each nested
                    // layout below repeats this W, l-or-f0 and R sequence.
                    composer.W();
                    if (composer.O) {
                        composer.l(factory);
                    } else {
                        composer.f0();
                    }
                    C0.h_2 setMeasurePolicy = C0.j.f;
                    S.d_2.R(composer, rowPolicy, setMeasurePolicy);
                    C0.h_2 setLocals = C0.j.e;
                    S.d_2.R(composer, rowLocals, setLocals);
                    C0.h_2 setHash = C0.j.g;
                    // The hash is written only when O is set or the stored slot value differs from
                    // rowHash.
                    if (composer.O || !Intrinsics.areEqual(composer.I(), rowHash)) {
                        s.a_2.k(rowHash, composer, rowHash, setHash);
                    }
                    C0.h_2 setModifier = C0.j.d;
                    S.d_2.R(composer, rowModifier, setModifier);
                    d.e_2 launcher = (d.e_2) arg;
                    // The launcher is wrapped with code 1, and the negated Boolean from state1 is
                    // the third argument.
                    I1_2.b(new LauncherLambda(launcher, 1), null, !(Boolean) ((S.Y_2) state1).getValue(), null, null, null,
                            null, null, null, ContentLambdas.pickButtonContent, composer, 805306368, 506);
                    float spacing = 8;
                    z.e_2.a(composer, androidx.compose.foundation.layout.c_2.m(spacing));
                    S.N0_2 selected = (S.Y_2) state2;
                    // An empty list gives the fixed label. Otherwise the size comes first, so
                    // three Uris give "3" followed by the suffix.
                    String summary = ((List) selected.getValue()).isEmpty()
                            ? "\u041d\u0438 \u043e\u0434\u043d\u043e\u0433\u043e \u043d\u0435 \u0432\u044b\u0431\u0440\u0430\u043d\u043e"
                            : ((List) selected.getValue()).size() + " \u0432\u044b\u0431\u0440\u0430\u043d\u043e";
                    L0.I_2 summaryStyle = ((A3_2) composer.k(B3_2.a)).l;
                    x3_2.b(summary, null, ((O.M) composer.k(O.O_2.a)).s_3, 0L, null, null, null, 0L, null, null, 0L, 0,
                            false, 0, 0, null, summaryStyle, composer, 0, 0, 65530);
                    // Paired with the W that opened the first row, so the previews sit outside it.
                    composer.q(true);
                    // The preview row appears only when at least one Uri is selected. With none,
                    // the summary is the last content.
                    if (!((List) selected.getValue()).isEmpty()) {
                        z.e_2.a(composer, androidx.compose.foundation.layout.c_2.i(modifier, spacing));
                        // Tiles are spaced 8 apart through z.j.
                        z.Q_2 previewPolicy = z.P_2.a(new z.j(spacing), e0.b_2.z, composer, 6);
                        int previewHash = composer.P;
                        S.i0_2 previewLocals = composer.m();
                        e0.o_2 previewModifier = e0.a_2.d(composer, modifier);
                        composer.W();
                        if (composer.O) {
                            composer.l(factory);
                        } else {
                            composer.f0();
                        }
                        S.d_2.R(composer, previewPolicy, setMeasurePolicy);
                        S.d_2.R(composer, previewLocals, setLocals);
                        if (composer.O || !Intrinsics.areEqual(composer.I(), previewHash)) {
                            s.a_2.k(previewHash, composer, previewHash, setHash);
                        }
                        S.d_2.R(composer, previewModifier, setModifier);
                        composer.S(-377069327);
                        // Shows at most eight of the selected images
                        for (Uri uri : (List<Uri>) a7.m_2.G0(8, (List) selected.getValue())) {
                            // Each tile is a 64-unit box holding the image and a 20-unit remove
                            // button aligned by e0.b_2.s.
                            e0.o_2 itemSize = androidx.compose.foundation.layout.c_2.i(modifier, 64);
                            A0.K_2 itemPolicy = z.q_2.e(e0.b_2.q, false);
                            int itemHash = composer.P;
                            S.i0_2 itemLocals = composer.m();
                            e0.o_2 itemModifier = e0.a_2.d(composer, itemSize);
                            C0.k.a.getClass();
                            C0.i_2 itemFactory = C0.j.b;
                            composer.W();
                            if (composer.O) {
                                composer.l(itemFactory);
                            } else {
                                composer.f0();
                            }
                            S.d_2.R(composer, itemPolicy, C0.j.f);
                            S.d_2.R(composer, itemLocals, C0.j.e);
                            C0.h_2 itemSetHash = C0.j.g;
                            if (composer.O || !Intrinsics.areEqual(composer.I(), itemHash)) {
                                s.a_2.k(itemHash, composer, itemHash, itemSetHash);
                            }
                            S.d_2.R(composer, itemModifier, C0.j.d);
                            androidx.compose.foundation.layout.b_2 boxScope = androidx.compose.foundation.layout.b_2.a;
                            G3.s_2.b(uri, null,
                                    androidx.compose.foundation.a_2.a(s3.s_2.t(androidx.compose.foundation.layout.c_2.b,
                                    F.e_2.a(spacing)), ((O.M) composer.k(O.O_2.a)).r, l0.K_2.a), null, composer, 56, 4088);
                            // B.i_2 receives the selected state, code 22 and this tile's uri, so
                            // each button acts on its own item.
                            I1_2.g(new B.i_2(selected, 22, uri),
                                    androidx.compose.foundation.layout.c_2.i(boxScope.a(modifier, e0.b_2.s), 20), false, null,
                                    null, ContentLambdas.removeIconContent, composer, 196608, 28);
                            // Closes the current tile before the next uri.
                            composer.q(true);
                        }
                        // q(false) matches S(-377069327) from before the loop, and the following
                        // q(true) closes the preview row.
                        composer.q(false);
                        composer.q(true);
                    }
                }
                return unit;
            }
            default:
                // The message carries the value, so kind 7 gives "kind 7".
                throw new IllegalStateException("kind " + this.kind);
        }
    }

    /**
     * Arguments are not stored in order: first goes to arg1, second to arg2 and third to arg0. For
     * kind 4 a caller passes the start state, the handler state, then the end state.
     */
    public ComposeContentLambda(Object first, Object second, Object third, int kind) {
        super(2);
        this.kind = kind;
        this.arg1 = first;
        this.arg2 = second;
        this.arg0 = third;
    }
}
