/*
 * Builds a search panel as a two-argument lambda called with the composer and a change mask.
 * invoke emits a column with three parts. First is the query field, whose value comes from
 * queryState and whose edits go through a remembered setter. Next is a box sized from fillWidth
 * and c_2.c, and last is an optional subtitle text. The box shows one outcome, chosen in a fixed
 * order: loading, error, a query shorter than two characters after u7.StringsKt.R, an empty
 * results list, and otherwise a list built by callbacks.ResultsListCallback from the results state
 * and onSelect. readOnly and the subtitle are fixed at construction; every other input is read
 * from its state holder on each invocation that is not skipped.
 */
package app.chat.ui;

import O.A3_2;
import O.B3_2;
import O.E2_2;
import O.v2;
import O.x3_2;

import java.util.List;

public final class SearchFieldContent extends kotlin.jvm.internal.Lambda<Object> implements l7.Function2 {
    /**
     * Negated into the enabled argument of the query field, so true passes enabled as false.
     */
    public final boolean readOnly;
    /**
     * Taken from the constructor's name argument. When it is null, neither the spacer built with 4
     * nor the trailing text is emitted.
     */
    public final String subtitle;
    public final S.Y_2 queryState;
    public final CreateChatHandler onSelect;
    public final S.Y_2 isLoadingState;
    public final S.Y_2 errorState;
    public final S.Y_2 resultsState;

