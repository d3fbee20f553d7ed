/*
 * Calls ProjectDetailsScreen again with the values captured at construction and the composer from
 * g's first argument; g's second argument is not read.
 */
package C;

import app.projects.repository.ProjectRepository;
import app.util.MediaUtils;

/** The restart lambda of MediaUtils.ProjectDetailsScreen (kind 7): composes the screen again. */
public final class G_2 extends m7.l_2 implements l7.e_2 {
    public final String projectKey;
    public final ProjectRepository repository;
    public final l7.a_2 onBack;
    public final l7.c_2 onNavigate;
    public final int changedFlags;
    public final int kind;

    public G_2(String projectKey, ProjectRepository repository, l7.a_2 onBack, l7.c_2 onNavigate, int changedFlags, int kind) {
        super(2);
        this.projectKey = projectKey;
        this.repository = repository;
        this.onBack = onBack;
        this.onNavigate = onNavigate;
        this.changedFlags = changedFlags;
        this.kind = kind;
    }

    @Override
    public final Object g(Object obj, Object obj2) {
        MediaUtils.ProjectDetailsScreen(this.projectKey, this.repository, this.onBack, this.onNavigate, (S.p_2) obj,
                S.d_2.V(this.changedFlags | 1));
        return Z6.o_2.a;
    }
}
