/*
 * Stores geolocation points one JSON object per line in the app's private files directory and
 * returns them in insertion order. Every public operation holds one shared lock, so calls on one
 * instance from several threads do not interleave; separate instances over the same file share no
 * lock. enqueue appends a line and trims the file to its newest MAX_LINES lines, snapshot parses
 * the lines in order, and dropFirst removes lines from the head, so a caller can read a snapshot
 * and later drop what it handled. Failures are logged or swallowed, not thrown.
 */
package com.solbelia.app.data.queue

import android.content.Context
import android.util.Log
import java.io.File
import java.io.RandomAccessFile
import org.json.JSONObject

/**
 * Простая персистентная очередь точек геолокации на диске (JSONL).
 */
class PendingGeoQueue(context: Context) {

    data class Entry(val userId: Int, val lat: Double, val lon: Double, val ts: Long)

    private val file = File(context.applicationContext.filesDir, FILE_NAME)
    private val lock = Any()

    fun enqueue(userId: Int, lat: Double, lon: Double, ts: Long = System.currentTimeMillis()) {
        synchronized(lock) {
            try {
                val obj = JSONObject().apply {
                    put("u", userId)
                    put("lat", lat)
                    put("lon", lon)
                    put("t", ts)
                }
                file.appendText(obj.toString() + "\n")
                // trim runs under the same lock, so the file holds at most 200 lines after each
                // append; the 201st append drops the oldest line.
                trim()
            } catch (e: Exception) {
                Log.e(TAG, "enqueue failed", e)
            }
        }
    }

    fun snapshot(): List<Entry> {
        synchronized(lock) {
            if (!file.exists()) return emptyList()
            return try {
                file.readLines()
                    .map { it.trim() }
                    .mapNotNull { line -> if (line.isEmpty()) null else parse(line) }
            } catch (e: Exception) {
                Log.e(TAG, "snapshot failed", e)
                emptyList()
            }
        }
    }

    fun dropFirst(count: Int) {
        if (count <= 0) return
        synchronized(lock) {
            try {
                if (!file.exists()) return
                val lines = file.readLines().drop(count)
                // An empty remainder writes an empty file rather than a lone newline, and a count
                // past the line total also empties it.
                if (lines.isEmpty()) file.writeText("")
                else file.writeText(lines.joinToString("\n") + "\n")
            } catch (e: Exception) {
                Log.e(TAG, "dropFirst failed", e)
            }
        }
    }

    fun clear() {
        synchronized(lock) {
            try {
                // Mode rw creates the file if it is absent, and setLength(0) truncates it in
                // place.
                RandomAccessFile(file, "rw").use { it.setLength(0L) }
            } catch (_: Exception) {
            }
        }
    }

    fun size(): Int {
        synchronized(lock) {
            if (!file.exists()) return 0
            return try {
                file.readLines().count { it.isNotBlank() }
            } catch (_: Exception) {
                0
            }
        }
    }

    // Keeps only the last MAX_LINES non-blank lines
    private fun trim() {
        try {
            val lines = file.readLines().filter { it.isNotBlank() }
            if (lines.size <= MAX_LINES) return
            val trimmed = lines.takeLast(MAX_LINES)
            file.writeText(trimmed.joinToString("\n") + "\n")
        } catch (e: Exception) {
            Log.e(TAG, "trim failed", e)
        }
    }

    private fun parse(line: String): Entry? {
        return try {
            val obj = JSONObject(line)
            Entry(
                userId = obj.getInt("u"),
                lat = obj.getDouble("lat"),
                lon = obj.getDouble("lon"),
                ts = obj.optLong("t"),
            )
        } catch (_: Exception) {
            null
        }
    }

    companion object {
        private const val TAG = "PendingGeoQueue"
        private const val FILE_NAME = "pending_geo.jsonl"
        private const val MAX_LINES = 200
    }
}
