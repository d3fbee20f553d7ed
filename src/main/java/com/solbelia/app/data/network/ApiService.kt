package com.solbelia.app.data.network

import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

/** The web app's own endpoints (WordPress admin-ajax actions on the app host). */
interface ApiService {

    @FormUrlEncoded
    @POST("wp-admin/admin-ajax.php")
    suspend fun sendFBToken(
        @Field("action") action: String = "save_fcm_token",
        @Field("user_id") userId: Int,
        @Field("token") token: String,
    ): Response<ResponseBody>

    suspend fun sendFcmToken(userId: Int, token: String): Response<ResponseBody> =
        sendFBToken(userId = userId, token = token)

    @Multipart
    @POST("wp-admin/admin-ajax.php")
    suspend fun publishProject(
        @Part("action") action: RequestBody,
        @Part("projectTitle") title: RequestBody,
        @Part("projectInitiate") initiate: RequestBody,
        @Part("projectContact") contact: RequestBody,
        @Part("projectPhone") phone: RequestBody,
        @Part("projectObjectType") objectType: RequestBody,
        @Part("serviceSelect") service: RequestBody,
        @Part("projectContent") content: RequestBody,
        @Part("projectAddress") address: RequestBody,
        @Part("projectDate") date: RequestBody,
        @Part files: List<MultipartBody.Part>,
    ): Response<ResponseBody>
}
