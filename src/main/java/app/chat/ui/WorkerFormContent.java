/*
 * Draws one of two composable bodies chosen by caseIndex, reading the ten Object fields as
 * different types in each case. Case 0 lays out a column. While the worker state holds null, it
 * shows seven editable text fields and an optional error line; once it holds a CreatedWorkerDto,
 * it shows copyable credential rows. Any other caseIndex treats the same fields as pager inputs:
 * it caches a pager state and an O.A0_2 in the composer and rebuilds each only when the composer
 * checks on its inputs report true, then hands both to A3.f_2.c. Objects whose runtime types don't
 * match the chosen case's casts make invoke fail with ClassCastException.
 */
package app.chat.ui;

import O.A3_2;
import O.B3_2;
import O.v2;
import O.v3_2;
import O.x3_2;

import android.content.Context;

import androidx.compose.foundation.layout.FillElement;

import app.chat.widgets.ChatFieldsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.solbelia.app.chat.data.dto.CreatedWorkerDto;

public final class WorkerFormContent extends Lambda implements Function2 {
    /**
     * The value 0 selects the form and credentials column; any other value selects the pager
     * branch.
     */
    public final int caseIndex;
    /**
     * The fields are typed Object because each case casts them differently. For example, context
     * is a Context in case 0 but an A.G_2 in the other case.
     */
    public final Object context;
    public final Object workerState;
    public final Object loginState;
    public final Object passwordState;
    public final Object phoneState;
    public final Object emailState;
    public final Object userId;
    public final Object settingsState;
    public final Object themeState;
    public final Object messageState;

