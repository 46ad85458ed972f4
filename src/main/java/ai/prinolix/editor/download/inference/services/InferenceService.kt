/*
 * Declares a Retrofit multipart POST whose relative path is the model name; @Streaming lets the
 * response body be read as it arrives instead of being buffered whole in memory.
 */
package ai.prinolix.editor.download.inference.services

import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Streaming

internal interface InferenceService {
    @Multipart
    @POST("{modelName}")
    @Streaming
    suspend fun call(
        @Path("modelName") modelName: String,
        @Part("model_version") modelVersion: RequestBody,
        @Part imagePart: MultipartBody.Part,
        @Part maskPart: MultipartBody.Part?
    ): Response<ResponseBody>
}
