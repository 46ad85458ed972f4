package storage

/**
 * The app's name for the processor that brings images to the editor's working size.
 */
typealias TransientStorageImpl = image.BitmapProcessor
