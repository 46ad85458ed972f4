package ai.prinolix.editor.download.inference.services

/**
 * The segmentation models of the inference server; the name is the endpoint's path.
 */
enum class InferenceType {
    SKY
}

typealias SegmentationModel = InferenceType
