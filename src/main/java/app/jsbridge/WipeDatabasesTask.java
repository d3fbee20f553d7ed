/*
 * Clears every table of the chat database and then of the project database. Each clear is tried
 * independently, and failures are logged instead of thrown. create() builds a new instance for the
 * given continuation and keeps its first argument in L$0. g() goes through create() and runs
 * invokeSuspend() on that new instance with o_2.a.
 */
package app.jsbridge;

import Q1.H_2;
import Z6.l_2;
import Z6.o_2;

import android.content.Context;
import android.util.Log;

import com.solbelia.app.chat.data.db.ChatDatabase;
import com.solbelia.app.projects.data.db.ProjectDatabase;

import coroutine.context.d_2;

import f7.i_2;

import l7.e_2;

import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine body that clears the local chat and project databases, logging each failure.
 */
public final class WipeDatabasesTask extends i_2 implements e_2 {
    /**
     * Set by create(); invokeSuspend() never reads it.
     */
    public Object L$0;
    public final Context $context;

    public WipeDatabasesTask(Context context, d_2 continuation) {
        super(2, continuation);
        this.$context = context;
    }

    @Override
    public final d_2 create(Object obj, d_2 continuation) {
        WipeDatabasesTask wipeDatabasesTask = new WipeDatabasesTask(this.$context, continuation);
        wipeDatabasesTask.L$0 = obj;
        return wipeDatabasesTask;
    }

    @Override
    public final Object g(Object obj, Object obj2) {
        // The first argument must be a CoroutineScope or the cast throws; the work runs on a fresh
        // instance, leaving this one unchanged.
        WipeDatabasesTask wipeDatabasesTaskCreate = (WipeDatabasesTask) create((CoroutineScope) obj, (d_2) obj2);
        o_2 unit = o_2.a;
        wipeDatabasesTaskCreate.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        o_2 unit = o_2.a;
        // Runs outside the try blocks, so whatever it throws leaves both databases untouched.
        H_2.R(obj);
        Object objCreateFailure;
        // Throwable is caught so a failing chat wipe does not stop the project wipe.
        try {
            ChatDatabase.Companion.get(this.$context).clearAllTables();
            objCreateFailure = unit;
        } catch (Throwable th) {
            objCreateFailure = H_2.s(th);
        }
        Throwable thExceptionOrNull = l_2.a(objCreateFailure);
        if (thExceptionOrNull != null) {
            Log.e("JsInterface", "wipe chat db failed", thExceptionOrNull);
        }
        Object objCreateFailure2;
        try {
            ProjectDatabase.Companion.get(this.$context).clearAllTables();
            objCreateFailure2 = unit;
        } catch (Throwable th2) {
            objCreateFailure2 = H_2.s(th2);
        }
        Throwable thExceptionOrNull2 = l_2.a(objCreateFailure2);
        if (thExceptionOrNull2 != null) {
            Log.e("JsInterface", "wipe project db failed", thExceptionOrNull2);
        }
        // Always o_2.a; failures show only in the log.
        return unit;
    }
}
