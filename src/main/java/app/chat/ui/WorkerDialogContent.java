/*
 * Renders one of three bodies picked by variant, all reading the single state field. Variant 0
 * hands p1_2.a an A.o_2 made from state. Variant 1 hands x3_2.b a title chosen by whether state
 * holds a CreatedWorkerDto. Variant 2 hands x3_2.b the state's own text, unless u7.g.y holds for
 * it. Each branch casts p1 to the composer and p2 to a Number of flags, and returns Z6.o_2.a.
 */
package app.chat.ui;

import O.p1_2;
import O.x3_2;

import com.solbelia.app.chat.data.dto.CreatedWorkerDto;

/**
 * Kinds 0 to 2 of the R8-merged ProjectScreenContent (the new-worker dialog's button and title, a
 * non-blank text), moved here unchanged; nothing in the build constructs them yet.
 */
public final class WorkerDialogContent extends m7.l_2 implements l7.e_2 {
    /**
     * Selects the branch in g. Only 0, 1 and 2 are handled, so any other value throws
     * IllegalStateException on the first call.
     */
    public final int variant;
    public final S.Y_2 state;

    public WorkerDialogContent(S.Y_2 state, int variant) {
        super(2);
        this.variant = variant;
        this.state = state;
    }

    @Override
    public final Object g(Object p1, Object p2) {
        switch (this.variant) {
            case 0:
                S.p_2 composer2 = (S.p_2) p1;
                // When the flags masked with 11 equal 2 and z() is true, N() is called and nothing
                // is emitted. Variant 2 masks with 3 instead.
                if ((((Number) p2).intValue() & 11) == 2 && composer2.z()) {
                    composer2.N();
                } else {
                    composer2.S(-556390756);
                    Object rememberedValue = composer2.I();
                    // The A.o_2 handler is built and handed to c0 only when I() returns S.l_2.a.
                    // Otherwise the value from I() is used as the click handler.
                    if (rememberedValue == S.l_2.a) {
                        rememberedValue = new A.o_2(this.state, 8);
                        composer2.c0(rememberedValue);
                    }
                    l7.a_2 onClick = (l7.a_2) rememberedValue;
                    composer2.q(false);
                    p1_2.a(onClick, null, null, 0L, 0L, null, null, ChatTextStyles.smallPrimary, composer2, 12582918, 126);
                }
                return Z6.o_2.a;
            case 1:
                S.p_2 composer3 = (S.p_2) p1;
                if ((((Number) p2).intValue() & 11) == 2 && composer3.z()) {
                    composer3.N();
                } else {
                    CreatedWorkerDto createdWorkerDto = (CreatedWorkerDto) this.state.getValue();
                    // The title switches to the second text once a CreatedWorkerDto is present.
                    x3_2.b(createdWorkerDto == null ? "Новый исполнитель" : "Аккаунт создан", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer3, 0, 0, 131070);
                }
                return Z6.o_2.a;
            case 2:
                S.p_2 composer4 = (S.p_2) p1;
                if ((((Number) p2).intValue() & 3) == 2 && composer4.z()) {
                    composer4.N();
                } else if (!u7.g.y((CharSequence) this.state.getValue())) {
                    x3_2.b((String) this.state.getValue(), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer4, 0, 0, 131070);
                }
                return Z6.o_2.a;
            default:
                throw new IllegalStateException("variant " + this.variant);
        }
    }
}
