/*
 * Compose UI functions for a chat screen: message bubbles with their time, status marks and
 * reaction buttons, attachments shown as an image, an audio row or a file row, the text composer
 * with a voice-recording mode, reply and editing banners, and a strip of attachment thumbnails.
 * Most functions first fold the caller's changed bitmask into a dirty mask and skip their body
 * when every argument reads as unchanged. They then build nested row, column or box nodes, and
 * every function ends by putting an object that carries its arguments on the scope returned by
 * composer.s(). chatScreen sits on top: it reads ChatViewModel state, creates one ChatModel
 * player, two launchers, a snackbar host and several tasks, and hands them to ChatScreenContent.
 * messageBubble, attachmentItem and audioPlayer take a ChatModel, and audioPlayer shows playback
 * only when the player's currentUrl matches its own url.
 */
package app.chat.ui;

import O.A3_2;
import O.B3_2;
import O.E2_2;
import O.I1_2;
import O.L2_2;
import O.T2_2;
import O.d3_2;
import O.j2_2;
import O.s1_2;
import O.s3_2;
import O.v2;
import O.x3_2;

import android.content.Context;
import android.net.Uri;

import androidx.compose.foundation.layout.FillElement;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import com.solbelia.app.chat.data.db.AttachmentEntity;
import com.solbelia.app.chat.data.db.MessageEntity;
import com.solbelia.app.chat.data.db.MessageWithAttachments;
import com.solbelia.app.chat.data.dto.AttachmentDto;

import dates.DateUtils;

import player.ChatModel;
import player.PositionUpdater;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Holds only static functions and formatters and no instance state, so nothing here depends on an
 * instance.
 */
public abstract class ChatMessageViewsKt {

    /**
     * Copied from DateUtils.timeZone when the class loads, so the two formatters below render in
     * the same zone that DateUtils uses.
     */
    public static final TimeZone timeZone;
    /**
     * A time of day as two-digit 24-hour hours and minutes, with US digits; a quarter past nine in
     * the evening prints as "21:15".
     */
    public static final SimpleDateFormat timeFormat;
    /**
     * Day of month without a leading zero, followed by the month name in the Russian locale.
     */
    public static final SimpleDateFormat dateFormat;

    static {
        // timeZone is assigned first because both formatters are given it through setTimeZone
        // before they are stored in their static fields.
        timeZone = DateUtils.timeZone;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm", Locale.US);
        simpleDateFormat.setTimeZone(timeZone);
        timeFormat = simpleDateFormat;
        SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("d MMM", new Locale("ru"));
        simpleDateFormat2.setTimeZone(timeZone);
        dateFormat = simpleDateFormat2;
    }

    /**
     * Draws one audio attachment as a tappable row holding a play or pause icon, then a column
     * with a progress bar and a time label. The row's click handler is an A.p_2 built from player,
     * url and durationMs. Player state is read only when the player's currentUrl matches url, so
     * other audio rows show their stored length and an empty bar even while another clip plays.
     */
    public static final void audioPlayer(String url, Long durationMs, ChatModel player, long tint, S.p_2 composer,
            int changed) {
        composer.U(-516818232);
        int dirty;
        // Each argument owns a three-bit slot of changed, starting at bit 1: url 0xe, durationMs
        // 0x70, player 0x380, tint 0x1c00. A zero slot means the caller left it open, so composer
        // is asked, and the slot becomes 2 on a true answer and 1 otherwise. A nonzero slot from
        // the caller is kept as given.
        if ((changed & 0xe) == 0) {
            dirty = (composer.f(url) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x70) == 0) {
            dirty |= composer.f(durationMs) ? 32 : 16;
        }
        if ((changed & 0x380) == 0) {
            dirty |= composer.f(player) ? 256 : 128;
        }
        if ((changed & 0x1c00) == 0) {
            dirty |= composer.e(tint) ? 2048 : 1024;
        }
        // The mask 0x16db keeps bit 0 and the lowest and highest bit of each slot, and 1170 is
        // 0x492, which is bits 1, 4, 7 and 10. The test therefore passes only when every slot
        // reads 1 or 3 and bit 0 is clear. Only then, and when composer.z() is also true, is the
        // body skipped through composer.N(). A single slot reading 2 rebuilds the whole row.
        if ((dirty & 0x16db) == 1170 && composer.z()) {
            composer.N();
        } else {
            // isCurrent gates every player value. For a row that is not current, playing is false
            // and position is 0, so it shows the play icon and its bar stays empty.
            boolean isCurrent = m7.k.a((String) player.currentUrl.getValue(), url);
            boolean playing = isCurrent && (Boolean) player.isPlaying.getValue();
            long position = isCurrent ? ((Number) player.positionMs.getValue()).longValue() : 0L;
            long total;
            // The length comes first from the player's durationMs for the current clip when that
            // is positive, then from the attachment's own durationMs when positive, and is
            // otherwise 0. Example: a current clip whose player still reports 0 but which stores
            // 90000 gets a total of 90000. A row that is not current and has a null durationMs
            // gets 0.
            if (isCurrent && ((Number) player.durationMs.getValue()).longValue() > 0L) {
                total = ((Number) player.durationMs.getValue()).longValue();
            } else if (durationMs != null && durationMs > 0L) {
                total = durationMs;
            } else {
                total = 0L;
            }
            // Float division of position by total, then passed to r3.w_2.w with the bounds 0 and
            // 1. Example: 30000 out of 120000 gives 0.25. A total of 0 yields 0 directly and never
            // divides.
            float progress = total > 0L ? r3.w_2.w((float) position / total, 0.0F, 1.0F) : 0.0F;
            // While this clip plays, show the elapsed time instead of the full length.
            long shownMs = isCurrent && position > 0L ? position : total;
            String timeText;
            // A shownMs of zero or less prints "0:00". Otherwise integer division truncates: 75500
            // ms gives 75 seconds and "1:15", and 999 ms gives 0 seconds, which also prints
            // "0:00".
            if (shownMs <= 0L) {
                timeText = "0:00";
            } else {
                long seconds = shownMs / 1000;
                timeText = String.format("%d:%02d", Arrays.copyOf(new Object[]{seconds / 60, seconds % 60}, 2));
            }
            e0.f_2 centerVertically = e0.b_2.A;
            e0.l_2 base = e0.l_2.q;
            e0.o_2 sized = androidx.compose.foundation.layout.c_2.n(base, 180, 260);
            composer.S(-1938921056);
            // A slot value of 2 marks a changed argument, so the handler is rebuilt when player,
            // url or durationMs changed. tint is left out because A.p_2 is not given it.
            boolean toggleChanged = (dirty & 0x380) == 256 | (dirty & 0xe) == 4 | (dirty & 0x70) == 32;
            Object toggleHandler = composer.I();
            S.S_2 empty = S.l_2.a;
            // The object fetched from composer is kept unless an input changed or it is still the
            // empty value S.l_2.a. In either of those cases a new handler is built and handed to
            // composer.c0.
            if (toggleChanged || toggleHandler == empty) {
                toggleHandler = new A.p_2(player, url, durationMs, 5);
                composer.c0(toggleHandler);
            }
            l7.a_2 onToggle = (l7.a_2) toggleHandler;
            composer.q(false);
            // The handler is attached to the sized modifier, so the whole row, not only the icon,
            // receives onToggle.
            e0.o_2 clickable = androidx.compose.foundation.a_2.d(sized, false, null, onToggle, 7);
            float spacing = 4;
            e0.o_2 padded = androidx.compose.foundation.layout.a_2.i(clickable, 0.0F, spacing, 1);
            z.Q_2 rowPolicy = z.P_2.a(z.m_2.a, centerVertically, composer, 48);
            // rowKey, rowLocals and rowModifier are gathered before the node calls and applied
            // after them, each through its own C0.j setter. The key is applied only when
            // composer.O is set or the fetched value differs from rowKey. The same sequence recurs
            // for every row, column and box in this class.
            int rowKey = composer.P;
            S.i0_2 rowLocals = composer.m();
            e0.o_2 rowModifier = e0.a_2.d(composer, padded);
            C0.i_2 constructor = C0.j.b;
            composer.W();
            if (composer.O) {
                composer.l(constructor);
            } else {
                composer.f0();
            }
            C0.h_2 setMeasurePolicy = C0.j.f;
            S.d_2.R(composer, rowPolicy, setMeasurePolicy);
            C0.h_2 setLocals = C0.j.e;
            S.d_2.R(composer, rowLocals, setLocals);
            C0.h_2 setCompositeKey = C0.j.g;
            if (composer.O || !m7.k.a(composer.I(), rowKey)) {
                s.a_2.k(rowKey, composer, rowKey, setCompositeKey);
            }
            C0.h_2 setModifier = C0.j.d;
            S.d_2.R(composer, rowModifier, setModifier);
            r0.e_2 icon;
            // Each icon is built once and kept in a static field, r3.w_2.s_3 for the one named
            // "Filled.Pause" and Q1.H_2.d for "Filled.PlayArrow". Later passes and other rows
            // reuse that object, and a null field only means it has not been built yet.
            if (playing) {
                icon = r3.w_2.s_3;
                if (icon == null) {
                    r0.d_2 builder = new r0.d_2("Filled.Pause", false);
                    l0.Q_2 fill = new l0.Q_2(l0.t_2.b);
                    n2.c_2 path = new n2.c_2(1);
                    path.n(6.0F, 19.0F);
                    path.k(4.0F);
                    path.l(10.0F, 5.0F);
                    path.l(6.0F, 5.0F);
                    path.r(14.0F);
                    path.f();
                    path.n(14.0F, 5.0F);
                    path.r(14.0F);
                    path.k(4.0F);
                    path.l(18.0F, 5.0F);
                    path.k(-4.0F);
                    path.f();
                    r0.d_2.a(builder, path.q, 0, fill);
                    icon = builder.b();
                    r3.w_2.s_3 = icon;
                }
            } else {
                icon = Q1.H_2.d;
                if (icon == null) {
                    r0.d_2 builder = new r0.d_2("Filled.PlayArrow", false);
                    l0.Q_2 fill = new l0.Q_2(l0.t_2.b);
                    ArrayList nodes = new ArrayList<>(32);
                    nodes.add(new r0.l_2(8.0F, 5.0F));
                    nodes.add(new r0.t_2(14.0F));
                    nodes.add(new r0.q_2(11.0F, -7.0F));
                    nodes.add(r0.h_2.b);
                    r0.d_2.a(builder, nodes, 0, fill);
                    icon = builder.b();
                    Q1.H_2.d = icon;
                }
            }
            // The label passed with the icon follows the same playing flag as the icon choice, so
            // the two never disagree.
            String description = playing ? "Пауза" : "Играть";
            // dirty & 0x1c00 keeps tint in slot 3, which matches tint as the fourth argument of
            // s1_2.a. 0x180 sets slot 2 to 3 for the size modifier built inline.
            s1_2.a(icon, description, androidx.compose.foundation.layout.c_2.i(base, 28), tint, composer,
                    dirty & 0x1c00 | 0x180, 0);
            z.e_2.a(composer, androidx.compose.foundation.layout.c_2.m(8));
            e0.o_2 weighted = z.S_2.a();
            z.u_2 columnPolicy = z.t_2.a(z.m_2.c, e0.b_2.C, composer, 0);
            int columnKey = composer.P;
            S.i0_2 columnLocals = composer.m();
            e0.o_2 columnModifier = e0.a_2.d(composer, weighted);
            composer.W();
            if (composer.O) {
                composer.l(constructor);
            } else {
                composer.f0();
            }
            S.d_2.R(composer, columnPolicy, setMeasurePolicy);
            S.d_2.R(composer, columnLocals, setLocals);
            if (composer.O || !m7.k.a(composer.I(), columnKey)) {
                s.a_2.k(columnKey, composer, columnKey, setCompositeKey);
            }
            S.d_2.R(composer, columnModifier, setModifier);
            long trackColor = l0.t_2.b(0.25F, tint);
            e0.o_2 barModifier = androidx.compose.foundation.layout.c_2.b(androidx.compose.foundation.layout.c_2.a, 3);
            composer.S(-1116785212);
            // The progress holder is rebuilt only when composer.c(progress) answers true or the
            // fetched value is empty. ProgressValue carries the computed float and is passed to
            // E2_2.b as an l7.a_2.
            boolean progressChanged = composer.c(progress);
            Object progressSource = composer.I();
            if (progressChanged || progressSource == empty) {
                progressSource = new ProgressValue(progress);
                composer.c0(progressSource);
            }
            l7.a_2 progressProvider = (l7.a_2) progressSource;
            composer.q(false);
            // dirty >> 3 & 0x380 moves tint from slot 3 to slot 2, its place as the third
            // argument. 0x30 sets slot 1 to 3 for barModifier.
            E2_2.b(progressProvider, barModifier, tint, trackColor, 0, 0.0F, null, composer, dirty >> 3 & 0x380 | 0x30);
            z.e_2.a(composer, androidx.compose.foundation.layout.c_2.b(base, spacing));
            x3_2.b(timeText, null, l0.t_2.b(0.8F, tint), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    ((A3_2) composer.k(B3_2.a)).o, composer, 0, 0, 65530);
            // The two composer.q(true) calls close the column and then the row, in the reverse
            // order of their creation.
            composer.q(true);
            composer.q(true);
        }
        // The stored AttachmentRecompose carries the caller's original changed value, not dirty,
        // along with the four arguments.
        S.n0_2 scope = composer.s();
        if (scope != null) {
            scope.d = new AttachmentRecompose(url, durationMs, player, tint, changed, 1);
        }
    }