    public SearchFieldContent(boolean readOnly, String name, S.Y_2 queryState, CreateChatHandler onSelect, S.Y_2 isLoadingState, S.Y_2 errorState, S.Y_2 resultsState) {
        super(2);
        this.readOnly = readOnly;
        this.subtitle = name;
        this.queryState = queryState;
        this.onSelect = onSelect;
        this.isLoadingState = isLoadingState;
        this.errorState = errorState;
        this.resultsState = resultsState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        S.ComposerImpl composer = (S.ComposerImpl) obj;
        // Worked example for the mask test below: changed 2 gives 2 & 0xb = 2, so composer.z()
        // decides whether to skip. changed 3 gives 3, so the column is emitted.
        int changed = ((Number) obj2).intValue();
        // Inputs unchanged: let the composer skip this group
        if ((changed & 0xb) == 2 && composer.z()) {
            composer.N();
        } else {
            e0.l_2 spacerScope = e0.l_2.q;
            // Emit the column node holding the field, the result box and the subtitle
            z.u_2 columnPolicy = z.t_2.a(z.m_2.c, e0.b_2.C, composer, 0);
            int columnKeyHash = composer.P;
            S.i0_2 columnLocals = composer.m();
            // The column's modifier comes from spacerScope alone. ProjectContent's column, by
            // contrast, fills the size and applies the padding.
            flow.share.Modifier columnModifier = e0.a_2.d(composer, spacerScope);
            C0.k.a.getClass();
            C0.i_2 factory = C0.j.b;
            // This follows the same node sequence as in ProjectContent. W is called, then
            // l(factory) when composer.O is true or f0 otherwise, then the policy, locals, key
            // hash and modifier go through the C0.j setters. The key-hash setter runs only when
            // composer.O is true or composer.I() differs from the hash. The box and the loading
            // child repeat this sequence.
            composer.W();
            if (composer.O) composer.l(factory);
            else composer.f0();
            C0.h_2 setMeasurePolicy = C0.j.f;
            S.d_2.R(composer, columnPolicy, setMeasurePolicy);
            C0.h_2 setLocals = C0.j.e;
            S.d_2.R(composer, columnLocals, setLocals);
            C0.h_2 setKeyHash = C0.j.g;
            if (composer.O || !kotlin.jvm.internal.Intrinsics.areEqual(composer.I(), columnKeyHash)) {
                s.a_2.k(columnKeyHash, composer, columnKeyHash, setKeyHash);
            }
            C0.h_2 setModifier = C0.j.d;
            S.d_2.R(composer, columnModifier, setModifier);
            S.Y_2 query = this.queryState;
            String value = (String) query.getValue();
            boolean enabled = !readOnly;
            flow.share.Modifier fillWidth = androidx.compose.foundation.layout.c_2.a;
            composer.S(1457689973);
            // The setter is built only when composer.I() returns the S.l_2.a marker, and it is
            // then passed to composer.c0. The S call before and the q(false) after enclose this
            // lookup whichever way it goes.
            Object remembered = composer.I();
            S.S_2 empty = S.l_2.a;
            if (remembered == empty) {
                remembered = new app.focus.StateSetterLambda(query, 3);
                composer.c0(remembered);
            }
            l7.Function1 onQueryChange = (l7.Function1) remembered;
            composer.q(false);
            // Unlike ProjectContent's field, this call passes enabled (derived from readOnly) and
            // the plain fillWidth modifier. SearchFieldSlots supplies the placeholder and leading
            // icon.
            v2.b(
                    value,
                    onQueryChange,
                    fillWidth,
                    enabled,
                    false,
                    null,
                    null,
                    SearchFieldSlots.placeholder,
                    SearchFieldSlots.leadingIcon,
                    null,
                    null,
                    null,
                    null,
                    false,
                    null,
                    null,
                    null,
                    true,
                    0,
                    0,
                    null,
                    null,
                    null,
                    composer,
                    113246640,
                    12582912,
                    0,
                    8257136
            );
            z.e_2.a(
                    composer,
                    androidx.compose.foundation.layout.c_2.i(spacerScope, 8)
            );
            // The box fills the width and chains, through j, the modifier that c_2.c builds from
            // spacerScope with 80 and 280. Its children are placed by the policy built from
            // e0.b_2.q.
            flow.share.Modifier boxModifier = fillWidth.j(
                    androidx.compose.foundation.layout.c_2.c(spacerScope, 80, 280));
            A0.K_2 boxPolicy = z.q_2.e(e0.b_2.q, false);
            int boxKeyHash = composer.P;
            S.i0_2 boxLocals = composer.m();
            flow.share.Modifier boxMaterialized = e0.a_2.d(composer, boxModifier);
            composer.W();
            if (composer.O) composer.l(factory);
            else composer.f0();
            S.d_2.R(composer, boxPolicy, setMeasurePolicy);
            S.d_2.R(composer, boxLocals, setLocals);
            if (composer.O || !kotlin.jvm.internal.Intrinsics.areEqual(composer.I(), boxKeyHash)) {
                s.a_2.k(boxKeyHash, composer, boxKeyHash, setKeyHash);
            }
            S.d_2.R(composer, boxMaterialized, setModifier);
            // Outcomes are tested in order, so an earlier one hides the later ones. Example: with
            // loading false, error null and query "a", the prompt "Введите минимум 2 символа"
            // ("Enter at least 2 characters") is shown even if the results list has entries.
            if ((Boolean) isLoadingState.getValue()) {
                composer.S(-1653541618);
                A0.K_2 centerPolicy = z.q_2.e(e0.b_2.u, false);
                int centerKeyHash = composer.P;
                S.i0_2 centerLocals = composer.m();
                // The loading branch is the only one here wrapped in its own centred node, and it
                // uses fillWidth. Its closing q(true) and q(false) match that node and its S
                // group.
                flow.share.Modifier centerModifier = e0.a_2.d(composer, fillWidth);
                composer.W();
                if (composer.O) composer.l(factory);
                else composer.f0();
                S.d_2.R(composer, centerPolicy, setMeasurePolicy);
                S.d_2.R(composer, centerLocals, setLocals);
                if (composer.O || !kotlin.jvm.internal.Intrinsics.areEqual(composer.I(), centerKeyHash)) {
                    s.a_2.k(centerKeyHash, composer, centerKeyHash, setKeyHash);
                }
                S.d_2.R(composer, centerModifier, setModifier);
                E2_2.a(
                        androidx.compose.foundation.layout.c_2.i(spacerScope, 20),
                        0L,
                        2,
                        0L,
                        0,
                        composer,
                        0x186,
                        0x1A
                );
                composer.q(true);
                composer.q(false);
            } else {
                // The error branch emits its text straight into the box with no inner node, so it
                // closes only its S group with q(false). The prompt and empty-results branches do
                // the same.
                if ((String) errorState.getValue() != null) {
                    composer.S(-1653529762);
                    // Every text in this method takes the style in field o of the A3_2 read
                    // through composer.k(B3_2.a). The error text and the subtitle use colour field
                    // w, and the other two texts use s_3.
                    x3_2.b(
                            Y1.P_2.t("Ошибка: ", (String) errorState.getValue()),
                            null,
                            ((O.M) composer.k(O.O_2.a)).w,
                            0L,
                            null,
                            null,
                            null,
                            0L,
                            null,
                            null,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            null,
                            ((A3_2) composer.k(B3_2.a)).o,
                            composer,
                            0,
                            0,
                            0xFFFA
                    );
                    composer.q(false);
                } else if (u7.StringsKt.R((String) query.getValue()).toString().length() < 2) {
                    composer.S(-1653519250);
                    x3_2.b(
                            "Введите минимум 2 символа",
                            null,
                            ((O.M) composer.k(O.O_2.a)).s_3,
                            0L,
                            null,
                            null,
                            null,
                            0L,
                            null,
                            null,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            null,
                            ((A3_2) composer.k(B3_2.a)).o,
                            composer,
                            0x6,
                            0,
                            0xFFFA
                    );
                    composer.q(false);
                } else {
                    S.Y_2 results = this.resultsState;
                    // An empty list shows "Никого не нашли" ("Nobody found").
                    if (((List) results.getValue()).isEmpty()) {
                        composer.S(-1653508508);
                        x3_2.b(
                                "Никого не нашли",
                                null,
                                ((O.M) composer.k(O.O_2.a)).s_3,
                                0L,
                                null,
                                null,
                                null,
                                0L,
                                null,
                                null,
                                0L,
                                0,
                                false,
                                0,
                                0,
                                null,
                                ((A3_2) composer.k(B3_2.a)).o,
                                composer,
                                0x6,
                                0,
                                0xFFFA
                        );
                        composer.q(false);
                    } else {
                        composer.S(-1653498398);
                        composer.S(-1653498057);
                        CreateChatHandler handler = this.onSelect;
                        // The list content lambda is rebuilt when composer.f(handler) is true or
                        // when the slot read back is the S.l_2.a marker. It gets the results state
                        // holder itself along with the handler.
                        boolean handlerChanged = composer.f(handler);
                        Object listRemembered = composer.I();
                        if (handlerChanged || listRemembered == empty) {
                            listRemembered = new callbacks.ResultsListCallback(results, 18, handler);
                            composer.c0(listRemembered);
                        }
                        l7.Function1 listContent = (l7.Function1) listRemembered;
                        composer.q(false);
                        // Only the content lambda is supplied here. ProjectContent's list call
                        // also passes fillSize and a content padding.
                        A3.f_2.a(
                                null,
                                null,
                                null,
                                false,
                                null,
                                null,
                                null,
                                false,
                                listContent,
                                composer,
                                0,
                                0xFF
                        );
                        composer.q(false);
                    }
                }
            }
            // Closes the box node, so the subtitle that follows goes into the column below the
            // box.
            composer.q(true);
            // This S call and the q(false) below sit outside the null check, so the pair runs even
            // when the subtitle is null.
            composer.S(1457764626);
            String subtitleText = this.subtitle;
            if (subtitleText != null) {
                z.e_2.a(
                        composer,
                        androidx.compose.foundation.layout.c_2.i(spacerScope, 4)
                );
                x3_2.b(
                        subtitleText,
                        null,
                        ((O.M) composer.k(O.O_2.a)).w,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        ((A3_2) composer.k(B3_2.a)).o,
                        composer,
                        0,
                        0,
                        0xFFFA
                );
            }
            composer.q(false);
            // Closes the column node opened before the query field.
            composer.q(true);
        }
        return kotlin.Unit.INSTANCE;
    }
}
