package com.solbelia.app.chat.ui

import android.app.Application
import android.content.Intent
import android.net.Uri
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProvider.AndroidViewModelFactory.Companion.APPLICATION_KEY
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.solbelia.app.chat.CurrentChatTracker
import com.solbelia.app.chat.data.ChatRepository
import com.solbelia.app.chat.data.LongPoller
import com.solbelia.app.chat.data.TokenStore
import com.solbelia.app.chat.data.db.ChatDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * VM одного диалога. Загружает историю, держит ленту, опрашивает новые сообщения
 * через LongPoller, принимает realtime-сигналы, отправляет и редактирует сообщения.
 */
class ChatViewModel(
    application: Application,
    internal val chatId: String,
) : AndroidViewModel(application) {

    internal val repo = ChatRepository(application)
    private val tokenStore = TokenStore.get(application)

    internal val _state = MutableStateFlow(ChatUiState())
    val state: StateFlow<ChatUiState> = _state.asStateFlow()

    private var pollJob: Job? = null
    private var typingJob: Job? = null
    internal var partnerTypingResetJob: Job? = null
    private var readDebounceJob: Job? = null
    private var loadOlderJob: Job? = null

    // Последний id сообщения, для которого markRead уже отправлен на сервер.
    // Без этого каждый скролл/фокус слал бы read-receipt для той же пачки.
    private var lastSentReadId: String? = null
    // Pending id, ожидающий debounce-сброса. Заменяется новыми visible-сообщениями.
    private var pendingReadId: String? = null
    private val readLock = Mutex()

    // Throttle для исходящего typing-индикатора: не чаще раза в TYPING_HEARTBEAT_MS.
    private var lastTypingSent = 0L

    init {
        // Отмечаем диалог как текущий открытый.
        CurrentChatTracker.setActive(chatId)

        // partnerId тянем только из chatId + свой uid — без сети.
        val myUid = tokenStore.userId()
        val partnerId = parsePartnerId(chatId, myUid)
        _state.update { it.copy(partnerId = partnerId, myUserId = myUid) }

        // partnerName/avatar заранее подхватываем из chats-кэша.
        viewModelScope.launch {
            val cached = ChatDatabase.get(application).chatDao().getById(chatId)
            if (cached != null) {
                // The elvis keeps values already set by the header or network loads, because these
                // launches race and the cache read may finish last.
                _state.update {
                    it.copy(
                        partnerName = it.partnerName ?: cached.title,
                        partnerAvatar = it.partnerAvatar ?: cached.avatarUrl,
                    )
                }
            }
        }

        // Подписка на realtime-сигналы (typing/read/online).
        viewModelScope.launch { repo.realtimeSignals.collect(RealtimeSignalCollector(this@ChatViewModel)) }
        // Сеть: признак offline и отправка outbox при появлении сети.
        viewModelScope.launch { observeOnlineStatus(application, this@ChatViewModel) }

        viewModelScope.launch {
            repo.observeMessagesWithAttachments(chatId).collect { messages ->
                _state.update { it.copy(messages = messages) }
            }
        }

        viewModelScope.launch {
            // messages is filled by the observer launched above, not by this result, so it holds
            // whatever that flow has emitted so far.
            // Чат, открытый из пуша или по ссылке, может ещё не быть в кэше: его строка нужна раньше сообщений.
            fetchChatRowIfMissing()
            val res = repo.loadHistory(chatId, beforeId = null, limit = 50)
            // Курсор long-poll'а — новейшее сообщение загруженной истории: ничего между ними не теряется.
            startPolling()
            _state.update {
                it.copy(
                    error = if (res.isFailure) res.exceptionOrNull()?.message else null,
                    historyLoaded = true,
                )
            }
            // Сразу помечаем последнее сообщение как прочитанное.
            val newest = _state.value.messages
                .maxByOrNull { it.message.createdAt ?: "" }?.message?.id
            if (newest != null) {
                // The newest message is marked read right away instead of waiting for the
                // debounce.
                onMessageVisible(newest)
                flushReadNow()
            }
        }

        viewModelScope.launch {
            // Шапка: локально — мгновенно (имя + аватар из кэша).
            val header = repo.getChatHeader(chatId)
            if (header != null) {
                _state.update {
                    it.copy(
                        partnerName = header.title,
                        partnerAvatar = header.avatarUrl,
                    )
                }
            }

            // Сеть: имя, аватар, online и last_seen собеседника.
            if (partnerId != null) {
                val userRes = repo.getUser(partnerId)
                if (userRes.isSuccess) {
                    val user = userRes.getOrThrow()
                    // Name and avatar fall back to what is already shown. Online and lastSeen
                    // always take the server value.
                    _state.update {
                        it.copy(
                            partnerName = user.name ?: it.partnerName,
                            partnerAvatar = user.avatarUrl ?: it.partnerAvatar,
                            partnerOnline = user.isOnline,
                            partnerLastSeenAt = user.lastSeenAt,
                        )
                    }
                    // Если есть URL и у записи ChatEntity аватар пустой —
                    // дописываем его через upsertChats.
                    user.avatarUrl?.takeIf { it.isNotBlank() }?.let { url ->
                        runCatching {
                            val dao = ChatDatabase
                                .get(application).chatDao()
                            // If there is no cached chat row, nothing is written.
                            val entity = dao.getById(chatId) ?: return@runCatching
                            if (entity.avatarUrl.isNullOrBlank()) {
                                dao.upsertChats(listOf(entity.copy(avatarUrl = url)))
                            }
                        }
                    }
                }
            }
        }
    }

    // --- публичные действия UI ---

    fun onInputChanged(text: String) {
        _state.update { it.copy(input = text) }
        // Throttled «печатаю…»: шлём не чаще раз в TYPING_HEARTBEAT_MS,
        // пока пользователь продолжает писать.
        if (text.isNotBlank() && !_state.value.offline) {
            val now = System.currentTimeMillis()
            // lastTypingSent starts at 0, so the first non-blank keystroke always sends. Example:
            // keystrokes at 0 s, 1 s, 2.9 s and 3.1 s send at 0 s and 3.1 s only.
            if (now - lastTypingSent >= TYPING_HEARTBEAT_MS) {
                lastTypingSent = now
                typingJob?.cancel()
                typingJob = viewModelScope.launch { repo.setTyping(chatId, true) }
            }
        }
    }

    fun onSendClicked() {
        val current = _state.value
        // This guards against double taps. sending stays true until the launched request finishes.
        if (current.sending) return
        val text = current.input.trim()

        // Edit-режим имеет приоритет: text-only, без вложений.
        val editTarget = current.editing
        if (editTarget != null) {
            // An edit needs non-empty text. On failure, editing and input are kept so the user can
            // retry.
            if (text.isEmpty()) return
            _state.update { it.copy(sending = true, error = null) }
            viewModelScope.launch {
                val result = repo.editMessage(editTarget.messageId, text)
                _state.update {
                    if (result.isSuccess) it.copy(sending = false, editing = null, input = "")
                    else it.copy(sending = false, error = result.exceptionOrNull()?.message)
                }
            }
            return
        }

        val pendingUris = current.pendingLocalUris
        // Local Uris count as content, so attachments queued while offline can be sent without
        // text.
        if (text.isEmpty() && current.pendingAttachments.isEmpty() && pendingUris.isEmpty()) return

        val attachments = current.pendingAttachments
        val replyToId = current.replyTo?.messageId
        // The composer is cleared before the request, using the snapshot taken in current.
        // sendMessage's result is not checked, and sending is reset either way.
        _state.update {
            it.copy(
                sending = true, input = "", error = null,
                pendingAttachments = emptyList(),
                pendingLocalUris = emptyList(),
                replyTo = null,
            )
        }
        // Перестаём «печатать» немедленно при отправке.
        typingJob?.cancel()
        // This is a separate launch, not typingJob, so the cancel just above cannot drop the
        // "stopped typing" request.
        viewModelScope.launch { repo.setTyping(chatId, false) }

        viewModelScope.launch {
            repo.sendMessage(
                chatId = chatId,
                text = text,
                attachmentIds = attachments.map { it.id },
                localAttachmentUris = pendingUris.map { it.toString() },
                replyToId = replyToId,
            )
            _state.update { it.copy(sending = false) }
        }
    }

    fun clearError() {
        _state.update { it.copy(error = null) }
    }

    fun startReply(target: ReplyTarget) {
        // Reply and edit are mutually exclusive. Starting one clears the other.
        _state.update { it.copy(replyTo = target, editing = null) }
    }

    fun cancelReply() {
        _state.update { it.copy(replyTo = null) }
    }

    fun startEdit(target: EditTarget) {
        // Edit mode prefills the input with the original text, and cancelEdit clears it.
        _state.update { it.copy(editing = target, replyTo = null, input = target.originalText) }
    }

    fun cancelEdit() {
        _state.update { it.copy(editing = null, input = "") }
    }

    fun deleteMessage(messageId: String, forEveryone: Boolean) {
        viewModelScope.launch {
            val res = repo.deleteMessage(chatId, messageId, forEveryone)
            if (res.isFailure) {
                _state.update { it.copy(error = res.exceptionOrNull()?.message) }
            }
        }
    }

    /**
     * Загрузка вложения. Если оффлайн — складываем Uri в pendingLocalUris.
     */
    fun onAttachmentPicked(uri: Uri) {
        // Persistable read grant на Uri; ошибки игнорируем.
        runCatching {
            getApplication<Application>().contentResolver.takePersistableUriPermission(
                uri, Intent.FLAG_GRANT_READ_URI_PERMISSION,
            )
        }
        if (_state.value.offline) {
            _state.update {
                it.copy(
                    pendingLocalUris = it.pendingLocalUris + uri,
                    error = null,
                )
            }
            return
        }
        _state.update { it.copy(uploading = true, error = null) }
        viewModelScope.launch {
            val result = repo.uploadAttachment(uri)
            _state.update {
                if (result.isSuccess) {
                    val att = result.getOrNull()
                    if (att != null) it.copy(
                        uploading = false,
                        pendingAttachments = it.pendingAttachments + att,
                    ) else it.copy(uploading = false)
                } else {
                    // Аплоад не удался — фолбэк в локальную очередь pendingLocalUris.
                    it.copy(
                        uploading = false,
                        pendingLocalUris = it.pendingLocalUris + uri,
                    )
                }
            }
        }
    }

    /** Реакция 👍/👎 на сообщение: повторная та же снимает её. */
    fun toggleReaction(messageId: String, type: String) {
        viewModelScope.launch {
            val res = repo.toggleReaction(messageId, type)
            if (res.isFailure) _state.update { it.copy(error = res.exceptionOrNull()?.message) }
        }
    }

    /** Голосовое: загружаем запись как вложение типа audio и сразу отправляем отдельным сообщением. */
    fun sendVoice(uri: Uri) {
        viewModelScope.launch {
            val att = repo.uploadAttachment(uri, "audio")
            val res = att.mapCatching { repo.sendMessage(chatId, "", attachmentIds = listOf(it.id)).getOrThrow() }
            if (res.isFailure) _state.update { it.copy(error = res.exceptionOrNull()?.message) }
        }
    }

    /** Повтор отправки: всё, что ждёт в outbox, уходит на сервер заново. */
    fun retryPending() {
        viewModelScope.launch { repo.flushOutbox() }
    }

    fun removePendingAttachment(attachmentId: String) {
        _state.update {
            it.copy(pendingAttachments = it.pendingAttachments.filterNot { a -> a.id == attachmentId })
        }
    }

    fun removePendingLocalUri(uri: Uri) {
        _state.update {
            it.copy(pendingLocalUris = it.pendingLocalUris.filterNot { u -> u == uri })
        }
    }

    /**
     * Сбрасывает debounce, шлёт markRead немедленно.
     */
    fun flushReadNow() {
        readDebounceJob?.cancel()
        viewModelScope.launch { flushRead() }
    }

    /**
     * Вызывается для каждого сообщения, появившегося на экране. Дебаунсим,
     * чтобы быстрый скролл не слал markRead на каждое промежуточное
     * сообщение — уходит только последний id.
     */
    fun onMessageVisible(messageId: String) {
        // Each call replaces the pending id and restarts a 1500 ms timer, so only the last id sent
        // in a quiet spell is sent. Example: visible ids at 0 s, 0.5 s and 1.0 s give one
        // markRead, at about 2.5 s, for the third id.
        viewModelScope.launch {
            readLock.withLock {
                if (messageId == lastSentReadId) return@launch
                pendingReadId = messageId
            }
            readDebounceJob?.cancel()
            readDebounceJob = viewModelScope.launch {
                delay(READ_DEBOUNCE_MS)
                flushRead()
            }
        }
    }

    /**
     * The id is claimed as lastSentReadId inside the lock before the network call, so a second
     * flush for the same id that starts meanwhile returns without sending.
     */
    internal suspend fun flushRead() {
        val targetId = readLock.withLock {
            val pending = pendingReadId ?: return
            if (pending == lastSentReadId) return
            lastSentReadId = pending
            pending
        }
        val res = repo.markRead(chatId, targetId)
        if (res.isFailure) {
            Log.w(TAG, "markRead failed: ${res.exceptionOrNull()?.message}")
            // Not sent after all: the next visibility or flush tries the id again.
            readLock.withLock { if (lastSentReadId == targetId) lastSentReadId = null }
        }
    }

    private fun startPolling() {
        pollJob?.cancel()
        // The poller runs in viewModelScope, so it ends when the ViewModel is cleared.
        pollJob = viewModelScope.launch { LongPoller(chatId, repo).run() }
    }

    /** Останавливает long-poll и сбрасывает CurrentChatTracker. */
    fun pausePolling() {
        pollJob?.cancel()
        pollJob = null
        CurrentChatTracker.setActive(null)
    }

    /** Снова регистрирует чат как активный, подтягивает сообщения новее
     *  последнего известного и запускает полинг заново, если он остановлен. */
    fun resumePolling() {
        CurrentChatTracker.setActive(chatId)
        // Missed messages are fetched before polling restarts. pollJob is null only after
        // pausePolling, so a running poll is left alone.
        viewModelScope.launch {
            // Сначала добираем то, что пропустили, начиная с последнего локального id.
            val lastId = repo.lastKnownMessageId(chatId)
            if (lastId != null) repo.loadNewerSince(chatId, lastId)
            if (pollJob == null && _state.value.historyLoaded) startPolling()
        }
    }

    /** A chat opened from a push or a link may not be cached yet: its row is needed before its messages. */
    private suspend fun fetchChatRowIfMissing() {
        if (repo.getChatHeader(chatId) != null) return
        repo.syncChats()
        val partnerId = _state.value.partnerId
        if (repo.getChatHeader(chatId) == null && partnerId != null) repo.createOrFindDirectChat(partnerId)
    }

    /** Ручной повтор загрузки истории. */
    fun reloadHistory() {
        viewModelScope.launch {
            // historyLoaded goes false for the retry so the UI can show loading again.
            _state.update { it.copy(error = null, historyLoaded = false) }
            // As at the start: the chat's row before its messages, and its title for the header.
            fetchChatRowIfMissing()
            repo.getChatHeader(chatId)?.let { h -> _state.update { it.copy(partnerName = h.title, partnerAvatar = h.avatarUrl) } }
            val res = repo.loadHistory(chatId, beforeId = null, limit = 50)
            _state.update {
                it.copy(
                    error = if (res.isFailure) res.exceptionOrNull()?.message else null,
                    historyLoaded = true,
                )
            }
        }
    }

    fun loadOlder() {
        if (_state.value.loadingOlder || _state.value.noMoreOlder) return
        // The first element of the current list is the beforeId cursor. With an empty list nothing
        // is loaded.
        val firstId = _state.value.messages.firstOrNull()?.message?.id ?: return
        loadOlderJob?.cancel()
        loadOlderJob = viewModelScope.launch {
            _state.update { it.copy(loadingOlder = true) }
            val res = repo.loadHistory(chatId, beforeId = firstId, limit = 50)
            _state.update {
                it.copy(
                    loadingOlder = false,
                    noMoreOlder = res.getOrNull() == false,
                    error = if (res.isFailure) res.exceptionOrNull()?.message else null,
                )
            }
        }
    }

    /** Экран закрыт → форсируем markRead без debounce, останавливаем polling
     *  и сбрасываем CurrentChatTracker. */
    override fun onCleared() {
        super.onCleared()
        // viewModelScope is already cancelled here, so the last read mark goes out in a scope of its own.
        readDebounceJob?.cancel()
        CoroutineScope(Dispatchers.IO).launch { flushRead() }
        pollJob?.cancel()
        CurrentChatTracker.setActive(null)
    }

    /**
     * Из chatId вида "a_b" вытаскиваем id собеседника — ту часть, что не
     * равна myUserId. Если uid'ы не распарсились — null.
     */
    private fun parsePartnerId(chatId: String, myUserId: Int?): Int? {
        if (myUserId == null) return null
        val parts = chatId.split("_")
        if (parts.size != 2) return null
        val a = parts[0].toIntOrNull() ?: return null
        val b = parts[1].toIntOrNull() ?: return null
        return if (a == myUserId) b else a
    }

    companion object {
        private const val TAG = "ChatViewModel"
        /** Дебаунс markRead. */
        private const val READ_DEBOUNCE_MS = 1500L
        /** Throttle «я печатаю» — не чаще раза в 3 с. */
        private const val TYPING_HEARTBEAT_MS = 3000L

        fun factory(chatId: String): ViewModelProvider.Factory =
            viewModelFactory {
                initializer {
                    // The creation extras must carry the Application. The `!!` throws otherwise.
                    val app = this[APPLICATION_KEY]!!
                    ChatViewModel(app, chatId)
                }
            }
    }
}
