package com.solbelia.app.data.network

import android.webkit.CookieManager
import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.HttpUrl
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

/**
 * Retrofit client of the web app's host. [getApiServiceWithCookies] sends the WebView's cookies
 * (the signed-in web session) with each request.
 */
object ApiClient {

    private val BASE_URL = System.getProperty("solbelia.server") ?: "https://app.example/"

    private fun build(client: OkHttpClient): ApiService =
        Retrofit.Builder()
            .baseUrl(BASE_URL)
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(ApiService::class.java)

    private fun clientBuilder() = OkHttpClient.Builder()
        .connectTimeout(15, TimeUnit.SECONDS)
        .readTimeout(30, TimeUnit.SECONDS)

    val apiService: ApiService by lazy { build(clientBuilder().build()) }

    private val withCookies: ApiService by lazy { build(clientBuilder().cookieJar(WebViewCookies).build()) }

    fun getApiServiceWithCookies(): ApiService = withCookies

    private object WebViewCookies : CookieJar {
        override fun loadForRequest(url: HttpUrl): List<Cookie> =
            CookieManager.getInstance().getCookie(url.toString())
                ?.split(";")
                ?.mapNotNull { Cookie.parse(url, it.trim()) }
                ?: emptyList()

        override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) {
            cookies.forEach { CookieManager.getInstance().setCookie(url.toString(), it.toString()) }
        }
    }
}
