/*
 * Holds five shared Observable channels that any code can observe or notify.
 */
package app.ads2;

import java.util.Observable;

public final class ObserverHub {

    public static final ChangeNotifier stateChanges;
    public static final ChangeNotifier sessionChanges;
    public static final ChangeNotifier updateChanges;
    public static final ChangeNotifier dataChanges;
    public static final ChangeNotifier errorChanges;

    static {
        stateChanges = new ChangeNotifier();
        sessionChanges = new ChangeNotifier();
        updateChanges = new ChangeNotifier();
        dataChanges = new ChangeNotifier();
        errorChanges = new ChangeNotifier();
    }

    public static final class ChangeNotifier extends Observable {
        @Override
        public final void notifyObservers() {
            // java.util.Observable notifies nobody unless its changed flag is set, so each notify
            // sets the flag first and every call reaches all observers.
            setChanged();
            super.notifyObservers();
        }

        @Override
        public final void notifyObservers(final Object data) {
            setChanged();
            super.notifyObservers(data);
        }
    }
}
