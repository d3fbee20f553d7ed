/*
 * Renders the main fields of a project form when variant is 3. It calls O.v2.b once per state with
 * the state's current string, a D0.Z_2 callback built on that same state, a shared modifier and a
 * text style for that field. The callbacks are kept in the composer. Each one is read with
 * composer.I and is built and passed to composer.c0 only when the empty sentinel comes back, all
 * inside a composer.S and composer.q(false) pair. Any other variant reaches the default branch and
 * throws.
 */
package app.chat.ui;

import O.I1_2;

import androidx.compose.ui.Modifier;

import app.projects.compose.TextStyles;

/**
 * One class serves several composable bodies, and `variant` picks which one `g` runs. Each
 * constructor fixes which of the four fields holds what, so a field's type depends on the variant.
 * Variant 3 is the project form's main fields; variants 0 and 1 (the new-worker dialog) are
 * WorkerDialogLambda, and the library variants R8 merged in (2 and above) are left out.
 */
public final class ProjectMainFieldsContent extends m7.l_2 implements l7.e_2 {
    /**
     * The only constructor sets this to 3, and g throws for every other value.
     */
    public final int variant;
    /**
     * g casts each of the four states' values to String, so every state must hold a String or the
     * cast fails.
     */
    public final S.Y_2 nameState;
    public final S.Y_2 addressState;
    public final S.Y_2 numberState;
    public final S.Y_2 phoneState;

    /**
     * Builds variant 3: the four fields edited by variant 3, in the order it reads them (name,
     * number, address, phone).
     */
    public ProjectMainFieldsContent(S.Y_2 nameState, S.Y_2 numberState, S.Y_2 addressState, S.Y_2 phoneState) {
        // An arity of 2 matches g's two parameters, the composer and the changed flags.
        super(2);
        this.variant = 3;
        this.nameState = nameState;
        this.numberState = numberState;
        this.addressState = addressState;
        this.phoneState = phoneState;
    }

    @Override
    public final Object g(Object p1, Object p2) {
        switch (variant) {
            case 3:
                // Four text fields, each reading and writing one state. The order is name,
                // number, address, phone, matching the four-field constructor.
                S.p_2 composer = (S.p_2) p1;
                // p2 is masked with 11 (0b1011). For example, p2 of 2 gives 2, and with
                // composer.z() true only composer.N() runs and no field is drawn. p2 of 3 gives 3
                // and always draws all four.
                if ((((Number) p2).intValue() & 11) == 2 && composer.z()) {
                    composer.N();
                } else {
                    // Read before the callback lookup, so the text shown is the state's value on
                    // this pass, even though the callback may be the stored one.
                    String name = (String) this.nameState.getValue();
                    // One modifier instance shared by all four O.v2.b calls.
                    Modifier fillElement = androidx.compose.foundation.layout.c_2.a;
                    composer.S(958594931);
                    Object onNameChange = composer.I();
                    // Fetched once and compared by identity with each of the four composer.I
                    // results.
                    S.S_2 empty = S.l_2.a;
                    // The cache is keyed only on the empty sentinel, with no change check. The
                    // first callback, bound to the first state object, is kept for every later
                    // composition.
                    if (onNameChange == empty) {
                        // The tags 13 to 16 tell the four D0.Z_2 callbacks apart. Each field must
                        // keep its own tag.
                        onNameChange = new D0.Z_2(this.nameState, 13);
                        composer.c0(onNameChange);
                    }
                    // Each S(...) in this branch is closed by the q(false) after its cache block,
                    // so every pair has to stay together.
                    composer.q(false);
                    O.v2.b(name, (l7.c_2) onNameChange, fillElement, false, false, null, TextStyles.secondaryStyle, null, null, null, null, null, null, false, null, null, null, true, 0, 0, null, null, null, composer, 1573296, 12582912, 0, 8257464);
                    String number = (String) this.numberState.getValue();
                    composer.S(958604313);
                    Object onNumberChange = composer.I();
                    if (onNumberChange == empty) {
                        onNumberChange = new D0.Z_2(this.numberState, 14);
                        composer.c0(onNumberChange);
                    }
                    composer.q(false);
                    // Unlike the other three calls, this one passes false and 3 where they pass
                    // true and 0, with its own flag ints alongside titleStyle.
                    O.v2.b(number, (l7.c_2) onNumberChange, fillElement, false, false, null, TextStyles.titleStyle, null, null, null, null, null, null, false, null, null, null, false, 0, 3, null, null, null, composer, 1573296, 805306368, 0, 7864248);
                    String address = (String) this.addressState.getValue();
                    composer.S(958613492);
                    Object onAddressChange = composer.I();
                    if (onAddressChange == empty) {
                        onAddressChange = new D0.Z_2(this.addressState, 15);
                        composer.c0(onAddressChange);
                    }
                    composer.q(false);
                    // The only call that passes a second style, captionStyle after subtitleStyle,
                    // and its first flag int differs too.
                    O.v2.b(address, (l7.c_2) onAddressChange, fillElement, false, false, null, TextStyles.subtitleStyle, TextStyles.captionStyle, null, null, null, null, null, false, null, null, null, true, 0, 0, null, null, null, composer, 14156208, 12582912, 0, 8257336);
                    String phone = (String) this.phoneState.getValue();
                    composer.S(958624857);
                    Object onPhoneChange = composer.I();
                    if (onPhoneChange == empty) {
                        onPhoneChange = new D0.Z_2(this.phoneState, 16);
                        composer.c0(onPhoneChange);
                    }
                    composer.q(false);
                    // Same arguments as the name call except for the value, the callback and
                    // labelStyle.
                    O.v2.b(phone, (l7.c_2) onPhoneChange, fillElement, false, false, null, TextStyles.labelStyle, null, null, null, null, null, null, false, null, null, null, true, 0, 0, null, null, null, composer, 1573296, 12582912, 0, 8257464);
                }
                // The same Z6.o_2.a is returned whether the fields were drawn or skipped.
                return Z6.o_2.a;
            default:
                // The message carries the variant value that was not handled.
                throw new IllegalStateException("variant " + variant);
        }
    }

}
