/*
 * Lazily builds every Retrofit API interface of the app, once per process, from one shared setup.
 * The first call to any accessor runs buildAll under the object lock, and buildAll fills every
 * reference at once. Later calls read the volatile field without locking. Refresh calls go through
 * a separate client without AuthInterceptor, so a 401 on refresh cannot start another refresh.
 */
package com.solbelia.app.chat.data.api

import android.content.Context
import android.provider.Settings
import android.util.Log
import com.solbelia.app.BuildConfig
import com.solbelia.app.chat.data.TokenStore
import com.solbelia.app.projects.data.api.ProjectApi
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Lazy-синглтон Retrofit-фасада для чат API. Создаёт два OkHttp
 * клиента:
 *  - authClient (без AuthInterceptor) → [AuthApi.refresh] — чтобы
 *    refresh-запрос сам не триггерил 401-цикл.
 *  - mainClient (с AuthInterceptor) → всё остальное.
 */
object ChatApiClient {

    /**
     * Retrofit requires the trailing slash; endpoint paths in the API interfaces resolve against
     * it. The system property solbelia.server ("http://host:port/") points it at another server.
     */
    private val BASE_URL = System.getProperty("solbelia.server")?.let { "${it}wp-json/app/v1/" }
        ?: "https://app-backend.example/wp-json/app/v1/"
    /**
     * Both clients share these limits, and the 30-second read timeout exceeds the default
     * 20-second timeout that MessageApi.poll sends to the server.
     */
    private const val CONNECT_TIMEOUT_S = 10L
    private const val READ_TIMEOUT_S = 30L
    private const val WRITE_TIMEOUT_S = 30L

    /**
     * Volatile lets the unlocked first read in each accessor see references that buildAll
     * published on another thread. A null means nothing is built yet.
     */
    @Volatile private var mainRetrofitRef: Retrofit? = null
    @Volatile private var authApiRef: AuthApi? = null
    @Volatile private var chatApiRef: ChatApi? = null
    @Volatile private var messageApiRef: MessageApi? = null
    @Volatile private var uploadApiRef: UploadApi? = null
    @Volatile private var userApiRef: UserApi? = null
    @Volatile private var projectApiRef: ProjectApi? = null
    @Volatile private var geoApiRef: GeoApi? = null

    /**
     * Double-checked locking: the second read under the lock stops a thread that waited from
     * building again. The non-null assertion holds because buildAll sets every reference. Only the
     * application context is passed on, so the singleton holds no Activity.
     */
    fun chatApi(context: Context): ChatApi =
        chatApiRef ?: synchronized(this) {
            chatApiRef ?: run { buildAll(context.applicationContext); chatApiRef!! }
        }

    /**
     * The same AuthApi instance is handed to AuthInterceptor, so refreshes made by the interceptor
     * and by direct callers both use the unintercepted client.
     */
    fun authApi(context: Context): AuthApi =
        authApiRef ?: synchronized(this) {
            authApiRef ?: run { buildAll(context.applicationContext); authApiRef!! }
        }

    fun messageApi(context: Context): MessageApi =
        messageApiRef ?: synchronized(this) {
            messageApiRef ?: run { buildAll(context.applicationContext); messageApiRef!! }
        }

    fun uploadApi(context: Context): UploadApi =
        uploadApiRef ?: synchronized(this) {
            uploadApiRef ?: run { buildAll(context.applicationContext); uploadApiRef!! }
        }

    fun userApi(context: Context): UserApi =
        userApiRef ?: synchronized(this) {
            userApiRef ?: run { buildAll(context.applicationContext); userApiRef!! }
        }

    fun geoApi(context: Context): GeoApi =
        geoApiRef ?: synchronized(this) {
            geoApiRef ?: run { buildAll(context.applicationContext); geoApiRef!! }
        }

    fun projectApi(context: Context): ProjectApi =
        projectApiRef ?: synchronized(this) {
            projectApiRef ?: run { buildAll(context.applicationContext); projectApiRef!! }
        }

    private fun buildAll(appContext: Context) {
        val tokens = TokenStore.get(appContext)
        val deviceId = readDeviceId(appContext)
        val versionName = BuildConfig.VERSION_NAME

        // Built without AuthInterceptor, so a refresh that answers 401 is returned as is instead
        // of starting another refresh.
        val authClient = OkHttpClient.Builder()
            .connectTimeout(CONNECT_TIMEOUT_S, TimeUnit.SECONDS)
            .readTimeout(READ_TIMEOUT_S, TimeUnit.SECONDS)
            .writeTimeout(WRITE_TIMEOUT_S, TimeUnit.SECONDS)
            .addInterceptor(loggingInterceptor("refresh"))
            .build()

        val authRetrofit = Retrofit.Builder()
            .baseUrl(BASE_URL)
            .client(authClient)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
        val authApi = authRetrofit.create(AuthApi::class.java)
        // Set before the main client exists. The interceptor reads the local authApi through its
        // lambda rather than this field.
        authApiRef = authApi

        val authInterceptor = AuthInterceptor(
            tokenStore = tokens,
            authApiProvider = { authApi },
            versionName = versionName,
            deviceId = deviceId,
        )

        // AuthInterceptor is added before the logger, so the logger sees each request after the
        // headers are set. A 401 followed by a retry is logged as two exchanges.
        val mainClient = OkHttpClient.Builder()
            .connectTimeout(CONNECT_TIMEOUT_S, TimeUnit.SECONDS)
            .readTimeout(READ_TIMEOUT_S, TimeUnit.SECONDS)
            .writeTimeout(WRITE_TIMEOUT_S, TimeUnit.SECONDS)
            .addInterceptor(authInterceptor)
            .addInterceptor(loggingInterceptor("chat"))
            .build()

        val mainRetrofit = Retrofit.Builder()
            .baseUrl(BASE_URL)
            .client(mainClient)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
        mainRetrofitRef = mainRetrofit
        chatApiRef = mainRetrofit.create(ChatApi::class.java)
        messageApiRef = mainRetrofit.create(MessageApi::class.java)
        uploadApiRef = mainRetrofit.create(UploadApi::class.java)
        userApiRef = mainRetrofit.create(UserApi::class.java)
        geoApiRef = mainRetrofit.create(GeoApi::class.java)
        projectApiRef = mainRetrofit.create(
            ProjectApi::class.java,
        )
    }

    private fun loggingInterceptor(tag: String): HttpLoggingInterceptor {
        val interceptor = HttpLoggingInterceptor { msg ->
            Log.d("ChatApi-$tag", msg)
        }
        // BASIC logs only request and response lines with sizes, so Authorization headers and
        // bodies stay out of logcat.
        interceptor.level = HttpLoggingInterceptor.Level.BASIC
        return interceptor
    }

    /**
     * Falls back to "unknown" when ANDROID_ID is null or the lookup throws, so the X-Device-Id
     * header is always set, even though such devices then share it.
     */
    private fun readDeviceId(context: Context): String {
        return try {
            Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
                ?: "unknown"
        } catch (_: Throwable) {
            "unknown"
        }
    }
}
