/*
 * Keeps local drafts of project submissions and publishes them to a server. Row reads and writes
 * pass straight to DraftDao. Attached files are copied from content URIs into a private folder and
 * stored on the draft as a JSON array of absolute paths. publishDraft reads that array back, sends
 * the draft's text fields and existing files as one multipart request, and records the outcome in
 * the draft's status. Attached files are deleted when a draft is deleted or published
 * successfully.
 */
package com.solbelia.app.data.repository

import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import android.util.Log
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.solbelia.app.data.db.DraftDao
import com.solbelia.app.data.db.DraftProject
import com.solbelia.app.data.network.ApiClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.File
import java.io.FileOutputStream
import java.util.UUID

class DraftRepository(private val dao: DraftDao) {

    fun getAllDrafts(): Flow<List<DraftProject>> = dao.getAllDrafts()

    suspend fun getDraftCount(): Int = dao.getDraftCount()

    fun getDraftCountFlow(): Flow<Int> = dao.getDraftCountFlow()

    suspend fun insert(draft: DraftProject): Long = dao.insert(draft)

    suspend fun update(draft: DraftProject) {
        dao.update(draft)
    }

    /**
     * Files go first, then the row. Each failing file is logged and skipped, so the remaining
     * files and the row are still removed; a missing file makes File.delete return false rather
     * than throw.
     */
    suspend fun delete(draft: DraftProject, context: Context) {
        // Delete files
        parseFileUris(draft.fileUris).forEach { path ->
            try {
                File(path).delete()
            } catch (e: Exception) {
                Log.w(TAG, "Failed to delete file: $path", e)
            }
        }
        dao.delete(draft)
    }

    /**
     * Runs on the IO dispatcher. The result holds only the paths that were copied, so it can be
     * shorter than the input and indexes need not line up: three URIs with one unreadable give two
     * paths. A null input stream also drops that URI.
     */
    suspend fun copyFilesToInternal(sourceUris: List<Uri>, context: Context): List<String> = withContext(Dispatchers.IO) {
        val draftsDir = File(context.filesDir, DRAFTS_DIR)
        if (!draftsDir.exists()) draftsDir.mkdirs()

        sourceUris.mapNotNull { uri ->
            try {
                context.contentResolver.openInputStream(uri)?.use { input ->
                    val fileName = "${UUID.randomUUID()}_${getFileName(context, uri)}"
                    val outputFile = File(draftsDir, fileName)
                    FileOutputStream(outputFile).use { output ->
                        input.copyTo(output)
                    }
                    outputFile.absolutePath
                }
            } catch (e: Exception) {
                Log.e(TAG, "Failed to copy file: $uri", e)
                null
            }
        }
    }

    /**
     * Status moves to PUBLISHING, then to PUBLISHED or FAILED. Any exception, including network
     * errors, is caught, marks the draft FAILED and returns false.
     */
    suspend fun publishDraft(draft: DraftProject, context: Context): Boolean = withContext(Dispatchers.IO) {
        try {
            // Mark as publishing
            dao.update(draft.copy(status = DraftProject.STATUS_PUBLISHING))

            val api = ApiClient.getApiServiceWithCookies()

            // Build multipart request
            val actionBody = "create_new_project".toRequestBody("text/plain".toMediaType())
            val titleBody = draft.projectTitle.toRequestBody("text/plain".toMediaType())
            val initiateBody = draft.projectInitiate.toRequestBody("text/plain".toMediaType())
            val contactBody = draft.projectContact.toRequestBody("text/plain".toMediaType())
            val phoneBody = draft.projectPhone.toRequestBody("text/plain".toMediaType())
            val objectTypeBody = draft.projectObjectType.toRequestBody("text/plain".toMediaType())
            val serviceBody = draft.serviceSelect.toRequestBody("text/plain".toMediaType())
            val contentBody = draft.projectContent.toRequestBody("text/plain".toMediaType())
            val addressBody = draft.projectAddress.toRequestBody("text/plain".toMediaType())
            val dateBody = draft.projectDate.toRequestBody("text/plain".toMediaType())

            // Build file parts
            val fileUris = parseFileUris(draft.fileUris)
            // Paths whose file no longer exists are skipped without notice, so the request can
            // carry fewer files than the draft lists.
            val fileParts = fileUris.mapNotNull { path ->
                val file = File(path)
                if (file.exists()) {
                    val requestBody = file.asRequestBody("application/octet-stream".toMediaType())
                    // Every file is sent under the same files[] field, with its on-disk name,
                    // including the random prefix, as the filename.
                    MultipartBody.Part.createFormData("files[]", file.name, requestBody)
                } else null
            }

            val response = api.publishProject(
                actionBody,
                titleBody,
                initiateBody,
                contactBody,
                phoneBody,
                objectTypeBody,
                serviceBody,
                contentBody,
                addressBody,
                dateBody,
                fileParts
            )

            // Only the HTTP status decides success; the response body is not read.
            if (response.isSuccessful) {
                dao.update(draft.copy(status = DraftProject.STATUS_PUBLISHED))
                // Clean up files
                fileUris.forEach { path ->
                    try { File(path).delete() } catch (_: Exception) { }
                }
                true
            } else {
                Log.e(TAG, "Publish failed: ${response.code()}")
                dao.update(draft.copy(status = DraftProject.STATUS_FAILED))
                false
            }
        } catch (e: Exception) {
            Log.e(TAG, "Publish error", e)
            dao.update(draft.copy(status = DraftProject.STATUS_FAILED))
            false
        }
    }

    /**
     * A malformed value or JSON null yields an empty list, so delete and publishDraft then touch
     * no files.
     */
    private fun parseFileUris(json: String): List<String> {
        return try {
            Gson().fromJson(json, object : TypeToken<List<String>>() {}.type) ?: emptyList()
        } catch (_: Exception) { emptyList() }
    }

    /**
     * Uses the provider's display name or falls back to "file" when the query fails, returns no
     * row, lacks the column or gives an empty name.
     */
    private fun getFileName(context: Context, uri: Uri): String {
        var name = "file"
        try {
            context.contentResolver.query(uri, null, null, null, null)?.use { cursor ->
                if (cursor.moveToFirst()) {
                    val idx = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                    if (idx >= 0) {
                        name = cursor.getString(idx)
                            ?.substringAfterLast('/')
                            ?.takeIf { it.isNotEmpty() }
                            ?: "file"
                    }
                }
            }
        } catch (_: Exception) { }
        return name
    }

    companion object {
        private const val TAG = "DraftRepository"
        private const val DRAFTS_DIR = "draft_files"
    }
}
