package app.chat.ui

import android.app.Application
import android.media.MediaRecorder
import android.os.Build
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.chat.repository.ChatRepository
import app.chat.repository.TokenStore
import app.chat.session.ActiveChat
import app.chat.voice.VoiceRecorder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import java.io.File

class ChatViewModel(
    application: Application,
    val chatId: String,
) : AndroidViewModel(application) {
    val repository = ChatRepository.getInstance(application)

    /**
     * The arguments are positional, so their order must match the ChatUiState constructor.
     */
    internal val _uiState = MutableStateFlow(
        ChatUiState(
            emptyList(), "", false, emptyList(), false, null, null, null, false, null, null, false,
            false, false, null, null, false, false, null, emptyList(), false, 0,
        )
    )
    val uiState: StateFlow<ChatUiState> = _uiState.asStateFlow()

    private var markReadJob: Job? = null
    internal var attachmentJob: Job? = null
    internal var reactionJob: Job? = null
    internal var refreshJob: Job? = null
    private var recordingJob: Job? = null
    internal var messagesJob: Job? = null
    internal var lastEventAt: Long = 0L

    /** Latest read id waiting to be sent; only the newest one is kept. */
    internal var pendingReadId: String? = null
    /** Last read id that was sent. */
    private var lastReadId: String? = null

    /** Guards the check-and-set of [pendingReadId] / [lastReadId] in [flushPendingRead]. */
    private val markReadMutex = Mutex()

    init {
        val tokenStore = TokenStore.getInstance(application)
        // Marks this chat as active until onCleared resets it to null.
        ActiveChat.currentChatId.set(chatId)
        val currentUserId = tokenStore.currentUserId()
        // A direct chat id is "<userId>_<userId>"; the peer is the one that is not ours.
        val peerUserId: Int? = if (currentUserId != null) {
            val parts = chatId.split("_")
            if (parts.size == 2) {
                val first = parts[0].toIntOrNull()
                if (first != null) {
                    val second = parts[1].toIntOrNull()
                    if (second != null) {
                        if (first == currentUserId) second else first
                    } else {
                        null
                    }
                } else {
                    null
                }
            } else {
                null
            }
        } else {
            null
        }
        // Both ids are published before the observer jobs below are launched.
        _uiState.update { it.copy(peerUserId = peerUserId, currentUserId = currentUserId) }
        viewModelScope.launch { ObserveAppJob(application, this@ChatViewModel).invoke() }
        viewModelScope.launch { ObserveMessagesJob(this@ChatViewModel).invoke() }
        viewModelScope.launch { ObserveEventsJob(this@ChatViewModel).invoke() }
        viewModelScope.launch { ObserveChatJob(this@ChatViewModel).invoke() }
        viewModelScope.launch { LoadPeerJob(this@ChatViewModel, peerUserId).invoke() }
        messagesJob?.cancel()
        // Stored so that onCleared can cancel it and ResumeSyncTask sees a sync is held.
        messagesJob = viewModelScope.launch { ChatMessagesSync(this@ChatViewModel).invoke() }
    }

    /**
     * Property initializers run in declaration order, so this is still unset while init runs.
     */
    private val voiceRecorder = VoiceRecorder(application)

    /**
     * Sends the pending read id if it differs from the last one sent.
     */
    internal suspend fun flushPendingRead() {
        val readId = markReadMutex.withLock {
            val pending = pendingReadId
            // This return leaves flushPendingRead, so nothing is sent when no id is pending or it
            // equals the last one sent.
            if (pending == null || pending == lastReadId) return
            // Recorded before markRead runs, so a second flush meanwhile does not send it again.
            lastReadId = pending
            pending
        }
        // The network call is made outside the lock, so the mutex only covers the check-and-set.
        val result = repository.markRead(chatId, readId)
        val error = result.exceptionOrNull()
        if (error != null) {
            Log.w("ChatViewModel", "markRead failed: " + error.message)
            // Not sent after all: the next flush tries the id again.
            markReadMutex.withLock { if (lastReadId == readId) lastReadId = null }
        }
    }

    override fun onCleared() {
        // viewModelScope is already cancelled here, so the last read id goes out in a scope of its own.
        markReadJob?.cancel()
        CoroutineScope(Dispatchers.IO).launch { FlushReadJob(this@ChatViewModel).invoke() }
        // A recording still running when the chat closes is dropped, and the microphone freed.
        voiceRecorder.mediaRecorder?.release()
        voiceRecorder.mediaRecorder = null
        voiceRecorder.outputFile?.delete()
        messagesJob?.cancel()
        ActiveChat.currentChatId.set(null)
    }

    fun flushRead() {
        // The new flush coroutine is not stored in markReadJob.
        markReadJob?.cancel()
        viewModelScope.launch { FlushReadJob(this@ChatViewModel).invoke() }
    }

    /**
     * Start voice recording. Called when mic button is pressed.
     * Updates uiState.recording = true so UI shows animated mic.
     */
    fun startRecording() {
        // Repeat presses while recording is on do nothing.
        if (_uiState.value.recording) return
        val startedAt = System.currentTimeMillis()
        val recorder = voiceRecorder
        val context = recorder.context
        var started = false
        // Held outside the try, so that a failed prepare or start releases them.
        var mediaRecorder: MediaRecorder? = null
        var file: File? = null
        // If the recorder already holds a MediaRecorder, nothing starts and the error below is
        // shown.
        if (recorder.mediaRecorder == null) {
            try {
                val dir = File(context.cacheDir, "voice")
                dir.mkdirs()
                // The start time in milliseconds gives each recording its own file name.
                file = File(dir, "voice_$startedAt.m4a")
                // The Context constructor exists from API 31, and older devices use the
                // no-argument one.
                mediaRecorder = if (Build.VERSION.SDK_INT >= 31) {
                    MediaRecorder(context)
                } else {
                    MediaRecorder()
                }
                // MediaRecorder requires this order: source, format, encoder, output file, then
                // prepare and start.
                mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC)
                mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
                mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
                mediaRecorder.setAudioEncodingBitRate(64000)
                mediaRecorder.setAudioSamplingRate(44100)
                mediaRecorder.setOutputFile(file.absolutePath)
                mediaRecorder.prepare()
                mediaRecorder.start()
                // These fields are set only after start() succeeds.
                recorder.mediaRecorder = mediaRecorder
                recorder.outputFile = file
                recorder.startedAt = startedAt
                started = true
            } catch (e: Exception) {
                Log.e("VoiceRecorder", "start failed", e)
                try {
                    mediaRecorder?.release()
                } catch (e: Exception) {
                }
                recorder.mediaRecorder = null
                file?.delete()
                recorder.outputFile = null
            }
        }
        if (started) {
            _uiState.update { it.copy(recording = true) }
            // Launched after recording is set to true, because the timer returns at once
            // otherwise.
            recordingJob = viewModelScope.launch { RecordingTimerJob(this@ChatViewModel).invoke() }
            return
        }
        _uiState.update { it.copy(error = "Не удалось начать запись") }
    }
}
