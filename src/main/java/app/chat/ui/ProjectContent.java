/*
 * Builds the body of a project search screen as a three-argument lambda called with a padding
 * value, the composer and a change mask. invoke emits a column that fills the available space,
 * inset by that padding. At its top is the query field, whose value comes from contentState and
 * whose edits go through a remembered setter. Below it is a full-size box holding one outcome,
 * picked in a fixed order from state holders read with getValue: loading, error, a query for which
 * u7.StringsKt.y is true, empty results, and otherwise a list built from the results state and the
 * project click callback. Every S and W call in invoke is matched by a q call before it returns.
 */
package app.chat.ui;

import O.E2_2;
import O.I1_2;
import O.v2;
import O.x3_2;

import android.content.Context;

import androidx.compose.foundation.layout.FillElement;

import com.solbelia.app.projects.data.db.ProjectWithRelations;

import java.util.List;

public final class ProjectContent extends kotlin.jvm.internal.Lambda<Object> implements l7.Function3 {
    /**
     * Set to 0 by the only constructor and final, so invoke's switch always takes case 0.
     */
    public final int mode;
    /**
     * Holds the onProjectClick function typed as Object. Case 0 casts it back to l7.Function1
     * before comparing it with composer.f and passing it to ProjectResultsContent.
     */
    public final Object callbackState;
    public final S.Y_2 contentState;
    /**
     * Holds resultsState typed as Object. Case 0 casts it to S.Y_2 and its value to List, so a
     * value of another type fails with ClassCastException, and only once the results branch is
     * reached.
     */
    public final Object listState;
    public final S.Y_2 isLoadingState;
    public final S.Y_2 errorState;

    /**
     * super(3) sets the arity that invoke unpacks. The arguments are stored under other names:
     * queryState in contentState, onProjectClick in callbackState and resultsState in listState.
     */
    public ProjectContent(S.Y_2 queryState, l7.Function1 onProjectClick, S.Y_2 isLoadingState, S.Y_2 errorState, S.Y_2 resultsState) {
        super(3);
        mode = 0;
        this.contentState = queryState;
        this.callbackState = onProjectClick;
        this.isLoadingState = isLoadingState;
        this.errorState = errorState;
        this.listState = resultsState;
    }

