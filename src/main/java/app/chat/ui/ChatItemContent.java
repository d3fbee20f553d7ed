/*
 * Renders one row of a lazy chat list. It takes the ChatEntity at the given index from messages,
 * builds a click callback from onClick and a long-click callback tied to selectedIdState, and
 * passes both with the message to ChatListItem before calling I1_2.d. Each callback is read back
 * from composer.I() and rebuilt only on a reported change or when the sentinel S.l_2.a comes back.
 */
package app.chat.ui;

import O.I1_2;

import app.chat.widgets.ChatUtilsKt;

import com.solbelia.app.chat.data.db.ChatEntity;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Lambda;

public final class ChatItemContent extends Lambda implements Function4 {
     public final List messages;
     public final Function1 onClick;
     public final S.Y_2 selectedIdState;

     public ChatItemContent(List messages, Function1 onClick, S.Y_2 selectedIdState) {
          super(4);
          this.messages = messages;
          this.onClick = onClick;
          this.selectedIdState = selectedIdState;
     }

     @Override
     public final Object invoke(Object scopeArg, Object indexArg, Object composerArg, Object changedArg) {
          androidx.compose.foundation.lazy.a_2 rowScope = (androidx.compose.foundation.lazy.a_2) scopeArg;
          int index = ((Number) indexArg).intValue();
          S.p_2 composer = (S.p_2) composerArg;
          int flags = ((Number) changedArg).intValue();
          // Bits under mask 6 describe the scope and bits under 0x30 the index, and each group is
          // filled in only when the caller left it at zero: 4 or 2 first, then 32 or 16.
          if ((flags & 6) == 0) {
               flags |= composer.f(rowScope) ? 4 : 2;
          }
          if ((flags & 0x30) == 0) {
               flags |= composer.d(index) ? 32 : 16;
          }
          // 0x93 is 147 and 146 is 0x92, so the test needs bits 0x80, 0x10 and 0x02 set and bit
          // 0x01 clear; an incoming 128 plus 2 and 16 from above gives 146, which lets
          // composer.z() end the call early.
          if ((flags & 0x93) == 146) {
               if (composer.z()) {
                    composer.N();
                    return Unit.INSTANCE;
               }
          }

          ChatEntity message = (ChatEntity) this.messages.get(index);
          // Each composer.S call in this method is matched by a later composer.q(false), and the
          // outer one opened here closes only after the row is drawn, so keep the pairs in step.
          composer.S(-1431309993);
          composer.S(-1985831340);

          Function1 onClick = this.onClick;
          // A plain | rather than || keeps both composer.f calls running even when the first one
          // already reports a change.
          boolean changed = composer.f(onClick) | composer.f(message);
          Object cached = composer.I();
          S.S_2 emptyKey = S.l_2.a;
          if (changed || cached == emptyKey) {
               cached = new B.i_2(onClick, 14, message);
               composer.c0(cached);
          }
          Function0 clickAction = (Function0) cached;
          composer.q(false);

          composer.S(-1985829165);
          boolean changed2 = composer.f(message);
          Object cached2 = composer.I();
          if (changed2 || cached2 == emptyKey) {
               cached2 = new B.i_2(message, 15, this.selectedIdState);
               composer.c0(cached2);
          }
          Function0 longClickAction = (Function0) cached2;
          composer.q(false);

          ChatUtilsKt.ChatListItem(message, clickAction, longClickAction, composer, 0);
          I1_2.d(null, 0.0F, 0L, composer, 0);
          composer.q(false);

          return Unit.INSTANCE;
     }
}
