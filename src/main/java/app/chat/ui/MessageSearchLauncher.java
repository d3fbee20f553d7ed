/*
 * Launches message searches. Each run reads the job stored in jobState and calls d(null) on it,
 * then tests queryState with u7.g.y. When that test is true, results go to v_2.q, loading to false
 * and error to null. Otherwise a SearchQueryTask is built over the repository and the four states,
 * and the job D_2.s returns is written to jobState. jobState is shared across runs, and each run
 * reads it first and writes it last, which is what links one run to the next. invoke builds a new
 * instance through create before running the body.
 */
package app.chat.ui;

import B7.e_2;
import Q1.H_2;
import S.Y_2;
import a7.v_2;
import coroutine.context.Continuation;
import f7.SuspendLambda;
import l7.Function2;
import com.solbelia.app.chat.data.ChatRepository;
import kotlinx.coroutines.CoroutineScope;
import w7.D_2;
import w7.f0_2;
import kotlin.Unit;

/**
 * Runs on each query change. The job from the earlier run is handled first. Then the result states
 * are either reset or a new search job is stored.
 */
public final class MessageSearchLauncher extends SuspendLambda implements Function2 {
    /**
     * Scope handed to D_2.s each time a search job is started.
     */
    public final e_2 scope;
    /**
     * Holds the job of the latest started search. It is read at the start of every run and written
     * only on the search path.
     */
    public final Y_2 jobState;
    public final Y_2 queryState;
    public final Y_2 resultsState;
    public final Y_2 loadingState;
    public final Y_2 errorState;
    public final ChatRepository repository;

    /**
     * The states and the repository are kept as given. The 2 passed to super matches the
     * two-argument invoke.
     */
    public MessageSearchLauncher(e_2 scope, Y_2 jobState, Y_2 queryState, Y_2 resultsState, Y_2 loadingState, Y_2 errorState, ChatRepository chatRepository, Continuation continuation) {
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
        // Copies every captured field into the new instance. The value argument is not used.
        return new MessageSearchLauncher(this.scope, this.jobState, this.queryState, this.resultsState, this.loadingState, this.errorState, this.repository, continuation);
    }

    @Override // l7.Function2
    public final Object invoke(Object coroutineScope, Object continuation) {
        // The scope argument is only cast, and create drops it. The body always runs with Unit as
        // its result.
        return ((MessageSearchLauncher) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        H_2.R(result);
        f0_2 job = (f0_2) this.jobState.getValue();
        // jobState is null on the first run. Otherwise the earlier job gets d(null) on both paths,
        // before the query is tested.
        if (job != null) {
            job.d(null);
        }
        // This branch leaves jobState still holding the old job rather than null.
        if (u7.g.y((String) this.queryState.getValue())) {
            // v_2.q is the value results return to whenever u7.g.y accepts the query.
            this.resultsState.setValue(v_2.q);
            this.loadingState.setValue(Boolean.valueOf(false));
            this.errorState.setValue(null);
        } else {
            // The task is handed queryState itself rather than a copied string, so it sees
            // whatever value the state holds when it reads it.
            SearchQueryTask searchQueryTask = new SearchQueryTask(this.repository, this.loadingState, this.queryState, this.resultsState, this.errorState, null);
            // The new job is stored so the next run reaches it at the top.
            this.jobState.setValue(D_2.s(this.scope, null, null, searchQueryTask, 3));
        }
        return Unit.INSTANCE;
    }
}
