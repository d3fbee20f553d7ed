/*
 * Shows draft projects in a RecyclerView list, one inflated item row per DraftProject. ListAdapter
 * takes new lists and uses DraftDiffCallback to find which rows changed. onBindViewHolder passes
 * the item at a position to its holder's bind. That fills in the title, date, details and status,
 * and connects the two buttons to the publish and delete handlers given to the constructor.
 */
package com.solbelia.app.ui.drafts

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.solbelia.app.R
import com.solbelia.app.data.db.DraftProject
import com.solbelia.app.databinding.ItemDraftBinding
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The callbacks receive the DraftProject that was bound to the row when it was clicked; the
 * adapter itself does not publish or delete anything.
 */
class DraftAdapter(
    private val onPublishClick: (DraftProject) -> Unit,
    private val onDeleteClick: (DraftProject) -> Unit
) : ListAdapter<DraftProject, DraftAdapter.DraftViewHolder>(DraftDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DraftViewHolder {
        // attachToRoot is false because RecyclerView adds the item view to the parent itself.
        val binding = ItemDraftBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return DraftViewHolder(binding)
    }

    override fun onBindViewHolder(holder: DraftViewHolder, position: Int) {
        val draft = getItem(position)
        holder.bind(draft)
    }

    /**
     * Declared inner so bind can reach the adapter's onPublishClick and onDeleteClick.
     */
    inner class DraftViewHolder(
        private val binding: ItemDraftBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(draft: DraftProject) {
            val context = binding.root.context

            // Название проекта
            val title = draft.projectTitle.ifEmpty {
                // An empty project title falls back to the generic drafts title string.
                context.getString(R.string.drafts_title)
            }
            binding.textTitle.text = title

            // Дата создания
            val date = formatDate(draft.createdAt)
            binding.textDate.text = date

            // Детали (тип объекта и адрес)
            val details = buildString {
                if (draft.projectObjectType.isNotEmpty()) {
                    append(draft.projectObjectType)
                }
                if (draft.projectAddress.isNotEmpty()) {
                    // The separator is added only after an object type, so type "House" with
                    // address "Main" gives "House • Main", while an address alone gives "Main".
                    if (isNotEmpty()) append(" • ")
                    append(draft.projectAddress)
                }
            }
            binding.textDetails.text = details
            // When both type and address are empty, the details view is hidden rather than left
            // blank.
            binding.textDetails.isVisible = details.isNotEmpty()

            // Статус
            when (draft.status) {
                // Each branch sets both the chip and the button, because recycled holders would
                // otherwise keep the state of a previously bound draft.
                DraftProject.STATUS_PUBLISHING -> {
                    binding.chipStatus.apply {
                        text = context.getString(R.string.draft_publishing)
                        isVisible = true
                    }
                    binding.btnPublish.isEnabled = false
                }
                DraftProject.STATUS_FAILED -> {
                    binding.chipStatus.apply {
                        text = context.getString(R.string.draft_publish_failed)
                        isVisible = true
                    }
                    binding.btnPublish.isEnabled = true
                }
                else -> {
                    binding.chipStatus.isVisible = false
                    binding.btnPublish.isEnabled = true
                }
            }

            // Кнопка публикации
            binding.btnPublish.setOnClickListener {
                // Listeners are replaced on every bind, so they capture the current draft and not
                // one from an earlier use of the holder.
                onPublishClick(draft)
            }

            // Кнопка удаления
            binding.btnDelete.setOnClickListener {
                onDeleteClick(draft)
            }
        }

        private fun formatDate(timestamp: Long): String {
            // Creates a new formatter on each call, using a 24-hour day.month.year hour:minute
            // pattern in the default locale; the timestamp is read as epoch milliseconds.
            val sdf = SimpleDateFormat("dd.MM.yyyy HH:mm", Locale.getDefault())
            return sdf.format(Date(timestamp))
        }
    }

    class DraftDiffCallback : DiffUtil.ItemCallback<DraftProject>() {
        override fun areItemsTheSame(oldItem: DraftProject, newItem: DraftProject): Boolean {
            // Rows count as the same item when their ids match, even if other fields have changed.
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: DraftProject, newItem: DraftProject): Boolean {
            // Uses DraftProject's equals; when it returns false, the row is re-bound.
            return oldItem == newItem
        }
    }
}
