/*
 * When b() is called with kind 23, starts the project form activity by class name to edit a
 * project, passing the project id as an extra; any other kind throws IllegalStateException naming
 * the kind.
 */
package callbacks;

import android.content.Context;
import android.content.Intent;

/** Click callbacks; kind 23 opens the project form (CreateProjectActivity) to edit project {@code id}. */
public final class ClickCallback extends m7.l_2 implements l7.a_2 {
    public final Context context;
    public final int kind;
    public final String id;

    public ClickCallback(Context context, int kind, String id) {
        super(0);
        this.context = context;
        this.kind = kind;
        this.id = id;
    }

    @Override
    public final Object b() {
        switch (this.kind) {
            case 23:
                // Named, not referenced: the form screen is not in this build yet.
                Intent intent = new Intent().setClassName(this.context, "com.solbelia.app.projects.ui.CreateProjectActivity");
                // The receiving screen must read the id under this same key, extra.editProjectId.
                intent.putExtra("extra.editProjectId", this.id);
                this.context.startActivity(intent);
                return Z6.o_2.a;
            default:
                throw new IllegalStateException("kind " + this.kind);
        }
    }
}
