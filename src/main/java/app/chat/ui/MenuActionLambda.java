/*
 * Supplies thirty shared, stateless instances whose two-argument g method draws one fixed piece of
 * content into a composer, chosen by the instance's index. Every branch has the same shape: cast
 * the first argument to p_2, test the change mask in the second, then either call N() or emit
 * content. Content goes either through s1_2.a, which gets an image source and an optional string,
 * or through x3_2.b, which gets only a string. Two branches build their image from path commands
 * on first use and keep it in a static field of another class. Every call returns the shared unit
 * value o_2.a.
 */
package app.chat.ui;

import O.s1_2;
import O.x3_2;
import S.p_2;
import Z6.o_2;

import java.util.ArrayList;

// Each instance renders one fixed icon or label, selected by its index.
public final class MenuActionLambda extends m7.l_2 implements l7.e_2 {
    /**
     * The constants are created once at class load, all with arity 2 and with indices 0 through 29
     * in declaration order. They can be shared freely because the final index is their only
     * per-instance state. Name suffixes and indices do not always agree: ICON_20 carries index 19
     * and SEARCH_ICON carries index 20.
     */
    public static final MenuActionLambda BACK = new MenuActionLambda(2, 0);
    public static final MenuActionLambda COPY = new MenuActionLambda(2, 1);
    public static final MenuActionLambda ICON_2 = new MenuActionLambda(2, 2);
    public static final MenuActionLambda EDIT = new MenuActionLambda(2, 3);
    public static final MenuActionLambda ICON_4 = new MenuActionLambda(2, 4);
    public static final MenuActionLambda DELETE = new MenuActionLambda(2, 5);
    public static final MenuActionLambda ICON_6 = new MenuActionLambda(2, 6);
    public static final MenuActionLambda CLOSE = new MenuActionLambda(2, 7);
    public static final MenuActionLambda DELETE_MESSAGE_CONFIRM = new MenuActionLambda(2, 8);
    public static final MenuActionLambda MESSAGE_DELETED_NOTICE = new MenuActionLambda(2, 9);
    public static final MenuActionLambda CANCEL_REPLY = new MenuActionLambda(2, 10);
    public static final MenuActionLambda CANCEL = new MenuActionLambda(2, 11);
    public static final MenuActionLambda DELETE_ACTION = new MenuActionLambda(2, 12);
    public static final MenuActionLambda CANCEL_ACTION = new MenuActionLambda(2, 13);
    public static final MenuActionLambda SEND_VOICE = new MenuActionLambda(2, 14);
    public static final MenuActionLambda CANCEL_DIALOG = new MenuActionLambda(2, 15);
    public static final MenuActionLambda MESSAGE_LABEL = new MenuActionLambda(2, 16);
    public static final MenuActionLambda RESEND = new MenuActionLambda(2, 17);
    public static final MenuActionLambda REPLY = new MenuActionLambda(2, 18);
    public static final MenuActionLambda ICON_20 = new MenuActionLambda(2, 19);
    public static final MenuActionLambda SEARCH_ICON = new MenuActionLambda(2, 20);
    public static final MenuActionLambda NEW_CHAT_ICON = new MenuActionLambda(2, 21);
    public static final MenuActionLambda MARK_READ_ICON = new MenuActionLambda(2, 22);
    public static final MenuActionLambda LOGIN_LABEL = new MenuActionLambda(2, 23);
    public static final MenuActionLambda SEARCH_LABEL = new MenuActionLambda(2, 24);
    public static final MenuActionLambda ADD_ASSIGNEE = new MenuActionLambda(2, 25);
    public static final MenuActionLambda SEARCH_ACTION = new MenuActionLambda(2, 26);
    public static final MenuActionLambda NEW_CHAT = new MenuActionLambda(2, 27);
    public static final MenuActionLambda MARK_READ = new MenuActionLambda(2, 28);
    public static final MenuActionLambda DELETE_CHAT = new MenuActionLambda(2, 29);
    /**
     * Selects the switch branch in g. Indices 0 to 28 each have their own case, while 29
     * (DELETE_CHAT), and any other value given to the public constructor, falls into the default
     * branch.
     */
    public final int index;

    /**
     * The arity goes unchanged to m7.l_2, and every constant passes 2, which matches the two
     * parameters g reads.
     */
    public MenuActionLambda(int arity, int index) {
        super(arity);
        this.index = index;
    }

