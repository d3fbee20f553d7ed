/*
 * Builds the Compose UI for one chat from ChatViewModel's state flow. It shows the message list,
 * the reply and edit banners, pending attachments, a composer for text, files and voice, a
 * long-press action sheet, a delete dialog and a full-screen image viewer. ChatScreen owns the
 * local UI holders (selected row, row pending deletion, image shown full screen, the recorder) and
 * forwards user actions to the view model. Effects watch the list's scroll position and keep the
 * view on a target message or the newest one. VoiceRecorder hands a finished clip back through a
 * state value, and an effect sends it.
 */
package com.solbelia.app.chat.ui

import android.Manifest
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.media.MediaPlayer
import android.media.MediaRecorder
import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.gestures.detectTransformGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Send
import androidx.compose.material.icons.filled.AttachFile
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Mic
import androidx.compose.material.icons.filled.Stop
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SnackbarResult
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextField
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.core.content.ContextCompat
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import coil.compose.AsyncImage
import com.solbelia.app.chat.data.db.AttachmentEntity
import com.solbelia.app.chat.data.db.MessageWithAttachments
import java.io.File
import java.text.SimpleDateFormat
import java.time.OffsetDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Locale

/**
 * The chat screen: title bar (partner, status), message list (older pages at the top, read marks
 * as messages show, scroll to [targetMessageId]), reply / edit banners, pending attachments, the
 * composer with attach, voice and send, the message action sheet, delete dialog and image viewer.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun ChatScreen(chatId: String, vm: ChatViewModel, targetMessageId: String?, onBack: () -> Unit) {
    val state = vm.state.collectAsStateWithLifecycle()
    val context = LocalContext.current
    val listState = rememberLazyListState()
    // Each of these three holders shows its overlay at the end of ChatScreen while it is non-null.
    // Setting it back to null dismisses the overlay.
    val selectedRow = remember { mutableStateOf<MessageWithAttachments?>(null) }
    val pendingDelete = remember { mutableStateOf<MessageWithAttachments?>(null) }
    val fullscreenImage = remember { mutableStateOf<Any?>(null) }
    val snackbar = remember { SnackbarHostState() }
    // remember keeps one recorder across recompositions. The DisposableEffect below cancels any
    // recording, deleting its file, when ChatScreen leaves composition.
    val recorder = remember { VoiceRecorder(context) }
    // GetContent returns null when the user backs out of the picker, so nothing is attached in
    // that case.
    val picker = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        if (uri != null) vm.onAttachmentPicked(uri)
    }
    // Recording starts only if the user grants the microphone permission. A refusal does nothing.
    val micPermission = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        if (granted) recorder.start()
    }
    DisposableEffect(recorder) { onDispose { recorder.cancel() } }

    // One header row (loading / start of chat) stands before the messages when shown.
    val headerRows = if (state.value.loadingOlder || state.value.noMoreOlder) 1 else 0
    // rememberUpdatedState lets the long-lived effects below, which are keyed only on listState,
    // read the current header count rather than the one from their first composition.
    val header = rememberUpdatedState(headerRows)
    // Runs again for each new error value. showSnackbar suspends until the snackbar is dismissed
    // or its action is pressed, and clearError afterwards resets the key so the next error shows.
    LaunchedEffect(state.value.error) {
        state.value.error?.let {
            // The history failed to load (an error and no messages): the snackbar offers the retry.
            val retry = if (state.value.messages.isEmpty()) "Повторить" else null
            if (snackbar.showSnackbar(it, retry) == SnackbarResult.ActionPerformed) ReloadHistoryAction(vm)()
            vm.clearError()
        }
    }
    LaunchedEffect(listState) {
        // snapshotFlow emits whenever the last visible index changes. Subtracting the header turns
        // a list index into a message index: with a header row shown, list item 5 is message 4.
        snapshotFlow { LastVisibleItemIndex(listState)()?.minus(header.value) }.collect(VisibleMessageCollector(vm, state))
    }
    // Each of these two flows runs in its own effect, and both restart only if listState itself
    // changes.
    LaunchedEffect(listState) {
        snapshotFlow(FirstVisibleIndex(listState)).collect(LoadOlderFilter(OlderMessagesCollector(vm), state))
    }
    // targetShown starts true when there is no target, so the target branch below is skipped
    // entirely.
    val targetShown = remember { mutableStateOf(targetMessageId == null) }
    // Without a target the list opens at the newest message, placed until the history has loaded.
    val openAtNewest = remember { mutableStateOf(targetMessageId == null) }
    // Keyed by the newest id: a sent message changes it twice (own tentative row, then the server's).
    val newest = state.value.messages.lastOrNull()?.message
    // Reruns when the newest id, the message count or the loaded flag changes. A page of older
    // messages changes only the count, which sends the effect back into the target search or
    // through the bottom check.
    LaunchedEffect(newest?.id, state.value.messages.size, state.value.historyLoaded) {
        val messages = state.value.messages
        if (!targetShown.value) {
            val index = messages.indexOfFirst { it.message.id == targetMessageId }
            // The header count is added because messages sit after the header row. For example, a
            // target at message 7 with a header shown scrolls to item 8. Each older page changes
            // the count, which reruns this effect and asks for the next page.
            if (index >= 0) { listState.scrollToItem(index + header.value); targetShown.value = true }
            // An older target: pages are loaded until it comes (or the chat's start).
            else if (state.value.historyLoaded && !state.value.noMoreOlder) vm.loadOlder()
        } else if (newest != null && (openAtNewest.value || newest.senderId == state.value.myUserId || NearBottomCheck(listState)())) {
            // The list scrolls to the newest message in three cases: while opening without a
            // target, when the newest message is the user's own, or when the list was already near
            // the bottom. A message from someone else that arrives while older ones are being read
            // leaves the scroll alone.
            listState.scrollToItem(messages.lastIndex + header.value)
            // openAtNewest stays true until historyLoaded, so the list keeps jumping to the bottom
            // as messages arrive during loading. After that, only the other two conditions scroll
            // it.
            if (state.value.historyLoaded) openAtNewest.value = false
        }
    }

    Scaffold(
        topBar = { TopAppBar(title = { ChatTitle(chatId, state) }, navigationIcon = { BackNavigationIcon(onBack).invoke() }) },
        snackbarHost = { SnackbarHost(snackbar) },
    ) { padding ->
        Column(Modifier.padding(padding).fillMaxSize()) {
            if (state.value.offline) {
                Text(
                    "Нет сети — сообщения отправятся, когда она появится",
                    style = MaterialTheme.typography.labelSmall,
                    modifier = Modifier.fillMaxWidth().background(MaterialTheme.colorScheme.errorContainer).padding(6.dp),
                )
            }
            // weight(1f) gives the list whatever height is left after the banners and the composer
            // below it.
            LazyColumn(
                state = listState,
                modifier = Modifier.weight(1f).fillMaxWidth(),
                content = MessageListBuilder(state, selectedRow, fullscreenImage),
            )
            // trim removes the trailing space when senderName is null, so "Ответ " becomes
            // "Ответ".
            state.value.replyTo?.let { reply ->
                Banner("Ответ ${reply.senderName ?: ""}".trim(), reply.preview.orEmpty(), CancelReplyAction(vm))
            }
            state.value.editing?.let { edit -> Banner("Редактирование", edit.originalText, CancelEditAction(vm)) }
            PendingAttachments(state.value, vm)
            // The trailing lambda is the mic action. It records at once if RECORD_AUDIO is already
            // granted; otherwise it asks, and the micPermission callback starts recording.
            Composer(state.value, vm, recorder, onAttach = LaunchAttachmentPicker(picker)) {
                if (ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO) ==
                    PackageManager.PERMISSION_GRANTED) recorder.start()
                else micPermission.launch(Manifest.permission.RECORD_AUDIO)
            }
        }
    }

    selectedRow.value?.let { row ->
        ModalBottomSheet(onDismissRequest = ClearSelectedRow(selectedRow)) {
            val isMine = row.message.senderId == state.value.myUserId
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceEvenly) {
                // Each button passes its reaction type, "up" or "down", and closes the sheet.
                listOf("up" to "👍", "down" to "👎").forEach { (type, label) ->
                    TextButton(onClick = { vm.toggleReaction(row.message.id, type); selectedRow.value = null }) { Text(label) }
                }
            }
            // Retry is offered only on the user's own rows still marked "pending". retryPending
            // takes no id, so this row is not passed to it.
            if (isMine && row.message.sendState == "pending") {
                ListItem(headlineContent = { Text("Повторить отправку") },
                    modifier = Modifier.clickable { vm.retryPending(); selectedRow.value = null })
            }
            // MessageActionsSheet is handed pendingDelete and selectedRow, the holders that drive
            // the delete dialog and this sheet.
            MessageActionsSheet(row, isMine, vm, selectedRow, context, pendingDelete)
        }
    }
    // Both buttons go through the same ConfirmDelete, wrapped as positive and negative actions.
    // Their labels are delete for everyone and delete only for me.
    pendingDelete.value?.let { row ->
        val onDelete = ConfirmDelete(vm, row, pendingDelete)
        AlertDialog(
            onDismissRequest = ClearPendingDelete(pendingDelete),
            title = { Text("Удалить сообщение?") },
            confirmButton = { TextButton(onClick = DeleteDialogPositiveAction(onDelete)) { Text("Удалить у всех") } },
            dismissButton = { TextButton(onClick = DeleteDialogNegativeAction(onDelete)) { Text("Удалить у меня") } },
        )
    }
    fullscreenImage.value?.let { model -> ImageViewer(model, ClearFullscreenImage(fullscreenImage)) }
    // Keyed on the clip. Once stop hands over a file, it is sent as a file Uri and the holder is
    // reset to null. This way the same clip is not sent twice, and the next clip triggers the
    // effect again.
    LaunchedEffect(recorder.clip.value) {
        recorder.clip.value?.let { vm.sendVoice(Uri.fromFile(it)); recorder.clip.value = null }
    }
}

@Composable
private fun Banner(title: String, text: String, onCancel: () -> Unit) {
    Row(Modifier.fillMaxWidth().background(MaterialTheme.colorScheme.surfaceVariant).padding(8.dp),
        verticalAlignment = Alignment.CenterVertically) {
        Column(Modifier.weight(1f)) {
            Text(title, style = MaterialTheme.typography.labelMedium, color = MaterialTheme.colorScheme.primary)
            Text(text, maxLines = 1, style = MaterialTheme.typography.bodySmall)
        }
        IconButton(onClick = onCancel) { Icon(Icons.Filled.Close, contentDescription = "Отменить") }
    }
}

@Composable
private fun PendingAttachments(state: ChatUiState, vm: ChatViewModel) {
    // Nothing is drawn unless there is an uploaded attachment, a local uri still waiting, or an
    // upload in progress.
    if (state.pendingAttachments.isEmpty() && state.pendingLocalUris.isEmpty() && !state.uploading) return
    val removeAttachment = RemovePendingAttachment(vm)
    val removeUri = RemovePendingLocalUri(vm)
    Column(Modifier.fillMaxWidth().padding(horizontal = 8.dp)) {
        if (state.uploading) Text("Загрузка…", style = MaterialTheme.typography.labelSmall)
        // Attachments in pendingAttachments show their filename, or their id when the filename is
        // null. Local uris show an hourglass and the uri's last path segment.
        state.pendingAttachments.forEach { att ->
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text("📎 ${att.filename ?: att.id}", Modifier.weight(1f))
                IconButton(onClick = { removeAttachment(att.id) }) { Icon(Icons.Filled.Close, contentDescription = "Убрать") }
            }
        }
        state.pendingLocalUris.forEach { uri ->
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text("⏳ ${uri.lastPathSegment}", Modifier.weight(1f))
                IconButton(onClick = { removeUri(uri) }) { Icon(Icons.Filled.Close, contentDescription = "Убрать") }
            }
        }
    }
}

@Composable
private fun Composer(state: ChatUiState, vm: ChatViewModel, recorder: VoiceRecorder, onAttach: () -> Unit, onMic: () -> Unit) {
    Row(Modifier.fillMaxWidth().padding(4.dp), verticalAlignment = Alignment.CenterVertically) {
        // While recording, the text field and its buttons are replaced by cancel and stop. The
        // clip that stop keeps is sent by the effect in ChatScreen.
        if (recorder.recording.value) {
            Text("Запись голосового…", Modifier.weight(1f).padding(12.dp), color = MaterialTheme.colorScheme.error)
            IconButton(onClick = recorder::cancel) { Icon(Icons.Filled.Close, contentDescription = "Отменить запись") }
            IconButton(onClick = recorder::stop) { Icon(Icons.Filled.Stop, contentDescription = "Отправить запись") }
            return@Row
        }
        IconButton(onClick = onAttach) { Icon(Icons.Filled.AttachFile, contentDescription = "Прикрепить") }
        TextField(
            value = state.input,
            onValueChange = InputChangedAction(vm),
            placeholder = { Text("Сообщение") },
            modifier = Modifier.weight(1f),
        )
        // The mic shows only when there is nothing to send: blank input, no edit in progress and
        // no pending attachments. Local uris still waiting do not count, so with only those the
        // mic still shows.
        if (state.input.isBlank() && state.editing == null && state.pendingAttachments.isEmpty()) {
            IconButton(onClick = onMic) { Icon(Icons.Filled.Mic, contentDescription = "Голосовое сообщение") }
        } else {
            // Disabled while sending, so a second tap cannot start another send while one is
            // running.
            IconButton(onClick = SendClickedAction(vm), enabled = !state.sending) {
                Icon(Icons.AutoMirrored.Filled.Send, contentDescription = "Отправить")
            }
        }
    }
}

/** One message: reply quote, text, attachments, reactions and the time / edited / ticks line. */
@OptIn(ExperimentalFoundationApi::class)
@Composable
internal fun MessageBubble(
    row: MessageWithAttachments,
    isOwnMessage: Boolean,
    currentUserId: Int,
    onLongPress: () -> Unit,
    onImageClick: (Any) -> Unit,
) {
    val m = row.message
    val context = LocalContext.current
    Box(Modifier.fillMaxWidth().padding(horizontal = 8.dp, vertical = 3.dp),
        contentAlignment = if (isOwnMessage) Alignment.CenterEnd else Alignment.CenterStart) {
        Surface(
            shape = RoundedCornerShape(12.dp),
            color = if (isOwnMessage) MaterialTheme.colorScheme.primaryContainer else MaterialTheme.colorScheme.surfaceVariant,
            modifier = Modifier.widthIn(max = 300.dp).combinedClickable(onClick = {}, onLongClick = onLongPress),
        ) {
            Column(Modifier.padding(8.dp)) {
                // The quote shows whenever replyToId is set, even if the sender name and text are
                // missing, in which case it reads "↪ : ".
                if (m.replyToId != null) {
                    Text("↪ ${m.replyToSenderName ?: ""}: ${m.replyToText ?: ""}", maxLines = 1,
                        style = MaterialTheme.typography.labelSmall, color = MaterialTheme.colorScheme.primary)
                }
                if (!isOwnMessage && !m.senderName.isNullOrBlank()) {
                    Text(m.senderName, style = MaterialTheme.typography.labelSmall, color = MaterialTheme.colorScheme.primary)
                }
                row.attachments.forEach { AttachmentView(it, context, onImageClick) }
                // This list is separated by "|", not by commas. Blank pieces are dropped, so an
                // empty string gives no rows.
                m.localAttachmentUrisCsv.split("|").filter { it.isNotBlank() }.forEach { uri ->
                    Text("⏳ ${Uri.parse(uri).lastPathSegment}", Modifier.clickable(onClick = MessageImageTap(onImageClick, uri)))
                }
                if (!m.text.isNullOrEmpty()) Text(m.text)
                // With 3 up and 0 down this shows "👍 3". When both counts are set, two spaces
                // separate them.
                if (m.reactUp > 0 || m.reactDown > 0) {
                    Text(listOfNotNull(
                        if (m.reactUp > 0) "👍 ${m.reactUp}" else null,
                        if (m.reactDown > 0) "👎 ${m.reactDown}" else null,
                    ).joinToString("  "), style = MaterialTheme.typography.labelSmall)
                }
                Text(meta(row, isOwnMessage, currentUserId), style = MaterialTheme.typography.labelSmall,
                    color = MaterialTheme.colorScheme.onSurfaceVariant, modifier = Modifier.align(Alignment.End))
            }
        }
    }
}

