/*
 * Draws one action button for a worker form and chooses it by whether workerState holds a value.
 * With no worker, it wires an ActionLambda over scope, repository and every field state, including
 * workerState itself, and gives the button content built from nameState. Once a worker exists, it
 * shows a done button whose action combines onDismiss with statusState and workerState. Both
 * lambdas receive the same state objects held in the fields.
 */
package app.chat.ui;

import O.I1_2;

import app.chat.repository.ChatRepository;
import app.content.ContentLambdas;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class WorkerInfoContent extends Lambda implements Function2 {
    public final boolean editable;
    public final Function0 onDismiss;
    public final S.Y_2 workerState;
    public final B7.e_2 scope;
    public final S.Y_2 nameState;
    public final S.Y_2 surnameState;
    public final ChatRepository repository;
    public final S.Y_2 phoneState;
    public final S.Y_2 emailState;
    public final S.Y_2 passwordState;
    public final S.Y_2 roleState;
    public final S.Y_2 cityState;
    public final S.Y_2 countryState;
    public final S.Y_2 statusState;

    public WorkerInfoContent(boolean editable, Function0 onDismiss, S.Y_2 workerState,
                             B7.e_2 scope, S.Y_2 nameState, S.Y_2 surnameState,
                             ChatRepository repository, S.Y_2 phoneState, S.Y_2 emailState,
                             S.Y_2 passwordState, S.Y_2 roleState, S.Y_2 cityState,
                             S.Y_2 countryState, S.Y_2 statusState) {
        super(2);
        this.editable = editable;
        this.onDismiss = onDismiss;
        this.workerState = workerState;
        this.scope = scope;
        this.nameState = nameState;
        this.surnameState = surnameState;
        this.repository = repository;
        this.phoneState = phoneState;
        this.emailState = emailState;
        this.passwordState = passwordState;
        this.roleState = roleState;
        this.cityState = cityState;
        this.countryState = countryState;
        this.statusState = statusState;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        S.p_2 composer = (S.p_2) composerArg;
        // 11 is 0b1011, so the test holds only when bit 1 is set and bits 0 and 3 are clear.
        // changed 2 gives 2 and may return early through composer.z(), while 3 or 10 gives 3 or 10
        // and always renders.
        if ((((Number) changedArg).intValue() & 11) == 2) {
            if (composer.z()) {
                composer.N();
                return Unit.INSTANCE;
            }
        }
        // No worker created yet: show the create button, otherwise the dismiss button
        if (this.workerState.getValue() == null) {
            composer.S(-845028527);
            S.Y_2 status = this.statusState;
            // Built anew on every pass through this branch, unlike the done action below, which is
            // reused from composer.I() unless composer.f(dismiss) is true or the sentinel comes
            // back.
            ActionLambda createAction = new ActionLambda(
                    this.scope,
                    this.nameState,
                    this.surnameState,
                    this.repository,
                    this.phoneState,
                    this.emailState,
                    this.passwordState,
                    this.roleState,
                    this.cityState,
                    this.countryState,
                    status,
                    this.workerState
            );
            a0.a_2 createContent = a0.f_2.b(1394594779, new CreateButtonContent(this.nameState, 0), composer);
            // Passes editable in the third position, where the done branch passes false, together
            // with the create content.
            I1_2.j(createAction, null, this.editable, null, null, null, null, null, null, createContent, composer, 805306368, 506);
            composer.q(false);
        } else {
            composer.S(-843304028);
            composer.S(1912460312);
            Function0 dismiss = this.onDismiss;
            boolean changed = composer.f(dismiss);
            Object cached = composer.I();
            // A new A.p_2 is built only when composer.f(dismiss) is true or composer.I() returns
            // S.l_2.a, and only then is it passed to composer.c0.
            if (changed || cached == S.l_2.a) {
                S.Y_2 status = this.statusState;
                cached = new A.p_2(dismiss, status, this.workerState, 13);
                composer.c0(cached);
            }
            Function0 onAction = (Function0) cached;
            composer.q(false);
            I1_2.j(onAction, null, false, null, null, null, null, null, null, ContentLambdas.doneButtonContent, composer, 805306368, 510);
            composer.q(false);
        }
        return Unit.INSTANCE;
    }
}
