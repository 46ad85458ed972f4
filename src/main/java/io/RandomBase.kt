/*
 * Draws uniform Ints and Longs in [from, until) from subclass bit sources: power-of-two spans take
 * raw bits, other positive spans reject biased draws, and spans that overflow the type resample
 * whole values. DefaultRandom, held as instance, forwards to shared.
 */
package io

import platform.PlatformVersion
import random.PlatformRandomSource
import util.PixelUtils
import java.io.Serializable

abstract class RandomBase {

    abstract fun nextBits(bitCount: Int): Int

    abstract fun nextInt(): Int

    abstract fun nextLong(): Long

    open fun nextInt(from: Int, until: Int): Int {
        // until <= from throws IllegalArgumentException, so an empty range never reaches sampling.
        require(until > from) { PixelUtils.rangeErrorMessage(from, until) }

        val bound = until - from

        // An overflowed bound is negative; Int.MIN_VALUE stays here because it equals its own
        // negation and passes the power-of-two test.
        if (bound > 0 || bound == Int.MIN_VALUE) {
            /* n is a power of 2 */
            return (if ((bound and -bound) == bound) {
                // Example: from 10, until 18 gives bound 8 and returns 10 plus
                // nextBits(PixelUtils.log2(8)).
                nextBits(PixelUtils.log2(bound))
            } else {
                /*
                 * reject over-represented candidates
                 */
                var bits: Int
                var v: Int
                // Rejects the last partial block: with bound 3, bits 2147483647 gives v 1, and
                // 2147483646 + 2 overflows negative, so it draws again.
                do {
                    bits = nextInt().ushr(1)
                    v = bits % bound
                } while (bits - v + (bound - 1) < 0)
                v
            }) + from
        }

        /*
         * Rejection-sample from range
         */
        var candidate: Int
        // Example: from -2000000000 until 2000000000 overflows bound to -294967296, so whole Ints
        // are drawn until one fits.
        do {
            candidate = nextInt()
        } while (!(candidate in from until until))
        return candidate
    }

    open fun nextLong(from: Long, until: Long): Long {
        require(until > from) { PixelUtils.rangeErrorMessage(from, until) }

        val bound = until - from

        // A Long.MIN_VALUE bound skips this branch and uses the resampling loop below.
        if (bound > 0) {
            val nextLongFromTo: Long
            if ((bound and -bound) == bound) {
                // A zero low half means the power of two is at least 2^32; m32 is then its high
                // half.
                val n32 = bound.toInt() == 0
                val m32 = bound.ushr(32).toInt()
                nextLongFromTo = if (n32) {
                    if (m32 == 1) {
                        // bound is exactly 2^32: one Int read as unsigned covers 0 to 4294967295.
                        nextInt().toLong() and 0xFFFFFFFFL
                    } else {
                        (nextBits(PixelUtils.log2(m32)).toLong() shl 32) + (nextInt().toLong() and 0xFFFFFFFFL)
                    }
                } else {
                    (nextBits(PixelUtils.log2(bound.toInt())).toLong() and 0xFFFFFFFFL)
                }
            } else {
                /*
                 * Reject over-represented candidates
                 */
                var bits: Long
                var v: Long
                do {
                    // Same overflow test as the Int path, on non-negative 63-bit values.
                    bits = nextLong().ushr(1)
                    v = bits % bound
                } while (bits - v + (bound - 1) < 0L)
                nextLongFromTo = v
            }
            return from + nextLongFromTo
        }

        /*
        * Rejection-sample from range
        */
        var n: Long
        do {
            n = nextLong()
        } while (!(n in from until until))
        return n
    }

    /**
     * A null SdkVersion.value makes the comparison false, so shared is then a
     * PlatformRandomSource.
     */
    companion object {

        val instance = DefaultRandom()

        // Thread-local source below platform version 34 or the platform source otherwise
        val shared: JavaRandomBase =
            if (PlatformVersion.SdkVersion.value?.let { it < 34 } == true) ThreadLocalRandomSource() else PlatformRandomSource()
    }

    class DefaultRandom : RandomBase(), Serializable {

        override fun nextBits(bitCount: Int) = shared.nextBits(bitCount)

        override fun nextInt() = shared.nextInt()

        override fun nextInt(from: Int, until: Int) = shared.nextInt(from, until)

        override fun nextLong() = shared.nextLong()

        override fun nextLong(from: Long, until: Long) = shared.nextLong(from, until)

        /**
         * Skips the range logic; java.util.Random.nextInt(bound) throws for bound <= 0.
         */
        fun nextInt(bound: Int) = shared.source().nextInt(bound)

        /**
         * Serializes as SerializedForm, whose readResolve returns instance, so deserializing gives
         * back that one object rather than a new DefaultRandom.
         */
        private fun writeReplace(): Any = SerializedForm

        object SerializedForm : Serializable {

            @Suppress("ConstPropertyName")
            private const val serialVersionUID: Long = 0

            private fun readResolve(): Any = instance
        }
    }
}
