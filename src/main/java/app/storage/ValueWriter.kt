/*
 * A write contract that mirrors ValueReader. Every write names a descriptor and an element index,
 * and other types are written through a SerializationStrategy. containsKey asks about a
 * descriptor, and commit takes the descriptor to commit.
 */
package app.storage

import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.descriptors.SerialDescriptor

interface ValueWriter {
    fun containsKey(key: SerialDescriptor): Boolean

    fun writeString(key: SerialDescriptor, index: Int, value: String)
    fun writeInt(key: SerialDescriptor, index: Int, value: Int)
    fun writeChar(key: SerialDescriptor, index: Int, value: Char)
    fun writeFloat(key: SerialDescriptor, index: Int, value: Float)
    fun writeLong(key: SerialDescriptor, index: Int, value: Long)
    fun writeBoolean(key: SerialDescriptor, index: Int, value: Boolean)
    fun writeDouble(key: SerialDescriptor, index: Int, value: Double)
    fun writeShort(key: SerialDescriptor, index: Int, value: Short)
    fun writeByte(key: SerialDescriptor, index: Int, value: Byte)

    /**
     * The mapper is declared in T, so a serializer for a supertype of T is accepted.
     * writeValueOrDefault has the same signature.
     */
    fun <T> writeValue(
        key: SerialDescriptor,
        index: Int,
        mapper: SerializationStrategy<in T>,
        value: T
    )

    fun <T> writeValueOrDefault(
        key: SerialDescriptor,
        index: Int,
        mapper: SerializationStrategy<in T>,
        value: T
    )

    /**
     * commit is keyed by descriptor only, with no element index, unlike the write methods.
     */
    fun commit(key: SerialDescriptor)
}
