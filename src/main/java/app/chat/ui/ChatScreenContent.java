/*
 * Builds one content body that takes padding, a composer and change flags, and reads everything
 * else from fields filled by one of two constructors. Both paths read state holders on each call
 * and drive the composer through matched S with q(false) and W with q(true) calls. State 0 reads
 * ChatUiState for loading, messages, targets, pending attachments and recording, and routes
 * actions to ChatViewModel through method references that name each method. State 1 wraps a chat
 * list in a pull-to-refresh box, then adds a sheet, a floating button and a dialog, each driven by
 * its own holder.
 */
package app.chat.ui;

import O.A3_2;
import O.B3_2;
import O.E2_2;
import O.I1_2;
import O.T2_2;
import O.j2_2;
import O.p1_2;
import O.x3_2;

import android.content.Context;

import androidx.compose.foundation.layout.FillElement;
import androidx.compose.foundation.layout.LayoutWeightElement;

import com.solbelia.app.chat.data.db.ChatEntity;
import com.solbelia.app.chat.data.db.MessageWithAttachments;

import app.chat.dialogs.ChatDialogs;
import app.chat.dialogs.FloatingChatButton;
import app.chat.model.ChatModel;
import app.chat.repository.ChatRepository;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Serves two unrelated screens, chosen by state. State 0 draws the chat screen: banner, message
 * list, input bar, then a sheet and dialogs. State 1 draws the pull-to-refresh chat list with its
 * sheet, floating button and input dialog.
 */
public final class ChatScreenContent extends Lambda implements Function3 {
    /**
     * 0 is set only by the first constructor and 1 only by the second. invoke treats any value
     * other than 0 as the chat-list screen.
     */
    public final int state;
    public final Object viewModel;
    /**
     * In state 0 this holds a ChatUiState, in state 1 the Boolean refreshing flag; the declared
     * S.Y_2 type hides this, so every read is cast to what the active state expects.
     */
    public final S.Y_2 uiState;
    /**
     * Holds an A.G_2 list state in both states; it feeds the message list, the position lambda and
     * the scroll button in state 0, and the chat list content in state 1.
     */
    public final A.G_2 scope;
    public final Object chatKey;
    public final Object callback;
    /**
     * In state 0 this holds the selected message that drives the sheet; in state 1 it holds the
     * chat list that only the list content reads.
     */
    public final S.Y_2 messageState;
    /**
     * In state 0 this holds the preview value whose non-null value shows the preview dialog; in
     * state 1 it holds the selected ChatEntity that shows the chat sheet.
     */
    public final S.Y_2 chatState;
    /**
     * The coroutine scope in both states, captured by the scroll button, refresh, chat sheet and
     * create-chat handlers.
     */
    public final B7.e_2 sendScope;
    public final Object inputFocus;
    public final Object pendingState;
    public final Object context;
    /**
     * Passed to j2_2.a in both states; each state shows at most one sheet, so one sheet state is
     * enough.
     */
    public final T2_2 scaffoldState;
    public final S.Y_2 highlightedMessage;

    /**
     * Chat screen, state 0. chatKey is the chat id string, callback the ChatModel, context the
     * Android Context, and inputFocus and pendingState the attachment and permission launchers.
     */
    public ChatScreenContent(ChatViewModel chatViewModel, S.Y_2 uiStateHolder, A.G_2 listState, String chatId,
            ChatModel chatModel, S.Y_2 selectedMessage, S.Y_2 previewHolder, B7.e_2 coroutineScope,
            d.e_2 attachmentLauncher, Context context, d.e_2 permissionLauncher, T2_2 sheetState,
            S.Y_2 highlighted) {
        // super(3) matches the three parameters that invoke takes: padding, composer and changed
        // flags.
        super(3);
        this.state = 0;
        this.viewModel = chatViewModel;
        this.uiState = uiStateHolder;
        this.scope = listState;
        this.chatKey = chatId;
        this.callback = chatModel;
        this.messageState = selectedMessage;
        this.chatState = previewHolder;
        this.sendScope = coroutineScope;
        this.inputFocus = attachmentLauncher;
        this.context = context;
        this.pendingState = permissionLauncher;
        this.scaffoldState = sheetState;
        this.highlightedMessage = highlighted;
    }

