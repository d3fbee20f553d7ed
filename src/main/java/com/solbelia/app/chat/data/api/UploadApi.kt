/*
 * Declares one multipart upload whose response is decoded as an AttachmentDto.
 */
package com.solbelia.app.chat.data.api

import com.solbelia.app.chat.data.dto.AttachmentDto
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

/**
 * Загрузка файла: `multipart` с частью файла и параметром `type`.
 */
interface UploadApi {

    /**
     * The file part has no name in its annotation because a MultipartBody.Part carries its own
     * name and headers.
     */
    @Multipart
    @POST("uploads")
    suspend fun upload(
        @Part file: MultipartBody.Part,
        @Part("type") type: RequestBody,
    ): Response<AttachmentDto>
}
