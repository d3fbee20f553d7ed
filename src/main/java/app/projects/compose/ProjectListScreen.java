/*
 * A two-argument composable lambda whose path is chosen by $kind, behind one flags gate. Kind 0
 * takes the Context from the composition local and gets a repository. It then builds an
 * OpenProject handler and calls ProjectListContent with them and a new CreateProject. The default
 * path wraps a new kind-0 instance under a fixed key and passes it to u0_2.a. OpenProject and
 * CreateProject each start an activity from the held ProjectListActivity.
 */
package app.projects.compose;

import common.SingletonHolder;

import app.projects.repository.ProjectRepository;

import P5.u0_2;

import S.S_2;

import android.content.Context;

import compose.platform.AndroidCompositionLocals_androidKt;

import com.solbelia.app.projects.ui.CreateProjectActivity;
import com.solbelia.app.projects.ui.ProjectDetailActivity;
import com.solbelia.app.projects.ui.ProjectListActivity;

/**
 * Two-argument composable with two behaviours, like ProjectDetailContent. Kind 1 wraps a kind-0
 * instance inside the app theme. Kind 0 builds the project list screen: a tap opens the project's
 * detail screen, the create button the project form.
 */
public final class ProjectListScreen extends m7.l_2 implements l7.e_2 {
    public final ProjectListActivity activity;
    /**
     * 0 selects the list screen, and every other value, not just 1, takes the default branch.
     */
    public final int $kind;

    public ProjectListScreen(ProjectListActivity activity, int i) {
        super(2);
        this.$kind = i;
        this.activity = activity;
    }

    @Override
    public final Object g(Object obj, Object obj2) {
        S.p_2 composer = (S.p_2) obj;
        int $changed = ((Number) obj2).intValue();
        if (($changed & 11) == 2 && composer.z()) {
            composer.N();
            return Z6.o_2.a;
        }
        switch (this.$kind) {
            case 0:
                Context context = (Context) composer.k(AndroidCompositionLocals_androidKt.b);
                composer.S(-1203470522);
                // The repository comes from ProjectRepository.Companion.getInstance only when I()
                // returns S.l_2.a, and the result is then stored with c0. Otherwise the value from
                // I() is used.
                Object repository = composer.I();
                S_2 empty = S.l_2.a;
                // One repository per process, made from the application context.
                if (repository == empty) {
                    SingletonHolder repositoryHolder = ProjectRepository.Companion;
                    Context applicationContext = context.getApplicationContext();
                    m7.k.e(applicationContext, "getApplicationContext(...)");
                    repository = repositoryHolder.getInstance(applicationContext);
                    composer.c0(repository);
                }
                composer.q(false);
                composer.S(-1203464170);
                ProjectListActivity activity = this.activity;
                boolean changedActivity = composer.f(activity);
                Object onOpen = composer.I();
                // A new OpenProject is made when f(activity) reports a change or when nothing was
                // stored yet. Otherwise the stored one is passed on.
                if (changedActivity || onOpen == empty) {
                    onOpen = new OpenProject(activity);
                    composer.c0(onOpen);
                }
                composer.q(false);
                // CreateProject is created on every pass. Its equals compares the held activity by
                // identity, so two instances over the same activity are equal and a fresh one is
                // not seen as a different callback.
                ProjectListContent.ProjectListContent((ProjectRepository) repository, (l7.c_2) onOpen, new CreateProject(activity), composer, 0);
                return Z6.o_2.a;
            default:
                // A new kind-0 instance over the same activity is made on every pass.
                u0_2.a(a0.f_2.b(-1437040190, new ProjectListScreen(this.activity, 0), composer), composer, 6);
                return Z6.o_2.a;
        }
    }

    /** A list item's tap: the project's detail screen. */
    static final class OpenProject extends m7.l_2 implements l7.c_2 {
        final ProjectListActivity activity;

        OpenProject(ProjectListActivity activity) {
            super(1);
            this.activity = activity;
        }

        @Override
        public Object a(Object projectId) {
            // The argument is cast to String as the project id, so a non-String argument throws
            // ClassCastException.
            activity.startActivity(ProjectDetailActivity.intent(activity, (String) projectId));
            return Z6.o_2.a;
        }
    }

    /** The create button: the project form without an edit id. */
    static final class CreateProject extends m7.l_2 implements l7.a_2 {
        final ProjectListActivity activity;

        CreateProject(ProjectListActivity activity) {
            super(0);
            this.activity = activity;
        }

        @Override
        public Object b() {
            // The activity itself serves as the Context for building the intent and as the one
            // starting it.
            activity.startActivity(CreateProjectActivity.intent(activity));
            return Z6.o_2.a;
        }

        @Override
        public boolean equals(Object other) {
            return other instanceof CreateProject && ((CreateProject) other).activity == activity;
        }

        @Override
        public int hashCode() {
            return activity.hashCode();
        }
    }
}
