/*
 * A read-side cursor contract. select takes a descriptor and returns a cursor, and the typed
 * properties, isNull and get give the current value. getColumnIndex maps a descriptor to an index,
 * and getReader maps it to an optional ValueReader.
 */
package app.storage

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.descriptors.SerialDescriptor

interface RowCursor {
    fun reset()
    fun select(key: SerialDescriptor): RowCursor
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

    /**
     * The result is nullable even though the strategy is for a T.
     */
    fun <T> get(reader: DeserializationStrategy<T>): T?

    fun getColumnIndex(key: SerialDescriptor): Int
    fun getReader(key: SerialDescriptor): ValueReader?
}