    /**
     * Draws a 64-sized box holding either an image loaded from model or, when isImage is false, a
     * placeholder icon on a clipped background. A translucent overlay is added while loading, and
     * a remove button is aligned inside the box. No dirty mask is built and there is no skip
     * branch, so the body runs on every call.
     */
    public static final void imageThumbnail(Comparable model, boolean isImage, boolean loading, l7.a_2 onRemove,
            S.p_2 composer, int changed) {
        composer.U(1212791322);
        e0.l_2 base = e0.l_2.q;
        e0.o_2 boxModifier = androidx.compose.foundation.layout.c_2.i(base, 64);
        A0.K_2 boxPolicy = z.q_2.e(e0.b_2.q, false);
        int boxKey = composer.P;
        S.i0_2 boxLocals = composer.m();
        e0.o_2 materialized = e0.a_2.d(composer, boxModifier);
        C0.i_2 constructor = C0.j.b;
        composer.W();
        if (composer.O) {
            composer.l(constructor);
        } else {
            composer.f0();
        }
        C0.h_2 setMeasurePolicy = C0.j.f;
        S.d_2.R(composer, boxPolicy, setMeasurePolicy);
        C0.h_2 setLocals = C0.j.e;
        S.d_2.R(composer, boxLocals, setLocals);
        C0.h_2 setCompositeKey = C0.j.g;
        if (composer.O || !m7.k.a(composer.I(), boxKey)) {
            s.a_2.k(boxKey, composer, boxKey, setCompositeKey);
        }
        C0.h_2 setModifier = C0.j.d;
        S.d_2.R(composer, materialized, setModifier);
        androidx.compose.foundation.layout.b_2 boxScope = androidx.compose.foundation.layout.b_2.a;
        I5.c_2 rectangle = l0.K_2.a;
        // The image and non-image branches sit in groups with distinct keys. Model is passed as is
        // to G3.s_2.b, so it may be a URL string or a Uri, which is what attachmentPreviewRow
        // supplies.
        if (isImage) {
            composer.S(1383151353);
            G3.s_2.b(model, null,
                    androidx.compose.foundation.a_2.a(s3.s_2.t(androidx.compose.foundation.layout.c_2.b, F.e_2.a(8)),
                    ((O.M) composer.k(O.O_2.a)).r, rectangle), null, composer, 56, 4088);
            composer.q(false);
        } else {
            composer.S(1383482278);
            e0.o_2 clipped = s3.s_2.t(androidx.compose.foundation.layout.c_2.b, F.e_2.a(8));
            S.O0_2 colors = O.O_2.a;
            e0.o_2 background = androidx.compose.foundation.a_2.a(clipped, ((O.M) composer.k(colors)).r, rectangle);
            // The non-image branch nests an inner box, so the placeholder icon from P7.d_2.n0()
            // sits on the same clipped background an image would have.
            A0.K_2 centerPolicy = z.q_2.e(e0.b_2.u, false);
            int innerKey = composer.P;
            S.i0_2 innerLocals = composer.m();
            e0.o_2 innerModifier = e0.a_2.d(composer, background);
            composer.W();
            if (composer.O) {
                composer.l(constructor);
            } else {
                composer.f0();
            }
            S.d_2.R(composer, centerPolicy, setMeasurePolicy);
            S.d_2.R(composer, innerLocals, setLocals);
            if (composer.O || !m7.k.a(composer.I(), innerKey)) {
                s.a_2.k(innerKey, composer, innerKey, setCompositeKey);
            }
            S.d_2.R(composer, innerModifier, setModifier);
            s1_2.a(P7.d_2.n0(), null, null, ((O.M) composer.k(colors)).s_3, composer, 48, 4);
            composer.q(true);
            composer.q(false);
        }
        composer.S(-509543766);
        // The overlay is drawn after the content, so it covers the image or placeholder. Uploaded
        // items pass loading false, and picked URIs pass true.
        if (loading) {
            z.q_2.a(androidx.compose.foundation.a_2.a(s3.s_2.t(androidx.compose.foundation.layout.c_2.b, F.e_2.a(8)),
                    l0.t_2.b(0.35F, ((O.M) composer.k(O.O_2.a)).p), rectangle), composer, 0);
        }
        composer.q(false);
        // changed >> 9 & 0xe moves onRemove's raw slot from slot 3 down to slot 0, where I1_2.g
        // takes onRemove. 0x30000 sets slot 5 to 3 for ChatComposableSingletons.removeIcon.
        I1_2.g(onRemove,
                androidx.compose.foundation.a_2.a(s3.s_2.t(androidx.compose.foundation.layout.c_2.i(boxScope.a(base,
                e0.b_2.s), 22), F.e_2.a), l0.t_2.b(0.85F, ((O.M) composer.k(O.O_2.a)).p), rectangle), false, null,
                null, ChatComposableSingletons.removeIcon, composer, changed >> 9 & 0xe | 0x30000, 28);
        composer.q(true);
        S.n0_2 scope = composer.s();
        if (scope != null) {
            scope.d = new ThumbnailRecompose(model, isImage, loading, onRemove, changed);
        }
    }

    /**
     * Draws a clickable surface with a radius-10 shape. The surface and content colours come from
     * the O.O_2.a colours and are chosen by selected. ReactionButtonContent receives emoji, count,
     * selected and the chosen content colour.
     */
    public static final void reactionButton(String emoji, int count, boolean selected, l7.a_2 onClick, S.p_2 composer,
            int changed) {
        composer.U(-697725816);
        int dirty;
        if ((changed & 0xe) == 0) {
            dirty = (composer.f(emoji) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x70) == 0) {
            dirty |= composer.d(count) ? 32 : 16;
        }
        if ((changed & 0x380) == 0) {
            dirty |= composer.g(selected) ? 256 : 128;
        }
        if ((changed & 0x1c00) == 0) {
            dirty |= composer.h(onClick) ? 2048 : 1024;
        }
        if ((dirty & 0x16db) == 1170 && composer.z()) {
            composer.N();
        } else {
            long containerColor;
            // Each colour pick sits in its own keyed group with S before it and q(false) after it,
            // so the two selected branches stay balanced.
            if (selected) {
                composer.S(2095627281);
                containerColor = ((O.M) composer.k(O.O_2.a)).c;
                composer.q(false);
            } else {
                composer.S(2095629427);
                containerColor = l0.t_2.b(0.5F, ((O.M) composer.k(O.O_2.a)).r);
                composer.q(false);
            }
            long contentColor;
            if (selected) {
                composer.S(2095631827);
                contentColor = ((O.M) composer.k(O.O_2.a)).d;
                composer.q(false);
            } else {
                composer.S(2095633553);
                contentColor = ((O.M) composer.k(O.O_2.a)).s_3;
                composer.q(false);
            }
            F.d_2 shape = F.e_2.a(10);
            // 12582912 is 0xC00000, which sets slot 7 to 3. That slot belongs to the eighth
            // argument, the content lambda built inline.
            s3_2.a(androidx.compose.foundation.a_2.d(e0.l_2.q, false, null, onClick, 7), shape, containerColor, 0L,
                    0.0F, 0.0F, null,
                    a0.f_2.b(314757581, new ReactionButtonContent(emoji, count, selected, contentColor), composer),
                    composer, 12582912, 120);
        }
        S.n0_2 scope = composer.s();
        if (scope != null) {
            scope.d = new ReactionButtonRecompose(emoji, count, selected, onClick, changed);
        }
    }

