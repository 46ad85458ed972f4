package skypack

/**
 * The parameters a sky editor's render parts are created with.
 */
typealias SkyPackInfo = params.CapabilityParams
