/*
 * Sends a bitmap, with an optional mask bitmap, to a named segmentation model: segment writes the
 * bitmaps to files and passes them to requestSegmentation, which forwards the model name and files
 * to a caller built from the Retrofit InferenceService interface and returns a Result of bitmap
 * bytes.
 */
package ai.prinolix.editor.download.inference.services

import android.content.Context
import android.graphics.Bitmap
import bitmaps.saveToFile
import app.network.client.ApiClientFactory
import app.network.client.BitmapBytes
import app.network.client.InferenceService as ServiceCaller
import app.secrets.StringConstants
import java.io.File

class InferenceAPI(context: Context) : ApiClientFactory<SegmentationModel>(context) {

    private val apiKey by lazy { StringConstants.apiKey }

    /**
     * The segmentation endpoints, under the servers' base address (a setting).
     */
    val uploadUrl = lazy { StringConstants.serverUrl + "/inference/" }

    /**
     * Built on first use, so the base factory's retrofit is read only when the first request runs.
     */
    private val service by lazy {
        retrofit
            .create(InferenceService::class.java)
            .let { ServiceCaller(it::call) }
    }

    suspend fun segment(
        image: Bitmap,
        model: SegmentationModel,
        mask: Bitmap?
    ): Result<BitmapBytes> {
        val imageBody = image.saveToFile(context, "segmentationApiImageBody")
        // A null mask writes no file and is passed on as null.
        val maskBody = mask?.saveToFile(context, "segmentationApiMaskBody")
        return requestSegmentation(imageBody, model, maskBody)
    }

    suspend fun requestSegmentation(image: File, model: SegmentationModel, mask: File?): Result<BitmapBytes> =
        service.call(model.name, image, mask)
}
