// Stand-in for a Reed-Solomon Galois field (ZXing's GenericGF, whose tables are private there; merged
// in by the shrinker): GF(size) arithmetic through exponent and logarithm tables.
package galois;

public final class GaloisField {

    public final int[] expTable;

    public final int[] logTable;

    public final int size;

    public final int generatorBase;

    public final Polynomial zero;

    /** [primitive] is the field's irreducible polynomial as bits, [size] a power of 2. */
    public GaloisField(int primitive, int size, int generatorBase) {
        this.size = size;
        this.generatorBase = generatorBase;
        expTable = new int[size];
        logTable = new int[size];
        int x = 1;
        for (int i = 0; i < size; i++) {
            expTable[i] = x;
            x *= 2;
            if (x >= size) {
                x = (x ^ primitive) & (size - 1);
            }
        }
        for (int i = 0; i < size - 1; i++) {
            logTable[expTable[i]] = i;
        }
        zero = new Polynomial(this, new int[] {0});
    }

    public int multiply(int a, int b) {
        if (a == 0 || b == 0) {
            return 0;
        }
        return expTable[(logTable[a] + logTable[b]) % (size - 1)];
    }
}
