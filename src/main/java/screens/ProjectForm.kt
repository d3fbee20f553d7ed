/*
 * Builds the project form screen from remembered states for the text fields, the date bound, the
 * saving flag and the picked photos. A multi-file picker appends to the photos, and a
 * LaunchedEffect fills the fields through projectFieldLoader. The Scaffold shows a create or edit
 * title, a back button and a snackbar host. Its content composes ProjectFormContent, built from
 * all of these plus the monitor, the repository, the scope and the callbacks.
 */
package screens

import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import app.projects.compose.DateBound
import app.projects.compose.ProjectFormContent
import app.projects.compose.projectFieldLoader
import app.projects.repository.ProjectRepository
import network.NetworkMonitor

/**
 * The project form (create, or edit when [editProjectId] is given): the form's states, the file
 * picker, the snackbar host and the pre-fill from the database around ProjectFormContent, the body.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
@Suppress("UNCHECKED_CAST")
fun ProjectForm(editProjectId: String?, onDone: Function0<*>, onBack: Function0<*>) {
    val context = LocalContext.current
    // The shared repository from getInstance; remember skips the lookup on recomposition.
    val repository = remember { ProjectRepository.getInstance(context.applicationContext) }
    // The network wrapper whose isOnline queries the system on each call.
    val monitor = remember { NetworkMonitor(context.applicationContext) }
    val scope = rememberCoroutineScope()
    val snackbar = remember { SnackbarHostState() }
    // Each call makes a new state holding an empty string; each field calls it once inside its own
    // remember, so the twelve text fields stay separate and keep their text across recomposition.
    fun text() = S.Y_2.of(mutableStateOf(""))
    val title = remember { text() }
    val description = remember { text() }
    val status = remember { text() }
    val serviceType = remember { text() }
    val address = remember { text() }
    val objectType = remember { text() }
    val startDate = remember { text() }
    val endDate = remember { text() }
    val company = remember { text() }
    val contactName = remember { text() }
    val contactPhone = remember { text() }
    val referrer = remember { text() }
    val dateBound = remember { S.Y_2.of(mutableStateOf<DateBound?>(null)) }
    val saving = remember { S.Y_2.of(mutableStateOf(false)) }
    val photos = remember { S.Y_2.of(mutableStateOf<List<Uri>>(emptyList())) }
    // Picked files are appended, not replaced: picking 2 and then 3 files leaves 5, the same file
    // picked twice appears twice, and a cancelled pick returns an empty list that changes nothing.
    val picker = rememberLauncherForActivityResult(ActivityResultContracts.GetMultipleContents()) {
        photos.value = (photos.value as List<Uri>) + it
    }
    // Keyed on editProjectId, so the load runs on first composition and again only if the id
    // changes.
    LaunchedEffect(editProjectId) {
        fun s(state: S.Y_2) = state as MutableState<String>
        // The arguments follow projectFieldLoader's order, which differs from the declarations
        // above: objectType comes after contactPhone and company comes last. Only title is cast to
        // a nullable-String state.
        projectFieldLoader(editProjectId, repository, title as MutableState<String?>, s(description), s(status), s(serviceType),
            s(address), s(startDate), s(endDate), s(contactName), s(contactPhone), s(objectType), s(referrer), s(company))
    }
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(if (editProjectId != null) "Редактирование проекта" else "Новый проект") },
                navigationIcon = { IconButton(onClick = { onBack() }) { Icon(Icons.AutoMirrored.Filled.ArrowBack, "Назад") } },
            )
        },
        snackbarHost = { SnackbarHost(snackbar) },
    ) { padding ->
        val body = ProjectFormContent(
            monitor, editProjectId != null, title, description, status, serviceType, address, objectType, startDate,
            dateBound, endDate, company, contactName, contactPhone, referrer, d.e_2(picker), saving, photos,
            B7.e_2.of(scope), editProjectId, repository, O.d3_2(snackbar), l7.a_2 { onDone() }, context.applicationContext,
        )
        // body gets the Scaffold's padding here, which makes room for the top bar.
        adapter.Blocks.invoke3(body, padding, currentComposer, 0)
    }
}
