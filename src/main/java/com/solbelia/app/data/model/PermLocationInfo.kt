/*
 * Turns a map of permission names to grant results into three location flags, then reduces those
 * flags to one of four integer status codes. fromPermissions builds the flags and treats a missing
 * key as denied. checkPermissions classifies the flags by rules that depend on whether the device
 * runs Android 10 (Q) or later. The fields are mutable, and checkPermissions reads them as they
 * are when it is called.
 */
package com.solbelia.app.data.model

import android.Manifest
import android.os.Build

data class PermLocationInfo(
    var fineLocationGranted: Boolean,
    var coarseLocationGranted: Boolean,
    var backgroundLocation: Boolean,
) {
    companion object {
        const val ALL_GRANTED = 0;
        const val ONLY_COARSE = 1;
        const val NEED_CHECK_BACKGROUND_LOCATION = 2;
        const val ALL_DENIED = 3;

        fun fromPermissions(permissions: Map<String, Boolean>): PermLocationInfo {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                return PermLocationInfo(
                    permissions[Manifest.permission.ACCESS_FINE_LOCATION] ?: false,
                    permissions[Manifest.permission.ACCESS_COARSE_LOCATION] ?: false,
                    permissions[Manifest.permission.ACCESS_BACKGROUND_LOCATION] ?: false
                )
            }else{
                // Before Q background access has no separate permission, so it is taken as granted
                // here, and checkPermissions also ignores it on that path.
                return PermLocationInfo(
                    permissions[Manifest.permission.ACCESS_FINE_LOCATION] ?: false,
                    permissions[Manifest.permission.ACCESS_COARSE_LOCATION] ?: false,
                    true
                )
            }
        }
    }

    private fun isAllGranted(withoutBackground: Boolean): Boolean {
        return if (withoutBackground) {
            fineLocationGranted && coarseLocationGranted
        } else {
            fineLocationGranted && coarseLocationGranted && backgroundLocation
        }
    }

    fun checkPermissions(): Int {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // Example on Q or later: fine false, coarse true, background false gives ONLY_COARSE;
            // fine and coarse true with background false gives NEED_CHECK_BACKGROUND_LOCATION;
            // fine true with coarse false gives ALL_DENIED.
            if (!isAllGranted(false)) {
                if (backgroundLocation) {
                    //background granted, but foreground location is not
                    return ALL_DENIED
                } else {
                    if (!fineLocationGranted && !backgroundLocation && coarseLocationGranted) {
                        return ONLY_COARSE
                    } else {
                        if (fineLocationGranted && !backgroundLocation && coarseLocationGranted) {
                            return NEED_CHECK_BACKGROUND_LOCATION
                        } else {
                            return ALL_DENIED
                        }
                    }
                }
            } else {
                return ALL_GRANTED
            }
        } else {
            // Before Q only the two foreground flags decide: coarse without fine gives
            // ONLY_COARSE, and any other shortfall gives ALL_DENIED.
            if (!isAllGranted(true)) {
                if (!fineLocationGranted && coarseLocationGranted) {
                    return ONLY_COARSE
                } else {
                    return ALL_DENIED
                }
            } else {
                return ALL_GRANTED
            }
        }
    }
}
