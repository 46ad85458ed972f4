// Stand-in for the Tapjoy SDK's list-backed queue interface (shrunk): a java.util.Queue with index
// access, which ListQueue implements.
package app.ads2;

public interface Queue<E> extends java.util.Queue<E> {
    E get(int position);

    void removeAt(int position);
}
