/*
 * Context helpers that check runtime permissions and keep the user id and push token in the "conf"
 * shared preferences file.
 */
package com.solbelia.app.utils

import android.content.Context
import android.content.Context.MODE_PRIVATE
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

fun Context.hasPermissions(perms: Array<String>): Boolean {
    // Returns true only when no permission is ungranted, so an empty array returns true.
    return perms.firstOrNull {
        ContextCompat.checkSelfPermission(this, it) != PackageManager.PERMISSION_GRANTED
    } == null
}

fun Context.getUserId(): Int{
    val sp = getSharedPreferences("conf", MODE_PRIVATE)
    return sp.getInt(USER_ID_KEY, NO_ID)
}

fun Context.saveUserId(userId: Int?){
    val sp = getSharedPreferences("conf", MODE_PRIVATE)
    val e = sp.edit()
    // Null removes the key, so a later getUserId returns NO_ID.
    if(userId == null) e.remove(USER_ID_KEY) else e.putInt(USER_ID_KEY, userId)
    e.apply()
}

fun Context.saveFbToken(token: String?){
    val sp = getSharedPreferences("conf", MODE_PRIVATE)
    val e = sp.edit()
    // A null or empty token removes the key, so getFbToken then returns null; apply writes the
    // change asynchronously.
    if(!token.isNullOrEmpty()) e.putString(PREF_FB_TOKEN, token) else e.remove(PREF_FB_TOKEN)
    e.apply()
}

fun Context.getFbToken(): String?{
    val sp = getSharedPreferences("conf", MODE_PRIVATE)
    return sp.getString(PREF_FB_TOKEN, null)
}
