/*
 * A read contract addressed by a descriptor plus an element index. It has one method for each
 * primitive type, plus readValue and readValueOrDefault for types read through a
 * DeserializationStrategy. count and close take a descriptor, while clear takes no arguments.
 */
package app.storage

import kotlinx.serialization.modules.SerializersModule
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.descriptors.SerialDescriptor

interface ValueReader {
    val serializersModule: SerializersModule
    fun readString(key: SerialDescriptor, index: Int): String
    fun readInt(key: SerialDescriptor, index: Int): Int
    fun readChar(key: SerialDescriptor, index: Int): Char
    fun readFloat(key: SerialDescriptor, index: Int): Float
    fun readLong(key: SerialDescriptor, index: Int): Long
    fun readBoolean(key: SerialDescriptor, index: Int): Boolean
    fun readDouble(key: SerialDescriptor, index: Int): Double
    fun readShort(key: SerialDescriptor, index: Int): Short
    fun readByte(key: SerialDescriptor, index: Int): Byte

    /**
     * Both value readers take a defaultValue, but only readValueOrDefault returns a non-null T.
     * readValue may still return null.
     */
    fun <T> readValue(
        key: SerialDescriptor,
        index: Int,
        reader: DeserializationStrategy<T>,
        defaultValue: T
    ): T?

    fun <T> readValueOrDefault(
        key: SerialDescriptor,
        index: Int,
        reader: DeserializationStrategy<T>,
        defaultValue: T
    ): T

    /**
     * count is per descriptor, not per element index.
     */
    fun count(key: SerialDescriptor): Int

    fun close(key: SerialDescriptor)
    fun clear()
}
