// Stand-in for a kotlinx.coroutines internal marker (its Symbol class, which the shrinker merged
// into app classes): a named constant compared by identity. The library keeps it internal.
package va

class Symbol(val symbol: String, val flags: Int) {
    override fun toString() = "<$symbol>"
}
