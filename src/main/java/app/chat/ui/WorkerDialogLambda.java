/*
 * Draws one of two pieces of the dialog, picked by variant, from four untyped fields that each
 * branch casts as it needs. Variant 0 passes ChatTextStyles.titleStyle and two keyed inner lambdas
 * to O.t_2.b. Those are a ChatContentLambda around owner and a ChatButtonLambda around extra,
 * state and content. Variant 1 builds or takes a ClearSearchAction handler and passes it to I1_2.j
 * with ChatShapes.chipShape. The five-argument constructor serves either variant, while the
 * four-argument one always sets variant 1.
 */
package app.chat.ui;

import O.I1_2;

import com.solbelia.app.chat.data.dto.CreatedWorkerDto;

/**
 * Variants 0 and 1 of the R8-merged ProjectMainFieldsContent (the new-worker dialog's top bar and its
 * action row), moved here unchanged with their constructors; nothing in the build constructs them yet.
 */
public final class WorkerDialogLambda extends m7.l_2 implements l7.e_2 {
    public final int variant;
    /**
     * Cast to S.Y_2 in both variants. In variant 1 its value is read as a CreatedWorkerDto.
     */
    public final Object state;
    /**
     * Cast to l7.a_2 in both variants. It is wrapped by ChatContentLambda in variant 0 and is the
     * action given to ClearSearchAction in variant 1.
     */
    public final Object owner;
    /**
     * An S.Y_2 that is the second state of ChatButtonLambda in variant 0. In variant 1 it is both
     * the second argument of ClearSearchAction and the input to P7.m_2.b.
     */
    public final Object content;
    /**
     * Cast to l7.a_2 in variant 0 but to S.Y_2 in variant 1, so a five-argument construction must
     * pass the type that its variant casts to.
     */
    public final Object extra;

    /**
     * The argument order differs from the field order: obj goes to owner, obj2 to extra, obj3 to
     * state and obj4 to content. Callers must follow this mapping.
     */
    public WorkerDialogLambda(Object obj, Object obj2, Object obj3, Object obj4, int i) {
        super(2);
        this.variant = i;
        this.owner = obj;
        this.extra = obj2;
        this.state = obj3;
        this.content = obj4;
    }

    @Override
    public final Object g(Object p1, Object p2) {
        switch (variant) {
            case 0:
                S.p_2 composer = (S.p_2) p1;
                if ((((Number) p2).intValue() & 11) == 2 && composer.z()) {
                    composer.N();
                } else {
                    // Both inner lambdas get fixed keys. Changing a key makes the composer treat
                    // the lambda as new content.
                    O.t_2.b(ChatTextStyles.titleStyle, null, a0.f_2.b(-1900091435, new ChatContentLambda((l7.a_2) this.owner, 1), composer), a0.f_2.b(464582270, new ChatButtonLambda((l7.a_2) this.extra, (S.Y_2) this.state, (S.Y_2) this.content, 1), composer), 0.0f, null, null, composer, 3462, 242);
                }
                return Z6.o_2.a;
            case 1:
                S.p_2 composer2 = (S.p_2) p1;
                if ((((Number) p2).intValue() & 11) == 2 && composer2.z()) {
                    composer2.N();
                } else {
                    S.Y_2 mutableState = (S.Y_2) this.state;
                    // Nothing is emitted once the state holds a CreatedWorkerDto. The action row
                    // exists only while it is null.
                    if (((CreatedWorkerDto) mutableState.getValue()) == null) {
                        composer2.S(1912474553);
                        l7.a_2 action = (l7.a_2) this.owner;
                        boolean changed = composer2.f(action);
                        Object rememberedValue = composer2.I();
                        S.S_2 composerEmpty = S.l_2.a;
                        S.Y_2 mutableState2 = (S.Y_2) this.content;
                        // The handler is rebuilt only when f(action) reports a change or nothing
                        // has been stored yet. Otherwise the cached ClearSearchAction, with its
                        // first captured states, is reused.
                        if (changed || rememberedValue == composerEmpty) {
                            // ClearSearchAction receives action, content, extra and state in that
                            // order, with 1 as its last argument.
                            rememberedValue = new ClearSearchAction(action, mutableState2, (S.Y_2) this.extra, mutableState, 1);
                            composer2.c0(rememberedValue);
                        }
                        l7.a_2 onClick = (l7.a_2) rememberedValue;
                        composer2.q(false);
                        // The third argument is the negation of P7.m_2.b on the content state, so
                        // it flips whenever that state changes.
                        I1_2.j(onClick, null, !P7.m_2.b(mutableState2), null, null, null, null, null, null, ChatShapes.chipShape, composer2, 805306368, 506);
                    }
                }
                return Z6.o_2.a;
            default:
                // Any variant other than 0 and 1 throws here, including such a value passed to the
                // five-argument constructor.
                throw new IllegalStateException("variant " + variant);
        }
    }

    /**
     * Builds variant 1: the action, the CreatedWorkerDto state, then two more states passed to
     * ClearSearchAction.
     */
    public WorkerDialogLambda(l7.a_2 action, S.Y_2 mutableState, S.Y_2 mutableState2, S.Y_2 mutableState3) {
        super(2);
        // Fixing variant 1 means extra is always the S.Y_2 that the variant-1 branch casts it to.
        this.variant = 1;
        this.owner = action;
        this.state = mutableState;
        this.content = mutableState2;
        this.extra = mutableState3;
    }
}
