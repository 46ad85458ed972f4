/*
 * Keeps a bit-set state for one tracked item and persists it through Tracker records: addState ORs
 * a flag into state and saves stateRecord, and finish sets flag 16, then saves and drops
 * pendingRecord.
 */
package app.ads2;

public final class EventTracker {
    public volatile Tracker.TrackerRecord flushRecord;
    public volatile Tracker.TrackerRecord pendingRecord;
    public AdAction session;
    public volatile Tracker.TrackerRecord stateRecord;
    public int state;

    /**
     * Acts only when a state record exists and state is below flag; e.g. state 3 with flag 16
     * stores 19.
     */
    public final synchronized void addState(int flag) {
        Tracker.TrackerRecord record = this.stateRecord;
        if (record != null) {
            if (this.state < flag) {
                int newState = this.state |= flag;
                record.properties.put("state", Integer.valueOf(newState));
                record.update();
                record.save();
            }
        }
    }

    public final void finish() {
        addState(16);
        Tracker.TrackerRecord record = this.pendingRecord;
        if (record != null) {
            // Cleared before saving, so a second finish call does not save the record again.
            this.pendingRecord = null;
            record.update();
            record.save();
        }
    }

}
