/*
 * Builds the project list screen and its rows. ProjectListContent keeps the project list and a
 * refreshing flag in remembered state, and starts three effects: one copies each observeAll
 * emission into projects, one runs initialRefresh, and one runs pollWhileStarted. The scaffold's
 * content wraps those states, the scope, the pull state and onOpen in a ProjectListRefreshLambda
 * and invokes it with the padding. ProjectListItems draws one row per project.
 */
@file:JvmName("ProjectListContent")

package app.projects.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.ListItem
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.LocalLifecycleOwner
import app.projects.repository.ProjectRepository
import com.solbelia.app.projects.data.db.ProjectEntity

/**
 * The project list screen (the list from the database, first sync, long poll while started) with
 * its body, ProjectListRefreshLambda: the list in a pull-to-refresh box.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ProjectListContent(repository: ProjectRepository, onOpen: l7.c_2, onCreate: l7.a_2) {
    val projects = remember { mutableStateOf<List<ProjectEntity>>(emptyList()) }
    val refreshing = remember { mutableStateOf(false) }
    val scope = rememberCoroutineScope()
    val pullState = rememberPullToRefreshState()
    val lifecycleOwner = LocalLifecycleOwner.current
    // Keyed on repository, so a different repository cancels this collection and starts a new one.
    // The other two effects behave the same way.
    LaunchedEffect(repository) { repository.database.projectDao().observeAll().collect { projects.value = it } }
    LaunchedEffect(repository) { initialRefresh(repository) }
    // Also keyed on lifecycleOwner, so a different owner restarts polling with a null cursor.
    LaunchedEffect(lifecycleOwner, repository) { pollWhileStarted(lifecycleOwner, repository) }
    Scaffold(
        topBar = { TopAppBar(title = { Text("Проекты") }) },
        floatingActionButton = {
            FloatingActionButton(onClick = { onCreate.invoke() }) { Icon(Icons.Filled.Add, "Создать проект") }
        },
    ) { padding ->
        val body = remember(pullState, scope, repository, onOpen) {
            ProjectListRefreshLambda(Q.r_2(pullState), S.Y_2.of(refreshing), B7.e_2.of(scope), repository, S.Y_2.of(projects), onOpen)
        }
        adapter.Blocks.invoke3(body, padding, currentComposer, 0)
    }
}

/** The list rows (ProjectListContentLambda kind 2), keyed by project id; a tap hands the id to [onOpen]. */
@Composable
fun ProjectListItems(projects: List<ProjectEntity>, onOpen: l7.c_2) {
    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
        // On an empty list this row is shown alone, because the loop below runs zero times.
        if (projects.isEmpty()) ListItem(headlineContent = { Text("Проектов пока нет") })
        for (project in projects) {
            key(ProjectIdMapper.projectIdSelector.invoke(project)) {
                // The supporting line joins status and address with a middle dot and skips nulls.
                // When both are null the row has no supporting content, and status "new" with a
                // null address gives just "new".
                ListItem(
                    headlineContent = { Text(project.title) },
                    supportingContent = listOfNotNull(project.status, project.address).joinToString(" · ").takeIf { it.isNotEmpty() }
                        ?.let { { Text(it) } },
                    modifier = Modifier.clickable { onOpen.invoke(project.id) },
                )
                HorizontalDivider()
            }
        }
    }
}