/** "HH:mm", "изм." when edited, and for own messages 🕓 pending, ✓ sent, ✓✓ delivered, ✓✓ прочитано. */
private fun meta(row: MessageWithAttachments, isOwn: Boolean, me: Int): String {
    val m = row.message
    // A null or unparsable createdAt leaves the time empty instead of failing the whole bubble.
    val time = m.createdAt?.let { runCatching {
        OffsetDateTime.parse(it).atZoneSameInstant(ZoneId.systemDefault()).format(DateTimeFormatter.ofPattern("HH:mm"))
    }.getOrNull() }.orEmpty()
    // True when the list holds any id other than the current user's. Pieces for which
    // ParseReaderId returns null are dropped. For example, with me = 12, "12,40" gives true and
    // "12" gives false.
    val others = { csv: String -> csv.split(",").mapNotNull(ParseReaderId).any { it != me } }
    // Order matters: pending beats everything, and read beats delivered, so a message that is both
    // delivered and read shows only the read mark.
    val ticks = when {
        !isOwn -> ""
        m.sendState == "pending" -> "🕓"
        others(m.readByCsv) -> "✓✓ прочитано"
        others(m.deliveredToCsv) -> "✓✓"
        else -> "✓"
    }
    // Empty parts are dropped so single spaces remain. For example, an own, unedited, sent message
    // at 14:05 gives "14:05 ✓".
    return listOf(time, if (m.edited) "изм." else "", ticks).filter { it.isNotEmpty() }.joinToString(" ")
}

