/*
 * Builds a message search screen with a query field in the top bar. A LaunchedEffect keyed on the
 * query hands the scope, the job, the states and the repository to MessageSearchLauncher. The body
 * shows a spinner, an error, a no-results note or the result list, all read from those same
 * states. Each row is a SearchResultItem, and a tap passes its SearchResultDto to onOpen.
 */
@file:JvmName("AppIcons")

package icons

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.chat.ui.MessageSearchLauncher
import app.chat.ui.SearchResultsItemLambda
import com.solbelia.app.chat.data.ChatRepository
import com.solbelia.app.chat.data.dto.SearchResultDto
import kotlinx.coroutines.Job

/**
 * Экран поиска по сообщениям: поле запроса в шапке (пустой запрос очищает результаты, иначе поиск
 * через 300 мс), результаты `messages/search`; нажатие открывает чат на найденном сообщении.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SearchBar(onBack: () -> Any?, onOpen: (SearchResultDto) -> Any?) {
    val context = LocalContext.current
    // Built directly rather than through ChatRepository.get; remember keeps this one instance for
    // as long as SearchBar stays in composition.
    val repo = remember { ChatRepository(context.applicationContext) }
    // Tied to this composition: coroutines launched in it are cancelled when SearchBar leaves.
    val scope = rememberCoroutineScope()
    val query = remember { mutableStateOf("") }
    val results = remember { mutableStateOf<List<SearchResultDto>>(emptyList()) }
    val loading = remember { mutableStateOf(false) }
    val error = remember { mutableStateOf<String?>(null) }
    val job = remember { mutableStateOf<Job?>(null) }
    // Keyed on query.value, so every edit cancels the running block and starts a new one with the
    // latest text. Whatever the block writes into results, loading and error is what the body
    // below shows.
    LaunchedEffect(
        query.value,
        block = adapter.Suspend.block(
            MessageSearchLauncher(B7.e_2.of(scope), S.Y_2.of(job), S.Y_2.of(query), S.Y_2.of(results), S.Y_2.of(loading), S.Y_2.of(error), repo, null),
        ),
    )
    Scaffold(
        topBar = {
            TopAppBar(
                title = {
                    TextField(query.value, { query.value = it }, Modifier.fillMaxWidth(), placeholder = { Text("Поиск сообщений") }, singleLine = true)
                },
                navigationIcon = {
                    IconButton(onClick = { onBack() }) { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Назад") }
                },
            )
        },
    ) { padding ->
        Box(Modifier.fillMaxSize().padding(padding)) {
            // Branch order decides what wins: loading hides everything, an error hides the
            // results, and the no-results note needs a non-blank query. With a blank query and no
            // results the else branch shows an empty list, not the note.
            when {
                loading.value -> CircularProgressIndicator(Modifier.align(Alignment.Center))
                error.value != null -> Text("Ошибка: ${error.value}", Modifier.padding(16.dp), color = MaterialTheme.colorScheme.error)
                results.value.isEmpty() && query.value.isNotBlank() -> Text("Ничего не найдено", Modifier.padding(16.dp))
                else -> LazyColumn(Modifier.fillMaxSize()) {
                    // Read once so the key lambda and the row lambdas index the same list.
                    val list = results.value
                    // the compiled row body: SearchResultItem + divider, a tap hands the result to onOpen
                    items(list.size, key = { list[it].message.id }) {
                        SearchResultsItemLambda(list, onOpen as l7.Function1, 0)(androidx.compose.foundation.lazy.a_2.of(this), it, S.p_2.of(currentComposer), 0)
                    }
                }
            }
        }
    }
}

/** Строка результата: чат, отправитель, фрагмент с найденным текстом. */
@Composable
fun SearchResultItem(result: SearchResultDto, onClick: () -> Any?) {
    // clickable sits before padding, so the padded margin also takes taps.
    Column(Modifier.fillMaxWidth().clickable { onClick() }.padding(horizontal = 16.dp, vertical = 10.dp)) {
        // Falls back to the chat id when the title is null.
        Text(result.chat.title ?: result.chat.id, fontWeight = FontWeight.SemiBold, maxLines = 1, overflow = TextOverflow.Ellipsis)
        // No sender line at all when senderName is null.
        result.message.senderName?.let { Text(it, style = MaterialTheme.typography.labelSmall, color = MaterialTheme.colorScheme.onSurfaceVariant) }
        // Prefers the highlight snippet, then the message text, then an empty string, cut to two
        // lines.
        Text(result.highlight ?: result.message.text.orEmpty(), style = MaterialTheme.typography.bodyMedium, maxLines = 2, overflow = TextOverflow.Ellipsis)
    }
}
