package app.chat.ui;

/** Starts an activity-result launcher; kind 1 (the project form's attachment button) picks files of any type. */
public final class LauncherLambda extends m7.l_2 implements l7.a_2 {
    public final d.e_2 launcher;
    public final int kind;

    public LauncherLambda(d.e_2 launcher, int kind) {
        super(0);
        this.launcher = launcher;
        this.kind = kind;
    }

    @Override
    public final Object b() {
        switch (this.kind) {
            case 1:
                this.launcher.a("*/*");
                return Z6.o_2.a;
            default:
                // Any other kind fails, for example kind 2 with the message kind 2.
                throw new IllegalStateException("kind " + this.kind);
        }
    }
}