@Composable
private fun AttachmentView(att: AttachmentEntity, context: Context, onImageClick: (Any) -> Unit) {
    val mime = att.mimeType.orEmpty()
    when {
        // An attachment counts as an image by type or by mime prefix. The thumbnail is shown, but
        // a tap opens the full url.
        att.type == "image" || mime.startsWith("image/") -> AsyncImage(
            model = att.thumbnailUrl ?: att.url,
            contentDescription = att.filename ?: "Изображение",
            modifier = Modifier.size(200.dp).clip(RoundedCornerShape(8.dp)).clickable(onClick = MessageImageTap(onImageClick, att.url)),
        )
        att.type == "audio" || mime.startsWith("audio/") -> AudioPlayer(att.url)
        else -> Text("📄 ${att.filename ?: "Файл"}", color = MaterialTheme.colorScheme.primary,
            modifier = Modifier.padding(vertical = 4.dp).clickable {
                val open = Intent(Intent.ACTION_VIEW).setDataAndType(Uri.parse(att.url), att.mimeType ?: "*/*")
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                // When no app can open the file, the failure is swallowed and the tap does
                // nothing.
                runCatching { context.startActivity(open) }
            })
    }
}

/** Play / pause of an audio message through the platform player. */
@Composable
private fun AudioPlayer(url: String) {
    // Both holders reset when the url changes. The player itself is created on the first tap, not
    // when the bubble is shown.
    val player = remember(url) { mutableStateOf<MediaPlayer?>(null) }
    val playing = remember(url) { mutableStateOf(false) }
    // Releases the player when the url changes or the bubble leaves composition.
    DisposableEffect(url) { onDispose { player.value?.release() } }
    TextButton(onClick = {
        val p = player.value ?: MediaPlayer().also { mp ->
            mp.setDataSource(url)
            // When playback finishes, the label switches back to play.
            mp.setOnCompletionListener { playing.value = false }
            // prepare runs synchronously, so the source is loaded before the first start.
            mp.prepare()
            player.value = mp
        }
        if (p.isPlaying) p.pause() else p.start()
        playing.value = p.isPlaying
    }) { Text(if (playing.value) "⏸ Голосовое" else "▶ Голосовое") }
}

