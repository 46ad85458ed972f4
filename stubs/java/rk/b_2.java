// Stand-in for Firebase's inject.Provider as the shrinker named it (rk.b_2).
package rk;

public interface b_2 {

    Object get();
}
