package app.network.client

import okhttp3.Headers
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import okhttp3.internal.checkOffsetAndCount
import retrofit2.Response
import java.io.File
import java.io.IOException
import java.nio.charset.Charset

/**
 * The mask is nullable so a request can carry the image alone.
 */
typealias InferenceServiceCall = suspend (
  modelName: String,
  modelVersion: RequestBody,
  image: MultipartBody.Part,
  mask: MultipartBody.Part?,
) -> Response<ResponseBody>

/**
 * Parses the response from an API call and returns a [Result] containing the bytes of the image, or an error.
 *
 * @return A [Result] containing the response body as image bytes, or an error.
 */
fun Response<ResponseBody>.parseResponse(): Result<BitmapBytes> {
  // Statuses other than 200 return a failed Result; only the 200 branch throws.
  return when (val code = code()) {
    200 -> {
      // A 200 response with a null body throws NullPointerException.
      val body = body()!!
      val contentLength = body.contentLength()
      // A ByteArray cannot hold more than Int.MAX_VALUE bytes, so oversized bodies fail before
      // reading.
      if (contentLength > Int.MAX_VALUE) {
        throw IOException("Cannot buffer entire body for content length: $contentLength")
      }
      val bytes = body.source().use { it.readByteArray() }
      // A length of -1 means unknown and is not checked; e.g. 1024 declared but 1000 read throws.
      if (contentLength != -1L && contentLength != bytes.size.toLong()) {
        throw IOException("Content-Length ($contentLength) and stream length (${bytes.size}) disagree")
      }
      Result.success(BitmapBytes(bytes))
    }
    400 -> Result.failure(IllegalArgumentException("No image provided"))
    415 -> Result.failure(IllegalArgumentException("Invalid image extension"))
    500 -> Result.failure(IllegalStateException("Internal server error: ${message()}"))
    else -> Result.failure(IllegalStateException("Unknown error: [$code]: ${message()}"))
  }
}

/**
 * Creates a request body of type `multipart/form-data` holding the text "1".
 *
 * @return The request body using multipart type.
 */
fun modelVersionBody(): RequestBody {
  val declaredType = "multipart/form-data".toMediaType()
  var mediaType: MediaType? = declaredType
  var charset: Charset = Charsets.UTF_8
  val declaredCharset = declaredType.charset(null)
  if (declaredCharset == null) {
    // No charset declared: encode as UTF-8 and add it to the media type
    mediaType = try {
      // If the extended type cannot be parsed, the body goes out with no media type.
      "$declaredType; charset=utf-8".toMediaType()
    } catch (e: IllegalArgumentException) {
      null
    }
  } else {
    charset = declaredCharset
  }
  // The payload is always the one-character text "1", which is one byte in UTF-8.
  val bytes = "1".toByteArray(charset)
  checkOffsetAndCount(bytes.size.toLong(), 0, bytes.size.toLong())
  return bytes.toRequestBody(mediaType, 0, bytes.size)
}

/**
 * Creates a [MultipartBody.Part] object to send this file as a JPEG image in a multipart request.
 *
 * @param fieldName The name of the image field in the request
 * @return A [MultipartBody.Part] object to send the image in the request
 */
fun File.imagePart(
  fieldName: String,
): MultipartBody.Part {
  // The suffix is always added, so photo.png becomes photo.png.jpg.
  val fileName = "$name.jpg"
  val jpegType = "image/jpeg".toMediaType()
  val requestFile = asRequestBody(jpegType)
  // Content-Disposition value with the quoted field and file names
  val disposition = StringBuilder("form-data; name=")
  disposition.appendQuotedString(fieldName)
  disposition.append("; filename=")
  disposition.appendQuotedString(fileName)
  val namesAndValues = ArrayList<String>(20)
  namesAndValues.add("Content-Disposition")
  namesAndValues.add(disposition.toString().trim())
  return MultipartBody.Part.create(Headers.headersOf(*namesAndValues.toTypedArray()), requestFile)
}

/**
 * Appends key in quotes, with the characters that would end it (line breaks, quotes) percent-encoded.
 */
private fun StringBuilder.appendQuotedString(key: String) {
  append('"')
  for (ch in key) {
    when (ch) {
      '\n' -> append("%0A")
      '\r' -> append("%0D")
      '"' -> append("%22")
      else -> append(ch)
    }
  }
  append('"')
}
