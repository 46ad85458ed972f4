// Stand-in for Firebase encoders' EncodingException as the shrinker named it (kk.b_2).
package kk;

public final class b_2 extends Exception {

    public b_2(String message) {
        super(message);
    }
}
