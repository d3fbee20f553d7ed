/*
 * Shows the user's chat list with Compose and hosts the dialogs that act on it. ChatListActivity
 * hands a database flow of ChatEntity rows and navigation callbacks to ChatListScreen. The screen
 * renders that flow and calls ChatRepository.syncChats on first composition and on
 * pull-to-refresh, keeping every dialog's visibility in remembered MutableState. A long press
 * stores a chat in selectedChat, which opens a bottom sheet whose action calls deleteChat. The FAB
 * opens NewChatSearchDialog, where debounced searchUsers hits lead through onPick to
 * createPrivateChat and then to the new chat. ChatRow and UserSearchRow draw their leading image
 * through Avatar.
 */
package com.solbelia.app.chat.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.Person
import androidx.compose.material.icons.filled.PersonAdd
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Badge
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import coil.compose.AsyncImage
import com.solbelia.app.chat.data.ChatRepository
import com.solbelia.app.chat.data.TokenStore
import com.solbelia.app.chat.data.db.ChatDatabase
import com.solbelia.app.chat.data.db.ChatEntity
import com.solbelia.app.chat.data.dto.UserSearchHitDto
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/** Список чатов: синхронизация, новый чат, удаление, создание работника, поиск по сообщениям. */
class ChatListActivity : ComponentActivity() {
    /**
     * Builds the screen from three sources: the chat list from the DAO's observeChats flow, row
     * taps that start ChatActivity with the tapped chat's id string, and the search icon that
     * starts SearchActivity. The back arrow simply finishes this activity.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            AppMaterialTheme {
                ChatListScreen(
                    chatsFlow = ChatDatabase.get(this).chatDao().observeChats(),
                    onChatClick = { startActivity(ChatActivity.intent(this, it)) },
                    onSearch = { startActivity(Intent(this, SearchActivity::class.java)) },
                    onBack = ::finish,
                )
            }
        }
    }

    companion object {
        /**
         * Gives Java callers a static method and Kotlin callers a companion call, both building
         * the explicit Intent that opens this screen.
         */
        @JvmStatic
        fun intent(context: Context): Intent = Intent(context, ChatListActivity::class.java)
    }
}

/**
 * Caps the search result area between 80 and 280 dp. The dialog keeps a stable minimum height
 * while the spinner or a hint is shown, and a long result list scrolls inside its LazyColumn
 * instead of stretching the dialog.
 */
private fun Modifier.heightLimitForSearchList(): Modifier =
    this.then(Modifier.heightIn(min = 80.dp, max = 280.dp))

