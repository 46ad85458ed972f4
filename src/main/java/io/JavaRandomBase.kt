/*
 * Adapts the java.util.Random returned by source() to the bit, Int and Long draws of RandomBase.
 */
package io

import java.util.Random

abstract class JavaRandomBase : RandomBase() {

    /**
     * Keeps the top bitCount bits; for bitCount 0 the mask is zero, since ushr(32) shifts by
     * nothing.
     */
    final override fun nextBits(bitCount: Int): Int {
        return (source().nextInt().ushr(32 - bitCount)) and (-bitCount shr 31)
    }

    final override fun nextInt(): Int = source().nextInt()

    final override fun nextLong(): Long = source().nextLong()

    abstract fun source(): Random
}
