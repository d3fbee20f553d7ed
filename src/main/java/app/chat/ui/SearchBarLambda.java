/*
 * Composable content for the search screen's bar, in two kinds. Kind 1 wraps a new kind-0 instance
 * with f_2.b and passes it to ListIcons.Content. Kind 0 draws AppIcons.SearchBar with a back
 * action and an open action, both capturing the SearchActivity. Each callback is stored through
 * the composer and rebuilt when composer.f(searchActivity) returns true or composer.I() returns
 * S.l_2.a.
 */
package app.chat.ui;

import A.D_2;
import S.p_2;
import kotlin.Unit;
import a0.f_2;
import com.solbelia.app.chat.ui.SearchActivity;
import icons.AppIcons;
import kotlin.jvm.functions.Function0;
import l7.Function1;
import l7.Function2;
import lists.ListIcons;
import kotlin.jvm.internal.Lambda;
import app.chat.compose.CloseScreenAction;

public final class SearchBarLambda extends Lambda<Object> implements Function2 {
    public final int kind;
    public final SearchActivity activity;

    public SearchBarLambda(SearchActivity searchActivity, int kind) {
        super(2);
        this.kind = kind;
        this.activity = searchActivity;
    }

    @Override // l7.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0: {
                p_2 composer = (p_2) composerArg;
                // The content is skipped with composer.N() only when changedArg masked by 11
                // equals 2 and composer.z() returns true. For example, changed 2 or 6 can skip,
                // while 3 or 4 always draws.
                if ((((Number) changedArg).intValue() & 11) == 2 && composer.z()) {
                    composer.N();
                    break;
                } else {
                    composer.S(-1699222659);
                    SearchActivity searchActivity = this.activity;
                    boolean activityChanged = composer.f(searchActivity);
                    Object onBackRemembered = composer.I();
                    // Without the composer.f check, a stored callback would keep the
                    // SearchActivity it captured when first created.
                    if (activityChanged || onBackRemembered == S.l_2.a) {
                        onBackRemembered = new CloseScreenAction(19, searchActivity);
                        composer.c0(onBackRemembered);
                    }
                    Function0 onBack = (Function0) onBackRemembered;
                    composer.q(false);
                    composer.S(-1699220500);
                    boolean activityChangedAgain = composer.f(searchActivity);
                    Object onOpenRemembered = composer.I();
                    // The open action follows the same rule as the back action, using its own
                    // stored slot.
                    if (activityChangedAgain || onOpenRemembered == S.l_2.a) {
                        onOpenRemembered = new D_2(19, searchActivity);
                        composer.c0(onOpenRemembered);
                    }
                    Function1 onOpen = (Function1) onOpenRemembered;
                    composer.q(false);
                    // The two stored callbacks are passed in order, back first and then open, with
                    // flags 0.
                    AppIcons.SearchBar(onBack, onOpen, composer, 0);
                    break;
                }
            }
            default: {
                p_2 composer = (p_2) composerArg;
                if ((((Number) changedArg).intValue() & 11) == 2 && composer.z()) {
                    composer.N();
                    break;
                } else {
                    // A fresh kind-0 instance is built on each run and wrapped under a fixed key.
                    // 6 is the flags value given to Content.
                    ListIcons.Content(f_2.b(450857633, new SearchBarLambda(this.activity, 0), composer), composer, 6);
                    break;
                }
            }
        }
        return Unit.INSTANCE;
    }
}
