/*
 * Holds seven sky-editing settings, each a HandledNode that defaults to a fresh HandledNode(), and
 * pairs them with a hand-written serializer. The serializer links each setting to a named,
 * optional element by its index, 0 to 6, in the order the descriptor declares them. Decoding
 * accepts keys in any order and uses a fresh HandledNode() for any missing key. Encoding leaves
 * out any setting that is not != to a new HandledNode(), unless the format asks for defaults. The
 * descriptor element order, the index numbers in deserialize and serialize, and the
 * childSerializers array must stay aligned.
 */
package app.sky

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer

/**
 * Sky editing preferences, one [HandledNode] per setting.
 */
@Serializable(with = SkyPreferencesSerializer::class)
data class SkyPreferences(
    val adjustment: HandledNode = HandledNode(),
    val sky: HandledNode = HandledNode(),
    val tone: HandledNode = HandledNode(),
    val shift: HandledNode = HandledNode(),
    val horizon: HandledNode = HandledNode(),
    val details: HandledNode = HandledNode(),
    val opacity: HandledNode = HandledNode(),
)

/**
 * The opt-in is required because GeneratedSerializer belongs to the library's internal
 * serialization API.
 */
@OptIn(InternalSerializationApi::class)
private object SkyPreferencesSerializer : GeneratedSerializer<SkyPreferences> {
    /**
     * A single HandledNode serializer instance is shared by all seven elements and is returned
     * seven times from childSerializers.
     */
    private val builtIn = HandledNode.serializer()

    /**
     * Every element is marked optional, so a format may omit its key and decoding falls back to
     * the default for that setting.
     */
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("ai.prinolix.editor.framework.hints.SkyPreferences") {
            // An element's position in this builder is its index, so reordering these lines
            // silently remaps which key feeds which property in deserialize and serialize.
            element("adjustment", builtIn.descriptor, isOptional = true)
            element("sky", builtIn.descriptor, isOptional = true)
            element("tone", builtIn.descriptor, isOptional = true)
            element("shift", builtIn.descriptor, isOptional = true)
            element("horizon", builtIn.descriptor, isOptional = true)
            element("details", builtIn.descriptor, isOptional = true)
            element("opacity", builtIn.descriptor, isOptional = true)
        }

    /**
     * Each local stays null until its key is read, so after the loop null means the input did not
     * contain that key.
     */
    override fun deserialize(decoder: Decoder) =
        with(decoder.beginStructure(descriptor)) {
            var adjustment: HandledNode? = null
            var sky: HandledNode? = null
            var tone: HandledNode? = null
            var shift: HandledNode? = null
            var horizon: HandledNode? = null
            var details: HandledNode? = null
            var opacity: HandledNode? = null

            // Only DECODE_DONE clears this flag, and any unknown index throws first, so the loop
            // ends either normally or by exception.
            var isActive = true

            while (isActive) {
                // Keys can arrive in any order. An index other than 0 to 6 or DECODE_DONE throws
                // SerializationException.
                when (val index = decodeElementIndex(descriptor)) {
                    // If a key appears twice, the earlier decoded value is passed as
                    // previousValue, and the variable then holds whatever the second decode
                    // returns.
                    0 -> adjustment = decodeSerializableElement(
                        descriptor = descriptor,
                        index = 0,
                        deserializer = builtIn,
                        previousValue = adjustment
                    )
                    1 -> sky = decodeSerializableElement(
                        descriptor = descriptor,
                        index = 1,
                        deserializer = builtIn,
                        previousValue = sky
                    )
                    2 -> tone = decodeSerializableElement(
                        descriptor = descriptor,
                        index = 2,
                        deserializer = builtIn,
                        previousValue = tone
                    )
                    3 -> shift = decodeSerializableElement(
                        descriptor = descriptor,
                        index = 3,
                        deserializer = builtIn,
                        previousValue = shift
                    )
                    4 -> horizon = decodeSerializableElement(
                        descriptor = descriptor,
                        index = 4,
                        deserializer = builtIn,
                        previousValue = horizon
                    )
                    5 -> details = decodeSerializableElement(
                        descriptor = descriptor,
                        index = 5,
                        deserializer = builtIn,
                        previousValue = details
                    )
                    6 -> opacity = decodeSerializableElement(
                        descriptor = descriptor,
                        index = 6,
                        deserializer = builtIn,
                        previousValue = opacity
                    )
                    // DECODE_DONE signals that the decoder has no more elements for this
                    // structure.
                    CompositeDecoder.DECODE_DONE -> isActive = false
                    else -> throw SerializationException("An unknown field for index $index")
                }
            }
            // endStructure is called after the loop and before the object is built, so the decoder
            // finishes the structure before the result is returned.
            endStructure(descriptor)

            // For example, an input holding only "tone" yields the decoded tone plus six fresh
            // HandledNode() values.
            SkyPreferences(
                adjustment = adjustment ?: HandledNode(),
                sky = sky ?: HandledNode(),
                tone = tone ?: HandledNode(),
                shift = shift ?: HandledNode(),
                horizon = horizon ?: HandledNode(),
                details = details ?: HandledNode(),
                opacity = opacity ?: HandledNode()
            )
        }

    /**
     * Each element is written at its own descriptor index with the shared serializer, and all
     * seven checks follow the same pattern.
     */
    override fun serialize(encoder: Encoder, value: SkyPreferences) {
        val output = encoder.beginStructure(descriptor)
        // The element is written if the format asks for defaults or if the value differs from a
        // new HandledNode(). With Json's default settings, SkyPreferences() therefore encodes as
        // {}.
        if (output.shouldEncodeElementDefault(descriptor, 0) || value.adjustment != HandledNode()) {
            output.encodeSerializableElement(
                descriptor = descriptor,
                index = 0,
                serializer = builtIn,
                value = value.adjustment
            )
        }
        if (output.shouldEncodeElementDefault(descriptor, 1) || value.sky != HandledNode()) {
            output.encodeSerializableElement(
                descriptor = descriptor,
                index = 1,
                serializer = builtIn,
                value = value.sky
            )
        }
        if (output.shouldEncodeElementDefault(descriptor, 2) || value.tone != HandledNode()) {
            output.encodeSerializableElement(
                descriptor = descriptor,
                index = 2,
                serializer = builtIn,
                value = value.tone
            )
        }
        if (output.shouldEncodeElementDefault(descriptor, 3) || value.shift != HandledNode()) {
            output.encodeSerializableElement(
                descriptor = descriptor,
                index = 3,
                serializer = builtIn,
                value = value.shift
            )
        }
        if (output.shouldEncodeElementDefault(descriptor, 4) || value.horizon != HandledNode()) {
            output.encodeSerializableElement(
                descriptor = descriptor,
                index = 4,
                serializer = builtIn,
                value = value.horizon
            )
        }
        if (output.shouldEncodeElementDefault(descriptor, 5) || value.details != HandledNode()) {
            output.encodeSerializableElement(
                descriptor = descriptor,
                index = 5,
                serializer = builtIn,
                value = value.details
            )
        }
        if (output.shouldEncodeElementDefault(descriptor, 6) || value.opacity != HandledNode()) {
            output.encodeSerializableElement(
                descriptor = descriptor,
                index = 6,
                serializer = builtIn,
                value = value.opacity
            )
        }
        // endStructure closes the object only after all seven conditional writes.
        output.endStructure(descriptor)
    }

    /**
     * There is one entry per descriptor element, in the same order, and the array must contain
     * exactly seven entries.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(builtIn, builtIn, builtIn, builtIn, builtIn, builtIn, builtIn)
    }
}