    /**
     * Lays out two reactionButton calls in a spaced row, one for upCount and one for downCount.
     * Each button is selected when myReaction matches "up" or "down" respectively. Clicking calls
     * onReact through a C0.e0_2 wrapper tagged 1 for the first button and 2 for the second.
     */
    public static final void reactionRow(int upCount, int downCount, String myReaction, l7.c_2 onReact,
            S.p_2 composer, int changed) {
        composer.U(1844616991);
        int dirty;
        if ((changed & 0xe) == 0) {
            dirty = (composer.d(upCount) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x70) == 0) {
            dirty |= composer.d(downCount) ? 32 : 16;
        }
        if ((changed & 0x380) == 0) {
            dirty |= composer.f(myReaction) ? 256 : 128;
        }
        if ((changed & 0x1c00) == 0) {
            dirty |= composer.h(onReact) ? 2048 : 1024;
        }
        if ((dirty & 0x16db) == 1170 && composer.z()) {
            composer.N();
        } else {
            e0.l_2 base = e0.l_2.q;
            float vertical = 2;
            e0.o_2 padded = androidx.compose.foundation.layout.a_2.j(base, 0.0F, vertical, 0.0F, vertical, 5);
            z.Q_2 rowPolicy = z.P_2.a(new z.j(4), e0.b_2.z, composer, 6);
            int rowKey = composer.P;
            S.i0_2 rowLocals = composer.m();
            e0.o_2 rowModifier = e0.a_2.d(composer, padded);
            C0.i_2 constructor = C0.j.b;
            composer.W();
            if (composer.O) {
                composer.l(constructor);
            } else {
                composer.f0();
            }
            S.d_2.R(composer, rowPolicy, C0.j.f);
            S.d_2.R(composer, rowLocals, C0.j.e);
            C0.h_2 setCompositeKey = C0.j.g;
            if (composer.O || !m7.k.a(composer.I(), rowKey)) {
                s.a_2.k(rowKey, composer, rowKey, setCompositeKey);
            }
            S.d_2.R(composer, rowModifier, C0.j.d);
            boolean upSelected = m7.k.a(myReaction, "up");
            composer.S(1647636770);
            // reactChanged is computed once and shared by both handlers because both wrap the same
            // onReact. A changed onReact rebuilds both handlers, while a new count alone rebuilds
            // neither.
            boolean reactChanged = (dirty & 0x1c00) == 2048;
            Object upHandler = composer.I();
            S.S_2 empty = S.l_2.a;
            if (reactChanged || upHandler == empty) {
                upHandler = new C0.e0_2(1, onReact);
                composer.c0(upHandler);
            }
            l7.a_2 onUp = (l7.a_2) upHandler;
            composer.q(false);
            // dirty << 3 & 0x70 moves upCount from slot 0 to slot 1, the count argument. 6 sets
            // the emoji slot to 3, so reactionButton does not query the literal. The selected and
            // onClick slots stay 0 and are checked inside reactionButton.
            reactionButton("\ud83d\udc4d", upCount, upSelected, onUp, composer, dirty << 3 & 0x70 | 6);
            boolean downSelected = m7.k.a(myReaction, "down");
            composer.S(1647639652);
            Object downHandler = composer.I();
            if (reactChanged || downHandler == empty) {
                downHandler = new C0.e0_2(2, onReact);
                composer.c0(downHandler);
            }
            l7.a_2 onDown = (l7.a_2) downHandler;
            composer.q(false);
            // downCount already sits in slot 1, the same slot as reactionButton's count, so dirty
            // & 0x70 passes it without a shift.
            reactionButton("\ud83d\udc4e", downCount, downSelected, onDown, composer, dirty & 0x70 | 6);
            composer.q(true);
        }
        S.n0_2 scope = composer.s();
        if (scope != null) {
            scope.d = new ReactionRowRecompose(upCount, downCount, myReaction, onReact, changed);
        }
    }

    /**
     * Chooses a view from the attachment type. "image" gives a clipped, tappable image that calls
     * onOpen with this entity. "audio" goes to audioPlayer with contentColor as its tint. Any
     * other type, including null, gives a file row with an icon, the file name and, when known, a
     * readable size.
     */
    public static final void attachmentItem(AttachmentEntity attachmentEntity, long contentColor, l7.c_2 onOpen,
            ChatModel player, S.p_2 composer, int changed) {
        composer.U(-1688463325);
        int dirty;
        if ((changed & 0xe) == 0) {
            dirty = (composer.f(attachmentEntity) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x70) == 0) {
            dirty |= composer.e(contentColor) ? 32 : 16;
        }
        if ((changed & 0x380) == 0) {
            dirty |= composer.h(onOpen) ? 256 : 128;
        }
        if ((changed & 0x1c00) == 0) {
            dirty |= composer.f(player) ? 2048 : 1024;
        }
        if ((dirty & 0x16db) == 1170 && composer.z()) {
            composer.N();
        } else {
            boolean isImage = m7.k.a(attachmentEntity.getType(), "image");
            e0.l_2 base = e0.l_2.q;
            if (isImage) {
                composer.S(2072312351);
                String url = attachmentEntity.getUrl();
                String filename = attachmentEntity.getFilename();
                e0.o_2 imageModifier = androidx.compose.foundation.a_2.a(
                        s3.s_2.t(androidx.compose.foundation.layout.c_2.n(androidx.compose.foundation.layout.c_2.d(base,
                        0.0F, 220, 1), Float.NaN, 280), F.e_2.a(10)), l0.t_2.b(0.1F, contentColor), l0.K_2.a);
                composer.S(1729427170);
                // B.i_2 captures both onOpen and the entity, so the handler is rebuilt when either
                // slot reads 2.
                boolean openChanged = (dirty & 0x380) == 256 | (dirty & 0xe) == 4;
                Object openHandler = composer.I();
                if (openChanged || openHandler == S.l_2.a) {
                    openHandler = new B.i_2(onOpen, 9, attachmentEntity);
                    composer.c0(openHandler);
                }
                l7.a_2 onClick = (l7.a_2) openHandler;
                composer.q(false);
                G3.s_2.b(url, filename, androidx.compose.foundation.a_2.d(imageModifier, false, null, onClick, 7), null,
                        composer, 0, 4088);
                composer.q(false);
            } else if (m7.k.a(attachmentEntity.getType(), "audio")) {
                composer.S(2072707849);
                // dirty >> 3 & 0x380 moves player from slot 3 to slot 2, and dirty << 6 & 0x1c00
                // moves contentColor from slot 1 to slot 3, matching audioPlayer's player and
                // tint. The url and durationMs slots stay 0, so audioPlayer checks them itself.
                audioPlayer(attachmentEntity.getUrl(), attachmentEntity.getDurationMs(), player, contentColor, composer,
                        dirty >> 3 & 0x380 | dirty << 6 & 0x1c00);
                composer.q(false);
            } else {
                composer.S(2072847690);
                e0.f_2 centerVertically = e0.b_2.A;
                z.Q_2 rowPolicy = z.P_2.a(z.m_2.a, centerVertically, composer, 48);
                int rowKey = composer.P;
                S.i0_2 rowLocals = composer.m();
                e0.o_2 rowModifier = e0.a_2.d(composer, base);
                C0.i_2 constructor = C0.j.b;
                composer.W();
                if (composer.O) {
                    composer.l(constructor);
                } else {
                    composer.f0();
                }
                C0.h_2 setMeasurePolicy = C0.j.f;
                S.d_2.R(composer, rowPolicy, setMeasurePolicy);
                C0.h_2 setLocals = C0.j.e;
                S.d_2.R(composer, rowLocals, setLocals);
                C0.h_2 setCompositeKey = C0.j.g;
                if (composer.O || !m7.k.a(composer.I(), rowKey)) {
                    s.a_2.k(rowKey, composer, rowKey, setCompositeKey);
                }
                C0.h_2 setModifier = C0.j.d;
                S.d_2.R(composer, rowModifier, setModifier);
                // dirty << 6 & 0x1c00 moves contentColor into slot 3, the colour argument of
                // s1_2.a. 0x30 sets slot 1 to 3.
                s1_2.a(P7.d_2.n0(), null, null, contentColor, composer, dirty << 6 & 0x1c00 | 0x30, 4);
                z.e_2.a(composer, androidx.compose.foundation.layout.c_2.i(base, 8));
                e0.o_2 textModifier = androidx.compose.foundation.layout.c_2.n(base, Float.NaN, 220);
                z.u_2 columnPolicy = z.t_2.a(z.m_2.c, e0.b_2.C, composer, 0);
                int columnKey = composer.P;
                S.i0_2 columnLocals = composer.m();
                e0.o_2 columnModifier = e0.a_2.d(composer, textModifier);
                composer.W();
                if (composer.O) {
                    composer.l(constructor);
                } else {
                    composer.f0();
                }
                S.d_2.R(composer, columnPolicy, setMeasurePolicy);
                S.d_2.R(composer, columnLocals, setLocals);
                if (composer.O || !m7.k.a(composer.I(), columnKey)) {
                    s.a_2.k(columnKey, composer, columnKey, setCompositeKey);
                }
                S.d_2.R(composer, columnModifier, setModifier);
                String filename2 = attachmentEntity.getFilename();
                // A null filename falls back to "Файл". dirty << 3 & 0x380 moves contentColor from
                // slot 1 to slot 2, the colour argument of x3_2.b.
                x3_2.b(filename2 == null ? "Файл" : filename2, null, contentColor, 0L, null, null, null, 0L, null, null,
                        0L, 2, false, 1, 0, null, ((A3_2) composer.k(B3_2.a)).k_2, composer, dirty << 3 & 0x380, 3120,
                        55290);
                Number sizeBytes = attachmentEntity.getSizeBytes();
                composer.S(-453162150);
                // When getSizeBytes returns null, no size line is added and only the name shows.
                if (sizeBytes != null) {
                    long jLongValue = sizeBytes.longValue();
                    String[] strArr = {"Б", "КБ", "МБ", "ГБ"};
                    int i9 = 0;
                    double d8 = jLongValue;
                    // The value is divided by 1024 while it exceeds 1024 and the index is below 3,
                    // so ГБ is the largest unit. Example: 1536 becomes 1.5 at index 1 and prints
                    // "1.5 КБ". Exactly 1024 stays "1024.0 Б" because the test is strict. Five
                    // thousand gigabytes still print in ГБ.
                    while (d8 > 1024.0d && i9 < 3) {
                        d8 /= 1024;
                        i9++;
                    }
                    // String.format without a Locale uses the default locale, so the decimal
                    // separator follows the device, for example a comma under a Russian locale.
                    x3_2.b(String.format("%.1f %s", Arrays.copyOf(new Object[]{Double.valueOf(d8), strArr[i9]}, 2)),
                            null, l0.t_2.b(0.7F, contentColor), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0,
                            0, null, ((A3_2) composer.k(B3_2.a)).o, composer, 0, 0, 65530);
                }
                // The four closers end, in order, the size group, the text column, the file row
                // and the file branch group.
                composer.q(false);
                composer.q(true);
                composer.q(true);
                composer.q(false);
            }
        }
        S.n0_2 scope = composer.s();
        if (scope != null) {
            scope.d = new AttachmentRecompose(attachmentEntity, contentColor, onOpen, player, changed);
        }
    }

