package app.network.client

import java.io.File
import kotlin.coroutines.cancellation.CancellationException

/**
 * Sends an image, with an optional mask, through the [serviceCall] function.
 *
 * @property serviceCall The function that sends the request.
 */
internal class InferenceService(
  private val serviceCall: InferenceServiceCall
) {
  /**
   * Calls the [serviceCall] function with the given model name, image and optional mask.
   *
   * @param modelName The name of the segmentation model, the path the request is sent to.
   * @param file The [File] representing the input image.
   * @param mask The optional [File] representing the mask image.
   * @return The [Result] of the function call.
   */
  suspend fun call(
    modelName: String,
    file: File,
    mask: File?
  ): Result<BitmapBytes> {
    // Any Exception but cancellation, including IOException from building the parts or parsing
    // the response, becomes a failed Result.
    return try {
      val versionBody = modelVersionBody()
      val imageBody = file.imagePart(fieldName = "image")
      // With no mask file, null is passed and no mask part is built.
      val maskBody = mask?.imagePart(fieldName = "mask")
      serviceCall(modelName, versionBody, imageBody, maskBody).parseResponse()
    } catch (e: CancellationException) {
      throw e
    } catch (e: Exception) {
      Result.failure(e)
    }
  }
}
