package app.chat.ui;

import Z6.Unit;
import d.e_2;
import l7.Function0;
import m7.Lambda;

public final class OpenDocumentLambda extends Lambda implements Function0 {
    public final int kind;
    public final e_2 picker;

    public OpenDocumentLambda(e_2 launcher, int kind) {
        super(0);
        this.kind = kind;
        this.picker = launcher;
    }

    @Override // l7.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.picker.O0("*/*");
                return Unit.INSTANCE;
            default:
                this.picker.O0("*/*");
                return Unit.INSTANCE;
        }
    }
}
