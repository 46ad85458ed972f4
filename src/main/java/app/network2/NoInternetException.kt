/*
 * An IOException with a fixed message, thrown when no usable transport exists.
 */
package app.network2

import java.io.IOException

class NoInternetException : IOException() {
    override val message: String
        get() = "No Internet Connection"
}
