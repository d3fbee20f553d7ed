/*
 * Room entity for one draft service project: text form fields, a JSON string of file URIs, a
 * creation time and a status string matching the constants below.
 */
package com.solbelia.app.data.db

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "draft_projects")
data class DraftProject(
    @PrimaryKey(autoGenerate = true) val id: Long = 0L,
    val projectTitle: String,
    val projectInitiate: String = "",      // ИП/Организация
    val projectContact: String = "",       // Контактное лицо
    val projectPhone: String = "",
    val projectObjectType: String = "",
    val serviceSelect: String = "",        // Категория услуги
    val projectContent: String = "",       // Описание услуги
    val projectAddress: String = "",
    val projectDate: String = "",
    val fileUris: String = "[]",           // JSON массив URI строк
    val createdAt: Long = System.currentTimeMillis(),
    val status: String = "draft"           // draft, publishing, published, failed
) {
    companion object {
        /**
         * DraftDao queries compare against the literal 'published', so changing STATUS_PUBLISHED
         * alone would change which rows count as drafts.
         */
        const val STATUS_DRAFT = "draft"
        const val STATUS_PUBLISHING = "publishing"
        const val STATUS_PUBLISHED = "published"
        const val STATUS_FAILED = "failed"
    }
}
