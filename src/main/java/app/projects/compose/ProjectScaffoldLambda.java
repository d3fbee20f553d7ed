/*
 * Produces the content for one target state of a transition held in state. g derives the enter and
 * exit transitions by applying spec to scope, and it keeps a visibility holder in step with
 * whether target equals the value of the transition's d. It then passes these, with a
 * ProjectTabsLambda2 built from context, target, scope and content, to
 * androidx.compose.animation.a_2.a. The constructor always sets variant 1, and the switch in g has
 * only a default branch, so every run takes that path.
 */
package app.projects.compose;

import app.projects.lambdas.ProjectTabsLambda2;

import app.chat.action.ProjectMemberLambda;
import app.chat.ui.ProjectContent;
import app.chat.ui.ProjectTopBarActions;
import app.chat.ui.ProjectScreenContent;

import S.S_2;
import S.Y_2;
import S.f0_2;

import android.content.Context;

import t.h0_2;

/** Two-argument composable lambda; {@code variant} selects which body runs and how the captured values are read. */
public final class ProjectScaffoldLambda extends m7.l_2 implements l7.e_2 {
    /**
     * Set to 1 by the constructor. The switch in g has only a default case, so this value does not
     * change the path taken.
     */
    public final int variant;
    public final Object state;
    public final Object scope;
    public final Object context;
    public final Object content;
    /**
     * The state value this content belongs to. It is compared with the transition's values to
     * choose the exit transition and the visibility flag.
     */
    public final Object target;
    public final Object spec;

    // Variant 0, the project details top bar, is projectui.ProjectTopBarLambda.

    @Override
    public final Object g(Object obj, Object obj2) {
        switch (this.variant) {
            default:
                S.p_2 composer2 = (S.p_2) obj;
                // When the low two flag bits equal 2 and z() is true, N() is called and unit is
                // returned without building anything.
                if ((((Number) obj2).intValue() & 3) == 2 && composer2.z()) {
                    composer2.N();
                    return Z6.o_2.a;
                }
                Object rememberedTransform = composer2.I();
                S_2 empty = S.l_2.a;
                l7.c_2 transitionSpec = (l7.c_2) this.spec;
                s.l_2 transitionScope = (s.l_2) this.scope;
                // spec is applied to scope only when I() yields empty, and later runs reuse the
                // stored s.u_2.
                if (rememberedTransform == empty) {
                    rememberedTransform = (s.u_2) transitionSpec.a(transitionScope);
                    composer2.c0(rememberedTransform);
                }
                s.u_2 contentTransform = (s.u_2) rememberedTransform;
                h0_2 transition = (h0_2) this.state;
                Object currentState = transition.f().c();
                Object targetState = this.target;
                // The equality of the transition's current state with target goes through g, and
                // its result can force a new exit choice below.
                boolean targetChanged = composer2.g(m7.k.a(currentState, targetState));
                Object rememberedExit = composer2.I();
                if (targetChanged || rememberedExit == empty) {
                    // When the current state equals target, s.H_2.b is used. Otherwise spec is
                    // applied to scope again and its b field taken. For example, current A with
                    // target B gives the spec's b.
                    rememberedExit = m7.k.a(transition.f().c(), targetState) ? s.H_2.b : ((s.u_2) transitionSpec.a(transitionScope)).b;
                    composer2.c0(rememberedExit);
                }
                s.H_2 exitTransition = (s.H_2) rememberedExit;
                Object rememberedVisibility = composer2.I();
                f0_2 derivedState = transition.d;
                if (rememberedVisibility == empty) {
                    // Created once, seeded from whether target equals the value of derivedState.
                    boolean initiallyTarget = m7.k.a(targetState, derivedState.getValue());
                    rememberedVisibility = new s.i_2(initiallyTarget);
                    composer2.c0(rememberedVisibility);
                }
                s.i_2 booleanState = (s.i_2) rememberedVisibility;
                s.G_2 enterTransition = contentTransform.a;
                e0.l_2 modifier = e0.l_2.q;
                boolean transformChanged = composer2.h(contentTransform);
                Object rememberedMeasure = composer2.I();
                if (transformChanged || rememberedMeasure == empty) {
                    rememberedMeasure = new A0.u_2(7, contentTransform);
                    composer2.c0(rememberedMeasure);
                }
                e0.o_2 layoutModifier = androidx.compose.ui.layout.a_2.b(modifier, (l7.f_2) rememberedMeasure);
                boolean isTarget = m7.k.a(targetState, derivedState.getValue());
                // Written on every run, so booleanState follows the latest comparison and not only
                // its seed value.
                booleanState.q.setValue(isTarget);
                e0.o_2 contentModifier = layoutModifier.j(booleanState);
                boolean stateChanged = composer2.h(targetState);
                Object rememberedPredicate = composer2.I();
                if (stateChanged || rememberedPredicate == empty) {
                    // Rebuilt when h reports a change in target, and carries target with the fixed
                    // argument 3.
                    rememberedPredicate = new ProjectMemberLambda(3, targetState);
                    composer2.c0(rememberedPredicate);
                }
                l7.c_2 function1 = (l7.c_2) rememberedPredicate;
                boolean exitChanged = composer2.f(exitTransition);
                Object rememberedExitCallback = composer2.I();
                if (exitChanged || rememberedExitCallback == empty) {
                    // Rebuilt when f reports a change in exitTransition, which it wraps with the
                    // fixed argument 14.
                    rememberedExitCallback = new A0.t_2(14, exitTransition);
                    composer2.c0(rememberedExitCallback);
                }
                l7.e_2 function2 = (l7.e_2) rememberedExitCallback;
                c0.q_2 visibleStates = (c0.q_2) this.context;
                a0.a_2 composableLambda = (a0.a_2) this.content;
                // ProjectTabsLambda2 gets visibleStates, target, scope and the content lambda with
                // argument 4.
                androidx.compose.animation.a_2.a(transition, function1, contentModifier, enterTransition, exitTransition, function2, a0.f_2.b(-616195562, new ProjectTabsLambda2(visibleStates, targetState, transitionScope, composableLambda, 4), composer2), composer2, 12582912);
                return Z6.o_2.a;
        }
    }

    /**
     * Stores the arguments under the generic field names: obj becomes target, function1 becomes
     * spec and visibleStates becomes context.
     */
    public ProjectScaffoldLambda(h0_2 transition, Object obj, l7.c_2 function1, s.l_2 transitionScope, c0.q_2 visibleStates, a0.a_2 composableLambda) {
        super(2);
        this.variant = 1;
        this.state = transition;
        this.target = obj;
        this.spec = function1;
        this.scope = transitionScope;
        this.context = visibleStates;
        this.content = composableLambda;
    }
}
