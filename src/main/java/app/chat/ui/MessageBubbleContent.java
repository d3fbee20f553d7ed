/*
 * Draws the inside of one chat message bubble as a single column, in a fixed order: sender name,
 * reply preview, stored attachments, pending local attachments, message text, and finally the
 * footer. All inputs are captured at construction, and invoke reads them from fields into locals
 * before it emits anything. Each optional section is wrapped in its own keyed composer.S /
 * composer.q(false) pair. Because of this, a section that emits nothing still leaves the call
 * sequence in the same shape.
 */
package app.chat.ui;

import O.A3_2;
import O.B3_2;
import O.s1_2;
import O.x3_2;

import app.chat.model.ChatModel;

import com.solbelia.app.chat.data.db.AttachmentEntity;
import com.solbelia.app.chat.data.db.MessageEntity;
import com.solbelia.app.chat.data.db.MessageWithAttachments;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * super(2) matches the two arguments invoke receives: the composer object and the int flags.
 */
public final class MessageBubbleContent extends Lambda implements Function2 {
    public final MessageWithAttachments attachments;
    public final MessageEntity message;
    public final ChatModel mediaState;
    public final boolean isOwn;
    /**
     * Not used inside the bubble body; it is only forwarded to messageFooter.
     */
    public final int position;
    /**
     * Base colour for the whole bubble. Tints are derived from it with factors 0.75 for the
     * sender, 0.7 for the reply line and 0.1 for the file background.
     */
    public final long textColor;
    public final Function1 onAttachmentClick;

