/*
 * Describes one update as read by Gson from JSON keys matching each property; missing keys leave
 * versionCode and minSupportedCode at 0, mandatory false and the rest null.
 */
package com.solbelia.app.update

import com.google.gson.annotations.SerializedName as b_2

public data class UpdateManifest(
    @field:b_2("versionCode") val versionCode: Int = 0,
    @field:b_2("versionName") val versionName: String? = null,
    @field:b_2("apkUrl") val apkUrl: String? = null,
    @field:b_2("apkSha256") val apkSha256: String? = null,
    @field:b_2("sizeBytes") val sizeBytes: Long? = null,
    @field:b_2("changelog") val changelog: String? = null,
    @field:b_2("mandatory") val mandatory: Boolean = false,
    @field:b_2("minSupportedCode") val minSupportedCode: Int = 0,
)
