package media

/**
 * Format an edited image is saved in: the file extension and the MIME type written to MediaStore.
 */
enum class ImageFormat(val extension: String, val mimeType: String) {
    PNG("png", "image/png"),
    JPEG("jpg", "image/jpeg")
}