    public MessageBubbleContent(boolean isOwn, MessageEntity message, long textColor, MessageWithAttachments attachments, int position, Function1 onAttachmentClick, ChatModel mediaState) {
        super(2);
        this.isOwn = isOwn;
        this.message = message;
        this.textColor = textColor;
        this.attachments = attachments;
        this.position = position;
        this.onAttachmentClick = onAttachmentClick;
        this.mediaState = mediaState;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        S.p_2 composer = (S.p_2) composerArg;
        int intValue = ((Number) changedArg).intValue();
        final boolean isOwn = this.isOwn;
        final MessageEntity message = this.message;
        long textColor = this.textColor;
        MessageWithAttachments attachments = this.attachments;
        int position = this.position;
        Function1 onAttachmentClick = this.onAttachmentClick;
        ChatModel mediaState = this.mediaState;
        // Example: a flags value of 2 or 6 gives 2 after masking with 11. Then, if composer.z() is
        // true, only composer.N() runs and nothing is drawn. A value of 3 always goes to the
        // drawing branch.
        if ((intValue & 11) == 2 && composer.z()) {
            composer.N();
        } else {
            e0.o_2 then = androidx.compose.foundation.layout.a_2.h(e0.l_2.q, 12, 8);
            z.u_2 columnLayout = z.t_2.a(z.m_2.c, e0.b_2.C, composer, 0);
            int compoundKey = composer.P;
            S.i0_2 currentLocals = composer.m();
            e0.o_2 materializeModifier = e0.a_2.d(composer, then);
            C0.i_2 setBlock = C0.j.b;
            // The node set-up order here matters. Which call follows W depends on composer.O:
            // l(setBlock) when O is true, f0() otherwise. Then R writes the layout, then the
            // locals, then the materialized modifier. The compound-key step sits between locals
            // and modifier.
            composer.W();
            if (composer.O) {
                composer.l(setBlock);
            } else {
                composer.f0();
            }
            S.d_2.R(composer, columnLayout, C0.j.f);
            S.d_2.R(composer, currentLocals, C0.j.e);
            C0.h_2 updateBlock = C0.j.g;
            // s.a_2.k runs on the O path, or when the value returned by composer.I() no longer
            // equals compoundKey.
            if (composer.O || !Intrinsics.areEqual(composer.I(), compoundKey)) {
                s.a_2.k(compoundKey, composer, compoundKey, updateBlock);
            }
            S.d_2.R(composer, materializeModifier, C0.j.d);
            composer.S(1011691698);
            // The sender line is only considered for messages where isOwn is false. It also needs
            // a non-null name that u7.g.y rejects. Otherwise the group closes at composer.q(false)
            // with no text emitted.
            if (!isOwn) {
                final String senderName = message.getSenderName();
                if (senderName != null && !u7.g.y(senderName)) {
                    final String senderName2 = message.getSenderName();
                    long withAlpha = l0.t_2.b(0.75f, textColor);
                    L0.I_2 textStyle = ((A3_2) composer.k(B3_2.a)).o;
                    x3_2.b(senderName2, null, withAlpha, 0L, null, Q0.k.u, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, composer, 196608, 0, 65498);
                }
            }
            composer.q(false);
            final String replyToText = message.getReplyToText();
            composer.S(1011704284);
            // Shown only when replyToText is non-null. An empty string still produces a line.
            if (replyToText != null) {
                String replyToSenderName = message.getReplyToSenderName();
                if (replyToSenderName == null) {
                    // Fallback label when the reply has no sender. Example: sender null and reply
                    // text "ok" give the line "Ответ: ok".
                    replyToSenderName = "Ответ";
                }
                final String replyLine = replyToSenderName + ": " + replyToText;
                long withAlpha2 = l0.t_2.b(0.7f, textColor);
                // Text in the reply line takes 0.7 of textColor. The two 2 arguments and the 3120
                // flags apply only to this line; a z.e_2.a call of size 2 follows it.
                x3_2.b(replyLine, null, withAlpha2, 0L, null, null, null, 0L, null, null, 0L, 2, false, 2, 0, null, ((A3_2) composer.k(B3_2.a)).l, composer, 0, 3120, 55290);
                z.e_2.a(composer, androidx.compose.foundation.layout.c_2.i(e0.l_2.q, 2));
            }
            composer.q(false);
            composer.S(1011718767);
            // Every stored attachment is drawn in list order by attachmentItem with the same
            // colour, click handler and mediaState. Each one is followed by a z.e_2.a call of size
            // 4, including the last. An empty list emits nothing between the open and close calls.
            Iterator<AttachmentEntity> attachmentIterator = attachments.getAttachments().iterator();
            while (attachmentIterator.hasNext()) {
                ChatMessageViewsKt.attachmentItem(attachmentIterator.next(), textColor, onAttachmentClick, mediaState, composer, 0);
                z.e_2.a(composer, androidx.compose.foundation.layout.c_2.i(e0.l_2.q, 4));
            }
            composer.q(false);
            composer.S(1011734807);
            // Pending messages list their local attachment URIs; audio files show as a voice label
            final String sendState = message.getSendState();
            // areEqual accepts a null sendState and treats it as not pending. So only the exact
            // string "pending" shows the local URI list.
            if (Intrinsics.areEqual(sendState, "pending")) {
                final String localAttachmentUrisCsv = message.getLocalAttachmentUrisCsv();
                // The list is split on the '|' character, not on commas. Entries that u7.g.y flags
                // are dropped into nonBlankUris before drawing.
                char[] delimiters = new char[1];
                delimiters[0] = '|';
                if (!u7.g.y(localAttachmentUrisCsv)) {
                    Iterable uris = u7.g.I(message.getLocalAttachmentUrisCsv(), delimiters);
                    ArrayList nonBlankUris = new ArrayList();
                    Iterator uriIterator = uris.iterator();
                    while (uriIterator.hasNext()) {
                        Object next = uriIterator.next();
                        if (!u7.g.y((String) next)) {
                            nonBlankUris.add(next);
                        }
                    }
                    Iterator pendingIterator = nonBlankUris.iterator();
                    while (pendingIterator.hasNext()) {
                        final String uri = (String) pendingIterator.next();
                        // The part before the first '?' is taken for the type test. The full uri,
                        // query included, is still what gets drawn and passed to the click
                        // handler.
                        final String path = u7.g.O(uri, '?');
                        // Locale.ROOT gives the same lowercasing on every device. Example:
                        // "VOICE_1.OGG" becomes "voice_1.ogg" and is matched against the lowercase
                        // patterns.
                        String lowerCase = path.toLowerCase(Locale.ROOT);
                        // A match on the "voice_" test or on any of the eight extensions takes the
                        // voice branch. Everything else takes the file branch.
                        if (u7.g.p(lowerCase, "voice_", false) || u7.n_2.g(lowerCase, ".m4a", false) || u7.n_2.g(lowerCase, ".aac", false) || u7.n_2.g(lowerCase, ".mp3", false) || u7.n_2.g(lowerCase, ".ogg", false) || u7.n_2.g(lowerCase, ".oga", false) || u7.n_2.g(lowerCase, ".opus", false) || u7.n_2.g(lowerCase, ".wav", false) || u7.n_2.g(lowerCase, ".weba", false)) {
                            composer.S(1538100527);
                            z.Q_2 columnLayout2 = z.P_2.a(z.m_2.a, e0.b_2.A, composer, 48);
                            int compoundKey2 = composer.P;
                            S.i0_2 currentLocals2 = composer.m();
                            e0.o_2 materializeModifier2 = e0.a_2.d(composer, e0.l_2.q);
                            C0.i_2 setBlock2 = C0.j.b;
                            composer.W();
                            if (composer.O) {
                                composer.l(setBlock2);
                            } else {
                                composer.f0();
                            }
                            S.d_2.R(composer, columnLayout2, C0.j.f);
                            S.d_2.R(composer, currentLocals2, C0.j.e);
                            C0.h_2 updateBlock2 = C0.j.g;
                            if (composer.O || !Intrinsics.areEqual(composer.I(), compoundKey2)) {
                                s.a_2.k(compoundKey2, composer, compoundKey2, updateBlock2);
                            }
                            S.d_2.R(composer, materializeModifier2, C0.j.d);
                            s1_2.a(o7.a_2.z(), null, androidx.compose.foundation.layout.c_2.i(e0.l_2.q, 24), textColor, composer, 432, 0);
                            z.e_2.a(composer, androidx.compose.foundation.layout.c_2.m(8));
                            // The label is fixed and shows no file name. Every audio entry looks
                            // the same apart from its position.
                            x3_2.b("Голосовое сообщение", null, textColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((A3_2) composer.k(B3_2.a)).k_2, composer, 6, 0, 65530);
                            composer.q(true);
                            composer.q(false);
                        } else {
                            composer.S(1539174646);
                            // The file tile's modifier chain uses the values 220, 280 and 10. Its
                            // fill is textColor scaled by 0.1, so the tile follows the bubble
                            // colour.
                            e0.o_2 backgroundSolidColor = androidx.compose.foundation.a_2.a(s3.s_2.t(androidx.compose.foundation.layout.c_2.n(androidx.compose.foundation.layout.c_2.d(e0.l_2.q, 0.0f, 220, 1), Float.NaN, 280), F.e_2.a(10)), l0.t_2.b(0.1f, textColor), l0.K_2.a);
                            composer.S(1158046313);
                            // A new FileClickAction is built and stored with c0 only when
                            // composer.f reports a change for onAttachmentClick or uri, or when
                            // I() returns the S.l_2.a marker. Otherwise the earlier instance is
                            // reused for the same uri.
                            boolean changed = composer.f(onAttachmentClick) | composer.f(uri);
                            Object rememberedValue = composer.I();
                            if (changed || rememberedValue == S.l_2.a) {
                                rememberedValue = new FileClickAction(0, uri, onAttachmentClick);
                                composer.c0(rememberedValue);
                            }
                            Function0 onClick = (Function0) rememberedValue;
                            composer.q(false);
                            // The raw uri is handed to G3.s_2.b together with the modifier that
                            // carries onClick. Tapping the tile therefore calls onAttachmentClick
                            // with that uri.
                            G3.s_2.b(uri, null, androidx.compose.foundation.a_2.d(backgroundSolidColor, false, null, onClick, 7), null, composer, 48, 4088);
                            composer.q(false);
                        }
                        // Runs after both branches, so every pending entry is followed by a
                        // z.e_2.a call of size 4.
                        z.e_2.a(composer, androidx.compose.foundation.layout.c_2.i(e0.l_2.q, 4));
                    }
                }
            }
            composer.q(false);
            composer.S(1011801260);
            // Body text is drawn only when it is non-null and u7.g.y rejects it. An
            // attachment-only message shows no text line.
            final String text = message.getText();
            if (text != null && !u7.g.y(text)) {
                final String text2 = message.getText();
                x3_2.b(text2, null, textColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((A3_2) composer.k(B3_2.a)).j, composer, 0, 0, 65530);
            }
            composer.q(false);
            final String createdAt = message.getCreatedAt();
            final boolean edited = message.getEdited();
            final String deliveredToCsv = message.getDeliveredToCsv();
            final String readByCsv = message.getReadByCsv();
            // The footer is always drawn, even when every section above is empty. It receives the
            // sendState read for the pending check and the untouched position.
            ChatMessageViewsKt.messageFooter(createdAt, edited, isOwn, sendState, deliveredToCsv, readByCsv, position, textColor, composer, 0);
            // Closes, with q(true), the node opened by composer.W() at the start of the drawing
            // branch.
            composer.q(true);
        }
        return Unit.INSTANCE;
    }
}
