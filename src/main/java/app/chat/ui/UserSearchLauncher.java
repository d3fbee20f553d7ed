/*
 * Starts user searches. Each run takes the job left in jobState, calls d(null) on it, then passes
 * the query through u7.g.R. A result of two or more characters becomes a UserSearchTask over the
 * repository and the result states, launched through D_2.s in scope and stored back in jobState. A
 * shorter result resets results, loading and error instead. Because each run reads jobState before
 * writing it, every new run reaches the job stored by the one before.
 */
package app.chat.ui;

import B7.e_2;
import Q1.H_2;
import S.Y_2;
import kotlin.Unit;
import a7.v_2;
import coroutine.context.Continuation;
import f7.SuspendLambda;
import l7.Function2;
import app.chat.repository.ChatRepository;
import kotlinx.coroutines.CoroutineScope;
import w7.D_2;
import w7.f0_2;

public final class UserSearchLauncher extends SuspendLambda implements Function2 {
    /**
     * Scope in which D_2.s launches each UserSearchTask.
     */
    public final e_2 scope;
    /**
     * Shared between runs, and written only when a search is started.
     */
    public final Y_2 jobState;
    public final Y_2 queryState;
    /**
     * These three states are either reset by this class or handed to UserSearchTask to fill.
     */
    public final Y_2 resultsState;
    public final Y_2 loadingState;
    public final Y_2 errorState;
    public final ChatRepository repository;

    /**
     * super(2, continuation) gives the arity of invoke.
     */
    public UserSearchLauncher(e_2 scope, Y_2 jobState, Y_2 queryState, Y_2 resultsState, Y_2 loadingState, Y_2 errorState, ChatRepository chatRepository, Continuation continuation) {
        super(2, continuation);
        this.scope = scope;
        this.jobState = jobState;
        this.queryState = queryState;
        this.resultsState = resultsState;
        this.loadingState = loadingState;
        this.errorState = errorState;
        this.repository = chatRepository;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Builds a fresh instance with the same captured fields. value is not used.
        return new UserSearchLauncher(this.scope, this.jobState, this.queryState, this.resultsState, this.loadingState, this.errorState, this.repository, continuation);
    }

    @Override // l7.Function2
    public final Object invoke(Object coroutineScope, Object continuation) {
        // The scope argument goes to create and is dropped there.
        return ((UserSearchLauncher) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // On the first run jobState is null. Otherwise the earlier job gets d(null) before the
        // length test, on both paths.
        H_2.R(result);
        f0_2 job = (f0_2) this.jobState.getValue();
        if (job != null) {
            job.d(null);
        }
        // The R result, not the raw query, is both measured and passed to UserSearchTask.
        String trimmed = u7.g.R((String) this.queryState.getValue()).toString();
        int length = trimmed.length();
        Unit unit = Unit.INSTANCE;
        // Under two characters nothing is searched: "" and "a" reset the states, while "ab" starts
        // a job. On this branch jobState keeps the old job.
        if (length < 2) {
            // v_2.q, false and null undo whatever an earlier search wrote into the three states.
            this.resultsState.setValue(v_2.q);
            this.loadingState.setValue(Boolean.valueOf(false));
            this.errorState.setValue(null);
        } else {
            // The task gets the text itself rather than queryState, so later edits to the query do
            // not change the text it searches for.
            UserSearchTask userSearchTask = new UserSearchTask(this.repository, trimmed, this.loadingState, this.resultsState, this.errorState, null);
            // Stored so the next run can reach this job before deciding again.
            this.jobState.setValue(D_2.s(this.scope, null, null, userSearchTask, 3));
        }
        return unit;
    }
}