    public WorkerFormContent(Object context, Object workerState, Object loginState, Object passwordState, Object phoneState,
                              Object emailState, Object userId, Object settingsState, Object themeState, Object messageState, int caseIndex) {
        // Kotlin Lambda arity 2, matching the two arguments invoke receives: the composer and the
        // changed flags.
        super(2);
        this.caseIndex = caseIndex;
        this.context = context;
        this.workerState = workerState;
        this.loginState = loginState;
        this.passwordState = passwordState;
        this.phoneState = phoneState;
        this.emailState = emailState;
        this.userId = userId;
        this.settingsState = settingsState;
        this.themeState = themeState;
        this.messageState = messageState;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Unit unit = Unit.INSTANCE;
        S.S_2 emptyKey = S.l_2.a;
        Object context = this.context;
        Object ourWorker = this.workerState;
        Object loginState = this.loginState;
        Object password = this.passwordState;
        Object phoneState = this.phoneState;
        Object emailState = this.emailState;
        Object userId = this.userId;
        Object settingsState = this.settingsState;
        Object themeState = this.themeState;
        Object repositoryInitError = this.messageState;
        e0.l_2 dimensRaw = e0.l_2.q;

        switch (caseIndex) {
            case 0:
                S.p_2 composer = (S.p_2) composerArg;
                // The body is skipped only when the flags masked with 0xb equal 2 and composer.z()
                // is true. For example, 6 & 0xb = 2 lets composer.z() decide, while flags 0 go
                // straight to drawing.
                if ((((Number) changedArg).intValue() & 0xb) == 2) {
                    if (composer.z()) {
                        composer.N();
                        return unit;
                    }
                }
                e0.o_2 modifier = androidx.compose.foundation.layout.a_2.j(u.u0_2.e(dimensRaw, u.u0_2.d(composer)), 0.0f, 4, 0.0f, 0.0f, 13);
                z.d_2 columnArrangement = z.m_2.a;
                z.u_2 column = z.t_2.a(new z.j(8), e0.b_2.C, composer, 6);
                int compositeKeyHash = composer.P;
                S.i0_2 currentCompositionLocalMap = composer.m();
                e0.o_2 composedModifier = e0.a_2.d(composer, modifier);
                C0.k.a.getClass();
                C0.i_2 constructor = C0.j.b;
                composer.W();
                // composer.O chooses between giving the constructor to l and calling f0. The R
                // calls after it run in both cases. The hash step also runs whenever the stored
                // value differs from compositeKeyHash.
                if (composer.O) {
                    composer.l(constructor);
                } else {
                    composer.f0();
                }
                S.d_2.R(composer, column, C0.j.f);
                S.d_2.R(composer, currentCompositionLocalMap, C0.j.e);
                C0.h_2 setCompositeKeyHash = C0.j.g;
                if (composer.O || !Intrinsics.a(composer.I(), compositeKeyHash)) {
                    s.a_2.k(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash);
                }
                S.d_2.R(composer, composedModifier, C0.j.d);
                // Input fields until the worker is created, then its credentials
                CreatedWorkerDto worker = (CreatedWorkerDto) ((S.Y_2) ourWorker).getValue();
                // The worker is read once here, and the same object supplies all four credential
                // getters in the other branch.
                if (worker == null) {
                    composer.S(610634869);
                    S.Y_2 loginMutable = (S.Y_2) loginState;
                    String fieldValue = (String) loginMutable.getValue();
                    FillElement fillMaxWidth = androidx.compose.foundation.layout.c_2.a;
                    composer.S(-2058510803);
                    // Each of the seven fields repeats this pattern: the callback is built only
                    // when I() returns the emptyKey sentinel and is then passed to c0. D0.Z_2
                    // indices 4 to 10 pair with the login, password, phone, email, userId,
                    // settings and theme states, in that order.
                    Object cached = composer.I();
                    if (cached == emptyKey) {
                        cached = new D0.Z_2(loginMutable, 4);
                        composer.c0(cached);
                    }
                    Function1 onValueChange = (Function1) cached;
                    composer.q(false);
                    // All seven fields share fillMaxWidth and the same trailing int arguments.
                    // They differ only in the value, the callback and the ChatShapes value in the
                    // seventh position.
                    v2.b(fieldValue, onValueChange, fillMaxWidth, false, false, null, ChatShapes.dialogShape, null, null, null, null, null, null, false, null, null, null, true, 0, 0, null, null, null, composer, 1573296, 12582912, 0, 8257464);
                    S.Y_2 passwordMutable = (S.Y_2) password;
                    String password2 = (String) passwordMutable.getValue();
                    composer.S(-2058500819);
                    Object cached2 = composer.I();
                    if (cached2 == emptyKey) {
                        cached2 = new D0.Z_2(passwordMutable, 5);
                        composer.c0(cached2);
                    }
                    Function1 onValueChange2 = (Function1) cached2;
                    composer.q(false);
                    v2.b(password2, onValueChange2, fillMaxWidth, false, false, null, ChatShapes.sheetShape, null, null, null, null, null, null, false, null, null, null, true, 0, 0, null, null, null, composer, 1573296, 12582912, 0, 8257464);
                    S.Y_2 phoneMutable = (S.Y_2) phoneState;
                    String phone2 = (String) phoneMutable.getValue();
                    composer.S(-2058490639);
                    Object cached3 = composer.I();
                    if (cached3 == emptyKey) {
                        cached3 = new D0.Z_2(phoneMutable, 6);
                        composer.c0(cached3);
                    }
                    Function1 onValueChange3 = (Function1) cached3;
                    composer.q(false);
                    v2.b(phone2, onValueChange3, fillMaxWidth, false, false, null, ChatShapes.bubbleShape, null, null, null, null, null, null, false, null, null, null, true, 0, 0, null, null, null, composer, 1573296, 12582912, 0, 8257464);
                    S.Y_2 emailMutable = (S.Y_2) emailState;
                    String email = (String) emailMutable.getValue();
                    composer.S(-2058480560);
                    Object cached4 = composer.I();
                    if (cached4 == emptyKey) {
                        cached4 = new D0.Z_2(emailMutable, 7);
                        composer.c0(cached4);
                    }
                    Function1 onValueChange4 = (Function1) cached4;
                    composer.q(false);
                    v2.b(email, onValueChange4, fillMaxWidth, false, false, null, ChatShapes.inputShape, null, null, null, null, null, null, false, null, null, null, true, 0, 0, null, null, null, composer, 1573296, 12582912, 0, 8257464);
                    S.Y_2 userIdMutable = (S.Y_2) userId;
                    String userId2 = (String) userIdMutable.getValue();
                    composer.S(-2058470417);
                    Object cached5 = composer.I();
                    if (cached5 == emptyKey) {
                        cached5 = new D0.Z_2(userIdMutable, 8);
                        composer.c0(cached5);
                    }
                    Function1 onValueChange5 = (Function1) cached5;
                    composer.q(false);
                    v2.b(userId2, onValueChange5, fillMaxWidth, false, false, null, ChatShapes.avatarShape, null, null, null, null, null, null, false, null, null, null, true, 0, 0, null, null, null, composer, 1573296, 12582912, 0, 8257464);
                    S.Y_2 settingsMutable = (S.Y_2) settingsState;
                    String settings2 = (String) settingsMutable.getValue();
                    composer.S(-2058460339);
                    Object cached6 = composer.I();
                    if (cached6 == emptyKey) {
                        cached6 = new D0.Z_2(settingsMutable, 9);
                        composer.c0(cached6);
                    }
                    Function1 onValueChange6 = (Function1) cached6;
                    composer.q(false);
                    v2.b(settings2, onValueChange6, fillMaxWidth, false, false, null, ChatShapes.badgeShape, null, null, null, null, null, null, false, null, null, null, true, 0, 0, null, null, null, composer, 1573296, 12582912, 0, 8257464);
                    S.Y_2 themeMutable = (S.Y_2) themeState;
                    String theme2 = (String) themeMutable.getValue();
                    composer.S(-2058449872);
                    Object cached7 = composer.I();
                    if (cached7 == emptyKey) {
                        cached7 = new D0.Z_2(themeMutable, 10);
                        composer.c0(cached7);
                    }
                    Function1 onValueChange7 = (Function1) cached7;
                    composer.q(false);
                    v2.b(theme2, onValueChange7, fillMaxWidth, false, false, null, ChatShapes.menuShape, null, null, null, null, null, null, false, null, null, null, true, 0, 0, null, null, null, composer, 1573296, 12582912, 0, 8257464);
                    // The message state is read again after the null check instead of reusing
                    // error, so the text shown comes from that second read.
                    S.N0_2 messageState = (S.Y_2) repositoryInitError;
                    String error = (String) messageState.getValue();
                    if (error != null) {
                        String error2 = (String) messageState.getValue();
                        Intrinsics.c(error2);
                        long colorOnSurface = ((O.M) composer.k(O.O_2.a)).w;
                        L0.I_2 style = ((A3_2) composer.k(B3_2.a)).o;
                        x3_2.b(error2, null, colorOnSurface, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, composer, 0, 0, 65530);
                    }
                } else {
                    composer.S(613147574);
                    L0.I_2 style2 = ((A3_2) composer.k(B3_2.a)).l;
                    // The warning tells the user to save the data now because the password will
                    // not be shown again, which is why this branch lays out every credential as a
                    // copyable row.
                    String warning = "Сохраните эти данные сейчас — пароль больше не покажется.";
                    long colorOnSurface2 = ((O.M) composer.k(O.O_2.a)).w;
                    x3_2.b(warning, null, colorOnSurface2, 0L, null, null, null, 0L, null, new W0.i_2(5), 0L, 0, false, 0, 0, null, style2, composer, 6, 0, 65018);
                    String loginValue = worker.getLogin();
                    // Login and password rows always appear, with a null value shown as an empty
                    // string; for example, getLogin() returning null gives "".
                    String finalLoginValue = loginValue == null ? "" : loginValue;
                    Context ctx = (Context) context;
                    ChatFieldsKt.CopyableField("Логин", finalLoginValue, ctx, false, composer, 518, 8);
                    String passwordValue = worker.getPassword();
                    String finalPasswordValue = passwordValue == null ? "" : passwordValue;
                    // This is the only CopyableField call that passes true as the fourth argument,
                    // and its trailing ints 3590 and 0 differ from the 518 and 8 used by the other
                    // rows.
                    ChatFieldsKt.CopyableField("Пароль", finalPasswordValue, ctx, true, composer, 3590, 0);
                    String phoneValue = worker.getPhone();
                    // Phone and email rows are left out entirely, not shown empty, when the value
                    // is null or when u7.g.y returns true for it.
                    String phoneFinal = (phoneValue == null || u7.g.y(phoneValue)) ? null : phoneValue;
                    composer.S(-2058407854);
                    if (phoneFinal != null) {
                        ChatFieldsKt.CopyableField("Телефон", phoneFinal, ctx, false, composer, 518, 8);
                    }
                    composer.q(false);
                    String emailValue = worker.getEmail();
                    String emailFinal = (emailValue == null || u7.g.y(emailValue)) ? null : emailValue;
                    if (emailFinal != null) {
                        ChatFieldsKt.CopyableField("Email", emailFinal, ctx, false, composer, 518, 8);
                    }
                }
                // Each branch makes one more composer.S call than composer.q(false) calls, so this
                // single shared call evens the count for whichever branch ran.
                composer.q(false);
                // This is the only q(true) in this case, matching the single composer.W call made
                // before the column content.
                composer.q(true);
                return unit;
            default:
                S.p_2 composer2 = (S.p_2) composerArg;
                // This case masks with 3 instead of 0xb, so flags 2 and 6 both give 2 and let
                // composer2.z() decide, while flags 1 always draw.
                if ((((Number) changedArg).intValue() & 3) == 2) {
                    if (composer2.z()) {
                        composer2.N();
                        return unit;
                    }
                }
                e0.o_2 modifier2 = J0.m_2.a(dimensRaw, false, O.E_2.v);
                O.i0_2 slotTable = O.i0_2.a;
                P4.f_2 snapSpec = new P4.f_2(0);
                // With these constants, q becomes max(1e-7, 0.1) = 0.1 and r becomes max(1e-4,
                // 1.0) * -4.2 = -4.2. The max calls keep q at least 1e-7 and the multiplier at
                // least 1e-4 if the constants change.
                snapSpec.q = Math.max(1.0E-7f, Math.abs(0.1f));
                snapSpec.r = Math.max(1.0E-4f, 1.0f) * -4.2f;

                t.w_2 snapFlingBehavior = new t.w_2(snapSpec);
                A.G_2 pagingControllerState = (A.G_2) context;
                // The checks are joined with | rather than ||, so both composer2.f calls run on
                // every pass. The pager state is rebuilt when either check reports true or when
                // nothing is stored yet.
                boolean composable3 = composer2.f(snapFlingBehavior) | composer2.f(pagingControllerState);
                Object cached8 = composer2.I();
                if (composable3 || cached8 == emptyKey) {
                    x.n_2 pageIndexAnchorIndexStrategy = x.n_2.a;
                    A3.e_2 pageLoaderLambda = new A3.e_2(pagingControllerState, pageIndexAnchorIndexStrategy);
                    p6.c_2 pageLoaderWrapper = new p6.c_2(pageLoaderLambda);
                    t.S_2 defaultAnimationSpec = t.d_2.o(400.0f, null, 5);
                    float pageSize = x.m_2.a;
                    // The cached pager object combines the wrapped A3.e_2 loader, the snap fling
                    // behavior built just above and the animation spec from t.d_2.o.
                    cached8 = new x.i_2(pageLoaderWrapper, snapFlingBehavior, defaultAnimationSpec);
                    composer2.c0(cached8);
                }
                x.i_2 pagerState = (x.i_2) cached8;

                // From here the same fields take pager roles: userId is cast to Long,
                // settingsState to O.m0_2, workerState to r7.d_2, and the rest to the types shown.
                Long userIdVal = (Long) userId;
                O.m0_2 settingsVal = (O.m0_2) settingsState;
                r7.d_2 workerList = (r7.d_2) ourWorker;
                P.r_2 loginAndChatIds = (P.r_2) loginState;
                P.u_2 messagesList = (P.u_2) password;
                Function1 emergencyHandler = (Function1) phoneState;
                P.q_2 inputHandlerLambda = (P.q_2) emailState;
                v3_2 pagingControllerOrChatWrapper = (v3_2) themeState;
                O.g0_2 projectDetails = (O.g0_2) repositoryInitError;

                // Nine checks use composer2.h for the list, ids and settings and composer2.f for
                // the rest. All are joined with |, so none is skipped, and O.A0_2 is rebuilt when
                // any of them reports true.
                boolean composable4 =
                        composer2.h(workerList) |
                        composer2.h(loginAndChatIds) |
                        composer2.f(messagesList) |
                        composer2.f(emergencyHandler) |
                        composer2.f(inputHandlerLambda) |
                        composer2.f(userIdVal) |
                        composer2.h(settingsVal) |
                        composer2.f(pagingControllerOrChatWrapper) |
                        composer2.f(projectDetails);
                Object cached9 = composer2.I();
                if (composable4 || cached9 == emptyKey) {
                    // The nine inputs go to O.A0_2 in the same order they are checked above,
                    // followed by a trailing 0.
                    O.A0_2 aol = new O.A0_2(workerList, loginAndChatIds, messagesList, emergencyHandler, inputHandlerLambda, userIdVal, settingsVal, pagingControllerOrChatWrapper, projectDetails, 0);
                    cached9 = aol;
                    composer2.c0(cached9);
                }

                // The cached O.A0_2 is passed as the Function1 argument and pagerState as the
                // seventh argument. pagingControllerState is the same A.G_2 that keyed the
                // pager-state cache.
                A3.f_2.c(modifier2, pagingControllerState, null, false, null, null, pagerState, false, (Function1) cached9, composer2, 0);
                return unit;
        }
    }
}
