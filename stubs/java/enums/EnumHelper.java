// Stand-in for the enum helper that the shrinker generates when it turns an enum into ints: the
// values of an unboxed enum of the given size are its ordinals plus one, 1 to count.
package enums;

public final class EnumHelper {
    private EnumHelper() {
    }

    public static int[] values(int count) {
        int[] values = new int[count];
        for (int i = 0; i < count; i++) {
            values[i] = i + 1;
        }
        return values;
    }
}
