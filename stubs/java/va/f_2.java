// Stand-in for kotlinx.coroutines.internal.Symbol (internal to kotlinx-coroutines, merged in by the
// shrinker): a named marker object, compared by identity, used as a special slot value.
package va;

public final class f_2 {

    public final String a;

    public f_2(String symbol, int kind) {
        this.a = symbol;
    }

    @Override
    public String toString() {
        return "<" + a + ">";
    }
}
