/*
 * Shared constants for preference keys, notification channels, intent extras and IDs.
 */
package com.solbelia.app.utils

/**
 * Sentinel for "no user id"; getUserId returns it when nothing is stored.
 */
const val NO_ID = -1
const val PREF_NAME = "pref"
const val PREF_FB_TOKEN = "p_fb_t"
const val USER_ID_KEY = "user_id"
const val P_BACKGROUND_LOCATION = "p_b_l"
const val LOCATION_CHANNEL_ID = "LocationId"
const val LOCATION_CHANNEL_NAME = "Location"
const val EXTRA_STARTED_FROM_NOTIFICATION = "from_notification"
const val EXTRA_STARTED_FROM_NOTIFICATION_STOP = "from_notification_stop"
const val NOTIFICATION_LOCATION_ID = 333

const val FB_CHANNEL_ID = "fbDefault"