    /**
     * Assembles the chat screen around chatViewModel. It collects state, creates long-lived
     * objects only when their holder is still empty, starts tasks with chosen inputs, and passes
     * everything to L2_2.a as topBar, snackbar and content lambdas. title reaches the top bar and
     * the content, onBack reaches the top bar, and targetMessageId steers the scroll-to-message
     * flag.
     */
    public static final void chatScreen(String title, ChatViewModel chatViewModel, String targetMessageId,
            l7.a_2 onBack, S.p_2 composer, int changed) {
        composer.U(-1083327494);
        int dirty;
        if ((changed & 0xe) == 0) {
            dirty = (composer.f(title) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x70) == 0) {
            dirty |= composer.f(chatViewModel) ? 32 : 16;
        }
        if ((changed & 0x380) == 0) {
            dirty |= composer.f(targetMessageId) ? 256 : 128;
        }
        if ((changed & 0x1c00) == 0) {
            dirty |= composer.h(onBack) ? 2048 : 1024;
        }
        if ((dirty & 0x16db) == 1170 && composer.z()) {
            composer.N();
        } else {
            // All later reads go through uiState.getValue() rather than a stored ChatUiState.
            // uiState itself is passed on to the tasks and lambdas.
            S.Y_2 uiState = P7.m_2.n(chatViewModel.uiState, composer);
            A.G_2 listState = A.J_2.a(0, composer, 3);
            androidx.lifecycle.v_2 lifecycleOwner =
                    (androidx.lifecycle.v_2) composer.k(AndroidCompositionLocals_androidKt.getLocalLifecycleOwner());
            S.O0_2 localContext = AndroidCompositionLocals_androidKt.b;
            Context context = (Context) composer.k(localContext);
            // The coroutine scope is created only while the holder is empty and is wrapped in
            // S.x_2. Its q field is read back on every pass, so ChatScreenContent keeps getting
            // the same scope.
            Object scopeHolder = composer.I();
            S.S_2 empty = S.l_2.a;
            if (scopeHolder == empty) {
                B7.e_2 scope = S.d_2.y(composer);
                S.x_2 holder = new S.x_2(scope);
                composer.c0(holder);
                scopeHolder = holder;
            }
            B7.e_2 coroutineScope = ((S.x_2) scopeHolder).q;
            composer.S(386709629);
            // selectedMessage, sheetMessage and previewImage each come from S.d_2.K(null,
            // structural), start as null and are built only while their holder is empty. Changing
            // arguments never replaces them.
            Object selectedHolder = composer.I();
            S.S_2 structural = S.S_2.v;
            if (selectedHolder == empty) {
                selectedHolder = S.d_2.K(null, structural);
                composer.c0(selectedHolder);
            }
            S.Y_2 selectedMessage = (S.Y_2) selectedHolder;
            Object sheetHolder = B6.b_2.d(composer, false, 386712317);
            if (sheetHolder == empty) {
                sheetHolder = S.d_2.K(null, structural);
                composer.c0(sheetHolder);
            }
            S.Y_2 sheetMessage = (S.Y_2) sheetHolder;
            Object previewHolder = B6.b_2.d(composer, false, 386715050);
            if (previewHolder == empty) {
                previewHolder = S.d_2.K(null, structural);
                composer.c0(previewHolder);
            }
            S.Y_2 previewImage = (S.Y_2) previewHolder;
            composer.q(false);
            T2_2 sheetState = j2_2.f(6, 2, composer, true);
            composer.S(366963143);
            // The player is built from the application context, not the composition's Context. The
            // holder check means later passes keep the same ChatModel.
            Context applicationContext = ((Context) composer.k(localContext)).getApplicationContext();
            composer.S(747289445);
            Object playerHolder = composer.I();
            if (playerHolder == empty) {
                f2.o_2 builder = new f2.o_2(applicationContext);
                // builder.q is passed, negated, to b2.a_2.g and then set to true before f2.z_2 is
                // built from the builder.
                b2.a_2.g(!builder.q);
                builder.q = true;
                f2.z_2 exoPlayer = new f2.z_2(builder);
                playerHolder = new ChatModel(exoPlayer);
                composer.c0(playerHolder);
            }
            ChatModel chatModel = (ChatModel) playerHolder;
            composer.q(false);
            Z6.o_2 unit = Z6.o_2.a;
            composer.S(747292933);
            Object releaseHandler = composer.I();
            if (releaseHandler == empty) {
                // A.D_2 tagged 11 wraps chatModel and is created once. It is passed to S.d_2.c
                // with the constant Z6.o_2.a as first argument, so that argument is the same on
                // every pass.
                releaseHandler = new A.D_2(11, chatModel);
                composer.c0(releaseHandler);
            }
            l7.c_2 releaseEffect = (l7.c_2) releaseHandler;
            composer.q(false);
            S.d_2.c(unit, releaseEffect, composer);
            androidx.lifecycle.v_2 owner = (androidx.lifecycle.v_2) composer.k(T1.f_2.a);
            // B.n_2 is built fresh on each pass around the owner from T1.f_2.a and chatModel, with
            // that owner as the first argument.
            S.d_2.c(owner, new B.n_2(owner, 10, chatModel), composer);
            // PositionUpdater is created once, but the current isPlaying value goes with it to
            // S.d_2.d, so that input changes each time playback starts or stops.
            Boolean playing = (Boolean) chatModel.isPlaying.getValue();
            composer.S(747307402);
            Object positionTask = composer.I();
            if (positionTask == empty) {
                positionTask = new PositionUpdater(chatModel, null);
                composer.c0(positionTask);
            }
            l7.e_2 positionEffect = (l7.e_2) positionTask;
            composer.q(false);
            S.d_2.d(composer, playing, positionEffect);
            composer.q(false);
            // The two launchers differ only in their Q1.H_2 argument and the PickResultCallback
            // tag, 0 for mediaLauncher and 1 for fileLauncher. Both are handed to
            // ChatScreenContent.
            d.e_2 mediaLauncher = s3.s_2.T(new Q1.H_2(1), new PickResultCallback(chatViewModel, 0), composer);
            d.e_2 fileLauncher = s3.s_2.T(new Q1.H_2(4), new PickResultCallback(chatViewModel, 1), composer);
            composer.S(386735235);
            Object hostHolder = composer.I();
            // A single d3_2 is created once and shared by ShowErrorTask and SnackbarHostContent.
            if (hostHolder == empty) {
                hostHolder = new d3_2();
                composer.c0(hostHolder);
            }
            d3_2 snackbarHost = (d3_2) hostHolder;
            composer.q(false);
            // ShowErrorTask is built on every pass, with the current notice as its input and
            // uiState, snackbarHost and chatViewModel captured.
            S.d_2.d(composer, ((ChatUiState) uiState.getValue()).notice,
                    new ShowErrorTask(uiState, snackbarHost, chatViewModel, null));
            composer.S(386749401);
            // When targetMessageId reads as changed, scrolledToTarget is replaced by a new holder
            // set to FALSE. A new target therefore starts unscrolled, while the same target keeps
            // its flag.
            boolean targetChanged = (dirty & 0x380) == 256;
            Object scrolledHolder = composer.I();
            if (targetChanged || scrolledHolder == empty) {
                scrolledHolder = S.d_2.K(Boolean.FALSE, structural);
                composer.c0(scrolledHolder);
            }
            S.Y_2 scrolledToTarget = (S.Y_2) scrolledHolder;
            composer.q(false);
            List messages = ((ChatUiState) uiState.getValue()).messages;
            Boolean scrolled = (Boolean) scrolledToTarget.getValue();
            composer.S(386753769);
            // Besides targetChanged, composer.f is asked about the flag holder, uiState and
            // listState, and ScrollToMessageTask is rebuilt if any of them answers true.
            boolean scrollChanged = targetChanged | composer.f(scrolledToTarget) | composer.f(uiState)
                    | composer.f(listState);
            Object scrollTask = composer.I();
            if (scrollChanged || scrollTask == empty) {
                ScrollToMessageTask task = new ScrollToMessageTask(targetMessageId, listState, scrolledToTarget, uiState,
                        null);
                composer.c0(task);
                scrollTask = task;
            }
            l7.e_2 scrollEffect = (l7.e_2) scrollTask;
            composer.q(false);
            // The scroll task gets three inputs: the message list, the target id and the current
            // flag value. Setting the flag to true changes one of those inputs.
            S.d_2.e(messages, targetMessageId, scrolled, scrollEffect, composer);
            composer.S(386770501);
            Object loadingHolder = composer.I();
            if (loadingHolder == empty) {
                loadingHolder = S.d_2.K(Boolean.FALSE, structural);
                composer.c0(loadingHolder);
            }
            S.Y_2 scrolledToEnd = (S.Y_2) loadingHolder;
            composer.q(false);
            Boolean hasMore = ((ChatUiState) uiState.getValue()).hasMore;
            Integer messageCount = ((ChatUiState) uiState.getValue()).messages.size();
            composer.S(386773803);
            // The scroll-to-end task captures the same inputs as the scroll task except the scroll
            // flag. It shares the scrolledToEnd flag, which is created only once.
            boolean loadChanged = targetChanged | composer.f(uiState) | composer.f(listState);
            Object loadTask = composer.I();
            if (loadChanged || loadTask == empty) {
                ScrollToEndOnceTask task = new ScrollToEndOnceTask(targetMessageId, listState, scrolledToEnd, uiState, null);
                composer.c0(task);
                loadTask = task;
            }
            l7.e_2 loadEffect = (l7.e_2) loadTask;
            composer.q(false);
            // The task's two inputs are hasMore and the message count, so a change in either gives
            // it a new input.
            S.d_2.f(hasMore, messageCount, loadEffect, composer);
            Integer currentCount = ((ChatUiState) uiState.getValue()).messages.size();
            composer.S(386789901);
            boolean prefetchChanged = composer.f(uiState) | composer.f(listState);
            Object prefetchTask = composer.I();
            if (prefetchChanged || prefetchTask == empty) {
                prefetchTask = new ScrollToEndIfNearTask(listState, uiState, null);
                composer.c0(prefetchTask);
            }
            l7.e_2 prefetchEffect = (l7.e_2) prefetchTask;
            composer.q(false);
            // currentCount is the only input, so this task sees a new input each time the list
            // size changes.
            S.d_2.d(composer, currentCount, prefetchEffect);
            // LoadOlderOnScrollTask is built on every pass. Its input array holds listState,
            // messages, lastReadId and lastDeliveredId, so a change in read or delivery ids counts
            // as a new input.
            S.d_2.g(new Object[]{listState, ((ChatUiState) uiState.getValue()).messages,
                    ((ChatUiState) uiState.getValue()).lastReadId, ((ChatUiState) uiState.getValue()).lastDeliveredId},
                    new LoadOlderOnScrollTask(listState, chatViewModel, uiState, null), composer);
            // ChatStateCollector is also built on every pass, with messages and listState as its
            // inputs.
            S.d_2.f(((ChatUiState) uiState.getValue()).messages, listState,
                    new ChatStateCollector(listState, chatViewModel, uiState, null), composer);
            // This call uses the LocalLifecycleOwner read at the top, while the player call above
            // uses the owner from T1.f_2.a.
            S.d_2.c(lifecycleOwner, new B.n_2(lifecycleOwner, 17, chatViewModel), composer);
            a0.a_2 topBar = a0.f_2.b(-1447224130, new D0.a0_2(title, uiState, onBack, 1), composer);
            a0.a_2 snackbarContent = a0.f_2.b(-959177024, new SnackbarHostContent(snackbarHost, 0), composer);
            z.Y_2 insets = z.d_2.e(composer);
            // The content lambda receives every piece of state gathered above, including the
            // shared player, both launchers, sheetState and the three nullable holders.
            a0.a_2 content = a0.f_2.b(-1682445175,
                    new ChatScreenContent(chatViewModel, uiState, listState, title, chatModel, selectedMessage,
                    previewImage, coroutineScope, mediaLauncher, context, fileLauncher, sheetState, sheetMessage),
                    composer);
            // 805309488 is 0x30000C30, which sets slots 1, 3 and 9 to 3 for topBar,
            // snackbarContent and content.
            L2_2.a(null, topBar, null, snackbarContent, null, 0, 0L, 0L, insets.g, content, composer, 805309488, 245);
        }
        S.n0_2 scope = composer.s();
        if (scope != null) {
            // C.G_2 with tag 1 carries this function's arguments, while attachmentPreviewRow uses
            // the same class with tag 2.
            scope.d = new C.G_2(title, chatViewModel, targetMessageId, onBack, changed, 1);
        }
    }

