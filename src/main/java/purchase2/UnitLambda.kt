/*
 * A shared function object whose call does nothing and returns Unit.
 */
package purchase2

internal object UnitLambda : () -> Unit { override fun invoke() = Unit }
