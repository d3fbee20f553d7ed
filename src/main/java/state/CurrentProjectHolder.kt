/*
 * Both fields are AtomicReferences that start at null, so any thread can read or replace them
 * without a lock; null means no project or no mapping.
 */
package state

import java.util.concurrent.atomic.AtomicReference

/**
 * The project the user is looking at, for push messages to leave alone: [current] is the id of the
 * project whose detail screen is resumed (null otherwise), [lastMapping] the last (key, canonical
 * id) pair that screen resolved.
 */
object CurrentProjectHolder {
    @JvmField
    val current = AtomicReference<String?>(null)

    @JvmField
    val lastMapping = AtomicReference<Pair<String, String>?>(null)
}
