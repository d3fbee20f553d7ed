/*
 * Emits the action icons of the project details top bar through I1_2.g. projectState is read once
 * per pass. A non-null project whose id, checked with u7.n_2.m against "local_", passes the test
 * gets an edit icon whose ClickCallback is built from context and name. Every non-null project
 * gets a delete icon whose click handler is a ResetVisibilityAction over the loading and error
 * states, kept in the composer. Whatever the mode value, invoke runs the same default branch.
 */
package app.chat.ui;

import O.I1_2;

import android.content.Context;

import com.solbelia.app.projects.data.db.ProjectWithRelations;

/**
 * The project details top bar actions: edit (server projects only) and delete. Mode 1 of
 * ProjectContent, moved here.
 */
public final class ProjectTopBarActions extends kotlin.jvm.internal.Lambda<Object> implements l7.Function3 {
    /**
     * Set only by the constructors to 0 or 1. Every value other than 0 runs the app bar branch.
     */
    public final int mode;
    /** The project's name, handed to the remote action. */
    public final String name;
    /** The ProjectWithRelations state, possibly null. */
    public final S.Y_2 projectState;
    /** The Context the remote action starts from. */
    public final Context context;
    /**
     * Handed to ResetVisibilityAction only at the moment the delete handler is first stored.
     */
    public final S.Y_2 isLoadingState;
    public final S.Y_2 errorState;

    /**
     * Mode 1: app bar actions. context and name are used only by the remote action.
     */
    public ProjectTopBarActions(S.Y_2 projectState, Context context, String name, S.Y_2 isLoadingState, S.Y_2 errorState) {
        // An arity of 3 matches invoke's three arguments: the row scope, the composer and the
        // changed flags.
        super(3);
        mode = 1;
        this.projectState = projectState;
        this.context = context;
        this.name = name;
        this.isLoadingState = isLoadingState;
        this.errorState = errorState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (mode) {
            default: {
                // Top app bar actions
                z.S_2 rowScope = (z.S_2) obj;
                S.ComposerImpl composer = (S.ComposerImpl) obj2;
                int changed = ((Number) obj3).intValue();
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(rowScope, "$this$TopAppBar");
                // 0x51 keeps bits 0, 4 and 6 of changed. The body is skipped only when they equal
                // 16 and composer.z() is true. For example, 0x10 skips and 0x11 draws.
                if ((changed & 0x51) == 16 && composer.z()) {
                    composer.N();
                } else {
                    // With no project, neither action is emitted, but the composer.S/q pair around
                    // the first one still runs.
                    ProjectWithRelations project = (ProjectWithRelations) projectState.getValue();
                    composer.S(776804157);
                    // Local-only projects get no remote action
                    if (project != null && !u7.n_2.m(project.getProject().getId(), "local_", false)) {
                        Context context = this.context;
                        String name = this.name;
                        // The callback is built fresh on every pass, capturing context and name
                        // from this instance.
                        I1_2.g(
                                new callbacks.ClickCallback(context, 23, name),
                                null,
                                false,
                                null,
                                null,
                                projectbar.TopBarIcons.editIcon,
                                composer,
                                0x30000,
                                0x1E
                        );
                    }
                    composer.q(false);
                    // The delete icon needs only a non-null project, so it appears even for
                    // projects that get no edit icon.
                    if (project != null) {
                        composer.S(776817090);
                        // Stored once without keys. Later passes keep the first stored action even
                        // if this instance holds other loading or error states.
                        Object remembered = composer.I();
                        // Compared by identity with S.l_2.a. On a match a new action is built and
                        // handed to composer.c0, otherwise the returned object is used as is.
                        if (remembered == S.l_2.a) {
                            S.Y_2 error = this.errorState;
                            S.Y_2 loading = this.isLoadingState;
                            remembered = new app.projects.compose.ResetVisibilityAction(loading, error, 1);
                            composer.c0(remembered);
                        }
                        // The cast holds as long as the object returned here is the action stored
                        // through composer.c0.
                        kotlin.jvm.functions.Function0 onClick = (kotlin.jvm.functions.Function0) remembered;
                        composer.q(false);
                        // Same icon call as the edit icon except for the click handler, deleteIcon
                        // and 0x30006 in place of 0x30000.
                        I1_2.g(
                                onClick,
                                null,
                                false,
                                null,
                                null,
                                projectbar.TopBarIcons.deleteIcon,
                                composer,
                                0x30006,
                                0x1E
                        );
                    }
                }
                // Unit is returned whether or not any icon was emitted.
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
