/*
 * Wraps a no-argument callback and runs it each time it is invoked.
 */
package app.dispatch2

import kotlin.jvm.internal.Lambda

internal class CallbackRunnerLambda(private val callback: Function0<Unit>) : Lambda<Unit>(0), Function0<Unit> {

    override fun invoke() {
        callback.invoke()
    }
}
