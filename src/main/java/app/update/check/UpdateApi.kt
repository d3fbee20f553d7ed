/*
 * Declares the manifest request. create builds a Retrofit client with Gson conversion against the
 * URL in the solbelia.server system property, or a built-in default when it is unset.
 */
package app.update.check

import com.solbelia.app.update.UpdateManifest
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET

/** The update manifest request. */
interface UpdateApi {
    /**
     * Returning Response lets callers read the status code of a non-2xx reply instead of getting
     * an exception.
     */
    @GET("update/manifest.json")
    suspend fun fetchManifest(): Response<UpdateManifest>

    companion object {
        fun create(): UpdateApi =
            Retrofit.Builder()
                .baseUrl(System.getProperty("solbelia.server") ?: "https://app.example/")
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(UpdateApi::class.java)
    }
}
