/*
 * Two shared one-argument functions chosen by kind: noOpStringHandler passes its String to m7.k.f
 * and returns Z6.o_2.a, while projectIdSelector returns a ProjectEntity's id.
 */
package app.projects.compose;

import com.solbelia.app.projects.data.db.ProjectEntity;

public final class ProjectIdMapper extends m7.l_2 implements l7.c_2 {
    public static final ProjectIdMapper noOpStringHandler = new ProjectIdMapper(1, 0);
    public static final ProjectIdMapper projectIdSelector = new ProjectIdMapper(1, 1);
    public final int $kind;

    public ProjectIdMapper(int arity, int kind) {
        super(arity);
        this.$kind = kind;
    }

    /**
     * Any kind other than 0 behaves as the id selector.
     */
    @Override
    public final Object a(Object obj) {
        switch (this.$kind) {
            case 0:
                m7.k.f((String) obj, "it");
                return Z6.o_2.a;
            default:
                ProjectEntity projectItemKey = (ProjectEntity) obj;
                m7.k.f(projectItemKey, "it");
                return projectItemKey.getId();
        }
    }
}
