package app.chat.ui;

import O.I1_2;

import androidx.compose.foundation.layout.FillElement;

import com.solbelia.app.chat.data.dto.CreatedWorkerDto;

import app.projects.compose.TextStyles;

/**
 * One class serves several composable bodies, and `variant` picks which one `g` runs. Each
 * constructor fixes which of the four fields holds what, so a field's type depends on the variant.
 */
public final class WorkerFormContent extends m7.l_2 implements l7.e_2 {
    public final int variant;
    public final Object state;
    public final Object owner;
    public final Object content;
    public final Object extra;

    /**
     * Builds variant 3: the four fields edited by variant 3, in the order it reads them (state,
     * content, owner, extra).
     */
    public WorkerFormContent(S.Y_2 firstField, S.Y_2 secondField, S.Y_2 thirdField, S.Y_2 fourthField) {
        this.variant = 3;
        this.state = firstField;
        this.content = secondField;
        this.owner = thirdField;
        this.extra = fourthField;
        super(2);
    }

    /**
     * The argument order differs from the field order: obj goes to owner, obj2 to extra, obj3 to
     * state and obj4 to content. Callers must follow this mapping.
     */
    public WorkerFormContent(Object obj, Object obj2, Object obj3, Object obj4, int i) {
        this.variant = i;
        this.owner = obj;
        this.extra = obj2;
        this.state = obj3;
        this.content = obj4;
        super(2);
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
            case 2:
                S.p_2 composer3 = (S.p_2) p1;
                // This variant tests mask 3, not 11. For example, p2 = 6 gives 6 & 3 = 2.
                if ((((Number) p2).intValue() & 3) == 2 && composer3.z()) {
                    composer3.N();
                } else {
                    O.T0_2 pickerState = (O.T0_2) this.owner;
                    Long selected = pickerState.b();
                    long displayed = ((P.u_2) pickerState.d.getValue()).e;
                    int mode = pickerState.a();
                    // The two callbacks are cached separately, and each is rebuilt whenever
                    // pickerState changes. The only difference between them is the tag 1 or 2
                    // passed to O.p0_2.
                    boolean changed2 = composer3.f(pickerState);
                    Object rememberedValue2 = composer3.I();
                    S.S_2 composerEmpty2 = S.l_2.a;
                    if (changed2 || rememberedValue2 == composerEmpty2) {
                        rememberedValue2 = new O.p0_2(pickerState, 1);
                        composer3.c0(rememberedValue2);
                    }
                    l7.c_2 callback = (l7.c_2) rememberedValue2;
                    boolean changed3 = composer3.f(pickerState);
                    Object rememberedValue3 = composer3.I();
                    if (changed3 || rememberedValue3 == composerEmpty2) {
                        rememberedValue3 = new O.p0_2(pickerState, 2);
                        composer3.c0(rememberedValue3);
                    }
                    O.S0_2.k(selected, displayed, mode, callback, (l7.c_2) rememberedValue3, (P.r_2) this.extra, pickerState.a, (O.m0_2) this.state, pickerState.b, (O.g0_2) this.content, composer3, 0);
                }
                return Z6.o_2.a;
            case 3:
                // Four text fields, each reading and writing one state. The order is state,
                // content, owner, extra, matching the four-field constructor.
                S.p_2 composer4 = (S.p_2) p1;
                if ((((Number) p2).intValue() & 11) == 2 && composer4.z()) {
                    composer4.N();
                } else {
                    S.Y_2 mutableState3 = (S.Y_2) this.state;
                    String str = (String) mutableState3.getValue();
                    FillElement fillElement = androidx.compose.foundation.layout.c_2.a;
                    composer4.S(958594931);
                    Object rememberedValue4 = composer4.I();
                    S.S_2 composerEmpty3 = S.l_2.a;
                    // The cache is keyed only on the empty sentinel, with no change check. The
                    // first callback, bound to the first state object, is kept for every later
                    // composition.
                    if (rememberedValue4 == composerEmpty3) {
                        // The tags 13 to 16 tell the four D0.Z_2 callbacks apart. Each field must
                        // keep its own tag.
                        rememberedValue4 = new D0.Z_2(mutableState3, 13);
                        composer4.c0(rememberedValue4);
                    }
                    // Each S(...) in this branch is closed by the q(false) after its cache block,
                    // so every pair has to stay together.
                    composer4.q(false);
                    O.v2.b(str, (l7.c_2) rememberedValue4, fillElement, false, false, null, TextStyles.secondaryStyle, null, null, null, null, null, null, false, null, null, null, true, 0, 0, null, null, null, composer4, 1573296, 12582912, 0, 8257464);
                    S.Y_2 mutableState4 = (S.Y_2) this.content;
                    String str2 = (String) mutableState4.getValue();
                    composer4.S(958604313);
                    Object rememberedValue5 = composer4.I();
                    if (rememberedValue5 == composerEmpty3) {
                        rememberedValue5 = new D0.Z_2(mutableState4, 14);
                        composer4.c0(rememberedValue5);
                    }
                    composer4.q(false);
                    O.v2.b(str2, (l7.c_2) rememberedValue5, fillElement, false, false, null, TextStyles.titleStyle, null, null, null, null, null, null, false, null, null, null, false, 0, 3, null, null, null, composer4, 1573296, 805306368, 0, 7864248);
                    S.Y_2 mutableState5 = (S.Y_2) this.owner;
                    String str3 = (String) mutableState5.getValue();
                    composer4.S(958613492);
                    Object rememberedValue6 = composer4.I();
                    if (rememberedValue6 == composerEmpty3) {
                        rememberedValue6 = new D0.Z_2(mutableState5, 15);
                        composer4.c0(rememberedValue6);
                    }
                    composer4.q(false);
                    O.v2.b(str3, (l7.c_2) rememberedValue6, fillElement, false, false, null, TextStyles.subtitleStyle, TextStyles.captionStyle, null, null, null, null, null, false, null, null, null, true, 0, 0, null, null, null, composer4, 14156208, 12582912, 0, 8257336);
                    S.Y_2 mutableState6 = (S.Y_2) this.extra;
                    String str4 = (String) mutableState6.getValue();
                    composer4.S(958624857);
                    Object rememberedValue7 = composer4.I();
                    if (rememberedValue7 == composerEmpty3) {
                        rememberedValue7 = new D0.Z_2(mutableState6, 16);
                        composer4.c0(rememberedValue7);
                    }
                    composer4.q(false);
                    O.v2.b(str4, (l7.c_2) rememberedValue7, fillElement, false, false, null, TextStyles.labelStyle, null, null, null, null, null, null, false, null, null, null, true, 0, 0, null, null, null, composer4, 1573296, 12582912, 0, 8257464);
                }
                return Z6.o_2.a;
            default:
                S.p_2 composer5 = (S.p_2) p1;
                if ((((Number) p2).intValue() & 3) == 2 && composer5.z()) {
                    composer5.N();
                } else {
                    t.l0_2 converter = t.m0_2.a;
                    t.h0_2 transition = (t.h0_2) this.owner;
                    Object current = transition.c();
                    composer5.S(-438678252);
                    Object target = this.state;
                    // The start value is 1.0 when transition.c() equals the target and 0.0
                    // otherwise. For example, a current that differs from the target starts at
                    // 0.0.
                    float currentAlpha = m7.k.a(current, target) ? 1.0f : 0.0f;
                    composer5.q(false);
                    Float initialValue = currentAlpha;
                    Object value = transition.d.getValue();
                    composer5.S(-438678252);
                    // The end value uses the same rule, but compares against transition.d's value.
                    float targetAlpha = m7.k.a(value, target) ? 1.0f : 0.0f;
                    composer5.q(false);
                    Float targetValue = targetAlpha;
                    transition.f();
                    composer5.S(438406499);
                    composer5.q(false);
                    t.e0_2 animation = t.j0_2.b(transition, initialValue, targetValue, (t.A_2) this.extra, converter, composer5, 0);
                    e0.l_2 modifier = e0.l_2.q;
                    boolean changed4 = composer5.f(animation);
                    Object rememberedValue8 = composer5.I();
                    // The modifier lambda is rebuilt only when the animation object changes, so it
                    // always reads the current animation.
                    if (changed4 || rememberedValue8 == S.l_2.a) {
                        rememberedValue8 = new P.L(animation, 3);
                        composer5.c0(rememberedValue8);
                    }
                    e0.o_2 graphicsModifier = androidx.compose.ui.graphics.a_2.a(modifier, (l7.c_2) rememberedValue8);
                    composer5.T(733328855);
                    z.s_2 measurePolicy = z.q_2.f(composer5);
                    composer5.T(-1323940314);
                    int i = composer5.P;
                    S.i0_2 localMap = composer5.m();
                    C0.k.a.getClass();
                    C0.i_2 setBlock = C0.j.b;
                    A0.u_2 selectionLambda = new A0.u_2(0, graphicsModifier);
                    a0.a_2 composableLambda = new a0.a_2(-1586257396, selectionLambda, true);
                    composer5.W();
                    // When O holds, a new node is created through setBlock. Otherwise f0() runs
                    // instead, and no new node is created.
                    if (composer5.O) {
                        composer5.l(setBlock);
                    } else {
                        composer5.f0();
                    }
                    S.d_2.R(composer5, measurePolicy, C0.j.f);
                    S.d_2.R(composer5, localMap, C0.j.e);
                    C0.h_2 updateBlock = C0.j.g;
                    // The compound key is written only when O holds or the stored value differs
                    // from P. This avoids a write when nothing has changed.
                    if (composer5.O || !m7.k.a(composer5.I(), Integer.valueOf(i))) {
                        s.a_2.k(i, composer5, i, updateBlock);
                    }
                    composableLambda.e(new S.y0_2(composer5), composer5, 0);
                    composer5.T(2058660585);
                    ((a0.a_2) this.content).e(target, composer5, 0);
                    // These four closing calls match, in reverse, the groups and node opened
                    // above. Their count and order must stay as they are.
                    composer5.q(false);
                    composer5.q(true);
                    composer5.q(false);
                    composer5.q(false);
                }
                return Z6.o_2.a;
        }
    }

    /**
     * Builds variant 1: the action, the CreatedWorkerDto state, then two more states passed to
     * ClearSearchAction.
     */
    public WorkerFormContent(l7.a_2 action, S.Y_2 mutableState, S.Y_2 mutableState2, S.Y_2 mutableState3) {
        this.variant = 1;
        this.owner = action;
        this.state = mutableState;
        this.content = mutableState2;
        this.extra = mutableState3;
        super(2);
    }
}
