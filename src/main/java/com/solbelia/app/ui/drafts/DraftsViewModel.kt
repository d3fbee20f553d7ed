/*
 * Backs the drafts screen with a draft list read from a repository over the database's DAO.
 * Publish and delete run on the IO dispatcher in viewModelScope, so they stop when the view model
 * is cleared, and only publish reports an outcome.
 */
package com.solbelia.app.ui.drafts

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.solbelia.app.data.db.DraftDatabase
import com.solbelia.app.data.db.DraftProject
import com.solbelia.app.data.repository.DraftRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class DraftsViewModel(application: Application) : AndroidViewModel(application) {

    private val repository: DraftRepository = DraftRepository(
        DraftDatabase.getInstance(application).draftDao()
    )

    val drafts: Flow<List<DraftProject>> = repository.getAllDrafts()

    private val _publishResult = MutableStateFlow<Boolean?>(null)
    /**
     * Null means no outcome is pending; otherwise it holds what the repository's publishDraft
     * returned.
     */
    val publishResult: StateFlow<Boolean?> = _publishResult

    fun publishDraft(draft: DraftProject, context: Context) {
        viewModelScope.launch(Dispatchers.IO) {
            val success = repository.publishDraft(draft, context)
            _publishResult.value = success
        }
    }

    fun deleteDraft(draft: DraftProject, context: Context) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.delete(draft, context)
        }
    }

    /**
     * StateFlow drops a value equal to the current one, so a repeated success reaches collectors
     * only if this reset ran in between.
     */
    fun clearPublishResult() {
        _publishResult.value = null
    }
}
