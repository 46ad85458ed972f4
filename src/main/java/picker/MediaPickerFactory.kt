package picker

import skypack.SkyPackInfo

/**
 * Creates the render parts of a sky editor for its parameters.
 */
interface MediaPickerFactory {
    fun create(packInfo: SkyPackInfo): MediaPicker
}
