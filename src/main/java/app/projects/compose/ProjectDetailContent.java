/*
 * Builds the project details screen in two kinds that share one project id and activity. Kind 0
 * reads the Context local, remembers the ProjectRepository singleton obtained from that context's
 * application context, remembers back and open-chat callbacks built from the activity, and passes
 * all of them with the id to MediaUtils.ProjectDetailsScreen. Any other kind wraps a fresh kind-0
 * instance with a0.f_2.b and hands it to u0_2.a, so kind 0 runs inside whatever u0_2.a builds
 * around it.
 */
package app.projects.compose;

import app.chat.action.ChatClickHandler;

import callbacks.ActivityCallbackLambda;

import common.SingletonHolder;

import app.projects.repository.ProjectRepository;

import app.util.MediaUtils;

import P5.u0_2;

import S.S_2;

import android.content.Context;

import compose.platform.AndroidCompositionLocals_androidKt;

import com.solbelia.app.projects.ui.ProjectDetailActivity;

public final class ProjectDetailContent extends m7.l_2 implements l7.e_2 {
    public final String projectId;

    public final ProjectDetailActivity activity;
    public final int $kind;

    public ProjectDetailContent(String projectId, ProjectDetailActivity activity, int kind) {
        super(2);
        this.$kind = kind;
        this.projectId = projectId;
        this.activity = activity;
    }

    @Override
    public final Object g(Object obj, Object obj2) {
        switch (this.$kind) {
            case 0:
                S.p_2 composer = (S.p_2) obj;
                int $changed = ((Number) obj2).intValue();
                // Only the bits masked by 11 are tested: a changed value of 2 or 6 gives 2, and
                // then composer.N() alone runs if composer.z() is true; a value such as 3 gives 3
                // and the whole screen is built.
                if (($changed & 11) == 2 && composer.z()) {
                    composer.N();
                } else {
                    Context context = (Context) composer.k(AndroidCompositionLocals_androidKt.b);
                    composer.S(-1687587347);
                    // The repository is remembered with no key, so it is fetched only when the
                    // slot holds the S.l_2.a marker; later compositions reuse the same instance
                    // even when the activity changes, unlike the two callbacks below.
                    Object it2 = composer.I();
                    S_2 empty = S.l_2.a;
                    if (it2 == empty) {
                        SingletonHolder repositoryHolder = ProjectRepository.Companion;
                        Context applicationContext = context.getApplicationContext();
                        m7.k.e(applicationContext, "getApplicationContext(...)");
                        it2 = repositoryHolder.getInstance(applicationContext);
                        composer.c0(it2);
                    }
                    ProjectRepository repository = (ProjectRepository) it2;
                    composer.q(false);
                    // Each remembered value sits between a composer.S call with its own key and
                    // composer.q(false); the three groups run in this fixed order on every
                    // composition.
                    composer.S(-1687581285);
                    ProjectDetailActivity context2 = this.activity;
                    boolean changedContext = composer.f(context2);
                    Object it3 = composer.I();
                    // Back and open-chat callbacks are recreated only when the activity
                    // instance changes, so the screen keeps stable callbacks across
                    // recompositions.
                    if (changedContext || it3 == empty) {
                        it3 = new ActivityCallbackLambda(2, context2);
                        composer.c0(it3);
                    }
                    l7.a_2 onBack = (l7.a_2) it3;
                    composer.q(false);
                    composer.S(-1687579687);
                    boolean changedContext2 = composer.f(context2);
                    Object it4 = composer.I();
                    if (changedContext2 || it4 == empty) {
                        it4 = new ChatClickHandler(29, context2);
                        composer.c0(it4);
                    }
                    l7.c_2 onOpenChat = (l7.c_2) it4;
                    composer.q(false);
                    MediaUtils.ProjectDetailsScreen(this.projectId, repository, onBack, onOpenChat, composer, 64);
                }
                return Z6.o_2.a;
            default:
                S.p_2 composer2 = (S.p_2) obj;
                int $changed2 = ((Number) obj2).intValue();
                if (($changed2 & 11) == 2 && composer2.z()) {
                    composer2.N();
                } else {
                    // A new kind-0 object is created on every run of this branch and keyed
                    // 1666606799 in a0.f_2.b, so its id and activity always match this instance's
                    // fields.
                    u0_2.a(a0.f_2.b(1666606799, new ProjectDetailContent(this.projectId, this.activity, 0), composer2), composer2, 6);
                }
                return Z6.o_2.a;
        }
    }
}
