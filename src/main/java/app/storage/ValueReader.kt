package app.storage

import kotlinx.serialization.modules.SerializersModule
import kotlinx.serialization.DeserializationStrategy as ParcelableReader
import kotlinx.serialization.descriptors.SerialDescriptor as Key

/**
 * Reads typed values addressed by a key plus an index, with per-key count and close.
 */
interface ValueReader {
    val mediaSession: SerializersModule
    fun readString(key: Key, index: Int): String
    fun readInt(key: Key, index: Int): Int
    fun readChar(key: Key, index: Int): Char
    fun readFloat(key: Key, index: Int): Float
    fun readLong(key: Key, index: Int): Long
    fun readBoolean(key: Key, index: Int): Boolean
    fun readDouble(key: Key, index: Int): Double
    fun readShort(key: Key, index: Int): Short
    fun readByte(key: Key, index: Int): Byte

    /**
     * Returns nullable T, while readValueOrDefault below returns non-null T; both take a default
     * value.
     */
    fun <T> readValue(
        key: Key,
        index: Int,
        reader: ParcelableReader<T>,
        defaultValue: T
    ): T?

    fun <T> readValueOrDefault(
        key: Key,
        index: Int,
        reader: ParcelableReader<T>,
        defaultValue: T
    ): T

    fun count(key: Key): Int

    fun close(key: Key)
    fun clear()
}
