// Stand-in for the Tapjoy SDK's persistent event queue (shrunk): events kept in order in memory and,
// on flush, written to [file] as length-prefixed protobuf records (read back on creation).
package app.ads2;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class EventQueue {
    public final File file;
    private final List<Event> events = new ArrayList<Event>();

    public EventQueue(File file) {
        this.file = file;
        if (file.exists()) {
            try (DataInputStream in = new DataInputStream(new FileInputStream(file))) {
                while (in.available() > 0) {
                    byte[] record = new byte[in.readInt()];
                    in.readFully(record);
                    events.add((Event) Event.ADAPTER.decode(new ProtoReader(record)));
                }
            } catch (IOException | RuntimeException e) {
                // an unreadable file leaves the events read so far
            }
        }
    }

    public synchronized int size() {
        return events.size();
    }

    public synchronized boolean isEmpty() {
        return events.isEmpty();
    }

    public synchronized Event get(int index) {
        return index < events.size() ? events.get(index) : null;
    }

    public synchronized void add(Event event) {
        events.add(event);
    }

    /** Drops the first [count] events. */
    public synchronized void discard(int count) {
        events.subList(0, Math.min(count, events.size())).clear();
    }

    public synchronized void flush() {
        try (DataOutputStream out = new DataOutputStream(new FileOutputStream(file))) {
            for (Event event : events) {
                byte[] record = Event.ADAPTER.encode(event);
                out.writeInt(record.length);
                out.write(record);
            }
        } catch (IOException e) {
            // the events stay in memory
        }
    }
}