/**
 * Stateful screen for the chat list. Rows come only from chatsFlow; repository calls such as
 * syncChats and deleteChat have their return values ignored here. Any change they cause reaches
 * the UI only if it shows up in that flow.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun ChatListScreen(
    chatsFlow: Flow<List<ChatEntity>>,
    onChatClick: (String) -> Unit,
    onSearch: () -> Unit,
    onBack: () -> Unit,
) {
    // Starts from an empty list, so the empty-state icon is what shows until the flow's first
    // emission arrives.
    val chats by chatsFlow.collectAsStateWithLifecycle(initialValue = emptyList())
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // remember keeps one repository for the life of this composition, so every handler below
    // shares it. It receives the application context rather than the activity.
    val repo = remember { ChatRepository(context.applicationContext) }

    // Keyed on Unit, so it runs once when the screen enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) { repo.syncChats() }

    val showNewChatDialog = remember { mutableStateOf(false) }
    // Set for the whole createPrivateChat call. It blocks a second pick, the dialog's dismiss and
    // its close button until the call returns.
    val creatingChat = remember { mutableStateOf(false) }
    val createError = remember { mutableStateOf<String?>(null) }

    val refreshing = remember { mutableStateOf(false) }
    val pullState = rememberPullToRefreshState()

    // Bottom sheet для удаления чата
    val selectedChat = remember { mutableStateOf<ChatEntity?>(null) }
    // skipPartiallyExpanded = true makes the delete sheet open straight to its full height, with
    // no half-open stop.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    // Проверка админ-роли для иконки "Создать работника"
    val viewerIsAdmin = remember { mutableStateOf(false) }
    val showCreateWorker = remember { mutableStateOf(false) }
    LaunchedEffect(Unit) {
        // With no stored user id the effect returns early and the admin action stays hidden; a
        // failed getUser result does the same through getOrNull.
        val myId = TokenStore.get(context).userId() ?: return@LaunchedEffect
        ChatRepository(context.applicationContext).getUser(myId).getOrNull()?.let {
            // Only an exact match of the position string enables the action; any other value,
            // including the same word with different spacing, leaves it hidden.
            viewerIsAdmin.value = it.position == "Админ"
        }
    }

    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text("Чаты") },
                navigationIcon = {
                    IconButton(onClick = onBack) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Назад")
                    }
                },
                actions = {
                    if (viewerIsAdmin.value) {
                        IconButton(onClick = { showCreateWorker.value = true }) {
                            Icon(Icons.Default.PersonAdd, contentDescription = "Создать работника")
                        }
                    }
                    IconButton(onClick = onSearch) {
                        Icon(Icons.Default.Search, contentDescription = "Поиск")
                    }
                },
            )
        },
        floatingActionButton = {
            FloatingActionButton(onClick = {
                showNewChatDialog.value = true
            }) {
                Icon(Icons.Default.Edit, contentDescription = "Новый чат")
            }
        },
    ) { padding ->
        PullToRefreshBox(
            isRefreshing = refreshing.value,
            onRefresh = {
                scope.launch {
                    // The indicator is on only between these two lines, so it stays visible for
                    // exactly as long as this suspending sync call runs.
                    refreshing.value = true
                    repo.syncChats()
                    refreshing.value = false
                }
            },
            modifier = Modifier
                .fillMaxSize()
                .padding(padding),
            state = pullState,
        ) {
            if (chats.isEmpty()) {
                // Пустой список: компактная иконка чата. It scrolls: pull-to-refresh needs a scrolling child.
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .verticalScroll(rememberScrollState())
                        .padding(24.dp),
                    contentAlignment = Alignment.Center,
                ) {
                    // Draws the empty-state picture by hand with a rounded 4 px stroke: a closed
                    // speech-bubble outline with a tail running down toward the lower left, then
                    // three filled dots inside it.
                    Canvas(modifier = Modifier.size(64.dp)) {
                        val color = Color(0xFFB0B0B0)
                        val stroke = androidx.compose.ui.graphics.drawscope.Stroke(
                            width = 4f,
                            cap = androidx.compose.ui.graphics.StrokeCap.Round,
                            join = androidx.compose.ui.graphics.StrokeJoin.Round,
                        )
                        // All coordinates are fractions of the canvas size. At 64 dp the shape
                        // keeps its proportions on any screen density, while the stroke width and
                        // dot radius stay fixed in pixels.
                        val w = size.width
                        val h = size.height
                        val bubble = Path().apply {
                            moveTo(w * 0.16f, h * 0.22f)
                            lineTo(w * 0.84f, h * 0.22f)
                            // With forceMoveTo = false the path does not jump to the arc's start
                            // point; it first draws a straight line from the current point to that
                            // start.
                            arcTo(
                                androidx.compose.ui.geometry.Rect(
                                    w * 0.16f, h * 0.22f,
                                    w * 0.38f, h * 0.45f,
                                ),
                                startAngleDegrees = -90f,
                                sweepAngleDegrees = -90f,
                                forceMoveTo = false,
                            )
                            lineTo(w * 0.16f, h * 0.68f)
                            lineTo(w * 0.38f, h * 0.92f)
                            lineTo(w * 0.46f, h * 0.70f)
                            lineTo(w * 0.84f, h * 0.68f)
                            arcTo(
                                androidx.compose.ui.geometry.Rect(
                                    w * 0.62f, h * 0.48f,
                                    w * 0.84f, h * 0.68f,
                                ),
                                startAngleDegrees = 90f,
                                sweepAngleDegrees = -90f,
                                forceMoveTo = false,
                            )
                            // close() draws the last segment back to the first moveTo point, which
                            // makes the outline continuous.
                            close()
                        }
                        drawPath(bubble, color, style = stroke)
                        // The three dots share one height, 46% of the canvas, and are spaced 14%
                        // of the width apart: 0.42, 0.56 and 0.70.
                        drawCircle(color, radius = 2.5f, center = Offset(w * 0.42f, h * 0.46f))
                        drawCircle(color, radius = 2.5f, center = Offset(w * 0.56f, h * 0.46f))
                        drawCircle(color, radius = 2.5f, center = Offset(w * 0.70f, h * 0.46f))
                    }
                }
            } else {
                LazyColumn(modifier = Modifier.fillMaxSize()) {
                    // Keying items by chat id lets the list keep each row's identity when the flow
                    // reorders or removes chats, so a removed chat does not hand its state to its
                    // neighbour.
                    items(chats, key = { it.id }) { chat ->
                        ChatRow(
                            chat = chat,
                            onClick = { onChatClick(chat.id) },
                            onLongPress = {
                                selectedChat.value = chat
                            },
                        )
                        HorizontalDivider()
                    }
                }
            }
        }

        // Bottom sheet на long-press чата.
        val chat = selectedChat.value
        // The sheet is driven entirely by selectedChat: it is shown whenever a chat is stored, and
        // both the dismiss gesture and a finished delete set it back to null.
        if (chat != null) {
            ModalBottomSheet(
                onDismissRequest = { selectedChat.value = null },
                sheetState = sheetState,
            ) {
                Column(modifier = Modifier.fillMaxWidth().padding(bottom = 16.dp)) {
                    // Falls back to the raw chat id when the chat has no title, the same rule
                    // ChatRow uses.
                    Text(
                        chat.title ?: chat.id,
                        fontWeight = FontWeight.SemiBold,
                        style = MaterialTheme.typography.titleMedium,
                        modifier = Modifier.padding(horizontal = 20.dp, vertical = 12.dp),
                    )
                    HorizontalDivider()
                    TextButton(
                        onClick = {
                            scope.launch {
                                // The sheet is cleared only after deleteChat returns, so it stays
                                // open while the delete is in flight.
                                repo.deleteChat(chat.id)
                                selectedChat.value = null
                            }
                        },
                        modifier = Modifier.fillMaxWidth().padding(horizontal = 8.dp),
                    ) {
                        Row(
                            modifier = Modifier.fillMaxWidth().padding(horizontal = 12.dp, vertical = 10.dp),
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            Icon(
                                Icons.Default.Delete,
                                contentDescription = null,
                                tint = MaterialTheme.colorScheme.error,
                            )
                            Spacer(Modifier.width(14.dp))
                            Text(
                                "Удалить чат",
                                color = MaterialTheme.colorScheme.error,
                                fontWeight = FontWeight.SemiBold,
                            )
                        }
                    }
                }
            }
        }

        // Shown while the flag is set; the dialog's onDismiss resets the flag, which removes it
        // from composition.
        if (showCreateWorker.value) {
            CreateWorkerDialog(
                repo = repo,
                onDismiss = { showCreateWorker.value = false },
            )
        }

        if (showNewChatDialog.value) {
            NewChatSearchDialog(
                repo = repo,
                creating = creatingChat.value,
                error = createError.value,
                onDismiss = {
                    if (!creatingChat.value) {
                        showNewChatDialog.value = false
                        createError.value = null
                    }
                },
                onPick = { otherId ->
                    if (creatingChat.value) return@NewChatSearchDialog
                    creatingChat.value = true
                    createError.value = null
                    scope.launch {
                        // On success the dialog closes and onChatClick opens the returned chat id.
                        // On failure the dialog stays open, shows the exception message or a
                        // generic text, and a new pick is allowed again.
                        repo.createPrivateChat(otherId)
                            .onSuccess { chatId ->
                                creatingChat.value = false
                                showNewChatDialog.value = false
                                onChatClick(chatId)
                            }
                            .onFailure {
                                creatingChat.value = false
                                createError.value = it.message ?: "ошибка создания"
                            }
                    }
                },
            )
        }
    }
}

/**
 * Диалог создания приватного чата: поисковое поле и список найденных
 * пользователей. Открывается по кнопке FAB.
 */
