package app.network.client

import hp.a0_2
import hp.b0_2
import hp.c0_2
import hp.f0_2
import hp.s_2
import hp.v_2
import hp.w_2
import app.provider.c_2
import zp.y_2
import java.io.File
import java.io.IOException
import java.nio.charset.Charset

/**
 * The mask is nullable so a request can carry the image alone.
 */
typealias InferenceServiceCall = suspend (
  prompt: String,
  mode: c0_2,
  image: w_2.c_2,
  mask: w_2.c_2?,
) -> y_2<f0_2>

/**
 * Parses the response from an API call and returns a [Result] containing the bytes of the image, or an error.
 *
 * @return A [Result] containing the response body as image bytes, or an error.
 */
fun y_2<f0_2>.parseResponse(): Result<BitmapBytes> {
  // Statuses other than 200 return a failed Result; only the 200 branch throws.
  return when (val code = a.d) {
    200 -> {
      // A 200 response with a null body throws NullPointerException.
      val body = b!!
      val contentLength = body.a()
      // A ByteArray cannot hold more than Int.MAX_VALUE bytes, so oversized bodies fail before
      // reading.
      if (contentLength > Int.MAX_VALUE) {
        throw IOException("Cannot buffer entire body for content length: $contentLength")
      }
      val bytes = body.j().use { it.A() }
      // A length of -1 means unknown and is not checked; e.g. 1024 declared but 1000 read throws.
      if (contentLength != -1L && contentLength != bytes.size.toLong()) {
        throw IOException("Content-Length ($contentLength) and stream length (${bytes.size}) disagree")
      }
      Result.success(BitmapBytes(bytes))
    }
    400 -> Result.failure(IllegalArgumentException("No image provided"))
    415 -> Result.failure(IllegalArgumentException("Invalid image extension"))
    500 -> Result.failure(IllegalStateException("Internal server error: ${a.c}"))
    else -> Result.failure(IllegalStateException("Unknown error: [$code]: ${a.c}"))
  }
}

/**
 * Creates a request body of type `multipart/form-data` holding the text "1".
 *
 * @return The request body using multipart type.
 */
fun emptyMultipartBody(): c0_2 {
  val declaredType = v_2.a_2.a("multipart/form-data")
  var mediaType: v_2? = declaredType
  var charset: Charset = Charsets.UTF_8
  val declaredCharset = declaredType.a(null)
  if (declaredCharset == null) {
    // No charset declared: encode as UTF-8 and add it to the media type
    mediaType = try {
      // If the extended type cannot be parsed, the body goes out with no media type.
      v_2.a_2.a("$declaredType; charset=utf-8")
    } catch (e: IllegalArgumentException) {
      null
    }
  } else {
    charset = declaredCharset
  }
  // The payload is always the one-character text "1", which is one byte in UTF-8.
  val bytes = "1".toByteArray(charset)
  c_2.c(bytes.size.toLong(), 0, bytes.size.toLong())
  return b0_2(bytes, mediaType, bytes.size, 0)
}

/**
 * Creates a [w_2.c_2] object to send this file as a JPEG image in a multipart request.
 *
 * @param fieldName The name of the image field in the request
 * @return A [w_2.c_2] object to send the image in the request
 */
fun File.imagePart(
  fieldName: String,
): w_2.c_2 {
  // The suffix is always added, so photo.png becomes photo.png.jpg.
  val fileName = "$name.jpg"
  val requestFileExt = v_2.a_2.a("image/jpeg")
  val requestFile = a0_2(this, requestFileExt)
  // Content-Disposition value with the quoted field and file names
  val disposition = StringBuilder("form-data; name=")
  w_2.j.a(disposition, fieldName)
  disposition.append("; filename=")
  w_2.j.a(disposition, fileName)
  val namesAndValues = ArrayList<String>(20)
  s_2.b.a("Content-Disposition")
  namesAndValues.add("Content-Disposition")
  namesAndValues.add(disposition.toString().trim())
  return w_2.c_2.a(s_2(namesAndValues.toTypedArray()), requestFile)
}
