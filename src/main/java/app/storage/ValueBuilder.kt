/*
 * A write-side builder contract keyed by SerialDescriptor. withKey returns a builder for a
 * descriptor, and the put methods take values with no key or index. getWriter and openWriter each
 * hand out a ValueWriter for a descriptor.
 */
package app.storage

import kotlinx.serialization.modules.SerializersModule
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.descriptors.SerialDescriptor

interface ValueBuilder {
    val serializersModule: SerializersModule

    fun withKey(key: SerialDescriptor): ValueBuilder
    /**
     * Unlike the other put methods, putNull takes both a descriptor and an element index.
     */
    fun putNull(key: SerialDescriptor, index: Int)
    fun getWriter(key: SerialDescriptor): ValueWriter
    fun openWriter(key: SerialDescriptor): ValueWriter

    /**
     * Because the mapper is declared in T, a serializer for any supertype of T can write the
     * value.
     */
    fun <T> putValue(mapper: SerializationStrategy<in T>, value: T)
    fun putString(value: String)
    fun putInt(value: Int)
    fun putChar(value: Char)
    fun putFloat(value: Float)
    fun putLong(value: Long)
    fun putBoolean(value: Boolean)
    fun putDouble(value: Double)
    fun putShort(value: Short)
    fun putByte(value: Byte)

    fun clear()
    fun flush()
}
