/*
 * Shows the saved drafts in a list and lets the user publish or delete each one through the view
 * model. onCreate inflates the layout, attaches the adapter and starts two collectors that run
 * only while the screen is started. One collector fills the list and switches the empty state. The
 * other turns each publish result into a toast and then resets it. Taps from the adapter go
 * through a network check before publishing, or a confirmation dialog before deleting.
 */
package com.solbelia.app.ui.drafts

import android.os.Bundle
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.solbelia.app.App
import com.solbelia.app.R
import com.solbelia.app.data.db.DraftProject
import com.solbelia.app.databinding.ActivityDraftsBinding
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class DraftsActivity : AppCompatActivity() {

    private lateinit var vb: ActivityDraftsBinding
    private val viewModel: DraftsViewModel by viewModels()
    /**
     * Created when the activity is constructed, before vb is set; its callbacks can only fire once
     * onCreate has attached it to the list.
     */
    private val adapter = DraftAdapter(
        { draft -> onPublishDraft(draft) },
        { draft -> onDeleteDraft(draft) }
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        vb = ActivityDraftsBinding.inflate(layoutInflater)
        setContentView(vb.root)

        vb.toolbar.setNavigationOnClickListener { finish() }

        vb.recyclerDrafts.adapter = adapter

        observeDrafts()
        observePublishResult()
    }

    private fun observeDrafts() {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.drafts.collectLatest { drafts ->
                    adapter.submitList(drafts)
                    // Exactly one of the placeholder and the list is visible.
                    vb.emptyState.isVisible = drafts.isEmpty()
                    vb.recyclerDrafts.isVisible = drafts.isNotEmpty()
                }
            }
        }
    }

    private fun observePublishResult() {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.publishResult.collectLatest { result ->
                    result?.let { success ->
                        if (success) {
                            Toast.makeText(this@DraftsActivity, R.string.draft_published, Toast.LENGTH_SHORT).show()
                        } else {
                            Toast.makeText(this@DraftsActivity, R.string.draft_publish_failed, Toast.LENGTH_SHORT).show()
                        }
                        viewModel.clearPublishResult()
                    }
                }
            }
        }
    }

    private fun onPublishDraft(draft: DraftProject) {
        // When offline, nothing is sent and only a toast appears.
        if (!App.networkMonitor.isOnline.value) {
            Toast.makeText(this, R.string.draft_no_internet, Toast.LENGTH_SHORT).show()
            return
        }
        // Passing the application context keeps this activity out of the publish work.
        viewModel.publishDraft(draft, applicationContext)
    }

    private fun onDeleteDraft(draft: DraftProject) {
        MaterialAlertDialogBuilder(this)
            .setTitle(R.string.draft_confirm_delete)
            .setPositiveButton(R.string.draft_delete) { _, _ ->
                viewModel.deleteDraft(draft, applicationContext)
            }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }
}