    // Mode 1, the project details top bar actions, is ProjectTopBarActions.

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (mode) {
            case 0: {
                // Project search screen body
                z.K_2 padding = (z.K_2) obj;
                S.ComposerImpl composer = (S.ComposerImpl) obj2;
                int changed = ((Number) obj3).intValue();
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(padding, "padding");
                // dirty starts as the caller's mask, and composer.f(padding) adds 4 (true) or 2
                // (false) only when changed & 0xE is 0. Example: changed 16 with f false gives 18,
                // and 18 & 0x5B = 18, so composer.z() decides whether to skip. With f true it
                // gives 20, and 20 & 0x5B = 16, so the body runs. changed 0 gives 2 or 4, and
                // neither masks to 18.
                int dirty = changed;
                if ((changed & 0xE) == 0) {
                    dirty |= composer.f(padding) ? 4 : 2;
                }
                if ((dirty & 0x5B) == 18 && composer.z()) {
                    composer.N();
                } else {
                    e0.l_2 spacerScope = e0.l_2.q;
                    FillElement fillSize = androidx.compose.foundation.layout.c_2.b;
                    // The column gets fillSize inset by the padding argument. The same fillSize is
                    // reused as the box modifier and as each centred child's modifier, while the
                    // field gets its own modifier built from c_2.a with 12 and 8.
                    flow.share.Modifier paddedModifier = androidx.compose.foundation.layout.a_2.f(fillSize, padding);
                    z.u_2 columnPolicy = z.t_2.a(z.m_2.c, e0.b_2.C, composer, 0);
                    // Every node in this method (the column, the box and each centred child) is
                    // emitted with the same sequence. It reads composer.P and composer.m(), builds
                    // the modifier with e0.a_2.d and calls W. It then calls l(factory) when
                    // composer.O is true, or f0 otherwise. Finally it hands the policy, locals,
                    // key hash and modifier to S.d_2.R or s.a_2.k with the matching C0.j setter.
                    int columnKeyHash = composer.P;
                    S.i0_2 columnLocals = composer.m();
                    flow.share.Modifier columnModifier = e0.a_2.d(composer, paddedModifier);
                    C0.k.a.getClass();
                    C0.i_2 factory = C0.j.b;
                    composer.W();
                    if (composer.O) composer.l(factory);
                    else composer.f0();
                    C0.h_2 setMeasurePolicy = C0.j.f;
                    S.d_2.R(composer, columnPolicy, setMeasurePolicy);
                    C0.h_2 setLocals = C0.j.e;
                    S.d_2.R(composer, columnLocals, setLocals);
                    C0.h_2 setKeyHash = C0.j.g;
                    // The key-hash setter is called only when composer.O is true or the value from
                    // composer.I() differs from columnKeyHash. The other three setters go through
                    // S.d_2.R on every non-skipped pass.
                    if (composer.O || !kotlin.jvm.internal.Intrinsics.areEqual(composer.I(), columnKeyHash)) {
                        s.a_2.k(columnKeyHash, composer, columnKeyHash, setKeyHash);
                    }
                    C0.h_2 setModifier = C0.j.d;
                    S.d_2.R(composer, columnModifier, setModifier);
                    S.Y_2 query = this.contentState;
                    String value = (String) query.getValue();
                    flow.share.Modifier fieldModifier = androidx.compose.foundation.layout.a_2.h(androidx.compose.foundation.layout.c_2.a, 12, 8);
                    composer.S(-2080312801);
                    // The query setter is built only when composer.I() returns the S.l_2.a marker,
                    // and it is then passed to composer.c0. Otherwise the object that composer.I()
                    // returned is used as it is. Either way, the S call and the q(false) after it
                    // enclose the lookup.
                    Object remembered = composer.I();
                    S.S_2 empty = S.l_2.a;
                    if (remembered == empty) {
                        remembered = new app.focus.StateSetterLambda(query, 11);
                        composer.c0(remembered);
                    }
                    l7.Function1 onQueryChange = (l7.Function1) remembered;
                    composer.q(false);
                    // The field shows the value read from contentState on this pass and reports
                    // edits through onQueryChange. ProjectSearchSlots supplies the placeholder and
                    // leading icon. The fourth argument is a literal false here, where
                    // SearchFieldContent passes its enabled flag.
                    v2.b(
                            value,
                            onQueryChange,
                            fieldModifier,
                            false,
                            false,
                            null,
                            null,
                            ProjectSearchSlots.placeholder,
                            ProjectSearchSlots.leadingIcon,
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
                            8257144
                    );
                    A0.K_2 boxPolicy = z.q_2.e(e0.b_2.q, false);
                    int boxKeyHash = composer.P;
                    S.i0_2 boxLocals = composer.m();
                    flow.share.Modifier boxModifier = e0.a_2.d(composer, fillSize);
                    composer.W();
                    if (composer.O) composer.l(factory);
                    else composer.f0();
                    S.d_2.R(composer, boxPolicy, setMeasurePolicy);
                    S.d_2.R(composer, boxLocals, setLocals);
                    if (composer.O || !kotlin.jvm.internal.Intrinsics.areEqual(composer.I(), boxKeyHash)) {
                        s.a_2.k(boxKeyHash, composer, boxKeyHash, setKeyHash);
                    }
                    S.d_2.R(composer, boxModifier, setModifier);
                    // Outcomes are tested in order, so an earlier one hides the later ones.
                    // Example: with loading false, error "timeout" and query "abc", only the error
                    // text is shown, even if the results list has entries.
                    boolean isLoading = (Boolean) this.isLoadingState.getValue();
                    e0.g center = e0.b_2.u;
                    if (isLoading) {
                        // Each message branch opens its own S group and a centred inner node, then
                        // ends with q(true) followed by q(false). The list branch opens two S
                        // groups and closes both with q(false). So every branch has as many
                        // closing q calls as openings.
                        composer.S(-103415824);
                        A0.K_2 centerPolicy = z.q_2.e(center, false);
                        int centerKeyHash = composer.P;
                        S.i0_2 centerLocals = composer.m();
                        flow.share.Modifier centerModifier = e0.a_2.d(composer, fillSize);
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
                                androidx.compose.foundation.layout.c_2.i(spacerScope, 28),
                                0L,
                                0.0f,
                                0L,
                                0,
                                composer,
                                6,
                                0x1E
                        );
                        composer.q(true);
                        composer.q(false);
                    } else {
                        S.Y_2 error = errorState;
                        // Any non-null error value selects this branch, whatever its content.
                        if ((String) error.getValue() != null) {
                            composer.S(-103408613);
                            A0.K_2 centerPolicy = z.q_2.e(center, false);
                            int centerKeyHash = composer.P;
                            S.i0_2 centerLocals = composer.m();
                            flow.share.Modifier centerModifier = e0.a_2.d(composer, fillSize);
                            composer.W();
                            if (composer.O) composer.l(factory);
                            else composer.f0();
                            S.d_2.R(composer, centerPolicy, setMeasurePolicy);
                            S.d_2.R(composer, centerLocals, setLocals);
                            if (composer.O || !kotlin.jvm.internal.Intrinsics.areEqual(composer.I(), centerKeyHash)) {
                                s.a_2.k(centerKeyHash, composer, centerKeyHash, setKeyHash);
                            }
                            S.d_2.R(composer, centerModifier, setModifier);
                            // The text passes the "Ошибка: " ("Error: ") prefix and the error
                            // value to Y1.P_2.t. Its colour is field w of the O.M read through
                            // composer.k(O.O_2.a), while the other two message texts use field
                            // s_3.
                            String errorText = Y1.P_2.t("Ошибка: ", (String) error.getValue());
                            long errorColor = ((O.M) composer.k(O.O_2.a)).w;
                            x3_2.b(
                                    errorText,
                                    null,
                                    errorColor,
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
                                    null,
                                    composer,
                                    0,
                                    0,
                                    0x1FFFA
                            );
                            composer.q(true);
                            composer.q(false);
                        } else if (u7.StringsKt.y((String) query.getValue())) {
                            composer.S(-103398009);
                            A0.K_2 centerPolicy = z.q_2.e(center, false);
                            int centerKeyHash = composer.P;
                            S.i0_2 centerLocals = composer.m();
                            flow.share.Modifier centerModifier = e0.a_2.d(composer, fillSize);
                            composer.W();
                            if (composer.O) composer.l(factory);
                            else composer.f0();
                            S.d_2.R(composer, centerPolicy, setMeasurePolicy);
                            S.d_2.R(composer, centerLocals, setLocals);
                            if (composer.O || !kotlin.jvm.internal.Intrinsics.areEqual(composer.I(), centerKeyHash)) {
                                s.a_2.k(centerKeyHash, composer, centerKeyHash, setKeyHash);
                            }
                            S.d_2.R(composer, centerModifier, setModifier);
                            // The prompt reads "Start typing a query".
                            x3_2.b(
                                    "Начните вводить запрос",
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
                                    null,
                                    composer,
                                    6,
                                    0,
                                    0x1FFFA
                            );
                            composer.q(true);
                            composer.q(false);
                        } else {
                            S.Y_2 results = (S.Y_2) this.listState;
                            // This point is reached only for a query where u7.StringsKt.y returned
                            // false. An empty results list shows "Ничего не найдено" ("Nothing
                            // found") instead of the list.
                            if (((List) results.getValue()).isEmpty()) {
                                composer.S(-103386974);
                                A0.K_2 centerPolicy = z.q_2.e(center, false);
                                int centerKeyHash = composer.P;
                                S.i0_2 centerLocals = composer.m();
                                flow.share.Modifier centerModifier = e0.a_2.d(composer, fillSize);
                                composer.W();
                                if (composer.O) composer.l(factory);
                                else composer.f0();
                                S.d_2.R(composer, centerPolicy, setMeasurePolicy);
                                S.d_2.R(composer, centerLocals, setLocals);
                                if (composer.O || !kotlin.jvm.internal.Intrinsics.areEqual(composer.I(), centerKeyHash)) {
                                    s.a_2.k(centerKeyHash, composer, centerKeyHash, setKeyHash);
                                }
                                S.d_2.R(composer, centerModifier, setModifier);
                                x3_2.b(
                                        "Ничего не найдено",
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
                                        null,
                                        composer,
                                        6,
                                        0,
                                        0x1FFFA
                                );
                                composer.q(true);
                                composer.q(false);
                            } else {
                                composer.S(-103376323);
                                z.L contentPadding = androidx.compose.foundation.layout.a_2.a(1, 4);
                                composer.S(-103370805);
                                // The list content lambda is rebuilt when
                                // composer.f(onProjectClick) is true or when the slot read back is
                                // the S.l_2.a marker. It receives the results state holder itself,
                                // not the current list, together with the callback.
                                l7.Function1 onProjectClick = (l7.Function1) callbackState;
                                boolean callbackChanged = composer.f(onProjectClick);
                                Object listRemembered = composer.I();
                                if (callbackChanged || listRemembered == empty) {
                                    listRemembered = new ProjectResultsContent(results, onProjectClick, 0);
                                    composer.c0(listRemembered);
                                }
                                l7.Function1 listContent = (l7.Function1) listRemembered;
                                composer.q(false);
                                A3.f_2.a(
                                        fillSize,
                                        null,
                                        contentPadding,
                                        false,
                                        null,
                                        null,
                                        null,
                                        false,
                                        listContent,
                                        composer,
                                        0x186,
                                        0xFA
                                );
                                // Closes the outer S group of the list branch. The inner group was
                                // closed before A3.f_2.a was called.
                                composer.q(false);
                            }
                        }
                    }
                    // These two q(true) calls end the box and then the column opened by the two W
                    // calls above. They run after whichever branch was taken.
                    composer.q(true);
                    composer.q(true);
                }
                // Both the skip path and the emit path return Unit.
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
