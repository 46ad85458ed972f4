package app.model

/**
 * One item of a catalogue category (EffectList.items). Polymorphic by its serial name: "sky" is
 * SkyEffectItem and "filter" is FilterEffectItem (registered in AppModule.provideJson).
 */
interface EffectItem : Named {
    val id: Int
    val enabled: Boolean
    val isPremium: Boolean
}
