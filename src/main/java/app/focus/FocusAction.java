/*
 * Runs one of twelve no-argument actions against the bound receiver, chosen by classId. The
 * actions are: setting up a content capture session for a view, clearing or obtaining view focus,
 * stopping or cancelling a voice recording in a chat view model, updating or sending from the chat
 * UI state, refreshing a view controller, and reconciling pending focus changes. The chat cases
 * read ChatUiState from the view model's MutableStateFlow, write a copied state back through
 * compareAndSet retry loops, and then launch follow-up coroutines with values taken from the
 * earlier snapshot. The focus case walks the sets of a FocusChangeNode in a fixed order:
 * properties nodes collect focus targets, event nodes derive their state from those targets, and
 * the collected targets are then refreshed before every set is cleared.
 */
package app.focus;

import android.app.Application;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.view.contentcapture.ContentCaptureSession;

import androidx.compose.ui.focus.b_2;
import androidx.core.content.FileProvider;
import androidx.lifecycle.T_2;

import java.io.File;
import java.util.List;

import recorder.VoiceRecorder;
import capture.ContentCaptureCompat;
import capture.ContentCaptureHelper;
import capture.ContentCaptureSessionWrapper;
import node.DelegatingNode;
import node.NodeChainUtils;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import app.chat.ui.ApplySendResult;
import app.chat.ui.ChatUiState;
import app.chat.ui.ChatViewModel;
import app.chat.ui.EditTarget;
import app.chat.ui.ReplyTarget;
import app.chat.ui.SendAttachmentJob;
import app.chat.ui.SendMessageAction;
import app.chat.ui.TypingStoppedAction;
import controller.ViewController;
import flow.share.ModifierNode;
import app.util.hashing.MutableNodeList;
import focus.FocusChangeNode;
import focus.FocusModifierNode;
import focus.FocusNodeWrapper;
import focus.FocusStateEnum;
import focus.FocusTargetNode;
import focus.FocusTraversal;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.CallableReference;
import androidx.collection.ObjectSet;
import errors.ErrorUtils;
import kotlin.text.StringsKt;
import coroutines.CoroutineLauncher;
import coroutines.RecordingJob;
import flow.MutableStateFlow;

/**
 * A single type serves every case in invoke, with classId choosing the branch; the receiver must
 * be of the type that the chosen case casts to, or invoke throws ClassCastException.
 */
public final class FocusAction extends CallableReference implements Function0 {
    /**
     * Selects the branch of invoke and keeps the same value for the instance's whole lifetime.
     */
    public final int classId;

    public FocusAction(int arity, Object receiver, Class owner, String name, String signature, int flags, int classId) {
        // The superclass takes flags before owner and receiver, so the argument order here differs
        // from this constructor's own parameter order.
        super(arity, flags, owner, receiver, name, signature);
        this.classId = classId;
    }