@Composable
private fun NewChatSearchDialog(
    repo: ChatRepository,
    creating: Boolean,
    error: String?,
    onDismiss: () -> Unit,
    onPick: (otherUserId: Int) -> Unit,
) {
    // All of this state lives only while the dialog is composed, so every opening starts with an
    // empty query and no results.
    val query = remember { mutableStateOf("") }
    val loading = remember { mutableStateOf(false) }
    val results = remember { mutableStateOf<List<UserSearchHitDto>>(emptyList()) }
    val searchError = remember { mutableStateOf<String?>(null) }
    // Holds the currently pending search. It is needed because that search runs in the dialog's
    // own scope, not in the LaunchedEffect.
    val searchJob = remember { mutableStateOf<Job?>(null) }
    val scope = rememberCoroutineScope()

    // Дебаунс: прошлый запрос отменяется при изменении query,
    // при строке короче 2 символов поиск не запускается.
    LaunchedEffect(query.value) {
        // Changing the key cancels the LaunchedEffect itself but not a job started in scope. This
        // manual cancel is what stops the previous query's delayed search. Example: typing "ab"
        // then "abc" within 350 ms cancels the "ab" job before it ever calls searchUsers.
        searchJob.value?.cancel()
        val q = query.value.trim()
        // Whitespace is trimmed first, so " a " counts as one character. Results, spinner and
        // error are all reset and no request is made.
        if (q.length < 2) {
            results.value = emptyList()
            loading.value = false
            searchError.value = null
            return@LaunchedEffect
        }
        searchJob.value = scope.launch {
            // The 350 ms wait is the debounce window; loading is set only after it, so the spinner
            // does not flash on every keystroke.
            kotlinx.coroutines.delay(350)
            loading.value = true
            // A successful call clears the previous error. A failed call clears the old hits so
            // they are not shown next to the error message.
            repo.searchUsers(q)
                .onSuccess {
                    results.value = it
                    searchError.value = null
                }
                .onFailure {
                    results.value = emptyList()
                    searchError.value = it.message ?: "ошибка поиска"
                }
            loading.value = false
        }
    }

    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text("Новый чат") },
        text = {
            Column {
                OutlinedTextField(
                    value = query.value,
                    onValueChange = { query.value = it },
                    placeholder = { Text("Поиск: ФИО, @login или №16400") },
                    leadingIcon = { Icon(Icons.Default.Search, contentDescription = null) },
                    singleLine = true,
                    enabled = !creating,
                    modifier = Modifier.fillMaxWidth(),
                )
                Spacer(Modifier.size(8.dp))
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .heightLimitForSearchList(),
                ) {
                    // Branch order sets the priority: spinner, then search error, then the
                    // short-query hint, then "nobody found", then the list. Example: a failed
                    // search followed by a new slow one shows the spinner, not the old error,
                    // while loading is true.
                    when {
                        loading.value -> Box(
                            Modifier.fillMaxWidth(),
                            contentAlignment = Alignment.Center,
                        ) { CircularProgressIndicator(modifier = Modifier.size(20.dp), strokeWidth = 2.dp) }

                        searchError.value != null -> Text(
                            "Ошибка: ${searchError.value}",
                            color = MaterialTheme.colorScheme.error,
                            style = MaterialTheme.typography.labelSmall,
                        )

                        query.value.trim().length < 2 -> Text(
                            "Введите минимум 2 символа",
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                            style = MaterialTheme.typography.labelSmall,
                        )

                        results.value.isEmpty() -> Text(
                            "Никого не нашли",
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                            style = MaterialTheme.typography.labelSmall,
                        )

                        else -> LazyColumn {
                            // Each row passes the hit's user id to onPick. The parent decides
                            // whether a pick is accepted while another creation is running.
                            items(results.value, key = { it.id }) { user ->
                                UserSearchRow(user, onClick = { onPick(user.id) })
                            }
                        }
                    }
                }
                // This is the parent's chat-creation error, separate from searchError, so it can
                // appear below a normal result list.
                if (error != null) {
                    Spacer(Modifier.size(4.dp))
                    Text(error, color = MaterialTheme.colorScheme.error, style = MaterialTheme.typography.labelSmall)
                }
            }
        },
        confirmButton = {
            if (creating) {
                // While creating, the confirm slot holds a spinner; otherwise it holds an empty
                // spacer because there is no confirm action.
                CircularProgressIndicator(modifier = Modifier.size(16.dp), strokeWidth = 2.dp)
            } else {
                // Чат создаётся по клику в строке.
                Spacer(Modifier.size(0.dp))
            }
        },
        dismissButton = {
            TextButton(onClick = onDismiss, enabled = !creating) { Text("Закрыть") }
        },
    )
}

