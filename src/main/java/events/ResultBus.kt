package events

/**
 * Hands screen results on; the gallery holds one for the result it returns (the picked photo goes
 * back through the fragment result "extendedGalleryResultKey", see SelectedUriResultCallback).
 */
class ResultBus
