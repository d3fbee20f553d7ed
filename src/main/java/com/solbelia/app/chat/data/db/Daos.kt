/*
 * Grows a comma-separated list of integer ids that is held as one string, keeping each id once and
 * in the order it was first added.
 */
package com.solbelia.app.chat.data.db

// Appends the id to a comma-separated list of ids, keeping order and skipping duplicates.
internal fun csvAdd(csv: String, id: Int): String {
    // Ids compare as text, so "5" and "05" stay distinct. For "3,5", adding 5 leaves
    // {"3","5"}, while adding 7 gives {"3","5","7"}.
    val values = if (csv.isEmpty()) emptySet() else LinkedHashSet(csv.split(','))
    return (values + id.toString()).joinToString(",")
}
