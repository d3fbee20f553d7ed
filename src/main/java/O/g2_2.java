/*
 * Wraps the delete confirm button so it can be passed as a two-parameter body. Every captured
 * value, from the scope through the done callback, reaches DeleteConfirmButton unchanged and in
 * constructor order; only the composer comes in per call.
 */
package O;

import androidx.compose.runtime.Composer;

import app.projects.repository.ProjectRepository;

import projectui.DeleteDialogButtonsKt;

import S.Y_2;

/** The delete confirmation's confirm button (an app lambda under a library-looking name). */
public final class g2_2 extends m7.l_2 implements l7.e_2 {
    public final B7.e_2 scope;
    public final ProjectRepository repository;
    public final Y_2 busy;
    public final Y_2 error;
    public final Y_2 visible;
    public final String projectId;
    public final l7.a_2 onDone;

    public g2_2(B7.e_2 scope, ProjectRepository repository, Y_2 busy, Y_2 error, Y_2 visible, String projectId, l7.a_2 onDone) {
        super(2);
        this.scope = scope;
        this.repository = repository;
        this.busy = busy;
        this.error = error;
        this.visible = visible;
        this.projectId = projectId;
        this.onDone = onDone;
    }

    @Override
    public final Object g(Object obj, Object obj2) {
        S.p_2 composer = (S.p_2) obj;
        // When changed & 11 equals 2 and composer.z() returns true, N is called and
        // DeleteConfirmButton is not called on that pass.
        if ((((Number) obj2).intValue() & 11) == 2 && composer.z()) {
            composer.N();
        } else {
            DeleteDialogButtonsKt.DeleteConfirmButton(this.scope, this.repository, this.busy, this.error, this.visible,
                    this.projectId, this.onDone, (Composer) composer, 0);
        }
        return Z6.o_2.a;
    }
}
