package app.storage

import kotlinx.serialization.modules.SerializersModule
import kotlinx.serialization.SerializationStrategy as ParcelableMapper
import kotlinx.serialization.descriptors.SerialDescriptor as Key

/**
 * withKey returns a ValueBuilder for chaining; the put methods take only a value.
 */
interface ValueBuilder {
    val mediaSession: SerializersModule

    fun withKey(key: Key): ValueBuilder
    fun putNull(key: Key, index: Int)
    fun getWriter(key: Key): ValueWriter
    fun openWriter(key: Key): ValueWriter

    /**
     * Contravariant mapper: one for a supertype accepts values of any subtype.
     */
    fun <T> putValue(mapper: ParcelableMapper<in T>, value: T)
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
