package my.quarinor.androidapp.util.extensions

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64
import java.io.ByteArrayOutputStream
import java.io.File

private val JPEG_DATA_URI_FORMAT = "data:image/jpeg;base64,%s"

/**
 * Decodes the provided image [File] into jpeg format
 * and encodes the content to a [String] with "base64" type.
 */
fun File.encodeImageToBase64(): String {
    val bm = BitmapFactory.decodeFile(path) ?: return ""
    val baos = ByteArrayOutputStream()
    // Any input format is re-encoded as JPEG at quality 50 of 100, trading detail for size.
    bm.compress(Bitmap.CompressFormat.JPEG, 50, baos)
    val b = baos.toByteArray()

    // Base64.DEFAULT wraps the output with line breaks every 76 characters.
    return String.format(JPEG_DATA_URI_FORMAT, Base64.encodeToString(b, Base64.DEFAULT))
}