    /**
     * Each case casts receiver to its own type and returns Unit.INSTANCE, except case 0, which
     * returns the session wrapper or null, and case 2, which returns whatever obtainFocus gives.
     */
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.classId) {
            case 0: {
                View view = (View) this.receiver;
                int sdkInt = Build.VERSION.SDK_INT;
                // The importantForContentCapture flag is set only from API 30, while the session
                // is looked up from API 29, so on API 29 a session can be wrapped without the flag
                // having been set here.
                if (sdkInt >= 30) {
                    ContentCaptureHelper.setImportantForContentCapture(view, 1);
                }
                ContentCaptureSessionWrapper sessionWrapper = null;
                if (sdkInt >= 29) {
                    ContentCaptureSession contentCaptureSession = ContentCaptureCompat.getContentCaptureSession(view);
                    if (contentCaptureSession != null) {
                        sessionWrapper = new ContentCaptureSessionWrapper(contentCaptureSession, view);
                    }
                }
                // Stays null below API 29 or when the view has no content capture session.
                return sessionWrapper;
            }
            case 1: {
                FocusableView focusableView = (FocusableView) this.receiver;
                // Focus is cleared only when the view itself holds focus or a descendant does, so
                // calling this on an unfocused view changes nothing.
                if (focusableView.isFocused() || focusableView.hasFocus()) {
                    focusableView.clearFocus();
                }
                return Unit.INSTANCE;
            }
            case 2:
                return ((FocusableView) this.receiver).obtainFocus();
            case 3: {
                ChatViewModel chatViewModel = (ChatViewModel) this.receiver;
                MutableStateFlow uiStateFlow = chatViewModel.uiStateFlow;
                // The whole stop-and-send path runs only while the state says recording; otherwise
                // the action just returns Unit.
                if (((ChatUiState) uiStateFlow.getValue()).recording) {
                    RecordingJob recordingJob = chatViewModel.recordingJob;
                    if (recordingJob != null) {
                        recordingJob.cancel(null);
                    }
                    // The stop time is taken before stopping so the duration check below measures
                    // from startedAtMillis. A null recorder means nothing is recording, which
                    // leaves uri null so that nothing is sent.
                    long currentTimeMillis = System.currentTimeMillis();
                    VoiceRecorder voiceRecorder = chatViewModel.voiceRecorder;
                    MediaRecorder mediaRecorder = (MediaRecorder) voiceRecorder.recorder;
                    Uri uri = null;
                    if (mediaRecorder != null) {
                        File file = (File) voiceRecorder.outputFile;
                        try {
                            mediaRecorder.stop();
                            mediaRecorder.release();
                            // Clearing recorder right after release means case 4 later finds it
                            // null and does not stop or release the same MediaRecorder again.
                            voiceRecorder.recorder = null;
                            // A clip is kept only if the file exists, holds at least 1024 bytes
                            // and ran at least 700 ms. For example, a 5000-byte file whose
                            // recording began 400 ms before this time fails the 700 ms test, so it
                            // is deleted and no URI is made.
                            if (file != null && file.exists() && file.length() >= 1024 && currentTimeMillis - voiceRecorder.startedAtMillis >= 700) {
                                Application application = (Application) voiceRecorder.context;
                                // The content URI uses the package name plus ".fileprovider" as
                                // the authority, so a FileProvider must be declared under that
                                // exact authority or getUriForFile throws.
                                uri = FileProvider.getUriForFile(application, application.getPackageName() + ".fileprovider", file);
                            } else if (file != null) {
                                file.delete();
                            }
                        } catch (Exception e) {
                            // If stop or release throws, the partial file is deleted and release
                            // is attempted again, and uri stays null so no attachment is sent.
                            Log.e("VoiceRecorder", "stop failed", e);
                            if (file != null) {
                                file.delete();
                            }
                            mediaRecorder.release();
                            voiceRecorder.recorder = null;
                        }
                    }
                    Object value;
                    // copy$default builds the new state from the latest value, and the loop
                    // retries until compareAndSet succeeds, so a write by another thread between
                    // getValue and the set is not overwritten.
                    do {
                        value = uiStateFlow.getValue();
                    } while (!uiStateFlow.compareAndSet(value, ChatUiState.copy$default((ChatUiState) value, null, null, false, null, false, null, null, null, false, null, null, false, false, false, null, null, false, false, null, null, false, 0, 1048575)));
                    // The attachment send is launched only after the state update has landed, and
                    // only when a URI was produced above.
                    if (uri != null) {
                        CoroutineLauncher.launch(T_2.j(chatViewModel), null, null, new SendAttachmentJob(chatViewModel, uri, null), 3);
                    }
                }
                return Unit.INSTANCE;
            }
            case 4: {
                ChatViewModel chatViewModel = (ChatViewModel) this.receiver;
                // Unlike case 3, this runs whatever the recording flag says, and it always
                // discards the recorded file instead of sending it.
                RecordingJob recordingJob = chatViewModel.recordingJob;
                if (recordingJob != null) {
                    recordingJob.cancel(null);
                }
                VoiceRecorder voiceRecorder = chatViewModel.voiceRecorder;
                // stop and release sit in separate try blocks so that a failing stop, which
                // MediaRecorder can raise when little or nothing was captured, still lets release
                // run.
                try {
                    MediaRecorder mediaRecorder = (MediaRecorder) voiceRecorder.recorder;
                    if (mediaRecorder != null) {
                        mediaRecorder.stop();
                    }
                } catch (Exception ignored) {
                }
                try {
                    MediaRecorder mediaRecorder = (MediaRecorder) voiceRecorder.recorder;
                    if (mediaRecorder != null) {
                        mediaRecorder.release();
                    }
                } catch (Exception ignored) {
                }
                // Resetting both recorder and outputFile means a later stop through case 3 finds
                // no recorder and sends nothing.
                voiceRecorder.recorder = null;
                File file = (File) voiceRecorder.outputFile;
                if (file != null) {
                    file.delete();
                }
                voiceRecorder.outputFile = null;
                MutableStateFlow uiStateFlow;
                Object value;
                do {
                    // The flow is re-read from the view model on every retry, and the same
                    // compareAndSet loop as case 3 writes the copied state.
                    uiStateFlow = chatViewModel.uiStateFlow;
                    value = uiStateFlow.getValue();
                } while (!uiStateFlow.compareAndSet(value, ChatUiState.copy$default((ChatUiState) value, null, null, false, null, false, null, null, null, false, null, null, false, false, false, null, null, false, false, null, null, false, 0, 1048575)));
                return Unit.INSTANCE;
            }
            case 5: {
                // Only updates the UI state, through the same compareAndSet retry loop, but with
                // its own copy mask instead of the one used in cases 3 and 4.
                MutableStateFlow uiStateFlow = ((ChatViewModel) this.receiver).uiStateFlow;
                Object value;
                do {
                    value = uiStateFlow.getValue();
                } while (!uiStateFlow.compareAndSet(value, ChatUiState.copy$default((ChatUiState) value, null, null, false, null, false, null, null, null, false, null, null, false, false, false, null, null, false, false, null, null, false, 0, 4177919)));
                return Unit.INSTANCE;
            }
            case 6: {
                // Another state-only update: it passes an empty string as the second copy
                // argument, under a mask of its own.
                MutableStateFlow uiStateFlow = ((ChatViewModel) this.receiver).uiStateFlow;
                Object value;
                do {
                    value = uiStateFlow.getValue();
                } while (!uiStateFlow.compareAndSet(value, ChatUiState.copy$default((ChatUiState) value, null, "", false, null, false, null, null, null, false, null, null, false, false, false, null, null, false, false, null, null, false, 0, 4161533)));
                return Unit.INSTANCE;
            }
            case 7: {
                ChatViewModel chatViewModel = (ChatViewModel) this.receiver;
                MutableStateFlow uiStateFlow = chatViewModel.uiStateFlow;
                ChatUiState chatUiState = (ChatUiState) uiStateFlow.getValue();
                // While a send is already in flight, further calls do nothing, so repeated taps
                // cannot start a second send.
                if (!chatUiState.sending) {
                    // Trimming means an input of "  hi " is sent as "hi", and input made only of
                    // whitespace counts as empty.
                    String trimmed = StringsKt.trim(chatUiState.input).toString();
                    EditTarget editing = chatUiState.editing;
                    // When a message is being edited, attachments are ignored, and empty trimmed
                    // text quietly drops the action without touching the state.
                    if (editing != null) {
                        if (trimmed.length() != 0) {
                            Object value;
                            do {
                                value = uiStateFlow.getValue();
                            } while (!uiStateFlow.compareAndSet(value, ChatUiState.copy$default((ChatUiState) value, null, null, true, null, false, null, null, null, false, null, null, false, false, false, null, null, false, false, null, null, false, 0, 4193275)));
                            CoroutineLauncher.launch(T_2.j(chatViewModel), null, null, new ApplySendResult(chatViewModel, editing, trimmed, null), 3);
                        }
                    } else {
                        int length = trimmed.length();
                        List pendingAttachments = chatUiState.pendingAttachments;
                        List pendingLocalUris = chatUiState.pendingLocalUris;
                        // A new message needs text, at least one pending attachment, or at least
                        // one local URI; for example, empty text with one local URI is still sent.
                        if (length != 0 || !pendingAttachments.isEmpty() || !pendingLocalUris.isEmpty()) {
                            ReplyTarget replyTo = chatUiState.replyTo;
                            // Only the reply target's messageId is passed on, and it is null when
                            // no reply is set.
                            String messageId = replyTo != null ? replyTo.messageId : null;
                            Object value;
                            do {
                                value = uiStateFlow.getValue();
                            } while (!uiStateFlow.compareAndSet(value, ChatUiState.copy$default((ChatUiState) value, null, "", true, EmptyList.INSTANCE, false, null, null, null, false, null, null, false, false, false, null, null, false, false, null, EmptyList.INSTANCE, false, 0, 3652593)));
                            RecordingJob reactionJob = chatViewModel.reactionJob;
                            if (reactionJob != null) {
                                reactionJob.cancel(null);
                            }
                            // TypingStoppedAction and SendMessageAction run as separate
                            // coroutines, so this code does not fix which of them finishes first.
                            CoroutineLauncher.launch(T_2.j(chatViewModel), null, null, new TypingStoppedAction(chatViewModel, null), 3);
                            CoroutineLauncher.launch(T_2.j(chatViewModel), null, null, new SendMessageAction(chatViewModel, trimmed, pendingAttachments, pendingLocalUris, messageId, null), 3);
                        }
                    }
                }
                return Unit.INSTANCE;
            }
            // Cases 8 and 9 do the same thing: they refresh the ViewController receiver.
            case 8:
                ((ViewController) this.receiver).refresh();
                return Unit.INSTANCE;
            case 9:
                ((ViewController) this.receiver).refresh();
                return Unit.INSTANCE;
            case 10: {
                // Pending focus changes are reconciled in three passes. Properties nodes are
                // walked first, then event nodes, then the targets that the first pass collected,
                // and each set is cleared after its pass.
                FocusChangeNode focusChangeNode = (FocusChangeNode) this.receiver;
                ObjectSet focusProperties = focusChangeNode.focusProperties;
                Object[] propertyKeys = focusProperties.keys;
                long[] propertyMetadata = focusProperties.metadata;
                // ObjectSet metadata holds one long per group of eight slot bytes.
                // lastPropertyGroup is the last group to scan, and a negative value, from metadata
                // of length 1, skips the pass entirely.
                int lastPropertyGroup = propertyMetadata.length - 2;
                ObjectSet focusTargets = focusChangeNode.focusTargets;
                if (lastPropertyGroup >= 0) {
                    int group = 0;
                    while (true) {
                        long slots = propertyMetadata[group];
                        // Skip groups in which every slot is empty or deleted
                        if ((~slots << 7 & slots & 0x8080808080808080L) != -9187201950435737472L) {
                            // Every group before the last scans 8 slots and the last group scans
                            // 7. With lastPropertyGroup 1, group 0 gives 8 - (~(-1) >>> 31) = 8 -
                            // 0 = 8, and group 1 gives 8 - (~0 >>> 31) = 8 - 1 = 7.
                            int slotCount = 8 - (~(group - lastPropertyGroup) >>> 31);
                            for (int slot = 0; slot < slotCount; slot++) {
                                // A full slot has its high bit clear
                                if ((slots & 0xffL) < 128L) {
                                    // The key index is group times 8 plus slot; for example, group
                                    // 2, slot 3 reads keys[19].
                                    ModifierNode propertiesNode = (ModifierNode) (FocusModifierNode) propertyKeys[(group << 3) + slot];
                                    ModifierNode node = propertiesNode.node;
                                    // Properties nodes that are not attached are skipped, so no
                                    // targets are collected from them.
                                    if (node.isAttached) {
                                        MutableNodeList pending = null;
                                        // This walk covers the node itself. A FocusTargetNode is
                                        // collected, and a DelegatingNode carrying kind bit 0x400
                                        // has its delegate chain searched for further nodes with
                                        // that bit.
                                        while (node != null) {
                                            if (node instanceof FocusTargetNode) {
                                                focusTargets.add((FocusTargetNode) node);
                                            } else if ((node.kindSet & 0x400) != 0 && node instanceof DelegatingNode) {
                                                ModifierNode delegate = ((DelegatingNode) node).delegate;
                                                int matches = 0;
                                                for (; delegate != null; delegate = delegate.child) {
                                                    if ((delegate.kindSet & 0x400) != 0) {
                                                        // With exactly one matching delegate, the walk
                                                        // continues in place on that delegate. From the
                                                        // second match on, the current node and each further
                                                        // match go onto the pending list instead, and
                                                        // popNextNode then drains that list.
                                                        if (++matches == 1) {
                                                            node = delegate;
                                                        } else {
                                                            if (pending == null) {
                                                                pending = new MutableNodeList(new ModifierNode[16]);
                                                            }
                                                            if (node != null) {
                                                                pending.add(node);
                                                                node = null;
                                                            }
                                                            pending.add(delegate);
                                                        }
                                                    }
                                                }
                                                if (matches == 1) {
                                                    continue;
                                                }
                                            }
                                            // This line is reached after a target, after a node
                                            // without a single matching delegate, or after several
                                            // delegates were queued; the next node then comes from
                                            // pending.
                                            node = NodeChainUtils.popNextNode(pending);
                                        }
                                        ModifierNode root = propertiesNode.node;
                                        // Attachment is checked again before the child visit, and
                                        // a detached node at this point raises
                                        // IllegalStateException.
                                        if (!root.isAttached) {
                                            throw new IllegalStateException("visitChildren called on an unattached node");
                                        }
                                        MutableNodeList branches = new MutableNodeList(new ModifierNode[16]);
                                        ModifierNode firstChild = root.child;
                                        // With no direct child, the root's children are pushed
                                        // through pushChildren; otherwise the depth-first visit
                                        // starts at that child.
                                        if (firstChild == null) {
                                            NodeChainUtils.pushChildren(branches, root);
                                        } else {
                                            branches.add(firstChild);
                                        }
                                        while (branches.isNotEmpty()) {
                                            ModifierNode branch = (ModifierNode) branches.removeAt(branches.size - 1);
                                            // When a branch's aggregateChildKindSet lacks 0x400,
                                            // its children are pushed and the branch itself is not
                                            // examined.
                                            if ((branch.aggregateChildKindSet & 0x400) == 0) {
                                                NodeChainUtils.pushChildren(branches, branch);
                                                continue;
                                            }
                                            // Otherwise the child chain is followed to its first
                                            // node with the 0x400 bit. That node is walked by the
                                            // same rules as the root, and the break stops the
                                            // chain there.
                                            for (; branch != null; branch = branch.child) {
                                                if ((branch.kindSet & 0x400) != 0) {
                                                    MutableNodeList branchPending = null;
                                                    while (branch != null) {
                                                        if (branch instanceof FocusTargetNode) {
                                                            focusTargets.add((FocusTargetNode) branch);
                                                        } else if ((branch.kindSet & 0x400) != 0 && branch instanceof DelegatingNode) {
                                                            ModifierNode delegate = ((DelegatingNode) branch).delegate;
                                                            int matches = 0;
                                                            for (; delegate != null; delegate = delegate.child) {
                                                                if ((delegate.kindSet & 0x400) != 0) {
                                                                    if (++matches == 1) {
                                                                        branch = delegate;
                                                                    } else {
                                                                        if (branchPending == null) {
                                                                            branchPending = new MutableNodeList(new ModifierNode[16]);
                                                                        }
                                                                        if (branch != null) {
                                                                            branchPending.add(branch);
                                                                            branch = null;
                                                                        }
                                                                        branchPending.add(delegate);
                                                                    }
                                                                }
                                                            }
                                                            if (matches == 1) {
                                                                continue;
                                                            }
                                                        }
                                                        branch = NodeChainUtils.popNextNode(branchPending);
                                                    }
                                                    break;
                                                }
                                            }
                                        }
                                    }
                                }
                                // Shifts the next slot's metadata byte into the low 8 bits for the
                                // full-slot test.
                                slots >>= 8;
                            }
                            // Only the last group scans fewer than 8 slots, so this ends the scan
                            // after it.
                            if (slotCount != 8) {
                                break;
                            }
                        }
                        if (group == lastPropertyGroup) {
                            break;
                        }
                        group++;
                    }
                }
                // Emptied right after its pass; the check near the end reports any entries present
                // again by then.
                focusProperties.clear();
                ObjectSet focusEvents = focusChangeNode.focusEvents;
                Object[] eventKeys = focusEvents.keys;
                long[] eventMetadata = focusEvents.metadata;
                int lastEventGroup = eventMetadata.length - 2;
                ObjectSet changedFocusTargets = focusChangeNode.changedFocusTargets;
                if (lastEventGroup >= 0) {
                    int group = 0;
                    while (true) {
                        long slots = eventMetadata[group];
                        if ((~slots << 7 & slots & 0x8080808080808080L) != -9187201950435737472L) {
                            int slotCount = 8 - (~(group - lastEventGroup) >>> 31);
                            for (int slot = 0; slot < slotCount; slot++) {
                                if ((slots & 0xffL) < 128L) {
                                    // In the second pass, each event node gets a focus state
                                    // derived from the targets found in its own node and its
                                    // children.
                                    FocusNodeWrapper focusNodeWrapper = (FocusNodeWrapper) eventKeys[(group << 3) + slot];
                                    ModifierNode eventNode = (ModifierNode) focusNodeWrapper;
                                    ModifierNode node = eventNode.node;
                                    boolean attached = node.isAttached;
                                    FocusStateEnum inactive = FocusStateEnum.Inactive;
                                    // An event node that is not attached is set to Inactive
                                    // without any walk.
                                    if (!attached) {
                                        focusNodeWrapper.setFocusState(inactive);
                                    } else {
                                        boolean multipleTargets = false;
                                        // needsUpdate stays true unless some target found here was
                                        // collected in the first pass. Such targets go into
                                        // changedFocusTargets, and the event node's state is then
                                        // not set in this pass.
                                        boolean needsUpdate = true;
                                        FocusTargetNode lastTarget = null;
                                        MutableNodeList pending = null;
                                        while (node != null) {
                                            if (node instanceof FocusTargetNode) {
                                                FocusTargetNode target = (FocusTargetNode) node;
                                                // multipleTargets becomes true at the second target
                                                // found, after which lastTarget alone no longer
                                                // decides the state.
                                                if (lastTarget != null) {
                                                    multipleTargets = true;
                                                }
                                                if (focusTargets.contains(target)) {
                                                    changedFocusTargets.add(target);
                                                    needsUpdate = false;
                                                }
                                                lastTarget = target;
                                            } else if ((node.kindSet & 0x400) != 0 && node instanceof DelegatingNode) {
                                                ModifierNode delegate = ((DelegatingNode) node).delegate;
                                                int matches = 0;
                                                for (; delegate != null; delegate = delegate.child) {
                                                    if ((delegate.kindSet & 0x400) != 0) {
                                                        if (++matches == 1) {
                                                            node = delegate;
                                                        } else {
                                                            if (pending == null) {
                                                                pending = new MutableNodeList(new ModifierNode[16]);
                                                            }
                                                            if (node != null) {
                                                                pending.add(node);
                                                                node = null;
                                                            }
                                                            pending.add(delegate);
                                                        }
                                                    }
                                                }
                                                if (matches == 1) {
                                                    continue;
                                                }
                                            }
                                            node = NodeChainUtils.popNextNode(pending);
                                        }
                                        ModifierNode root = eventNode.node;
                                        if (!root.isAttached) {
                                            throw new IllegalStateException("visitChildren called on an unattached node");
                                        }
                                        MutableNodeList branches = new MutableNodeList(new ModifierNode[16]);
                                        ModifierNode firstChild = root.child;
                                        if (firstChild == null) {
                                            NodeChainUtils.pushChildren(branches, root);
                                        } else {
                                            branches.add(firstChild);
                                        }
                                        while (branches.isNotEmpty()) {
                                            ModifierNode branch = (ModifierNode) branches.removeAt(branches.size - 1);
                                            if ((branch.aggregateChildKindSet & 0x400) == 0) {
                                                NodeChainUtils.pushChildren(branches, branch);
                                            } else {
                                                // Child branches follow the same rules as the node
                                                // itself, so targets among descendants also count
                                                // toward lastTarget, multipleTargets and
                                                // needsUpdate.
                                                for (; branch != null; branch = branch.child) {
                                                    if ((branch.kindSet & 0x400) != 0) {
                                                        MutableNodeList branchPending = null;
                                                        while (branch != null) {
                                                            if (branch instanceof FocusTargetNode) {
                                                                FocusTargetNode target = (FocusTargetNode) branch;
                                                                if (lastTarget != null) {
                                                                    multipleTargets = true;
                                                                }
                                                                if (focusTargets.contains(target)) {
                                                                    changedFocusTargets.add(target);
                                                                    needsUpdate = false;
                                                                }
                                                                lastTarget = target;
                                                            } else if ((branch.kindSet & 0x400) != 0
                                                                    && branch instanceof DelegatingNode) {
                                                                ModifierNode delegate = ((DelegatingNode) branch).delegate;
                                                                int matches = 0;
                                                                for (; delegate != null; delegate = delegate.child) {
                                                                    if ((delegate.kindSet & 0x400) != 0) {
                                                                        if (++matches == 1) {
                                                                            branch = delegate;
                                                                        } else {
                                                                            if (branchPending == null) {
                                                                                branchPending = new MutableNodeList(new ModifierNode[16]);
                                                                            }
                                                                            if (branch != null) {
                                                                                branchPending.add(branch);
                                                                                branch = null;
                                                                            }
                                                                            branchPending.add(delegate);
                                                                        }
                                                                    }
                                                                }
                                                                if (matches == 1) {
                                                                    continue;
                                                                }
                                                            }
                                                            branch = NodeChainUtils.popNextNode(branchPending);
                                                        }
                                                        break;
                                                    }
                                                }
                                            }
                                        }
                                        if (needsUpdate) {
                                            // With two or more targets, resolveFocusState decides
                                            // the state; with exactly one, that target's state is
                                            // copied; with none, the node becomes Inactive.
                                            focusNodeWrapper.setFocusState(multipleTargets ? FocusTraversal.resolveFocusState(focusNodeWrapper) : lastTarget != null ? lastTarget.getFocusState() : inactive);
                                        }
                                    }
                                }
                                slots >>= 8;
                            }
                            if (slotCount != 8) {
                                break;
                            }
                        }
                        if (group == lastEventGroup) {
                            break;
                        }
                        group++;
                    }
                }
                focusEvents.clear();
                // In the third pass, each target collected in the first pass is refreshed.
                Object[] targetKeys = focusTargets.keys;
                long[] targetMetadata = focusTargets.metadata;
                int lastTargetGroup = targetMetadata.length - 2;
                if (lastTargetGroup >= 0) {
                    int group = 0;
                    while (true) {
                        long slots = targetMetadata[group];
                        if ((~slots << 7 & slots & 0x8080808080808080L) != -9187201950435737472L) {
                            int slotCount = 8 - (~(group - lastTargetGroup) >>> 31);
                            for (int slot = 0; slot < slotCount; slot++) {
                                if ((slots & 0xffL) < 128L) {
                                    FocusTargetNode focusTargetNode = (FocusTargetNode) targetKeys[(group << 3) + slot];
                                    if (focusTargetNode.isAttached) {
                                        // The state is read before and after refreshFocusState.
                                        // deactivate runs when the state changed or when the
                                        // second pass put the target in changedFocusTargets; for
                                        // example, a target that stays Inactive but was marked is
                                        // still deactivated.
                                        FocusStateEnum previousState = focusTargetNode.getFocusState();
                                        focusTargetNode.refreshFocusState();
                                        if (previousState != focusTargetNode.getFocusState() || changedFocusTargets.contains(focusTargetNode)) {
                                            FocusTraversal.deactivate(focusTargetNode);
                                        }
                                    }
                                }
                                slots >>= 8;
                            }
                            if (slotCount != 8) {
                                break;
                            }
                        }
                        if (group == lastTargetGroup) {
                            break;
                        }
                        group++;
                    }
                }
                // The target sets and pendingFocusEvents are cleared before the three emptiness
                // checks run.
                focusTargets.clear();
                changedFocusTargets.clear();
                focusChangeNode.pendingFocusEvents.clear();
                // Each check calls ErrorUtils.fail if its set is not empty at this point, and
                // throw null follows each call so that the branch never falls through.
                if (!focusProperties.isEmpty()) {
                    ErrorUtils.fail("Unprocessed FocusProperties nodes");
                    throw null;
                }
                if (!focusEvents.isEmpty()) {
                    ErrorUtils.fail("Unprocessed FocusEvent nodes");
                    throw null;
                }
                if (!focusTargets.isEmpty()) {
                    ErrorUtils.fail("Unprocessed FocusTarget nodes");
                    throw null;
                }
                return Unit.INSTANCE;
            }
            default: {
                // c is cleared only while f reports Inactive; any other state leaves c unchanged.
                b_2 focusNode = (b_2) this.receiver;
                if (focusNode.f.getFocusState() == FocusStateEnum.Inactive) {
                    focusNode.c.clear();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