    /**
     * Builds an I1_2.a call with onDismiss, a lambda from A0.t_2(5, actions), an ItemActionLambda
     * over secondaryVisible, actions and onDismiss, and the fixed actionDialogTitle and
     * actionDialogText. Only three slots are tracked, so the skip test uses 0x2db and 146 (0x92):
     * each slot must read 1 or 3.
     */
    public static final void actionButton(boolean secondaryVisible, l7.a_2 onDismiss, A.u_2 actions,
            S.p_2 composer, int changed) {
        composer.U(-1452403070);
        int dirty;
        if ((changed & 0xe) == 0) {
            dirty = (composer.g(secondaryVisible) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x70) == 0) {
            dirty |= composer.h(onDismiss) ? 32 : 16;
        }
        if ((changed & 0x380) == 0) {
            dirty |= composer.h(actions) ? 256 : 128;
        }
        if ((dirty & 0x2db) == 146 && composer.z()) {
            composer.N();
        } else {
            // dirty >> 3 & 0xe moves onDismiss from slot 1 to slot 0, its place in I1_2.a.
            I1_2.a(onDismiss, a0.f_2.b(-827862214, new A0.t_2(5, actions), composer), null,
                    a0.f_2.b(-1160505352, new ItemActionLambda(secondaryVisible, actions, onDismiss), composer), null,
                    ChatComposableSingletons.actionDialogTitle, ChatComposableSingletons.actionDialogText, null, 0L, 0L,
                    0L, 0L, 0.0F, null, composer, dirty >> 3 & 0xe | 0x1b0c30, 0);
        }
        S.n0_2 scope = composer.s();
        if (scope != null) {
            scope.d = new ChatActionContent(secondaryVisible, onDismiss, actions, changed, 0);
        }
    }

