package app.storage

import kotlinx.serialization.SerializationStrategy as ParcelableMapper
import kotlinx.serialization.descriptors.SerialDescriptor as Key

/**
 * Writes typed values by key and index; commit takes a key, so commits are per key.
 */
interface ValueWriter {
    fun containsKey(key: Key): Boolean

    fun writeString(key: Key, index: Int, value: String)
    fun writeInt(key: Key, index: Int, value: Int)
    fun writeChar(key: Key, index: Int, value: Char)
    fun writeFloat(key: Key, index: Int, value: Float)
    fun writeLong(key: Key, index: Int, value: Long)
    fun writeBoolean(key: Key, index: Int, value: Boolean)
    fun writeDouble(key: Key, index: Int, value: Double)
    fun writeShort(key: Key, index: Int, value: Short)
    fun writeByte(key: Key, index: Int, value: Byte)

    /**
     * The mapper is contravariant, so a mapper for a supertype can write any subtype value.
     */
    fun <T> writeValue(
        key: Key,
        index: Int,
        mapper: ParcelableMapper<in T>,
        value: T
    )

    fun <T> writeValueOrDefault(
        key: Key,
        index: Int,
        mapper: ParcelableMapper<in T>,
        value: T
    )

    fun commit(key: Key)
}
