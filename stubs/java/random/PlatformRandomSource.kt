// Stand-in for the Kotlin stdlib's PlatformThreadLocalRandom (internal there; merged in by the
// shrinker): random values from the JDK's ThreadLocalRandom.
package random

import io.JavaRandomBase
import java.util.Random
import java.util.concurrent.ThreadLocalRandom

class PlatformRandomSource : JavaRandomBase() {

    override fun source(): Random = ThreadLocalRandom.current()
}
