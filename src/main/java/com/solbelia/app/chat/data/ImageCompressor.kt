/*
 * Turns an image at a content URI into a JPEG at most 2048 pixels on its longest side, or returns
 * null so the caller keeps the original. compressImage checks the MIME type, measures bounds,
 * decodes with a power-of-two sample and scales exactly. It then lets rotateBitmapByExif replace
 * and recycle the bitmap. The URI is opened three times, so it must be readable more than once.
 */
package com.solbelia.app.chat.data

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.media.ExifInterface
import android.net.Uri
import android.util.Log
import java.io.ByteArrayOutputStream

/** A recompressed image: its new file name (".jpg") and JPEG bytes. */
class CompressedImage(val name: String, val bytes: ByteArray)

/**
 * Upper bound in pixels for the longest side, used both to pick the sample size and for the exact
 * downscale.
 */
private const val MAX_SIDE = 2048

/**
 * Returns a JPEG copy whose longest side is at most 2048 pixels. Returns null whenever the
 * original should be used instead: a non-image, GIF or SVG type, unreadable dimensions, a
 * failed decode, no size gain, or any error.
 */
fun compressImage(context: Context, uri: Uri, originalName: String, originalSize: Long): CompressedImage? {
    val resolver = context.contentResolver
    val type = resolver.getType(uri)
    // A null type from the resolver is not rejected here; decoding decides.
    if (type != null && !type.startsWith("image/")) return null
    // Animated and vector images are not recompressed.
    if (type == "image/gif" || type == "image/svg+xml") return null
    return try {
        // The bounds pass reads only dimensions, so large images are measured without
        // allocating pixels.
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        // If the stream cannot be opened, no dimensions are read and the check below returns null.
        resolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it, null, bounds) }
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) return null
        // inSampleSize becomes the largest power of two that still leaves the longest side at
        // 2048 or more, so the decode never goes below the target.
        var side = maxOf(bounds.outWidth, bounds.outHeight)
        var sampleSize = 1
        // Example: a 5000-pixel side halves to 2500, still at least 2048, so sampleSize becomes 2;
        // halving again gives 1250, which stops the loop. A 3000-pixel side stops at once with
        // sampleSize 1.
        while (true) {
            side /= 2
            if (side < MAX_SIDE) break
            sampleSize *= 2
        }
        val options = BitmapFactory.Options().apply { inSampleSize = sampleSize }
        // A failed open or a format the decoder cannot read yields null here, which keeps the
        // original.
        var bitmap = resolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it, null, options) }
            ?: return null
        val maxSide = maxOf(bitmap.width, bitmap.height)
        // The exact downscale finishes what sampling left. Sizes are truncated, not rounded.
        if (maxSide > MAX_SIDE) {
            val scale = MAX_SIDE.toFloat() / maxSide
            // Example: 2500 by 1875 gives scale 0.8192 and a 2048 by 1536 result.
            val scaled = Bitmap.createScaledBitmap(bitmap, (bitmap.width * scale).toInt(), (bitmap.height * scale).toInt(), true)
            // createScaledBitmap can return the same bitmap; recycling it then would free the result.
            if (scaled != bitmap) bitmap.recycle()
            bitmap = scaled
        }
        val rotated = rotateBitmapByExif(context, uri, bitmap)
        val out = ByteArrayOutputStream()
        // Quality 80 JPEG; any transparency is lost.
        rotated.compress(Bitmap.CompressFormat.JPEG, 80, out)
        rotated.recycle()
        val bytes = out.toByteArray()
        // Keep the original when compression does not make it smaller (a size below 1 is unknown).
        if (originalSize in 1 until bytes.size) return null
        // photo.png becomes photo.jpg; a name without a dot just gains .jpg.
        val name = originalName.substringBeforeLast('.') + ".jpg"
        Log.d("ImageCompressor", "compressed $originalName: $originalSize → ${bytes.size} bytes")
        CompressedImage(name, bytes)
    } catch (t: Throwable) {
        Log.w("ImageCompressor", "compress failed, using original: ${t.message}")
        null
    }
}

/**
 * Reads the EXIF orientation through a separate stream and returns a rotated copy. When a copy
 * is made, the bitmap passed in is recycled and must not be used again.
 */
private fun rotateBitmapByExif(context: Context, uri: Uri, bitmap: Bitmap): Bitmap {
    val degrees = try {
        // EXIF orientations 3, 6 and 8 are pure rotations; mirrored ones and a missing tag are left.
        when (context.contentResolver.openInputStream(uri)?.use { ExifInterface(it).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL) }) {
            ExifInterface.ORIENTATION_ROTATE_180 -> 180f
            ExifInterface.ORIENTATION_ROTATE_90 -> 90f
            ExifInterface.ORIENTATION_ROTATE_270 -> 270f
            else -> 0f
        }
    } catch (_: Throwable) {
        0f
    }
    if (degrees == 0f) return bitmap
    val matrix = Matrix().apply { postRotate(degrees) }
    val rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
    if (rotated != bitmap) bitmap.recycle()
    return rotated
}