/** Full-screen image with pinch zoom / pan, double tap zoom, tap or the button to close. */
@Composable
private fun ImageViewer(model: Any, onDismiss: () -> Unit) {
    // Zoom and pan live in these three values. ImageViewerTransform updates them from gestures,
    // and graphicsLayer draws the image with them without a new layout pass.
    val scale = remember { mutableFloatStateOf(1f) }
    val offsetX = remember { mutableFloatStateOf(0f) }
    val offsetY = remember { mutableFloatStateOf(0f) }
    val transform = ImageViewerTransform(scale, offsetX, offsetY)
    // usePlatformDefaultWidth = false lets the dialog fill the whole screen width.
    Dialog(onDismissRequest = onDismiss, properties = DialogProperties(usePlatformDefaultWidth = false)) {
        Box(Modifier.fillMaxSize().background(Color.Black.copy(alpha = 0.95f))) {
            // Two pointerInput blocks split the work: one feeds pinch, pan and rotation to the
            // transform, and one handles taps and is given onDismiss.
            AsyncImage(
                model = model,
                contentDescription = "Просмотр изображения",
                modifier = Modifier.fillMaxSize()
                    .pointerInput(Unit) { detectTransformGestures { _, pan, zoom, rotation -> transform(zoom, pan, rotation) } }
                    .pointerInput(Unit) { imageViewerTapDetector(scale, offsetX, offsetY, onDismiss) }
                    .graphicsLayer(scaleX = scale.floatValue, scaleY = scale.floatValue,
                        translationX = offsetX.floatValue, translationY = offsetY.floatValue),
            )
            IconButton(onClick = onDismiss, modifier = Modifier.align(Alignment.TopEnd)) {
                Icon(Icons.Filled.Close, contentDescription = "Закрыть", tint = Color.White)
            }
        }
    }
}

