/*
 * Gives each thread its own java.util.Random, created by RandomHolder on that thread's first
 * source() call.
 */
package io

import java.util.Random

class ThreadLocalRandomSource : JavaRandomBase() {

    val holder = RandomHolder()

    override fun source(): Random = holder.get() as Random

    class RandomHolder : ThreadLocal<Random>() {

        override fun initialValue(): Random = Random()
    }
}
