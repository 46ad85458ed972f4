// Stand-in for the transport runtime's Transformer as the shrinker named it (bf.g_2).
package bf;

public interface g_2 {

    Object apply(Object value);
}