    /**
     * Chat list, state 1. The same fields hold different types here, so every cast in invoke must
     * follow this mapping. viewModel is the refresh state, chatKey the repository, callback the
     * chat-click function, and highlightedMessage the sheet-visible flag. inputFocus, pendingState
     * and context are the dialog's visible, flag and text holders.
     */
    public ChatScreenContent(Q.r_2 refreshState, ChatRepository chatRepository, S.Y_2 refreshingHolder,
            B7.e_2 coroutineScope, A.G_2 listState, S.Y_2 listHolder, Function1 onChatClick, S.Y_2 selectedChat,
            T2_2 sheetState, S.Y_2 sheetVisible, S.Y_2 dialogVisible, S.Y_2 dialogFlag, S.Y_2 dialogText) {
        super(3);
        this.state = 1;
        this.viewModel = refreshState;
        this.chatKey = chatRepository;
        this.uiState = refreshingHolder;
        this.sendScope = coroutineScope;
        this.scope = listState;
        this.messageState = listHolder;
        this.callback = onChatClick;
        this.chatState = selectedChat;
        this.scaffoldState = sheetState;
        this.highlightedMessage = sheetVisible;
        this.inputFocus = dialogVisible;
        this.pendingState = dialogFlag;
        this.context = dialogText;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object paddingArg, Object composerArg, Object changedArg) {
        switch (this.state) {
            case 0: {
                // The padding cast runs before the null check, so a value of the wrong type throws
                // ClassCastException before the check below.
                z.K_2 padding = (z.K_2) paddingArg;
                S.p_2 composer = (S.p_2) composerArg;
                int changed = ((Number) changedArg).intValue();
                // A null padding throws here, before any layout is emitted.
                Intrinsics.checkNotNullParameter(padding, "padding");
                // If the 0xe bits of changed are zero, 4 or 2 is ORed in, depending on the call on
                // padding. The body is skipped only when the masked value is exactly 18 (0x12) and
                // the second call also returns true. For example, changed 0 with the call false
                // gives 2, which is not 18, so the body runs.
                if ((((changed & 0xe) == 0 ? changed | (composer.f(padding) ? 4 : 2) : changed) & 0x5b) == 18
                        && composer.z()) {
                    // On this path none of the holders below are read and no handlers are built.
                    composer.N();
                } else {
                    // e0.l_2.q is reused below as the base for the aligned scroll button, the
                    // empty-state column and the input bar.
                    e0.l_2 baseModifier = e0.l_2.q;
                    FillElement fillMaxSize = androidx.compose.foundation.layout.c_2.b;
                    // The column fills the area inside padding. Its children stack in this order:
                    // the offline banner, the weighted list box, the reply, edit and attachment
                    // rows, then the input bar.
                    e0.o_2 columnModifier = e0.a_2.b(androidx.compose.foundation.layout.a_2.f(fillMaxSize, padding),
                            new z.b0_2(3, 0));
                    // The outer column's policy comes from z.m_2.c and e0.b_2.C with flags 0; the
                    // empty-state column later builds its own from new z.j(8) and e0.b_2.D with
                    // flags 54.
                    z.u_2 columnPolicy = z.t_2.a(z.m_2.c, e0.b_2.C, composer, 0);
                    // P is read before W, and this saved value is what the key check compares with
                    // I() and passes to s.a_2.k; every nested block reads P again for itself.
                    int columnKeyHash = composer.P;
                    S.i0_2 columnLocals = composer.m();
                    e0.o_2 columnMaterialized = e0.a_2.d(composer, columnModifier);
                    // The factory and the four C0.j blocks are fetched once and reused by every
                    // block in this branch, each following the same order: W, l or f0 by O,
                    // measure policy, locals, key check, then modifier.
                    C0.i_2 nodeFactory = C0.j.b;
                    // This W pairs with the q(true) just after InputBar, so any new child of the
                    // column must go between those two calls.
                    composer.W();
                    if (composer.O) {
                        composer.l(nodeFactory);
                    } else {
                        composer.f0();
                    }
                    C0.h_2 setMeasurePolicy = C0.j.f;
                    S.d_2.R(composer, columnPolicy, setMeasurePolicy);
                    C0.h_2 setLocals = C0.j.e;
                    S.d_2.R(composer, columnLocals, setLocals);
                    C0.h_2 setKeyHash = C0.j.g;
                    // The key hash is written when O is set, or when the value read back differs
                    // from the current hash.
                    if (composer.O || !Intrinsics.areEqual(composer.I(), columnKeyHash)) {
                        s.a_2.k(columnKeyHash, composer, columnKeyHash, setKeyHash);
                    }
                    C0.h_2 setModifier = C0.j.d;
                    S.d_2.R(composer, columnMaterialized, setModifier);

                    // Offline banner
                    composer.S(-2101443270);
                    S.N0_2 uiStateHolder = this.uiState;
                    // Read once into a local, so the banner test cannot see a different value from
                    // a later read within this pass.
                    boolean offline = ((ChatUiState) uiStateHolder.getValue()).isOffline;
                    e0.g center = e0.b_2.u;
                    // The banner only appears while offline. It spans the full width and takes its
                    // background and text colours from the theme colour set.
                    if (offline) {
                        FillElement fillMaxWidth = androidx.compose.foundation.layout.c_2.a;
                        S.O0_2 localColors = O.O_2.a;
                        e0.o_2 bannerModifier = androidx.compose.foundation.layout.a_2.i(
                                androidx.compose.foundation.a_2.a(fillMaxWidth,
                                        ((O.M) composer.k(localColors)).y, l0.K_2.a),
                                0.0F, 4, 1);
                        A0.K_2 bannerPolicy = z.q_2.e(center, false);
                        int bannerKeyHash = composer.P;
                        S.i0_2 bannerLocals = composer.m();
                        e0.o_2 bannerMaterialized = e0.a_2.d(composer, bannerModifier);
                        composer.W();
                        if (composer.O) {
                            composer.l(nodeFactory);
                        } else {
                            composer.f0();
                        }
                        S.d_2.R(composer, bannerPolicy, setMeasurePolicy);
                        S.d_2.R(composer, bannerLocals, setLocals);
                        if (composer.O || !Intrinsics.areEqual(composer.I(), bannerKeyHash)) {
                            s.a_2.k(bannerKeyHash, composer, bannerKeyHash, setKeyHash);
                        }
                        S.d_2.R(composer, bannerMaterialized, setModifier);
                        L0.I_2 bannerStyle = ((A3_2) composer.k(B3_2.a)).o;
                        x3_2.b("\u041d\u0435\u0442 \u0441\u043e\u0435\u0434\u0438\u043d\u0435\u043d\u0438\u044f",
                                null, ((O.M) composer.k(localColors)).z, 0L, null, null, null, 0L, null, null, 0L, 0,
                                false, 0, 0, null, bannerStyle, composer, 6, 0, 65530);
                        // This q(true) sits inside the if with its W, so an online pass emits
                        // neither call and the pairing stays even.
                        composer.q(true);
                    }
                    composer.q(false);

                    // Weighted box holding the message list
                    if (!(1.0F > 0.0)) {
                        throw new IllegalArgumentException("invalid weight 1.0; must be greater than zero");
                    }
                    float weight = r3.w_2.u(1.0F, Float.MAX_VALUE);
                    // With a weight of 1.0 and fill set, this box takes all the height left over.
                    // That keeps the rows and the input bar pinned below the list.
                    LayoutWeightElement weightElement = new LayoutWeightElement(weight, true);
                    // This box's policy uses e0.b_2.q, and its modifier is only the weight
                    // element; the spinner, placeholder and list inside it each apply their own
                    // fill.
                    A0.K_2 contentPolicy = z.q_2.e(e0.b_2.q, false);
                    int contentKeyHash = composer.P;
                    S.i0_2 contentLocals = composer.m();
                    e0.o_2 contentMaterialized = e0.a_2.d(composer, weightElement);
                    // This W pairs with the q(true) right after the scroll button group, so the
                    // list area and the button share this box while the reply bar starts after it.
                    composer.W();
                    if (composer.O) {
                        composer.l(nodeFactory);
                    } else {
                        composer.f0();
                    }
                    S.d_2.R(composer, contentPolicy, setMeasurePolicy);
                    S.d_2.R(composer, contentLocals, setLocals);
                    if (composer.O || !Intrinsics.areEqual(composer.I(), contentKeyHash)) {
                        s.a_2.k(contentKeyHash, composer, contentKeyHash, setKeyHash);
                    }
                    S.d_2.R(composer, contentMaterialized, setModifier);
                    // Used only to align the scroll button at e0.b_2.y; the list content does not
                    // receive it.
                    androidx.compose.foundation.layout.b_2 boxScope = androidx.compose.foundation.layout.b_2.a;
                    // The group around the stored position state is keyed -1616827853 and ends at
                    // the q(false) just after the cast.
                    composer.S(-1616827853);
                    Object rememberedPosition = composer.I();
                    S.S_2 emptySlot = S.l_2.a;
                    A.G_2 listState = this.scope;
                    // The position state is built only when the slot read back equals the empty
                    // marker. On later passes the stored object is cast and reused.
                    if (rememberedPosition == emptySlot) {
                        // The ListPositionLambda is built from the list state and 0, passed to
                        // S.d_2.D, and stored through c0. Since it is built only while the slot is
                        // empty, it keeps the list state from the first pass, and a new A.G_2
                        // passed later would not reach it.
                        rememberedPosition = S.d_2.D(new ListPositionLambda(listState, 0));
                        composer.c0(rememberedPosition);
                    }
                    S.N0_2 positionState = (S.N0_2) rememberedPosition;
                    composer.q(false);
                    // isLoaded and messages pick one of three branches. Example: false with no
                    // messages gives the spinner, true with no messages gives the placeholder, and
                    // three messages give the list whatever isLoaded says.
                    boolean loaded = ((ChatUiState) uiStateHolder.getValue()).isLoaded;
                    // In state 0 viewModel always holds the ChatViewModel from the first
                    // constructor, so this cast holds; every action handler below shares this one
                    // instance.
                    ChatViewModel chatViewModel = (ChatViewModel) this.viewModel;
                    // The spinner needs both conditions. If messages are already present while
                    // loading continues, the list branch shows them instead.
                    if (!loaded && ((ChatUiState) uiStateHolder.getValue()).messages.isEmpty()) {
                        // Progress indicator while the first page is loading
                        composer.S(-1616809407);
                        A0.K_2 progressPolicy = z.q_2.e(center, false);
                        int progressKeyHash = composer.P;
                        S.i0_2 progressLocals = composer.m();
                        e0.o_2 progressMaterialized = e0.a_2.d(composer, fillMaxSize);
                        composer.W();
                        if (composer.O) {
                            composer.l(nodeFactory);
                        } else {
                            composer.f0();
                        }
                        S.d_2.R(composer, progressPolicy, setMeasurePolicy);
                        S.d_2.R(composer, progressLocals, setLocals);
                        if (composer.O || !Intrinsics.areEqual(composer.I(), progressKeyHash)) {
                            s.a_2.k(progressKeyHash, composer, progressKeyHash, setKeyHash);
                        }
                        S.d_2.R(composer, progressMaterialized, setModifier);
                        E2_2.a(null, 0L, 0.0F, 0L, 0, composer, 0, 31);
                        composer.q(true);
                        composer.q(false);
                    } else if (((ChatUiState) uiStateHolder.getValue()).messages.isEmpty()) {
                        // Empty chat placeholder
                        composer.S(-1616802037);
                        A0.K_2 emptyBoxPolicy = z.q_2.e(center, false);
                        int emptyBoxKeyHash = composer.P;
                        S.i0_2 emptyBoxLocals = composer.m();
                        e0.o_2 emptyBoxMaterialized = e0.a_2.d(composer, fillMaxSize);
                        composer.W();
                        if (composer.O) {
                            composer.l(nodeFactory);
                        } else {
                            composer.f0();
                        }
                        S.d_2.R(composer, emptyBoxPolicy, setMeasurePolicy);
                        S.d_2.R(composer, emptyBoxLocals, setLocals);
                        if (composer.O || !Intrinsics.areEqual(composer.I(), emptyBoxKeyHash)) {
                            s.a_2.k(emptyBoxKeyHash, composer, emptyBoxKeyHash, setKeyHash);
                        }
                        S.d_2.R(composer, emptyBoxMaterialized, setModifier);
                        e0.e_2 centerHorizontally = e0.b_2.D;
                        // This inner column gets z.j(8) and centerHorizontally with flags 54; its
                        // children are the placeholder text, the title and the button, in that
                        // order.
                        z.u_2 emptyColumnPolicy = z.t_2.a(new z.j(8), centerHorizontally, composer, 54);
                        int emptyColumnKeyHash = composer.P;
                        S.i0_2 emptyColumnLocals = composer.m();
                        e0.o_2 emptyColumnMaterialized = e0.a_2.d(composer, baseModifier);
                        composer.W();
                        if (composer.O) {
                            composer.l(nodeFactory);
                        } else {
                            composer.f0();
                        }
                        S.d_2.R(composer, emptyColumnPolicy, setMeasurePolicy);
                        S.d_2.R(composer, emptyColumnLocals, setLocals);
                        if (composer.O || !Intrinsics.areEqual(composer.I(), emptyColumnKeyHash)) {
                            s.a_2.k(emptyColumnKeyHash, composer, emptyColumnKeyHash, setKeyHash);
                        }
                        S.d_2.R(composer, emptyColumnMaterialized, setModifier);
                        S.O0_2 localColors = O.O_2.a;
                        x3_2.b("\u041d\u0435\u0442 \u0441\u043e\u043e\u0431\u0449\u0435\u043d\u0438\u0439", null,
                                ((O.M) composer.k(localColors)).s_3, 0L, null, null, null, 0L, null, null, 0L, 0,
                                false, 0, 0, null, null, composer, 6, 0, 131066);
                        // In state 0, chatKey is the chat id string from the first constructor, so
                        // this cast holds.
                        String title = "\u0427\u0430\u0442 #".concat((String) chatKey);
                        L0.I_2 titleStyle = ((A3_2) composer.k(B3_2.a)).o;
                        // The title uses the same colour as the placeholder text, at 0.6 alpha.
                        x3_2.b(title, null, l0.t_2.b(0.6F, ((O.M) composer.k(localColors)).s_3), 0L, null, null,
                                null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, composer, 0, 0, 65530);
                        I1_2.j(new A0.b0_2(18, chatViewModel), null, false, null, null, null, null, null, null,
                                ChatScreenComposables.emptyStateButtonContent, composer, 805306368, 510);
                        // The first q(true) pairs with the inner column's W and the second with
                        // the outer box's W; q(false) then pairs with S(-1616802037).
                        composer.q(true);
                        composer.q(true);
                        composer.q(false);
                    } else {
                        // Message list
                        composer.S(-1616765507);
                        z.L listPadding = androidx.compose.foundation.layout.a_2.a(1, 8);
                        z.j itemSpacing = new z.j(4);
                        // callback holds the ChatModel only in state 0; in state 1 the same field
                        // is a Function1, so this cast holds only on this path.
                        ChatModel chatModel = (ChatModel) callback;
                        S.Y_2 selectedHolder = this.messageState;
                        // previewHolder is chatState, the same holder the preview dialog reads at
                        // the end of this branch, so a non-null value written into it by an item
                        // shows that dialog.
                        S.Y_2 previewHolder = this.chatState;
                        // The item content gets the UI state, the model and both holders, so taps
                        // on items can set the selected message or the preview.
                        A3.f_2.a(fillMaxSize, listState, listPadding, false, itemSpacing, null, null, false,
                                new G.k0_2(uiStateHolder, chatModel, selectedHolder, previewHolder, chatViewModel, 1),
                                composer, 24966, 232);
                        // The list branch calls no W of its own, so its S group needs only this
                        // q(false).
                        composer.q(false);
                    }

                    // Scroll-to-bottom button
                    composer.S(-1616678205);
                    // The button needs at least one message and a false position flag. It sits at
                    // the bottom end, 16 in from each edge, at size 44. Its click handler gets the
                    // coroutine scope, the list state and the UI state holder.
                    if (!((ChatUiState) uiStateHolder.getValue()).messages.isEmpty()
                            && !(Boolean) positionState.getValue()) {
                        // The test above unboxes positionState's value directly, so a null value
                        // there would throw NullPointerException.
                        B7.e_2 coroutineScope = this.sendScope;
                        // The click is an A.p_2 built with kind 7 from the scope, list state and
                        // UI holder; later A.p_2 instances use kinds 6, 10 and 11 with other
                        // arguments.
                        A.p_2 onScrollClick = new A.p_2(coroutineScope, listState, uiStateHolder, 7);
                        e0.o_2 alignedModifier = boxScope.a(baseModifier, e0.b_2.y);
                        float endPadding;
                        float bottomPadding = endPadding = 16;
                        e0.o_2 buttonModifier = androidx.compose.foundation.layout.c_2.i(
                                androidx.compose.foundation.layout.a_2.j(alignedModifier, 0.0F, 0.0F, endPadding,
                                        bottomPadding, 3),
                                44);
                        S.O0_2 localColors = O.O_2.a;
                        p1_2.a(onScrollClick, buttonModifier, null, ((O.M) composer.k(localColors)).c,
                                ((O.M) composer.k(localColors)).d, null, null,
                                ChatScreenComposables.scrollToBottomFabContent, composer, 12582912, 100);
                    }
                    composer.q(false);
                    // This q(true) pairs with the weighted box's W; everything after it sits below
                    // the list area as a sibling inside the column.
                    composer.q(true);

                    // The reply and edit bars are checked independently, so both show if both
                    // targets are set.
                    ReplyTarget replyTarget = ((ChatUiState) uiStateHolder.getValue()).replyTarget;
                    composer.S(-2101226010);
                    if (replyTarget != null) {
                        // Each D0.p_2 receives the method name and its JVM signature as strings,
                        // plus a trailing kind: cancelReply with 5 here, cancelEdit with 6 below.
                        ChatScreenComponents.ReplyBar(replyTarget, new D0.p_2(0, chatViewModel, ChatViewModel.class,
                                "cancelReply", "cancelReply()V", 0, 5), composer, 0);
                    }
                    composer.q(false);
                    EditTarget editTarget = ((ChatUiState) uiStateHolder.getValue()).editTarget;
                    composer.S(-2101221898);
                    if (editTarget != null) {
                        ChatScreenComponents.EditBar(new D0.p_2(0, chatViewModel, ChatViewModel.class, "cancelEdit",
                                "cancelEdit()V", 0, 6), composer, 0);
                    }
                    composer.q(false);
                    composer.S(-2101218449);
                    // The row shows when either pending list is non-empty. hasPending below
                    // repeats this test, so the two must change together.
                    if (!((ChatUiState) uiStateHolder.getValue()).pendingAttachments.isEmpty()
                            || !((ChatUiState) uiStateHolder.getValue()).pendingLocalUris.isEmpty()) {
                        // By the given signatures, removePendingAttachment takes a String and
                        // removePendingLocalUri a Uri; the row gets the attachment list first and
                        // the Uri list second.
                        ChatScreenComponents.PendingAttachmentsRow(
                                ((ChatUiState) uiStateHolder.getValue()).pendingAttachments,
                                ((ChatUiState) uiStateHolder.getValue()).pendingLocalUris,
                                new D0.q_2(1, chatViewModel, ChatViewModel.class, "removePendingAttachment",
                                        "removePendingAttachment(Ljava/lang/String;)V", 0, 3),
                                new D0.q_2(1, chatViewModel, ChatViewModel.class, "removePendingLocalUri",
                                        "removePendingLocalUri(Landroid/net/Uri;)V", 0, 4),
                                composer, 72);
                    }
                    composer.q(false);

                    // Input bar
                    I1_2.f(null, 0.0F, 0L, composer, 0, 7);
                    String inputText = ((ChatUiState) uiStateHolder.getValue()).inputText;
                    // D0.q_2 with a first argument of 1 wraps the one-argument methods, those
                    // taking a String or a Uri; D0.p_2 with 0 wraps the methods with no arguments.
                    D0.q_2 onInputChanged = new D0.q_2(1, chatViewModel, ChatViewModel.class, "onInputChanged",
                            "onInputChanged(Ljava/lang/String;)V", 0, 5);
                    D0.p_2 onSendClicked = new D0.p_2(0, chatViewModel, ChatViewModel.class, "onSendClicked",
                            "onSendClicked()V", 0, 7);
                    // In state 0 inputFocus holds the attachment launcher; LauncherLambda with
                    // kind 0 around it becomes the attach click.
                    d.e_2 attachmentLauncher = (d.e_2) inputFocus;
                    LauncherLambda onAttachClick = new LauncherLambda(attachmentLauncher, 0);
                    // These flags are values read on this pass: sending, uploading, hasPending,
                    // editing, recording and recordingTime all reach InputBar as plain values, not
                    // holders.
                    boolean sending = ((ChatUiState) uiStateHolder.getValue()).isSending;
                    boolean uploading = ((ChatUiState) uiStateHolder.getValue()).isUploading;
                    // This must match the attachment-row condition above.
                    boolean hasPending = !((ChatUiState) uiStateHolder.getValue()).pendingAttachments.isEmpty()
                            || !((ChatUiState) uiStateHolder.getValue()).pendingLocalUris.isEmpty();
                    boolean editing = ((ChatUiState) uiStateHolder.getValue()).editTarget != null;
                    boolean recording = ((ChatUiState) uiStateHolder.getValue()).isRecording;
                    int recordingTime = ((ChatUiState) uiStateHolder.getValue()).recordingTime;
                    // In state 0 context holds an Android Context; in state 1 the same field holds
                    // the dialog text holder, so this cast holds only here.
                    Context screenContext = (Context) context;
                    d.e_2 permissionLauncher = (d.e_2) pendingState;
                    // Starting voice needs the Context and the permission launcher.
                    A.p_2 onStartVoice = new A.p_2(screenContext, chatViewModel, permissionLauncher, 6);
                    D0.p_2 onStopVoice = new D0.p_2(0, chatViewModel, ChatViewModel.class, "stopAndSendVoice",
                            "stopAndSendVoice()V", 0, 3);
                    D0.p_2 onCancelVoice = new D0.p_2(0, chatViewModel, ChatViewModel.class, "cancelVoiceRecording",
                            "cancelVoiceRecording()V", 0, 4);
                    // The input bar builds its modifier from the base with z.b0_2(3, 1), while the
                    // outer column used z.b0_2(3, 0).
                    e0.o_2 inputModifier = e0.a_2.b(baseModifier, new z.b0_2(3, 1));
                    ChatScreenComponents.InputBar(inputText, onInputChanged, onSendClicked, onAttachClick, sending,
                            uploading, hasPending, editing, recording, recordingTime, onStartVoice, onStopVoice,
                            onCancelVoice, inputModifier, composer, 0, 0);
                    // This q(true) pairs with the column's W; the sheet and dialogs below come
                    // after it and sit outside the column.
                    composer.q(true);

                    // Bottom sheet for the selected message
                    MessageWithAttachments selected = (MessageWithAttachments) this.messageState.getValue();
                    // The sheet is built on every pass while messageState is non-null; this method
                    // only reads that holder and never clears it.
                    composer.S(-196136266);
                    if (selected != null) {
                        // senderId is an int and currentUserId is boxed, so comparing through
                        // intValue means equal ids such as 1000 and 1000 match by value, not by
                        // object identity.
                        int senderId = selected.getMessage().getSenderId();
                        Integer currentUserId = ((ChatUiState) uiStateHolder.getValue()).currentUserId;
                        // A missing current user id makes every message count as not the user's
                        // own.
                        boolean ownMessage = currentUserId != null && senderId == currentUserId.intValue();
                        // This inner group covers only the stored dismiss handler and ends at the
                        // q(false) after its cast, before the sheet content is built.
                        composer.S(-2101156649);
                        Object rememberedDismiss = composer.I();
                        S.Y_2 selectedHolder = this.messageState;
                        // The dismiss handler is created only on the empty marker and reused
                        // afterwards. That keeps the same instance across passes.
                        if (rememberedDismiss == emptySlot) {
                            rememberedDismiss = new A.o_2(selectedHolder, 4);
                            composer.c0(rememberedDismiss);
                        }
                        Function0 onDismiss = (Function0) rememberedDismiss;
                        composer.q(false);
                        S.Y_2 highlightedHolder = this.highlightedMessage;
                        Context sheetContext = (Context) context;
                        // The sheet content receives both holders, so actions inside it can change
                        // the selection or the highlighted message.
                        a0.a_2 sheetContent = a0.f_2.b(532535282, new MessageSheetContent(ownMessage, selected,
                                chatViewModel, selectedHolder, sheetContext, highlightedHolder), composer);
                        // Both sheets in this class pass scaffoldState to j2_2.a with flags 6 and
                        // 384; only the dismiss handler and the content differ.
                        j2_2.a(onDismiss, null, scaffoldState, 0.0F, null, 0L, 0L, 0.0F, 0L, null, null, null,
                                sheetContent, composer, 6, 384);
                    }
                    // This q(false) pairs with S(-196136266) whether or not a message was
                    // selected.
                    composer.q(false);

                    // Action dialog for the highlighted message
                    S.Y_2 highlightedHolder = this.highlightedMessage;
                    // This is checked separately from the sheet, so the dialog and the sheet can
                    // both be open when both holders are set.
                    MessageWithAttachments highlighted = (MessageWithAttachments) highlightedHolder.getValue();
                    // The dialog mirrors the sheet: an outer S, an inner group for the stored
                    // dismiss, and the same ownMessage test, recomputed from the highlighted
                    // message's sender.
                    composer.S(-196016319);
                    if (highlighted != null) {
                        int senderId = highlighted.getMessage().getSenderId();
                        Integer currentUserId = ((ChatUiState) uiStateHolder.getValue()).currentUserId;
                        boolean ownMessage = currentUserId != null && senderId == currentUserId.intValue();
                        composer.S(-2101032615);
                        Object rememberedDismiss = composer.I();
                        // Like the sheet's handler, this one is stored only while the slot is
                        // empty, so it keeps the highlightedHolder from the first pass that stored
                        // it.
                        if (rememberedDismiss == emptySlot) {
                            rememberedDismiss = new A.o_2(highlightedHolder, 5);
                            composer.c0(rememberedDismiss);
                        }
                        Function0 onDismiss = (Function0) rememberedDismiss;
                        composer.q(false);
                        // The action handler gets the view model, the message and its holder. The
                        // same ownMessage rule as the sheet applies.
                        ChatScreenComponents.MessageActionDialog(ownMessage, onDismiss,
                                new A.u_2(chatViewModel, highlighted, highlightedHolder, 4), composer, 48);
                    }
                    composer.q(false);

                    // Preview dialog
                    S.Y_2 previewHolder = this.chatState;
                    // preview is typed Object, so any non-null value qualifies; PreviewDialog
                    // receives it as is, with flags 56.
                    Object preview = previewHolder.getValue();
                    // Any non-null preview value opens the dialog. Its dismiss handler is built
                    // from the preview holder.
                    if (preview != null) {
                        // Unlike the sheet and the dialog, this group sits inside the if with no
                        // outer group, so it exists only on passes where preview is non-null.
                        composer.S(-2101020517);
                        Object rememberedDismiss = composer.I();
                        if (rememberedDismiss == emptySlot) {
                            rememberedDismiss = new A.o_2(previewHolder, 6);
                            composer.c0(rememberedDismiss);
                        }
                        Function0 onDismiss = (Function0) rememberedDismiss;
                        composer.q(false);
                        ChatScreenComponents.PreviewDialog(preview, onDismiss, composer, 56);
                    }
                }
                // The full draw and the N path both return Unit.INSTANCE.
                return Unit.INSTANCE;
            }
            // The padding cast, the null check and the skip test match state 0; from the else on,
            // every field is read with its state-1 meaning.
            default: {
                z.K_2 padding = (z.K_2) paddingArg;
                S.p_2 composer = (S.p_2) composerArg;
                int changed = ((Number) changedArg).intValue();
                Intrinsics.checkNotNullParameter(padding, "padding");
                if ((((changed & 0xe) == 0 ? changed | (composer.f(padding) ? 4 : 2) : changed) & 0x5b) == 18
                        && composer.z()) {
                    composer.N();
                } else {
                    // Here uiState holds the refreshing Boolean; unboxing a null value would throw
                    // NullPointerException.
                    S.N0_2 refreshingHolder = this.uiState;
                    // The refreshing flag is read once per pass and handed to the refresh box as a
                    // plain value.
                    boolean refreshing = (Boolean) refreshingHolder.getValue();
                    e0.o_2 boxModifier = androidx.compose.foundation.layout.a_2.f(
                            androidx.compose.foundation.layout.c_2.b, padding);
                    B7.e_2 coroutineScope = this.sendScope;
                    // chatKey holds the ChatRepository here, and this same object reaches the
                    // refresh handler, the chat sheet, the floating button, the dialog and
                    // CreateChatHandler.
                    ChatRepository repository = (ChatRepository) chatKey;
                    // The refresh handler gets the scope, the refreshing holder and the
                    // repository, so it can update the flag around the repository call.
                    A.p_2 onRefresh = new A.p_2(coroutineScope, refreshingHolder, repository, 10);
                    // In this state messageState holds the chat list, which only the list content
                    // reads; this method never reads it itself.
                    S.Y_2 listHolder = this.messageState;
                    A.G_2 listState = this.scope;
                    Function1 onChatClick = (Function1) callback;
                    S.Y_2 selectedHolder = this.chatState;
                    // The list content uses key 1481828222 and kind 1 of G.l0_2; the sheet content
                    // below uses kind 2 with the selected chat.
                    a0.a_2 listContent = a0.f_2.b(1481828222,
                            new G.l0_2(listState, listHolder, onChatClick, selectedHolder, 1), composer);
                    // The pull-to-refresh box fills the area inside padding and wraps the chat
                    // list content.
                    Q.g.a(refreshing, onRefresh, boxModifier, (Q.r_2) viewModel, null, null, listContent, composer,
                            1572864);

                    // Bottom sheet for the selected chat
                    ChatEntity selectedChat = (ChatEntity) selectedHolder.getValue();
                    // The list content above and the sheet content below both receive this
                    // selectedHolder; this method only reads it.
                    composer.S(-556339022);
                    S.S_2 emptySlot = S.l_2.a;
                    // A non-null selected chat opens the sheet. Its content gets the scope and
                    // repository to act on that chat.
                    if (selectedChat != null) {
                        // As in state 0, the group for the stored dismiss sits inside the if,
                        // while the outer S(-556339022) group is opened on every pass.
                        composer.S(10303862);
                        Object rememberedDismiss = composer.I();
                        if (rememberedDismiss == emptySlot) {
                            rememberedDismiss = new A.o_2(selectedHolder, 9);
                            composer.c0(rememberedDismiss);
                        }
                        Function0 onDismiss = (Function0) rememberedDismiss;
                        composer.q(false);
                        // The sheet content captures this pass's selected chat together with the
                        // scope, the repository and the holder.
                        a0.a_2 sheetContent = a0.f_2.b(352620979,
                                new G.l0_2(selectedChat, coroutineScope, repository, selectedHolder, 2), composer);
                        j2_2.a(onDismiss, null, scaffoldState, 0.0F, null, 0L, 0L, 0.0F, 0L, null, null, null,
                                sheetContent, composer, 6, 384);
                    }
                    composer.q(false);
                    // This outer group is opened on every pass; the inner group and the button
                    // exist only while sheetVisible is true, and a null value there would throw
                    // NullPointerException.
                    composer.S(-556313178);
                    S.Y_2 sheetVisible = this.highlightedMessage;
                    // The floating chat button shows only while the sheet-visible flag holds true.
                    if ((Boolean) sheetVisible.getValue()) {
                        composer.S(-556309700);
                        Object rememberedDismiss = composer.I();
                        if (rememberedDismiss == emptySlot) {
                            rememberedDismiss = new A.o_2(sheetVisible, 10);
                            composer.c0(rememberedDismiss);
                        }
                        Function0 onDismiss = (Function0) rememberedDismiss;
                        composer.q(false);
                        FloatingChatButton.Show(repository, onDismiss, composer, 56);
                    }
                    composer.q(false);
                    // This last part has no outer group: the dialog's S(-556302545) is inside the
                    // if and covers only the stored dismiss handler.
                    S.N0_2 dialogVisible = (S.Y_2) inputFocus;
                    if ((Boolean) dialogVisible.getValue()) {
                        S.N0_2 dialogFlag = (S.Y_2) pendingState;
                        // The flag and text go to the dialog as values read on this pass. The
                        // handlers get the holders themselves, so they can write them back.
                        boolean flag = (Boolean) dialogFlag.getValue();
                        S.N0_2 dialogText = (S.Y_2) context;
                        String text = (String) dialogText.getValue();
                        composer.S(-556302545);
                        Object rememberedDismiss = composer.I();
                        if (rememberedDismiss == emptySlot) {
                            // The dismiss handler is created once and holds the flag, visible and
                            // text holders.
                            rememberedDismiss = new A.p_2(dialogFlag, dialogVisible, dialogText, 11);
                            // The stored dismiss keeps the three holders from the first pass that
                            // showed the dialog, so different holder objects passed later would
                            // not reach it.
                            composer.c0(rememberedDismiss);
                        }
                        Function0 onDismiss = (Function0) rememberedDismiss;
                        composer.q(false);
                        // These are the same objects as dialogVisible, dialogFlag and dialogText
                        // above, cast to S.Y_2 again for the create handler.
                        Function1 chatCallback = (Function1) callback;
                        S.Y_2 visibleHolder = (S.Y_2) inputFocus;
                        S.Y_2 flagHolder = (S.Y_2) pendingState;
                        S.Y_2 textHolder = (S.Y_2) context;
                        ChatRepository dialogRepository = (ChatRepository) chatKey;
                        // CreateChatHandler receives callback, the same Function1 the list content
                        // receives for chat clicks, along with the scope, the repository and all
                        // three dialog holders.
                        ChatDialogs.InputDialog(dialogRepository, flag, text, onDismiss,
                                new CreateChatHandler(coroutineScope, flagHolder, textHolder, dialogRepository,
                                        chatCallback, visibleHolder),
                                composer, 3080);
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }
}
