package capability

/**
 * The sky view model's name for the factory of its render parts.
 */
typealias AssistedCapabilityFactory = picker.MediaPickerFactory
