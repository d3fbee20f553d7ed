/*
 * Declares only getInstance(Context); implementers decide how the single instance is kept.
 */
package common

import android.content.Context

/** A companion that hands out one instance per process, made from the application context. */
interface SingletonHolder<T> {
    fun getInstance(context: Context): T
}
