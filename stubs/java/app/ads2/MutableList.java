// Stand-in for the Wire runtime's internal MutableOnWriteList (Tapjoy SDK, shrunk): a builder's list.
package app.ads2;

import java.util.ArrayList;

public final class MutableList<E> extends ArrayList<E> {
}
