package skyfragment

/**
 * Part of the sub-feature box's height animation that needs no work of its own.
 */
class CollapseStartAction : () -> Unit {
    override fun invoke() = Unit

    companion object {
        @JvmField
        val INSTANCE = CollapseStartAction()
    }
}
