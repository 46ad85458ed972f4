/*
 * Holds the raw bytes of an image reply that parseResponse read in full.
 */
package app.network.client

/**
 * Because the property is an array, data class equality compares array references, not contents.
 */
data class BitmapBytes(val bytes: ByteArray)