@Composable
internal fun UserSearchRow(hit: UserSearchHitDto, onClick: () -> Unit) {
    // Row for one search hit; the whole row is the click target that fires onClick.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(horizontal = 8.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The avatar letter comes from name, or login when name is null. A blank name such as " "
        // still wins here, so the letter is " " and Avatar falls back to the person icon.
        Avatar(hit.avatarUrl, (hit.name ?: hit.login)?.firstOrNull()?.toString())
        Spacer(Modifier.width(10.dp))
        Column(modifier = Modifier.weight(1f)) {
            // The title uses a stricter rule than the avatar: a blank name falls through to login,
            // and with no login to "#" plus the id. Example: name " ", login null, id 7 gives
            // "#7".
            Text(
                hit.name?.takeIf { it.isNotBlank() } ?: hit.login ?: "#${hit.id}",
                fontWeight = FontWeight.SemiBold,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                style = MaterialTheme.typography.bodyMedium,
            )
            // Joins only the parts that exist with " · ". Login "ivan" and position null gives
            // "@ivan"; both missing gives an empty line that still keeps its place.
            Text(
                listOfNotNull(
                    hit.login?.let { "@$it" },
                    hit.position?.takeIf { it.isNotBlank() },
                ).joinToString(" · "),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                style = MaterialTheme.typography.labelSmall,
            )
        }
    }
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
internal fun ChatRow(
    chat: ChatEntity,
    onClick: () -> Unit,
    onLongPress: () -> Unit,
) {
    // A short tap opens the chat and a long press selects it for the delete sheet. Both gestures
    // come from one combinedClickable, which is why the opt-in above is needed.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .combinedClickable(onClick = onClick, onLongClick = onLongPress)
            .padding(horizontal = 16.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A chat without a title gets a null letter, so its avatar shows the person icon even
        // though the row's title falls back to the id.
        Avatar(chat.avatarUrl, chat.title?.firstOrNull()?.toString())
        Spacer(Modifier.width(12.dp))
        Column(modifier = Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(2.dp)) {
            Text(
                chat.title ?: chat.id,
                fontWeight = FontWeight.SemiBold,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                style = MaterialTheme.typography.bodyLarge,
            )
            // A null or blank last message shows as a dash, so the row keeps its two-line height.
            Text(
                chat.lastMessageText?.takeIf { it.isNotBlank() } ?: "—",
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                style = MaterialTheme.typography.bodyMedium,
            )
        }
        // A badge appears only for a positive count; zero or a negative value shows nothing.
        if (chat.unreadCount > 0) {
            Spacer(Modifier.width(8.dp))
            Badge { Text("${chat.unreadCount}") }
        }
    }
}