    /**
     * Draws a full-width row on the background colour r, holding an icon, the label
     * "Редактирование сообщения" and a close button that calls onCancel. With one slot, the skip
     * test is 0xb == 2.
     */
    public static final void editingBanner(D0.p_2 onCancel, S.p_2 composer, int changed) {
        composer.U(-2083841818);
        int dirty;
        if ((changed & 0xe) == 0) {
            dirty = (composer.h(onCancel) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((dirty & 0xb) == 2 && composer.z()) {
            composer.N();
        } else {
            FillElement fillWidth = androidx.compose.foundation.layout.c_2.a;
            S.O0_2 colors = O.O_2.a;
            e0.o_2 padded = androidx.compose.foundation.layout.a_2.h(androidx.compose.foundation.a_2.a(fillWidth,
                    ((O.M) composer.k(colors)).r, l0.K_2.a), 12, 6);
            e0.f_2 centerVertically = e0.b_2.A;
            z.Q_2 rowPolicy = z.P_2.a(z.m_2.a, centerVertically, composer, 48);
            int rowKey = composer.P;
            S.i0_2 rowLocals = composer.m();
            e0.o_2 rowModifier = e0.a_2.d(composer, padded);
            C0.i_2 constructor = C0.j.b;
            composer.W();
            if (composer.O) {
                composer.l(constructor);
            } else {
                composer.f0();
            }
            S.d_2.R(composer, rowPolicy, C0.j.f);
            S.d_2.R(composer, rowLocals, C0.j.e);
            C0.h_2 setCompositeKey = C0.j.g;
            if (composer.O || !m7.k.a(composer.I(), rowKey)) {
                s.a_2.k(rowKey, composer, rowKey, setCompositeKey);
            }
            S.d_2.R(composer, rowModifier, C0.j.d);
            s1_2.a(A3.f_2.t(), null, null, ((O.M) composer.k(colors)).a, composer, 48, 4);
            z.e_2.a(composer, androidx.compose.foundation.layout.c_2.m(8));
            L0.I_2 style = ((A3_2) composer.k(B3_2.a)).l;
            x3_2.b("Редактирование сообщения", z.S_2.a(), 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0,
                    0, null, style, composer, 6, 0, 65532);
            // dirty & 0xe keeps onCancel in slot 0 for I1_2.g. 0x30000 sets slot 5 to 3 for
            // editCloseIcon.
            I1_2.g(onCancel, null, false, null, null, ChatComposableSingletons.editCloseIcon, composer,
                    dirty & 0xe | 0x30000, 30);
            composer.q(true);
        }
        S.n0_2 scope = composer.s();
        if (scope != null) {
            scope.d = new A.k(onCancel, changed, 4);
        }
    }

    /**
     * Shows the image at avatarUrl in a clipped 36-sized box when the URL is non-null and u7.g.y
     * reports false. Otherwise it draws a 36-sized surface whose content is AvatarContent built
     * from name. Both branches share the size value.
     */
    public static final void avatar(String avatarUrl, String name, S.p_2 composer, int changed) {
        composer.U(-1579174044);
        int dirty;
        if ((changed & 0xe) == 0) {
            dirty = (composer.f(avatarUrl) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x70) == 0) {
            dirty |= composer.f(name) ? 32 : 16;
        }
        if ((dirty & 0x5b) == 18 && composer.z()) {
            composer.N();
        } else {
            float size = 36;
            e0.l_2 base = e0.l_2.q;
            // A null avatarUrl goes to the else branch without calling u7.g.y.
            if (avatarUrl != null && !u7.g.y(avatarUrl)) {
                composer.S(-1284728814);
                // dirty & 0xe passes avatarUrl's slot as the model slot, and 0x30 sets slot 1 to 3
                // for the null second argument.
                G3.s_2.b(avatarUrl, null,
                        androidx.compose.foundation.a_2.a(s3.s_2.t(androidx.compose.foundation.layout.c_2.i(base, size),
                        F.e_2.a), ((O.M) composer.k(O.O_2.a)).r, l0.K_2.a), null, composer, dirty & 0xe | 0x30, 4088);
                composer.q(false);
            } else {
                composer.S(-1284448977);
                s3_2.a(androidx.compose.foundation.layout.c_2.i(base, size), F.e_2.a, ((O.M) composer.k(O.O_2.a)).r,
                        0L, 0.0F, 0.0F, null, a0.f_2.b(-1795030173, new AvatarContent(name, 0), composer), composer,
                        12582918, 120);
                composer.q(false);
            }
        }
        S.n0_2 scope = composer.s();
        if (scope != null) {
            scope.d = new AvatarRecompose(changed, 0, avatarUrl, name);
        }
    }

    /**
     * Passes onDismiss, an a1.o_2(true, false, false) and content built from A0.F_2(onDismiss, 6,
     * model) to P7.d_2.b. There is no dirty mask: changed >> 3 & 0xe moves onDismiss's raw slot
     * from slot 1 to slot 0, and 0x1b0 sets slots 1 and 2 to 3.
     */
    public static final void tappableContainer(Object model, l7.a_2 onDismiss, S.p_2 composer, int changed) {
        composer.U(1863895717);
        P7.d_2.b(onDismiss, new a1.o_2(true, false, false),
                a0.f_2.b(863999406, new A0.F_2(onDismiss, 6, model), composer), composer,
                changed >> 3 & 0xe | 0x1b0);
        S.n0_2 scope = composer.s();
        if (scope != null) {
            scope.d = new A0.a0_2(changed, 4, model, onDismiss);
        }
    }

    /**
     * Has two layouts. While recording, a full-width row holds a cancel button, an icon, an
     * elapsed-time label and a stop button. Otherwise the row holds an optional attach button, the
     * text field and a send-or-mic button. The fourteen arguments need fourteen slots, so the
     * first ten use changed and onMicClick, onStopRecording, onCancelRecording and modifier use
     * changed1.
     */
    public static final void composerBar(String text, D0.q_2 onTextChange, D0.p_2 onSend,
            AttachButtonAction onAttach, boolean busy, boolean uploading, boolean hasAttachments, boolean editing,
            boolean recording, int recordingSeconds, l7.a_2 onMicClick, l7.a_2 onStopRecording,
            l7.a_2 onCancelRecording, e0.o_2 modifier, S.p_2 composer, int changed, int changed1) {
        composer.U(1397341587);
        int dirty;
        if ((changed & 0xe) == 0) {
            dirty = (composer.f(text) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x70) == 0) {
            dirty |= composer.h(onTextChange) ? 32 : 16;
        }
        if ((changed & 0x380) == 0) {
            dirty |= composer.h(onSend) ? 256 : 128;
        }
        if ((changed & 0x1c00) == 0) {
            dirty |= composer.h(onAttach) ? 2048 : 1024;
        }
        if ((changed & 0xe000) == 0) {
            dirty |= composer.g(busy) ? 16384 : 8192;
        }
        if ((changed & 0x70000) == 0) {
            dirty |= composer.g(uploading) ? 131072 : 65536;
        }
        if ((changed & 0x380000) == 0) {
            dirty |= composer.g(hasAttachments) ? 1048576 : 524288;
        }
        if ((changed & 0x1c00000) == 0) {
            dirty |= composer.g(editing) ? 8388608 : 4194304;
        }
        if ((changed & 0xe000000) == 0) {
            dirty |= composer.g(recording) ? 67108864 : 33554432;
        }
        if ((changed & 0x70000000) == 0) {
            dirty |= composer.d(recordingSeconds) ? 536870912 : 268435456;
        }
        int dirty1;
        if ((changed1 & 0xe) == 0) {
            dirty1 = changed1 | (composer.h(onMicClick) ? 4 : 2);
        } else {
            dirty1 = changed1;
        }
        if ((changed1 & 0x70) == 0) {
            dirty1 |= composer.h(onStopRecording) ? 32 : 16;
        }
        if ((changed1 & 0x380) == 0) {
            dirty1 |= composer.h(onCancelRecording) ? 256 : 128;
        }
        if ((changed1 & 0x1c00) == 0) {
            dirty1 |= composer.f(modifier) ? 2048 : 1024;
        }
        // 306783378 is 0x12492492, value 1 in each of the ten slots under the mask 0x5b6db6db.
        // dirty1 must pass the four-slot test as well, and composer.z() must be true, before the
        // body is skipped.
        if ((dirty & 0x5b6db6db) == 306783378 && (dirty1 & 0x16db) == 1170 && composer.z()) {
            composer.N();
        } else {
            composer.S(-587754571);
            e0.f_2 centerVertically = e0.b_2.A;
            I5.c_2 rectangle = l0.K_2.a;
            if (recording) {
                // Both layouts start from the caller's modifier chained with the same fill element
                // and background colour p. Only the padding differs: 8 and 10 here, 4 and 6 below.
                e0.o_2 filled = modifier.j(androidx.compose.foundation.layout.c_2.a);
                S.O0_2 colors = O.O_2.a;
                e0.o_2 background = androidx.compose.foundation.a_2.a(filled, ((O.M) composer.k(colors)).p, rectangle);
                float gap = 8;
                e0.o_2 padded = androidx.compose.foundation.layout.a_2.h(background, gap, 10);
                z.Q_2 rowPolicy = z.P_2.a(z.m_2.a, centerVertically, composer, 48);
                int rowKey = composer.P;
                S.i0_2 rowLocals = composer.m();
                e0.o_2 rowModifier = e0.a_2.d(composer, padded);
                C0.i_2 constructor = C0.j.b;
                composer.W();
                if (composer.O) {
                    composer.l(constructor);
                } else {
                    composer.f0();
                }
                S.d_2.R(composer, rowPolicy, C0.j.f);
                S.d_2.R(composer, rowLocals, C0.j.e);
                C0.h_2 setCompositeKey = C0.j.g;
                if (composer.O || !m7.k.a(composer.I(), rowKey)) {
                    s.a_2.k(rowKey, composer, rowKey, setCompositeKey);
                }
                S.d_2.R(composer, rowModifier, C0.j.d);
                // dirty1 >> 6 & 0xe moves onCancelRecording from slot 2 of changed1 to slot 0.
                I1_2.g(onCancelRecording, null, false, null, null, ChatComposableSingletons.recordingCancelIcon,
                        composer, dirty1 >> 6 & 0xe | 0x30000, 30);
                s1_2.a(o7.a_2.z(), null, null, ((O.M) composer.k(colors)).w, composer, 48, 4);
                z.e_2.a(composer, androidx.compose.foundation.layout.c_2.m(gap));
                // recordingSeconds of 125 gives "Запись… 2:05". Minutes are not capped, so 3725
                // gives "62:05".
                String label = String.format("Запись… %d:%02d", Arrays.copyOf(
                        new Object[]{Integer.valueOf(recordingSeconds / 60), Integer.valueOf(recordingSeconds % 60)},
                        2));
                L0.I_2 style = ((A3_2) composer.k(B3_2.a)).j;
                x3_2.b(label, z.S_2.a(), 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style,
                        composer, 0, 0, 65532);
                // dirty1 >> 3 & 0xe moves onStopRecording from slot 1 to slot 0.
                I1_2.g(onStopRecording, null, false, null, null, ChatComposableSingletons.recordingSendIcon, composer,
                        dirty1 >> 3 & 0xe | 0x30000, 30);
                composer.q(true);
                composer.q(false);
                // The recording path returns early, so it stores its own ComposerBarContent,
                // tagged 0, before leaving. The normal path stores one tagged 1 at the end. The
                // composer.S opened before the recording check is closed by composer.q(false) on
                // both paths.
                S.n0_2 scope = composer.s();
                if (scope != null) {
                    scope.d = new ComposerBarContent(text, onTextChange, onSend, onAttach, busy, uploading,
                            hasAttachments, editing, recording, recordingSeconds, onMicClick, onStopRecording,
                            onCancelRecording, modifier, changed, changed1, 0);
                }
                return;
            }
            composer.q(false);
            e0.o_2 background = androidx.compose.foundation.a_2.a(modifier.j(androidx.compose.foundation.layout.c_2.a),
                    ((O.M) composer.k(O.O_2.a)).p, rectangle);
            float gap = 4;
            e0.o_2 padded = androidx.compose.foundation.layout.a_2.h(background, gap, 6);
            z.Q_2 rowPolicy = z.P_2.a(z.m_2.a, centerVertically, composer, 48);
            int rowKey = composer.P;
            S.i0_2 rowLocals = composer.m();
            e0.o_2 rowModifier = e0.a_2.d(composer, padded);
            C0.i_2 constructor = C0.j.b;
            composer.W();
            if (composer.O) {
                composer.l(constructor);
            } else {
                composer.f0();
            }
            S.d_2.R(composer, rowPolicy, C0.j.f);
            S.d_2.R(composer, rowLocals, C0.j.e);
            C0.h_2 setCompositeKey = C0.j.g;
            if (composer.O || !m7.k.a(composer.I(), rowKey)) {
                s.a_2.k(rowKey, composer, rowKey, setCompositeKey);
            }
            S.d_2.R(composer, rowModifier, C0.j.d);
            composer.S(-308963116);
            // The attach button is left out while editing. It is disabled while uploading or busy,
            // and AttachIconContent receives the uploading flag.
            if (!editing) {
                boolean attachEnabled = !uploading && !busy;
                // dirty >> 9 & 0xe moves onAttach from slot 3 to slot 0.
                I1_2.g(onAttach, null, attachEnabled, null, null,
                        a0.f_2.b(1577444335, new AttachIconContent(0, uploading), composer), composer,
                        dirty >> 9 & 0xe | 0x30000, 26);
            }
            composer.q(false);
            e0.o_2 fieldModifier = androidx.compose.foundation.layout.c_2.c(z.S_2.a(), 48, 160);
            G.Y_2 keyboardOptions = new G.Y_2(null, 0, 4, 119);
            composer.S(-308933453);
            boolean sendChanged = (dirty & 0x380) == 256;
            Object imeHandler = composer.I();
            S.S_2 empty = S.l_2.a;
            // The keyboard action A.D_2, tagged 17, wraps onSend and is rebuilt only when onSend
            // reads changed. The same sendChanged also feeds the send button's handler.
            if (sendChanged || imeHandler == empty) {
                imeHandler = new A.D_2(17, onSend);
                composer.c0(imeHandler);
            }
            l7.c_2 onImeSend = (l7.c_2) imeHandler;
            composer.q(false);
            G.X_2 keyboardActions = new G.X_2(31, onImeSend);
            // text and onTextChange are the first two arguments here as well, so their slots from
            // dirty pass unshifted.
            v2.b(text, onTextChange, fieldModifier, false, false, null, null, ChatComposableSingletons.messagePlaceholder,
                    null, null, null, null, null, false, null, keyboardOptions, keyboardActions, false, 5, 0, null, null,
                    null, composer, dirty & 0xe | 0xc00000 | dirty & 0x70, 100859904, 0, 8028024);
            z.e_2.a(composer, androidx.compose.foundation.layout.c_2.m(gap));
            boolean canSend;
            // While editing, sending is blocked when u7.g.y(text) holds or busy is true, whatever
            // the attachments. Otherwise it is blocked only when u7.g.y(text) holds with no
            // attachments, or when busy. Example: not editing, u7.g.y(text) true, hasAttachments
            // true, busy false gives canSend true; the same values while editing give false.
            if (editing ? u7.g.y(text) || busy : u7.g.y(text) && !hasAttachments || busy) {
                canSend = false;
            } else {
                canSend = true;
            }
            // With nothing to send the button starts voice recording instead.
            boolean showMic = !editing && !canSend && !busy;
            composer.S(-308922092);
            // The handler captures showMic, onMicClick and onSend, so it is rebuilt when
            // onMicClick's slot reads 2, showMic changes or onSend changed.
            boolean clickChanged = (dirty1 & 0xe) == 4 | composer.g(showMic) | sendChanged;
            Object clickHandler = composer.I();
            if (clickChanged || clickHandler == empty) {
                clickHandler = new D0.C0_2(showMic, onMicClick, onSend, 2);
                composer.c0(clickHandler);
            }
            l7.a_2 onSendClick = (l7.a_2) clickHandler;
            composer.q(false);
            // The button is enabled when it can either record or send. busy makes both canSend and
            // showMic false, so it is disabled while busy. 196608 is 0x30000, which sets slot 5 to
            // 3 for the icon lambda.
            I1_2.g(onSendClick, null, showMic || canSend, null, null,
                    a0.f_2.b(1850009748, new SendIconContent(busy, showMic, editing, canSend), composer), composer,
                    196608, 26);
            composer.q(true);
        }
        S.n0_2 scope = composer.s();
        if (scope != null) {
            scope.d = new ComposerBarContent(text, onTextChange, onSend, onAttach, busy, uploading, hasAttachments,
                    editing, recording, recordingSeconds, onMicClick, onStopRecording, onCancelRecording, modifier,
                    changed, changed1, 1);
        }
    }

    /**
     * Lays out a column holding the bubble surface and, for sent messages, a reactionRow below it.
     * Outgoing messages take the O.M colours a and b, incoming ones r and s_3. The column
     * alignment also follows outgoing. The surface receives onLongPress with BubbleClick.onClick,
     * and its content is a MessageBubbleContent over outgoing, message, textColor, item,
     * currentUserId, onOpenAttachment and player.
     */
    public static final void messageBubble(MessageWithAttachments item, boolean outgoing, int currentUserId,
            B.i_2 onLongPress, l7.c_2 onOpenAttachment, l7.c_2 onReact, ChatModel player, S.p_2 composer,
            int changed) {
        composer.U(-1816859634);
        int dirty;
        if ((changed & 0xe) == 0) {
            dirty = (composer.f(item) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x70) == 0) {
            dirty |= composer.g(outgoing) ? 32 : 16;
        }
        if ((changed & 0x380) == 0) {
            dirty |= composer.d(currentUserId) ? 256 : 128;
        }
        if ((changed & 0x1c00) == 0) {
            dirty |= composer.h(onLongPress) ? 2048 : 1024;
        }
        if ((changed & 0xe000) == 0) {
            dirty |= composer.h(onOpenAttachment) ? 16384 : 8192;
        }
        if ((changed & 0x70000) == 0) {
            dirty |= composer.h(onReact) ? 131072 : 65536;
        }
        if ((changed & 0x380000) == 0) {
            dirty |= composer.f(player) ? 1048576 : 524288;
        }
        // This is the per-slot test over seven slots: 599186 is 0x92492, value 1 in each slot
        // under the mask 0x2db6db.
        if ((dirty & 0x2db6db) == 599186 && composer.z()) {
            composer.N();
        } else {
            MessageEntity message = item.getMessage();
            long bubbleColor;
            if (outgoing) {
                composer.S(-1701989189);
                bubbleColor = ((O.M) composer.k(O.O_2.a)).a;
                composer.q(false);
            } else {
                composer.S(-1701987806);
                bubbleColor = ((O.M) composer.k(O.O_2.a)).r;
                composer.q(false);
            }
            long textColor;
            if (outgoing) {
                composer.S(-1701985699);
                textColor = ((O.M) composer.k(O.O_2.a)).b;
                composer.q(false);
            } else {
                composer.S(-1701984252);
                textColor = ((O.M) composer.k(O.O_2.a)).s_3;
                composer.q(false);
            }
            float radius = 14;
            // The corner on the sender's side stays sharp.
            float bottomEnd = outgoing ? 2 : radius;
            float bottomStart = outgoing ? radius : 2;
            // The corners follow constructor order, so an outgoing bubble gets 2 as the third
            // corner and 14 as the fourth, and an incoming bubble the reverse.
            F.d_2 shape = new F.d_2(new F.b_2(radius), new F.b_2(radius), new F.b_2(bottomEnd), new F.b_2(bottomStart));
            e0.l_2 base = e0.l_2.q;
            e0.o_2 padded = androidx.compose.foundation.layout.a_2.i(androidx.compose.foundation.layout.c_2.a, 12, 0.0F,
                    2);
            e0.e_2 alignment = outgoing ? e0.b_2.E : e0.b_2.C;
            z.u_2 columnPolicy = z.t_2.a(z.m_2.c, alignment, composer, 0);
            int columnKey = composer.P;
            S.i0_2 columnLocals = composer.m();
            e0.o_2 columnModifier = e0.a_2.d(composer, padded);
            C0.i_2 constructor = C0.j.b;
            composer.W();
            if (composer.O) {
                composer.l(constructor);
            } else {
                composer.f0();
            }
            S.d_2.R(composer, columnPolicy, C0.j.f);
            S.d_2.R(composer, columnLocals, C0.j.e);
            C0.h_2 setCompositeKey = C0.j.g;
            if (composer.O || !m7.k.a(composer.I(), columnKey)) {
                s.a_2.k(columnKey, composer, columnKey, setCompositeKey);
            }
            S.d_2.R(composer, columnModifier, C0.j.d);
            s3_2.a(androidx.compose.foundation.a_2.e(androidx.compose.foundation.layout.c_2.n(base, Float.NaN, 320),
                    onLongPress, BubbleClick.onClick), shape, bubbleColor, 0L, 0.0F, 0.0F, null,
                    a0.f_2.b(2023587487, new MessageBubbleContent(outgoing, message, textColor, item, currentUserId,
                    onOpenAttachment, player), composer), composer, 12582912, 120);
            composer.S(-1147550687);
            // Reactions show only when sendState matches "sent". "pending" and any other state
            // leave them out.
            if (m7.k.a(message.getSendState(), "sent")) {
                // dirty >> 6 & 0x1c00 moves onReact from slot 5 to slot 3. The count and
                // myReaction slots stay 0, so reactionRow compares them itself.
                reactionRow(message.getReactUp(), message.getReactDown(), message.getReactMy(), onReact, composer,
                        dirty >> 6 & 0x1c00);
            }
            composer.q(false);
            composer.q(true);
        }
        S.n0_2 scope = composer.s();
        if (scope != null) {
            scope.d = new MessageBubbleRecompose(item, outgoing, currentUserId, onLongPress, onOpenAttachment, onReact,
                    player, changed);
        }
    }

    /**
     * Builds the line under a message: an optional "ред." mark and the formatted time as text,
     * then, for outgoing messages only, one status icon. The icon is a schedule mark while
     * "pending", and otherwise a read, delivered or sent icon chosen from the readBy and
     * deliveredTo id lists against currentUserId. color tints the text and the delivered, sent and
     * schedule icons, while the read icon uses its own colour.
     */
    public static final void messageMeta(String createdAt, boolean edited, boolean outgoing, String sendState,
            String deliveredTo, String readBy, int currentUserId, long color, S.p_2 composer, int changed) {
        composer.U(-779107910);
        int dirty;
        if ((changed & 0xe) == 0) {
            dirty = (composer.f(createdAt) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x70) == 0) {
            dirty |= composer.g(edited) ? 32 : 16;
        }
        if ((changed & 0x380) == 0) {
            dirty |= composer.g(outgoing) ? 256 : 128;
        }
        if ((changed & 0x1c00) == 0) {
            dirty |= composer.f(sendState) ? 2048 : 1024;
        }
        if ((changed & 0xe000) == 0) {
            dirty |= composer.f(deliveredTo) ? 16384 : 8192;
        }
        if ((changed & 0x70000) == 0) {
            dirty |= composer.f(readBy) ? 131072 : 65536;
        }
        if ((changed & 0x380000) == 0) {
            dirty |= composer.d(currentUserId) ? 1048576 : 524288;
        }
        if ((changed & 0x1c00000) == 0) {
            dirty |= composer.e(color) ? 8388608 : 4194304;
        }
        if ((dirty & 0x16db6db) == 4793490 && composer.z()) {
            composer.N();
        } else {
            String timeText = "";
            String formatted;
            // A null createdAt leaves formatted null, and a date that DateUtils.parse cannot read
            // gives "". Both leave timeText empty, so no time part is added. The time is formatted
            // with DateUtils.displayFormat, not with this class's timeFormat or dateFormat.
            if (createdAt != null) {
                Date date = DateUtils.parse(createdAt);
                if (date == null) {
                    formatted = "";
                } else {
                    formatted = DateUtils.displayFormat.format(date);
                }
            } else {
                formatted = null;
            }
            if (formatted != null) {
                timeText = formatted;
            }
            ArrayList parts = new ArrayList<>();
            // parts holds the edited mark first and the time second, so the mark always precedes
            // the time in meta.
            if (edited) {
                parts.add("ред.");
            }
            if (timeText.length() > 0) {
                parts.add(timeText);
            }
            String meta = a7.m_2.A0(parts, " · ", null, null, null, 62);
            e0.l_2 base = e0.l_2.q;
            e0.o_2 padded = androidx.compose.foundation.layout.a_2.j(androidx.compose.foundation.layout.c_2.a, 0.0F, 2,
                    0.0F, 0.0F, 13);
            e0.f_2 centerVertically = e0.b_2.A;
            z.Q_2 rowPolicy = z.P_2.a(z.m_2.b, centerVertically, composer, 54);
            int rowKey = composer.P;
            S.i0_2 rowLocals = composer.m();
            e0.o_2 rowModifier = e0.a_2.d(composer, padded);
            C0.i_2 constructor = C0.j.b;
            composer.W();
            if (composer.O) {
                composer.l(constructor);
            } else {
                composer.f0();
            }
            S.d_2.R(composer, rowPolicy, C0.j.f);
            S.d_2.R(composer, rowLocals, C0.j.e);
            C0.h_2 setCompositeKey = C0.j.g;
            if (composer.O || !m7.k.a(composer.I(), rowKey)) {
                s.a_2.k(rowKey, composer, rowKey, setCompositeKey);
            }
            S.d_2.R(composer, rowModifier, C0.j.d);
            composer.S(-383723357);
            // The text is drawn only when meta is non-empty. The row still appears, since the
            // status icon may follow.
            if (meta.length() > 0) {
                x3_2.b(meta, null, l0.t_2.b(0.7F, color), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, ((A3_2) composer.k(B3_2.a)).o, composer, 0, 0, 65530);
            }
            composer.q(false);
            composer.S(-383715172);
            if (outgoing) {
                z.e_2.a(composer, androidx.compose.foundation.layout.c_2.m(4));
                // Every sendState other than "pending" goes to the read, delivered and sent check.
                if (!m7.k.a(sendState, "pending")) {
                    // A message counts as read or delivered once someone other than the current user is listed.
                    a7.t_2 readIds = t7.i_2.k(new a7.t_2(0, u7.g.I(readBy, new char[]{','})), IdParsers.parseReadId);
                    t7.e_2 readers = new t7.e_2(readIds);
                    boolean read = false;
                    while (readers.hasNext()) {
                        if (((Number) readers.next()).intValue() != currentUserId) {
                            read = true;
                            break;
                        }
                    }
                    if (read) {
                        composer.S(-383702987);
                        r0.e_2 readIcon = u0.d_2.C();
                        e0.o_2 iconModifier = androidx.compose.foundation.layout.c_2.i(base, 14);
                        composer.S(-646585466);
                        long readColor = l0.K_2.d(4283417591L);
                        composer.q(false);
                        s1_2.a(readIcon, "Прочитано", iconModifier, readColor, composer, 432, 0);
                        composer.q(false);
                    } else {
                        // deliveredTo is consulted only when no reader qualified. Read therefore
                        // takes precedence over delivered, and delivered over the plain sent icon.
                        a7.t_2 deliveredIds = t7.i_2.k(new a7.t_2(0, u7.g.I(deliveredTo, new char[]{','})),
                                IdParsers.parseDeliveredId);
                        t7.e_2 recipients = new t7.e_2(deliveredIds);
                        boolean delivered = false;
                        while (recipients.hasNext()) {
                            if (((Number) recipients.next()).intValue() != currentUserId) {
                                delivered = true;
                                break;
                            }
                        }
                        if (delivered) {
                            composer.S(-383693478);
                            s1_2.a(u0.d_2.C(), "Доставлено", androidx.compose.foundation.layout.c_2.i(base, 14),
                                    l0.t_2.b(0.8F, color), composer, 432, 0);
                            composer.q(false);
                        } else {
                            composer.S(-383685064);
                            s1_2.a(P7.d_2.h0(), "Отправлено", androidx.compose.foundation.layout.c_2.i(base, 14),
                                    l0.t_2.b(0.8F, color), composer, 432, 0);
                            composer.q(false);
                        }
                    }
                } else {
                    composer.S(-383712451);
                    // Like the play and pause icons, the icon named "Filled.Schedule" is built
                    // once and kept in the static P7.d_2.c.
                    r0.e_2 scheduleIcon = P7.d_2.c;
                    if (scheduleIcon == null) {
                        r0.d_2 builder = new r0.d_2("Filled.Schedule", false);
                        long black = l0.t_2.b;
                        l0.Q_2 fill = new l0.Q_2(black);
                        n2.c_2 path = new n2.c_2(1);
                        path.n(11.99F, 2.0F);
                        path.g(6.47F, 2.0F, 2.0F, 6.48F, 2.0F, 12.0F);
                        path.p(4.47F, 10.0F, 9.99F, 10.0F);
                        path.g(17.52F, 22.0F, 22.0F, 17.52F, 22.0F, 12.0F);
                        path.o(17.52F, 2.0F, 11.99F, 2.0F);
                        path.f();
                        path.n(12.0F, 20.0F);
                        path.h(-4.42F, 0.0F, -8.0F, -3.58F, -8.0F, -8.0F);
                        path.p(3.58F, -8.0F, 8.0F, -8.0F);
                        path.p(8.0F, 3.58F, 8.0F, 8.0F);
                        path.p(-3.58F, 8.0F, -8.0F, 8.0F);
                        path.f();
                        r0.d_2.a(builder, path.q, 0, fill);
                        l0.Q_2 handsFill = new l0.Q_2(black);
                        ArrayList nodes = new ArrayList<>(32);
                        nodes.add(new r0.l_2(12.5F, 7.0F));
                        nodes.add(new r0.j(11.0F));
                        nodes.add(new r0.t_2(6.0F));
                        nodes.add(new r0.q_2(5.25F, 3.15F));
                        nodes.add(new r0.q_2(0.75F, -1.23F));
                        nodes.add(new r0.q_2(-4.5F, -2.67F));
                        nodes.add(r0.h_2.b);
                        r0.d_2.a(builder, nodes, 0, handsFill);
                        scheduleIcon = builder.b();
                        P7.d_2.c = scheduleIcon;
                    }
                    s1_2.a(scheduleIcon, "Отправляется", androidx.compose.foundation.layout.c_2.i(base, 12),
                            l0.t_2.b(0.7F, color), composer, 432, 0);
                    composer.q(false);
                }
            }
            composer.q(false);
            composer.q(true);
        }
        S.n0_2 scope = composer.s();
        if (scope != null) {
            scope.d = new MessageMetaRecompose(createdAt, edited, outgoing, sendState, deliveredTo, readBy,
                    currentUserId, color, changed);
        }
    }

    /**
     * Lays out a spaced row of imageThumbnail calls: first one for each uploaded AttachmentDto,
     * then one for each picked Uri, which is always shown as an image that is still loading. No
     * dirty mask is built, so the raw changed value drives the handler test.
     */
    public static final void attachmentPreviewRow(List uploaded, List picked, D0.q_2 onRemoveUploaded,
            D0.q_2 onRemovePicked, S.p_2 composer, int changed) {
        composer.U(1961927659);
        FillElement fillWidth = androidx.compose.foundation.layout.c_2.a;
        float gap = 8;
        e0.o_2 padded = androidx.compose.foundation.layout.a_2.h(fillWidth, gap, 6);
        z.Q_2 rowPolicy = z.P_2.a(new z.j(gap), e0.b_2.z, composer, 6);
        int rowKey = composer.P;
        S.i0_2 rowLocals = composer.m();
        e0.o_2 rowModifier = e0.a_2.d(composer, padded);
        C0.i_2 constructor = C0.j.b;
        composer.W();
        if (composer.O) {
            composer.l(constructor);
        } else {
            composer.f0();
        }
        S.d_2.R(composer, rowPolicy, C0.j.f);
        S.d_2.R(composer, rowLocals, C0.j.e);
        C0.h_2 setCompositeKey = C0.j.g;
        if (composer.O || !m7.k.a(composer.I(), rowKey)) {
            s.a_2.k(rowKey, composer, rowKey, setCompositeKey);
        }
        S.d_2.R(composer, rowModifier, C0.j.d);
        composer.S(1714074720);
        Iterator it = uploaded.iterator();
        while (it.hasNext()) {
            boolean removeChanged = true;
            AttachmentDto attachmentDto = (AttachmentDto) it.next();
            String thumbnailUrl = attachmentDto.getThumbnailUrl();
            // The thumbnail URL is preferred, and the full url is the fallback when it is null.
            if (thumbnailUrl == null) {
                thumbnailUrl = attachmentDto.getUrl();
            }
            // The thumbnail counts as an image only when the type matches "image" and u7.g.y(url)
            // is false. Otherwise imageThumbnail shows its placeholder icon.
            boolean isImage = m7.k.a(attachmentDto.getType(), "image") && !u7.g.y(attachmentDto.getUrl());
            composer.S(1596774684);
            // This reads slot 2, onRemoveUploaded, straight from changed. A slot of 0 or 4 asks
            // composer.f: for 0 the XOR gives 384, above 256. A slot of 2 (256) counts as changed
            // without asking. Slots 1 and 3 count as unchanged: 3 gives XOR 0 and 0x180 & 0x180 =
            // 384, not 256.
            if (((changed & 0x380 ^ 0x180) <= 256 || !composer.f(onRemoveUploaded)) && (changed & 0x180) != 256) {
                removeChanged = false;
            }
            // The per-item handler captures both the callback and the item, so a different
            // attachmentDto rebuilds it too.
            boolean invalid = composer.f(attachmentDto) | removeChanged;
            Object removeHandler = composer.I();
            if (invalid || removeHandler == S.l_2.a) {
                removeHandler = new B.i_2(onRemoveUploaded, 12, attachmentDto);
                composer.c0(removeHandler);
            }
            l7.a_2 onRemove = (l7.a_2) removeHandler;
            composer.q(false);
            // 384 sets slot 2 to 3 for the literal false. The model, isImage and onRemove slots
            // stay 0.
            imageThumbnail(thumbnailUrl, isImage, false, onRemove, composer, 384);
        }
        composer.q(false);
        composer.S(1714084442);
        // Each element of picked must be a Uri, because the enhanced for loop casts it. These
        // handlers, B.i_2 tagged 13, are built fresh on every pass, unlike the tag-12 handlers
        // above.
        for (Uri uri : (List<Uri>) picked) {
            // 440 is 0x1b8, which sets slot 0 to 4 and slots 1 and 2 to 3 for the two literal true
            // values.
            imageThumbnail(uri, true, true, new B.i_2(onRemovePicked, 13, uri), composer, 440);
        }
        composer.q(false);
        composer.q(true);
        S.n0_2 scope = composer.s();
        if (scope != null) {
            scope.d = new C.G_2(uploaded, picked, onRemoveUploaded, onRemovePicked, changed, 2);
        }
    }

    /**
     * Draws a full-width row on the background colour r: an icon, a weighted column with the
     * sender name and the reply text, and a close button that calls onCancel. The name uses the
     * colour a and the style o, and the text uses the style l.
     */
    public static final void replyPreview(ReplyTarget replyTarget, D0.p_2 onCancel, S.p_2 composer, int changed) {
        composer.U(-468890629);
        int dirty;
        if ((changed & 0xe) == 0) {
            dirty = (composer.f(replyTarget) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x70) == 0) {
            dirty |= composer.h(onCancel) ? 32 : 16;
        }
        if ((dirty & 0x5b) == 18 && composer.z()) {
            composer.N();
        } else {
            FillElement fillWidth = androidx.compose.foundation.layout.c_2.a;
            S.O0_2 colors = O.O_2.a;
            e0.o_2 padded = androidx.compose.foundation.layout.a_2.h(androidx.compose.foundation.a_2.a(fillWidth,
                    ((O.M) composer.k(colors)).r, l0.K_2.a), 12, 6);
            e0.f_2 centerVertically = e0.b_2.A;
            z.Q_2 rowPolicy = z.P_2.a(z.m_2.a, centerVertically, composer, 48);
            int rowKey = composer.P;
            S.i0_2 rowLocals = composer.m();
            e0.o_2 rowModifier = e0.a_2.d(composer, padded);
            C0.i_2 constructor = C0.j.b;
            composer.W();
            if (composer.O) {
                composer.l(constructor);
            } else {
                composer.f0();
            }
            C0.h_2 setMeasurePolicy = C0.j.f;
            S.d_2.R(composer, rowPolicy, setMeasurePolicy);
            C0.h_2 setLocals = C0.j.e;
            S.d_2.R(composer, rowLocals, setLocals);
            C0.h_2 setCompositeKey = C0.j.g;
            if (composer.O || !m7.k.a(composer.I(), rowKey)) {
                s.a_2.k(rowKey, composer, rowKey, setCompositeKey);
            }
            C0.h_2 setModifier = C0.j.d;
            S.d_2.R(composer, rowModifier, setModifier);
            s1_2.a(P5.u0_2.z(), null, null, ((O.M) composer.k(colors)).a, composer, 48, 4);
            z.e_2.a(composer, androidx.compose.foundation.layout.c_2.m(8));
            e0.o_2 weighted = z.S_2.a();
            z.u_2 columnPolicy = z.t_2.a(z.m_2.c, e0.b_2.C, composer, 0);
            int columnKey = composer.P;
            S.i0_2 columnLocals = composer.m();
            e0.o_2 columnModifier = e0.a_2.d(composer, weighted);
            composer.W();
            if (composer.O) {
                composer.l(constructor);
            } else {
                composer.f0();
            }
            S.d_2.R(composer, columnPolicy, setMeasurePolicy);
            S.d_2.R(composer, columnLocals, setLocals);
            if (composer.O || !m7.k.a(composer.I(), columnKey)) {
                s.a_2.k(columnKey, composer, columnKey, setCompositeKey);
            }
            S.d_2.R(composer, columnModifier, setModifier);
            String str = replyTarget.senderName;
            // A null senderName falls back to "Ответ", and a null text to "".
            String str2 = str == null ? "Ответ" : str;
            S.O0_2 typography = B3_2.a;
            L0.I_2 titleStyle = ((A3_2) composer.k(typography)).o;
            x3_2.b(str2, null, ((O.M) composer.k(colors)).a, 0L, null, Q0.k.u, null, 0L, null, null, 0L, 0, false, 0,
                    0, null, titleStyle, composer, 196608, 0, 65498);
            String str3 = replyTarget.text;
            x3_2.b(str3 == null ? "" : str3, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null,
                    ((A3_2) composer.k(typography)).l, composer, 0, 3120, 55294);
            composer.q(true);
            // dirty >> 3 & 0xe moves onCancel from slot 1 to slot 0 for I1_2.g. 0x30000 sets slot
            // 5 to 3 for replyCloseIcon.
            I1_2.g(onCancel, null, false, null, null, ChatComposableSingletons.replyCloseIcon, composer,
                    dirty >> 3 & 0xe | 0x30000, 30);
            composer.q(true);
        }
        S.n0_2 scope = composer.s();
        if (scope != null) {
            scope.d = new A0.a0_2(changed, 5, replyTarget, onCancel);
        }
    }
}
