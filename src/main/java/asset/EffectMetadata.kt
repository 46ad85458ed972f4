package asset

import effect.LockableEffect

/** The metadata of a catalogue effect (a sky or a tone); isPremium is true while it is locked. */
interface EffectMetadata : LockableEffect {
    val isPremium: Boolean

    override fun isLocked(): Boolean = isPremium
}