/**
 * Аватар чата/пользователя:
 *   - URL есть → [AsyncImage] в круге;
 *   - URL пустой → круг `colorScheme.surfaceVariant` с первой буквой
 *     в верхнем регистре, без буквы — Person-иконка.
 */
@Composable
private fun Avatar(url: String?, fallbackLetter: String?) {
    // A blank URL counts as missing, so an empty string from the server gets the letter fallback
    // instead of an image request.
    if (!url.isNullOrBlank()) {
        // The surfaceVariant background sits under the clipped image, so the circle shows that
        // colour while the image loads or when it has transparent parts.
        AsyncImage(
            model = url,
            contentDescription = null,
            modifier = Modifier
                .size(44.dp)
                .clip(CircleShape)
                .background(MaterialTheme.colorScheme.surfaceVariant),
        )
    } else {
        Surface(
            modifier = Modifier.size(44.dp),
            shape = CircleShape,
            color = MaterialTheme.colorScheme.surfaceVariant,
        ) {
            Box(contentAlignment = Alignment.Center) {
                // The same blank check applies to the letter, so a whitespace letter gives the
                // icon rather than an empty circle.
                if (!fallbackLetter.isNullOrBlank()) {
                    Text(
                        fallbackLetter.uppercase(),
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        fontWeight = FontWeight.SemiBold,
                    )
                } else {
                    Icon(
                        imageVector = Icons.Default.Person,
                        contentDescription = null,
                        tint = MaterialTheme.colorScheme.onSurfaceVariant,
                    )
                }
            }
        }
    }
}