/** Partner avatar of the title bar: the picture, or the first letter on a circle. */
@Composable
internal fun HeaderAvatar(url: String?, letter: String?) {
    // A blank url counts as none. The fallback shows the letter in upper case, or nothing when
    // letter is null.
    if (!url.isNullOrBlank()) {
        AsyncImage(model = url, contentDescription = null, modifier = Modifier.size(36.dp).clip(CircleShape))
    } else {
        Box(Modifier.size(36.dp).clip(CircleShape).background(MaterialTheme.colorScheme.primary), contentAlignment = Alignment.Center) {
            Text(letter?.uppercase().orEmpty(), color = MaterialTheme.colorScheme.onPrimary)
        }
    }
}

/** "сегодня в 14:05", "вчера в 09:10" or "3 мар в 18:00" (local time); the raw text if unreadable. */
internal fun formatLastSeen(iso: String): String {
    val at = runCatching { OffsetDateTime.parse(iso).atZoneSameInstant(ZoneId.systemDefault()) }.getOrNull() ?: return iso
    // Days are counted between calendar dates in the local zone. So 23:50 the previous day already
    // reads "вчера" ten minutes later, and a future date gives a negative count that falls to the
    // date form.
    val days = java.time.temporal.ChronoUnit.DAYS.between(at.toLocalDate(), java.time.LocalDate.now())
    val time = at.format(DateTimeFormatter.ofPattern("HH:mm"))
    return when (days) {
        0L -> "сегодня в $time"
        1L -> "вчера в $time"
        else -> SimpleDateFormat("d MMM", Locale("ru")).format(java.util.Date.from(at.toInstant())) + " в $time"
    }
}

