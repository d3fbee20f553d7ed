/*
 * Represents the state of a loaded value; toData returns Success's data or Error's optional data,
 * and null for Init, Loading and Refreshing.
 */
package com.solbelia.app.data.model

sealed class Resource<out T> {
    object Init : Resource<Nothing>()
    object Loading : Resource<Nothing>()
    object Refreshing : Resource<Nothing>()

    fun toData(): T? = when (this) {
        is Success -> this.data
        is Error -> this.data
        else -> null
    }

    data class Success<out T : Any>(val data: T) : Resource<T>()
    data class Error<out T>(val exception: Throwable, val data: T? = null) : Resource<T>()
}
