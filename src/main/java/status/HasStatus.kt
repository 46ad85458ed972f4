/*
 * Exposes a single Boolean status flag for types that implement it.
 */
package status

interface HasStatus {
    val status: Boolean
}
