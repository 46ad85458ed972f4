package modelparams

import params.CapabilityParams

/**
 * The parameters the app creates its sky editors with: the defaults.
 */
class ModelParametersImpl : CapabilityParams()
