package app.storage

import kotlinx.serialization.DeserializationStrategy as ParcelableReader
import kotlinx.serialization.descriptors.SerialDescriptor as Key

/**
 * select returns a RowCursor so calls can chain; getReader may return null for a key.
 */
interface RowCursor {
    fun reset()
    fun select(key: Key): RowCursor
    val isNull: Boolean

    val char: Char
    val string: String
    val int: Int
    val float: Float
    val long: Long
    val boolean: Boolean
    val double: Double
    val short: Short
    val byte: Byte

    fun <T> get(reader: ParcelableReader<T>): T?

    fun getColumnIndex(key: Key): Int
    fun getReader(key: Key): ValueReader?
}