internal fun copyToClipboard(context: Context, text: String?) {
    // A null text copies an empty string. "chat message" is only the clip's label.
    val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    clipboard.setPrimaryClip(ClipData.newPlainText("chat message", text.orEmpty()))
}

/**
 * Voice messages: records AAC into the cache; [stop] hands the clip to [clip] when it holds at
 * least 1 KiB and 700 ms, [cancel] drops it.
 */
internal class VoiceRecorder(private val context: Context) {
    /**
     * recording and clip are Compose state, so the composer and the sending effect in ChatScreen
     * recompose when they change.
     */
    val recording = mutableStateOf(false)
    val clip = mutableStateOf<File?>(null)
    /**
     * A non-null recorder means a recording is running. start, stop and cancel all key off it.
     */
    private var recorder: MediaRecorder? = null
    private var file: File? = null
    private var startedAt = 0L

    fun start() {
        // A second start while recording is ignored.
        if (recorder != null) return
        val dir = File(context.cacheDir, "voice").apply { mkdirs() }
        val out = File(dir, "voice_${System.currentTimeMillis()}.m4a").apply { createNewFile() }
        // The no-argument constructor is deprecated, hence the suppression.
        @Suppress("DEPRECATION")
        val r = MediaRecorder()
        // Any failure during setup or start releases the recorder and deletes the empty file.
        // State is left untouched, so recording never turns true.
        runCatching {
            r.setAudioSource(MediaRecorder.AudioSource.MIC)
            r.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
            r.setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
            // 64000 bit/s is about 8000 bytes per second of audio, so a 700 ms clip already clears
            // the 1 KiB floor.
            r.setAudioEncodingBitRate(64000)
            r.setAudioSamplingRate(44100)
            r.setOutputFile(out.absolutePath)
            r.prepare()
            r.start()
        }.onFailure { r.release(); out.delete(); return }
        recorder = r; file = out; startedAt = System.currentTimeMillis(); recording.value = true
    }

    fun stop() {
        val r = recorder ?: return
        // stop can throw when nothing has been captured yet. runCatching lets release and the
        // state reset still run.
        runCatching { r.stop() }
        r.release(); recorder = null; recording.value = false
        val f = file ?: return
        // Both thresholds must hold. A 500 ms recording is deleted whatever its size.
        if (f.length() >= 1024 && System.currentTimeMillis() - startedAt >= 700) clip.value = f else f.delete()
    }

    fun cancel() {
        // Stops and releases just as stop does, but always deletes the file. This is also what the
        // DisposableEffect in ChatScreen calls.
        recorder?.let { runCatching { it.stop() }; it.release() }
        recorder = null; recording.value = false; file?.delete()
    }
}
