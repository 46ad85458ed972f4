package graph.node

import app.effect.EffectHost
import app.effect.IndexProvider
import app.geometry.Size

abstract class GraphNode(tag: String) : EffectHost, IndexProvider {
    constructor() : this("Untagged Node")

    /**
     * Keeps insertion order; a repeated slotId replaces its index without moving its position.
     */
    val outputs = LinkedHashMap<UInt, Int>()
    var scaled: Boolean = false

    // Refreshes the node state, then records the index for the given slot.
    fun updateSlot(slotId: UInt, index: Int, isDirty: Boolean) {
        // State counts as changed when the caller says so or the node already reports active.
        updateState(isDirty || needsRender(scaled), scaled)
        outputs[slotId] = index
    }

    override suspend fun resize(size: Size) {}
    override suspend fun apply(size: Size) {}
}