    // When the change flags show nothing changed and skipping is allowed, the group is skipped.
    @Override
    public final Object g(Object composer, Object flags) {
        // The same unit value is returned by every branch, whether content was emitted or skipped.
        o_2 unit = o_2.a;
        // Each case ends in its own return, so no branch falls through into the next.
        switch (this.index) {
            case 0:
                // The casts assume a p_2 composer and a Number mask. Any other type throws
                // ClassCastException before anything is emitted.
                p_2 composer3 = (p_2) composer;
                // Masking with 11 (binary 1011) keeps bits 0, 1 and 3 and drops bit 2. Flags 2
                // give 2, and flags 6 give 6 & 11 = 2, so both reach the z() check. Flags 3 give 3
                // and flags 10 give 10, so those emit content directly. Because of the &&, z() is
                // consulted only when the masked value is exactly 2, and content is still emitted
                // if it returns false.
                if ((((Number) flags).intValue() & 11) == 2 && composer3.z()) {
                    composer3.N();
                } else {
                    // Passes the image from a.a_2.v(), a string, a null third argument, 0L, the
                    // composer and the ints 48 and 12. Index 24 makes the identical call, so those
                    // two constants render the same content.
                    s1_2.a(a.a_2.v(), "\u041d\u0430\u0437\u0430\u0434", null, 0L, composer3, 48, 12);
                }
                return unit;
            case 1:
                p_2 composer4 = (p_2) composer;
                if ((((Number) flags).intValue() & 11) == 2 && composer4.z()) {
                    composer4.N();
                } else {
                    // The x3_2.b branches differ only in the leading string: cases 1, 3, 5, 8, 9,
                    // 15, 17, 19, 21, 22 and 28 pass the same remaining arguments, ending in 6, 0
                    // and 131070. Editing one call leaves the others unchanged.
                    x3_2.b("\u041a\u043e\u043f\u0438\u0440\u043e\u0432\u0430\u0442\u044c", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer4, 6, 0, 131070);
                }
                return unit;
            case 2:
                p_2 composer5 = (p_2) composer;
                if ((((Number) flags).intValue() & 11) == 2 && composer5.z()) {
                    composer5.N();
                } else {
                    // Passes null where case 0 passes a string. Cases 4, 6, 18, 20, 23 and the
                    // default branch pass the same null.
                    s1_2.a(a.a_2.w(), null, null, 0L, composer5, 48, 12);
                }
                return unit;
            case 3:
                p_2 composer6 = (p_2) composer;
                if ((((Number) flags).intValue() & 11) == 2 && composer6.z()) {
                    composer6.N();
                } else {
                    x3_2.b("\u0418\u0437\u043c\u0435\u043d\u0438\u0442\u044c", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer6, 6, 0, 131070);
                }
                return unit;
            case 4:
                p_2 composer7 = (p_2) composer;
                if ((((Number) flags).intValue() & 11) == 2 && composer7.z()) {
                    composer7.N();
                } else {
                    s1_2.a(A3.f_2.t(), null, null, 0L, composer7, 48, 12);
                }
                return unit;
            case 5:
                p_2 composer8 = (p_2) composer;
                if ((((Number) flags).intValue() & 11) == 2 && composer8.z()) {
                    composer8.N();
                } else {
                    x3_2.b("\u0423\u0434\u0430\u043b\u0438\u0442\u044c", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer8, 6, 0, 131070);
                }
                return unit;
            case 6:
                p_2 composer9 = (p_2) composer;
                if ((((Number) flags).intValue() & 11) == 2 && composer9.z()) {
                    composer9.N();
                } else {
                    // The r3.w_2.L() image is also used by case 13.
                    s1_2.a(r3.w_2.L(), null, null, 0L, composer9, 48, 12);
                }
                return unit;
            case 7:
                p_2 composer10 = (p_2) composer;
                if ((((Number) flags).intValue() & 11) == 2 && composer10.z()) {
                    composer10.N();
                } else {
                    // Unlike the neighbouring image branches, the fourth argument is l0.t_2.c
                    // instead of 0L, and the trailing ints are 3120 and 4. P7.m_2.r() also
                    // supplies the image in cases 10, 11 and 12.
                    s1_2.a(P7.m_2.r(), "\u0417\u0430\u043a\u0440\u044b\u0442\u044c", null, l0.t_2.c, composer10, 3120, 4);
                }
                return unit;
            case 8:
                p_2 composer11 = (p_2) composer;
                if ((((Number) flags).intValue() & 11) == 2 && composer11.z()) {
                    composer11.N();
                } else {
                    x3_2.b("\u0423\u0434\u0430\u043b\u0438\u0442\u044c \u0441\u043e\u043e\u0431\u0449\u0435\u043d\u0438\u0435?", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer11, 6, 0, 131070);
                }
                return unit;
            case 9:
                p_2 composer12 = (p_2) composer;
                if ((((Number) flags).intValue() & 11) == 2 && composer12.z()) {
                    composer12.N();
                } else {
                    x3_2.b("\u0421\u043e\u043e\u0431\u0449\u0435\u043d\u0438\u0435 \u0431\u0443\u0434\u0435\u0442 \u0443\u0434\u0430\u043b\u0435\u043d\u043e \u0438\u0437 \u044d\u0442\u043e\u0433\u043e \u0447\u0430\u0442\u0430.", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer12, 6, 0, 131070);
                }
                return unit;
            case 10:
                p_2 composer13 = (p_2) composer;
                if ((((Number) flags).intValue() & 11) == 2 && composer13.z()) {
                    composer13.N();
                } else {
                    s1_2.a(P7.m_2.r(), "\u041e\u0442\u043c\u0435\u043d\u0438\u0442\u044c \u043e\u0442\u0432\u0435\u0442", null, 0L, composer13, 48, 12);
                }
                return unit;
            case 11:
                p_2 composer14 = (p_2) composer;
                if ((((Number) flags).intValue() & 11) == 2 && composer14.z()) {
                    composer14.N();
                } else {
                    s1_2.a(P7.m_2.r(), "\u041e\u0442\u043c\u0435\u043d\u0430", null, 0L, composer14, 48, 12);
                }
                return unit;
            case 12:
                p_2 composer15 = (p_2) composer;
                if ((((Number) flags).intValue() & 11) == 2 && composer15.z()) {
                    composer15.N();
                } else {
                    // The third argument here is built by c_2.i from e0.l_2.q and 14 instead of
                    // being null, and the trailing ints are 432 and 8.
                    s1_2.a(P7.m_2.r(), "\u0423\u0434\u0430\u043b\u0438\u0442\u044c", androidx.compose.foundation.layout.c_2.i(e0.l_2.q, 14), 0L, composer15, 432, 8);
                }
                return unit;
            case 13:
                p_2 composer16 = (p_2) composer;
                if ((((Number) flags).intValue() & 11) == 2 && composer16.z()) {
                    composer16.N();
                } else {
                    // The fourth argument is read at call time from the O.M object that
                    // composer16.k(O.O_2.a) returns, so it follows whatever that lookup yields in
                    // the current composition. Case 14 reads field a of the same object instead of
                    // w.
                    s1_2.a(r3.w_2.L(), "\u041e\u0442\u043c\u0435\u043d\u0438\u0442\u044c", null, ((O.M) composer16.k(O.O_2.a)).w, composer16, 48, 4);
                }
                return unit;
            case 14:
                p_2 composer17 = (p_2) composer;
                if ((((Number) flags).intValue() & 11) == 2 && composer17.z()) {
                    composer17.N();
                } else {
                    s1_2.a(u0.d_2.H(), "\u041e\u0442\u043f\u0440\u0430\u0432\u0438\u0442\u044c \u0433\u043e\u043b\u043e\u0441\u043e\u0432\u043e\u0435", null, ((O.M) composer17.k(O.O_2.a)).a, composer17, 48, 4);
                }
                return unit;
            case 15:
                p_2 composer18 = (p_2) composer;
                if ((((Number) flags).intValue() & 11) == 2 && composer18.z()) {
                    composer18.N();
                } else {
                    x3_2.b("\u0421\u043e\u043e\u0431\u0449\u0435\u043d\u0438\u0435\u2026", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer18, 6, 0, 131070);
                }
                return unit;
            case 16:
                p_2 composer19 = (p_2) composer;
                if ((((Number) flags).intValue() & 11) == 2 && composer19.z()) {
                    composer19.N();
                } else {
                    // The icon is built once and cached in a static field.
                    r0.e_2 arrowDown = P7.m_2.b;
                    if (arrowDown == null) {
                        r0.d_2 builder = new r0.d_2("Filled.KeyboardArrowDown", false);
                        int fillType = r0.A_2.a;
                        l0.Q_2 fill = new l0.Q_2(l0.t_2.b);
                        // A capacity of 32 exceeds the eight commands added, so the list never
                        // grows while being filled. The commands are appended in drawing order and
                        // r0.h_2.b ends the sequence, so inserting or reordering entries changes
                        // the drawn outline.
                        ArrayList list = new ArrayList<>(32);
                        list.add(new r0.l_2(7.41F, 8.59F));
                        list.add(new r0.k(12.0F, 13.17F));
                        list.add(new r0.q_2(4.59F, -4.58F));
                        list.add(new r0.k(18.0F, 10.0F));
                        list.add(new r0.q_2(-6.0F, 6.0F));
                        list.add(new r0.q_2(-6.0F, -6.0F));
                        list.add(new r0.q_2(1.41F, -1.41F));
                        list.add(r0.h_2.b);
                        // Adds the command list to the builder with 0 and a fill made from
                        // l0.t_2.b. The chained assignment then writes the result of b() to both
                        // the static field and the local, so the draw call below uses it even on
                        // the first run.
                        r0.d_2.a(builder, list, 0, fill);
                        arrowDown = P7.m_2.b = builder.b();
                    }
                    s1_2.a(arrowDown, "\u041a \u043f\u043e\u0441\u043b\u0435\u0434\u043d\u0435\u043c\u0443 \u0441\u043e\u043e\u0431\u0449\u0435\u043d\u0438\u044e", null, 0L, composer19, 48, 12);
                }
                return unit;
            case 17:
                p_2 composer20 = (p_2) composer;
                if ((((Number) flags).intValue() & 11) == 2 && composer20.z()) {
                    composer20.N();
                } else {
                    x3_2.b("\u041e\u0442\u043f\u0440\u0430\u0432\u0438\u0442\u044c \u0441\u043d\u043e\u0432\u0430", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer20, 6, 0, 131070);
                }
                return unit;
            case 18:
                p_2 composer21 = (p_2) composer;
                if ((((Number) flags).intValue() & 11) == 2 && composer21.z()) {
                    composer21.N();
                } else {
                    s1_2.a(u0.d_2.H(), null, null, 0L, composer21, 48, 12);
                }
                return unit;
            case 19:
                p_2 composer22 = (p_2) composer;
                if ((((Number) flags).intValue() & 11) == 2 && composer22.z()) {
                    composer22.N();
                } else {
                    x3_2.b("\u041e\u0442\u0432\u0435\u0442\u0438\u0442\u044c", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer22, 6, 0, 131070);
                }
                return unit;
            case 20:
                p_2 composer23 = (p_2) composer;
                if ((((Number) flags).intValue() & 11) == 2 && composer23.z()) {
                    composer23.N();
                } else {
                    s1_2.a(P5.u0_2.z(), null, null, 0L, composer23, 48, 12);
                }
                return unit;
            case 21:
                p_2 composer24 = (p_2) composer;
                if ((((Number) flags).intValue() & 11) == 2 && composer24.z()) {
                    composer24.N();
                } else {
                    x3_2.b("\u0421\u043e\u043e\u0431\u0449\u0435\u043d\u0438\u044f", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer24, 6, 0, 131070);
                }
                return unit;
            case 22:
                p_2 composer25 = (p_2) composer;
                if ((((Number) flags).intValue() & 11) == 2 && composer25.z()) {
                    composer25.N();
                } else {
                    x3_2.b("\u041b\u043e\u0433\u0438\u043d \u0438\u043b\u0438 \u0438\u043c\u044f", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer25, 6, 0, 131070);
                }
                return unit;
            case 23:
                p_2 composer26 = (p_2) composer;
                if ((((Number) flags).intValue() & 11) == 2 && composer26.z()) {
                    composer26.N();
                } else {
                    s1_2.a(P7.m_2.v(), null, null, 0L, composer26, 48, 12);
                }
                return unit;
            case 24:
                p_2 composer27 = (p_2) composer;
                if ((((Number) flags).intValue() & 11) == 2 && composer27.z()) {
                    composer27.N();
                } else {
                    s1_2.a(a.a_2.v(), "\u041d\u0430\u0437\u0430\u0434", null, 0L, composer27, 48, 12);
                }
                return unit;
            case 25:
                p_2 composer28 = (p_2) composer;
                if ((((Number) flags).intValue() & 11) == 2 && composer28.z()) {
                    composer28.N();
                } else {
                    // The icon is built once and cached in a static field.
                    r0.e_2 personAdd = s3.s_2.c;
                    if (personAdd == null) {
                        r0.d_2 builder = new r0.d_2("Filled.PersonAddAlt", false);
                        int fillType = r0.A_2.a;
                        l0.Q_2 fill = new l0.Q_2(l0.t_2.b);
                        // n2.c_2 collects path commands in call order, and its list field q is
                        // later handed to the builder. The outline has five subpaths, each ended
                        // by f(), so the calls between two f() calls belong together and must keep
                        // their order.
                        n2.c_2 path = new n2.c_2(1);
                        path.n(13.0F, 8.0F);
                        path.h(0.0F, -2.21F, -1.79F, -4.0F, -4.0F, -4.0F);
                        path.o(5.0F, 5.79F, 5.0F, 8.0F);
                        path.p(1.79F, 4.0F, 4.0F, 4.0F);
                        path.o(13.0F, 10.21F, 13.0F, 8.0F);
                        path.f();
                        path.n(11.0F, 8.0F);
                        path.h(0.0F, 1.1F, -0.9F, 2.0F, -2.0F, 2.0F);
                        path.o(7.0F, 9.1F, 7.0F, 8.0F);
                        path.p(0.9F, -2.0F, 2.0F, -2.0F);
                        path.o(11.0F, 6.9F, 11.0F, 8.0F);
                        path.f();
                        path.n(1.0F, 18.0F);
                        path.r(2.0F);
                        path.k(16.0F);
                        path.r(-2.0F);
                        path.h(0.0F, -2.66F, -5.33F, -4.0F, -8.0F, -4.0F);
                        path.o(1.0F, 15.34F, 1.0F, 18.0F);
                        path.f();
                        path.n(3.0F, 18.0F);
                        path.h(0.2F, -0.71F, 3.3F, -2.0F, 6.0F, -2.0F);
                        path.h(2.69F, 0.0F, 5.78F, 1.28F, 6.0F, 2.0F);
                        path.j(3.0F);
                        path.f();
                        path.n(20.0F, 15.0F);
                        path.r(-3.0F);
                        path.k(3.0F);
                        path.r(-2.0F);
                        path.k(-3.0F);
                        path.q(7.0F);
                        path.k(-2.0F);
                        path.r(3.0F);
                        path.k(-3.0F);
                        path.r(2.0F);
                        path.k(3.0F);
                        path.r(3.0F);
                        path.j(20.0F);
                        path.f();
                        // Passes path.q with the same 0 and fill as case 16, then stores the built
                        // result in s3.s_2.c and in the local at once.
                        r0.d_2.a(builder, path.q, 0, fill);
                        personAdd = s3.s_2.c = builder.b();
                    }
                    s1_2.a(personAdd, "\u0414\u043e\u0431\u0430\u0432\u0438\u0442\u044c \u0438\u0441\u043f\u043e\u043b\u043d\u0438\u0442\u0435\u043b\u044f", null, 0L, composer28, 48, 12);
                }
                return unit;
            case 26:
                p_2 composer29 = (p_2) composer;
                if ((((Number) flags).intValue() & 11) == 2 && composer29.z()) {
                    composer29.N();
                } else {
                    // P7.m_2.v() supplies the image for both this case and case 23. Here it is
                    // paired with a string, while case 23 passes null.
                    s1_2.a(P7.m_2.v(), "\u041f\u043e\u0438\u0441\u043a", null, 0L, composer29, 48, 12);
                }
                return unit;
            case 27:
                p_2 composer30 = (p_2) composer;
                if ((((Number) flags).intValue() & 11) == 2 && composer30.z()) {
                    composer30.N();
                } else {
                    // u0.d_2 supplies the image in cases 14, 18, 27 and the default branch. Cases
                    // 14 and 18 both call H().
                    s1_2.a(u0.d_2.z(), "\u041d\u043e\u0432\u044b\u0439 \u0447\u0430\u0442", null, 0L, composer30, 48, 12);
                }
                return unit;
            case 28:
                p_2 composer31 = (p_2) composer;
                if ((((Number) flags).intValue() & 11) == 2 && composer31.z()) {
                    composer31.N();
                } else {
                    x3_2.b("\u041e\u0442\u043c\u0435\u0442\u0438\u0442\u044c \u043f\u0440\u043e\u0447\u0438\u0442\u0430\u043d\u043d\u044b\u043c", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer31, 6, 0, 131070);
                }
                return unit;
            // Reached by index 29, which DELETE_CHAT carries, and by any index outside 0 to 28.
            default:
                p_2 composer32 = (p_2) composer;
                if ((((Number) flags).intValue() & 11) == 2 && composer32.z()) {
                    composer32.N();
                } else {
                    s1_2.a(u0.d_2.C(), null, null, 0L, composer32, 48, 12);
                }
                return unit;
        }
    }
}
