package params

/**
 * Parameters a render capability is created with; the defaults serve the sky editor.
 */
open class CapabilityParams
