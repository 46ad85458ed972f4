/*
 * Represents one tracked event as an immutable protocol-buffer message and carries its own codec.
 * Instances come from Builder.build, which rejects a missing type, name or time, or from
 * EventAdapter.decode, which reads tagged fields from a ProtoReader into a Builder and then
 * builds. EventAdapter.encodedSize and encode walk the same fields with the same tag numbers and
 * wire types, skipping null optional fields. Both end with the raw unknown-field bytes kept by the
 * message, so data under unrecognized tags survives a decode and re-encode. equals, hashCode and
 * toString treat type, name, time and values as always present.
 */
package app.ads2;

import java.util.List;
import protoencoding.FieldEncodings;
import protowriter.ProtoWriter;

public final class Event extends Message<Event, Event.Builder> {
    /**
     * Single shared codec instance; the constructor hands it to Message together with the
     * unknown-field bytes, just as nested messages are read and written through their own ADAPTER
     * fields.
     */
    public static final EventAdapter ADAPTER = new EventAdapter();
    public final AppInfo app;
    public final String category;
    public final Integer count;
    public final String dimensions;
    public final Long duration;
    public final Long elapsedRealtime;
    public final EventInfo info;
    public final String instanceId;
    public final EventMeta meta;
    public final String name;
    public final String param1;
    public final String param2;
    public final Long time;
    public final Long systemTime;
    public final EventType type;
    public final UserProfile user;
    public final String metaBase;
    public final Integer sessionSeq;
    public final Integer eventSeq;
    public final EventPrev eventPrev;
    public final Purchase2 purchase;
    public final String exception;
    /**
     * Repeated field, tag 17; decode appends one element per occurrence, and equals, hashCode and
     * toString call methods on it with no null check, so it is expected to be non-null.
     */
    public final List<Value> values;
    public final Long firstTime;
    public final Long lastTime;

    /**
     * Takes every field plus byteString, the raw bytes of fields this class does not recognize,
     * which the superclass keeps and unknownFields() returns for equality, hashing and
     * re-encoding. Builder.build passes the arguments in exactly this positional order, so adding
     * a field means changing both the call and this signature together.
     */
    public Event(EventType type, String name, Long time, Long systemTime, String instanceId, Long elapsedRealtime, Long duration, EventInfo info, AppInfo app, UserProfile user, Integer sessionSeq, Integer eventSeq, EventPrev eventPrev, Purchase2 purchase, String exception, String metaBase, EventMeta meta, String category, String param1, String param2, List<Value> values, String dimensions, Integer count, Long firstTime, Long lastTime, ByteString byteString) {
        super(ADAPTER, byteString);
        this.type = type;
        this.name = name;
        this.time = time;
        this.systemTime = systemTime;
        this.instanceId = instanceId;
        this.elapsedRealtime = elapsedRealtime;
        this.duration = duration;
        this.info = info;
        this.app = app;
        this.user = user;
        this.sessionSeq = sessionSeq;
        this.eventSeq = eventSeq;
        this.eventPrev = eventPrev;
        this.purchase = purchase;
        this.exception = exception;
        this.metaBase = metaBase;
        this.meta = meta;
        this.category = category;
        this.param1 = param1;
        this.param2 = param2;
        // values is the only field not stored as given: it goes through Internal.immutableCopyOf,
        // labelled "values".
        this.values = Internal.immutableCopyOf("values", values);
        this.dimensions = dimensions;
        this.count = count;
        this.firstTime = firstTime;
        this.lastTime = lastTime;
    }

    /**
     * Two events are equal only when their unknown-field bytes and all twenty-five declared fields
     * match, so two events that differ only in unrecognized data are not equal.
     */
    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof Event)) {
            return false;
        }
        Event event = (Event) other;
        // type, name, time and values are compared with their own equals and so must be non-null
        // on this side, which build enforces for the first three; every other field goes through
        // Internal.equals, the form used here for fields that may be null.
        return unknownFields().equals(event.unknownFields()) && this.type.equals(event.type) && this.name.equals(event.name) && this.time.equals(event.time) && Internal.equals(this.systemTime, event.systemTime) && Internal.equals(this.instanceId, event.instanceId) && Internal.equals(this.elapsedRealtime, event.elapsedRealtime) && Internal.equals(this.duration, event.duration) && Internal.equals(this.info, event.info) && Internal.equals(this.app, event.app) && Internal.equals(this.user, event.user) && Internal.equals(this.sessionSeq, event.sessionSeq) && Internal.equals(this.eventSeq, event.eventSeq) && Internal.equals(this.eventPrev, event.eventPrev) && Internal.equals(this.purchase, event.purchase) && Internal.equals(this.exception, event.exception) && Internal.equals(this.metaBase, event.metaBase) && Internal.equals(this.meta, event.meta) && Internal.equals(this.category, event.category) && Internal.equals(this.param1, event.param1) && Internal.equals(this.param2, event.param2) && this.values.equals(event.values) && Internal.equals(this.dimensions, event.dimensions) && Internal.equals(this.count, event.count) && Internal.equals(this.firstTime, event.firstTime) && Internal.equals(this.lastTime, event.lastTime);
    }

    /**
     * The result is memoized in cachedHashCode, held by the superclass; 0 means not yet computed,
     * so an event whose hash really is 0 recomputes it on every call.
     */
    @Override
    public final int hashCode() {
        int cached = this.cachedHashCode;
        if (cached != 0) {
            return cached;
        }
        // h starts as unknownFieldsHash * 37 and each field then applies h = (h + fieldHash) * 37,
        // with a null optional field adding 0; int overflow simply wraps. With an unknown-fields
        // hash of 2 and a type hash of 5 this line gives (5 + 74) * 37 = 2923. The order of fields
        // is part of the result, so reordering these steps changes every hash.
        int hashCode = (this.type.hashCode() + ((unknownFields().hashCode() + 0) * 37)) * 37;
        hashCode = (this.name.hashCode() + hashCode) * 37;
        hashCode = (this.time.hashCode() + hashCode) * 37;
        Long systemTime = this.systemTime;
        hashCode = (hashCode + (systemTime != null ? systemTime.hashCode() : 0)) * 37;
        String instanceId = this.instanceId;
        hashCode = (hashCode + (instanceId != null ? instanceId.hashCode() : 0)) * 37;
        Long elapsedRealtime = this.elapsedRealtime;
        hashCode = (hashCode + (elapsedRealtime != null ? elapsedRealtime.hashCode() : 0)) * 37;
        Long duration = this.duration;
        hashCode = (hashCode + (duration != null ? duration.hashCode() : 0)) * 37;
        EventInfo eventInfo = this.info;
        hashCode = (hashCode + (eventInfo != null ? eventInfo.hashCode() : 0)) * 37;
        AppInfo appInfo = this.app;
        hashCode = (hashCode + (appInfo != null ? appInfo.hashCode() : 0)) * 37;
        UserProfile userProfile = this.user;
        hashCode = (hashCode + (userProfile != null ? userProfile.hashCode() : 0)) * 37;
        Integer sessionSeq = this.sessionSeq;
        hashCode = (hashCode + (sessionSeq != null ? sessionSeq.hashCode() : 0)) * 37;
        Integer eventSeq = this.eventSeq;
        hashCode = (hashCode + (eventSeq != null ? eventSeq.hashCode() : 0)) * 37;
        EventPrev eventPrev = this.eventPrev;
        hashCode = (hashCode + (eventPrev != null ? eventPrev.hashCode() : 0)) * 37;
        Purchase2 purchase = this.purchase;
        hashCode = (hashCode + (purchase != null ? purchase.hashCode() : 0)) * 37;
        String exception = this.exception;
        hashCode = (hashCode + (exception != null ? exception.hashCode() : 0)) * 37;
        String metaBase = this.metaBase;
        hashCode = (hashCode + (metaBase != null ? metaBase.hashCode() : 0)) * 37;
        EventMeta eventMeta = this.meta;
        hashCode = (hashCode + (eventMeta != null ? eventMeta.hashCode() : 0)) * 37;
        String category = this.category;
        hashCode = (hashCode + (category != null ? category.hashCode() : 0)) * 37;
        String param1 = this.param1;
        hashCode = (hashCode + (param1 != null ? param1.hashCode() : 0)) * 37;
        String param2 = this.param2;
        hashCode = (hashCode + (param2 != null ? param2.hashCode() : 0)) * 37;
        // values has no null branch, unlike the optional fields around it, and an empty list still
        // adds its own hash, which is 1 for an empty java.util.List by that interface's contract.
        hashCode = (this.values.hashCode() + hashCode) * 37;
        String dimensions = this.dimensions;
        hashCode = (hashCode + (dimensions != null ? dimensions.hashCode() : 0)) * 37;
        Integer count = this.count;
        hashCode = (hashCode + (count != null ? count.hashCode() : 0)) * 37;
        Long firstTime = this.firstTime;
        hashCode = (hashCode + (firstTime != null ? firstTime.hashCode() : 0)) * 37;
        Long lastTime = this.lastTime;
        // The last field is added without the trailing multiply, so the final value is h +
        // lastTimeHash.
        int result = hashCode + (lastTime != null ? lastTime.hashCode() : 0);
        this.cachedHashCode = result;
        return result;
    }

    /**
     * Every part is appended with a leading ", " and the first two characters are then replaced by
     * the prefix, which works because type is always appended first. Optional fields appear only
     * when non-null.
     */
    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(", type=");
        sb.append(this.type);
        sb.append(", name=");
        sb.append(this.name);
        sb.append(", time=");
        sb.append(this.time);
        if (this.systemTime != null) {
            sb.append(", systemTime=");
            sb.append(this.systemTime);
        }
        if (this.instanceId != null) {
            sb.append(", instanceId=");
            sb.append(this.instanceId);
        }
        if (this.elapsedRealtime != null) {
            sb.append(", elapsedRealtime=");
            sb.append(this.elapsedRealtime);
        }
        if (this.duration != null) {
            sb.append(", duration=");
            sb.append(this.duration);
        }
        if (this.info != null) {
            sb.append(", info=");
            sb.append(this.info);
        }
        if (this.app != null) {
            sb.append(", app=");
            sb.append(this.app);
        }
        if (this.user != null) {
            sb.append(", user=");
            sb.append(this.user);
        }
        if (this.sessionSeq != null) {
            // The label printed for sessionSeq is xxx_session_seq rather than the field name, and
            // param1 and param2 print as p1 and p2.
            sb.append(", xxx_session_seq=");
            sb.append(this.sessionSeq);
        }
        if (this.eventSeq != null) {
            sb.append(", eventSeq=");
            sb.append(this.eventSeq);
        }
        if (this.eventPrev != null) {
            sb.append(", eventPrev=");
            sb.append(this.eventPrev);
        }
        if (this.purchase != null) {
            sb.append(", purchase=");
            sb.append(this.purchase);
        }
        if (this.exception != null) {
            sb.append(", exception=");
            sb.append(this.exception);
        }
        if (this.metaBase != null) {
            sb.append(", metaBase=");
            sb.append(this.metaBase);
        }
        if (this.meta != null) {
            sb.append(", meta=");
            sb.append(this.meta);
        }
        if (this.category != null) {
            sb.append(", category=");
            sb.append(this.category);
        }
        if (this.param1 != null) {
            sb.append(", p1=");
            sb.append(this.param1);
        }
        if (this.param2 != null) {
            sb.append(", p2=");
            sb.append(this.param2);
        }
        // values is left out when empty, not when null.
        if (!this.values.isEmpty()) {
            sb.append(", values=");
            sb.append(this.values);
        }
        if (this.dimensions != null) {
            sb.append(", dimensions=");
            sb.append(this.dimensions);
        }
        if (this.count != null) {
            sb.append(", count=");
            sb.append(this.count);
        }
        if (this.firstTime != null) {
            sb.append(", firstTime=");
            sb.append(this.firstTime);
        }
        if (this.lastTime != null) {
            sb.append(", lastTime=");
            sb.append(this.lastTime);
        }
        // For example ", type=APP, name=n, time=5" becomes "Event{type=APP, name=n, time=5}".
        sb.replace(0, 2, "Event{");
        sb.append('}');
        return sb.toString();
    }

    /**
     * encodedSize and encode must agree field for field: a field added to one and not the other
     * makes the computed size differ from the bytes actually written.
     */
    public static final class EventAdapter extends ProtoAdapter {
        public EventAdapter() {
            super(3, Event.class);
        }

        /**
         * Adds up the tagged size of each field in the order encode uses, except that meta is
         * counted before metaBase while encode writes metaBase first; the sum is the same either
         * way. A null optional field adds 0, matching encode's skip.
         */
        @Override
        public final int encodedSize(Object value) {
            Event data = (Event) value;
            int systemTimeSize;
            int instanceIdSize;
            int elapsedRealtimeSize;
            int durationSize;
            int infoSize;
            int appSize;
            int userSize;
            int sessionSeqSize;
            int eventSeqSize;
            int eventPrevSize;
            int purchaseSize;
            int exceptionSize;
            int metaSize;
            int metaBaseSize;
            int categorySize;
            // param1Size is preset to 0 because it is only assigned when param1 is set, unlike the
            // earlier fields, which have an explicit else branch.
            int param1Size = 0;
            // type, name and time are sized with no null checks because build refuses to create an
            // event without them; tag 1 is the enum, 2 the string and 3 an int64.
            int requiredSize = EventType.ADAPTER.encodedSizeWithTag(1, data.type) + ProtoAdapter.STRING.encodedSizeWithTag(2, data.name) + ProtoAdapter.INT64.encodedSizeWithTag(3, data.time);
            Long systemTime = data.systemTime;
            if (systemTime != null) {
                systemTimeSize = ProtoAdapter.INT64.encodedSizeWithTag(19, systemTime);
            } else {
                systemTimeSize = 0;
            }
            // Each throughX local is the running total after that field; from param2 on, the
            // remaining fields are added straight into size.
            int throughSystemTime = requiredSize + systemTimeSize;
            String instanceId = data.instanceId;
            if (instanceId != null) {
                instanceIdSize = ProtoAdapter.STRING.encodedSizeWithTag(20, instanceId);
            } else {
                instanceIdSize = 0;
            }
            int throughInstanceId = throughSystemTime + instanceIdSize;
            Long elapsedRealtime = data.elapsedRealtime;
            if (elapsedRealtime != null) {
                elapsedRealtimeSize = ProtoAdapter.INT64.encodedSizeWithTag(21, elapsedRealtime);
            } else {
                elapsedRealtimeSize = 0;
            }
            int throughElapsedRealtime = throughInstanceId + elapsedRealtimeSize;
            Long duration = data.duration;
            if (duration != null) {
                durationSize = ProtoAdapter.INT64.encodedSizeWithTag(4, duration);
            } else {
                durationSize = 0;
            }
            int throughDuration = throughElapsedRealtime + durationSize;
            EventInfo eventInfo = data.info;
            if (eventInfo != null) {
                infoSize = EventInfo.ADAPTER.encodedSizeWithTag(5, eventInfo);
            } else {
                infoSize = 0;
            }
            int throughInfo = throughDuration + infoSize;
            AppInfo appInfo = data.app;
            if (appInfo != null) {
                appSize = AppInfo.ADAPTER.encodedSizeWithTag(6, appInfo);
            } else {
                appSize = 0;
            }
            int throughApp = throughInfo + appSize;
            UserProfile userProfile = data.user;
            if (userProfile != null) {
                userSize = UserProfile.ADAPTER.encodedSizeWithTag(7, userProfile);
            } else {
                userSize = 0;
            }
            int throughUser = throughApp + userSize;
            Integer sessionSeq = data.sessionSeq;
            if (sessionSeq != null) {
                // sessionSeq, eventSeq and count use the UINT32 adapter here and in encode, and
                // decode reads them back with readVarint32, while the time-like Long fields use
                // INT64.
                sessionSeqSize = ProtoAdapter.UINT32.encodedSizeWithTag(8, sessionSeq);
            } else {
                sessionSeqSize = 0;
            }
            int throughSessionSeq = throughUser + sessionSeqSize;
            Integer eventSeq = data.eventSeq;
            if (eventSeq != null) {
                eventSeqSize = ProtoAdapter.UINT32.encodedSizeWithTag(9, eventSeq);
            } else {
                eventSeqSize = 0;
            }
            int throughEventSeq = throughSessionSeq + eventSeqSize;
            EventPrev eventPrev = data.eventPrev;
            if (eventPrev != null) {
                eventPrevSize = EventPrev.ADAPTER.encodedSizeWithTag(10, eventPrev);
            } else {
                eventPrevSize = 0;
            }
            int throughEventPrev = throughEventSeq + eventPrevSize;
            Purchase2 purchase = data.purchase;
            if (purchase != null) {
                purchaseSize = Purchase2.ADAPTER.encodedSizeWithTag(11, purchase);
            } else {
                purchaseSize = 0;
            }
            int throughPurchase = throughEventPrev + purchaseSize;
            String exception = data.exception;
            if (exception != null) {
                exceptionSize = ProtoAdapter.STRING.encodedSizeWithTag(12, exception);
            } else {
                exceptionSize = 0;
            }
            int throughException = throughPurchase + exceptionSize;
            EventMeta eventMeta = data.meta;
            if (eventMeta != null) {
                metaSize = EventMeta.ADAPTER.encodedSizeWithTag(18, eventMeta);
            } else {
                metaSize = 0;
            }
            int throughMeta = throughException + metaSize;
            String metaBase = data.metaBase;
            if (metaBase != null) {
                metaBaseSize = ProtoAdapter.STRING.encodedSizeWithTag(13, metaBase);
            } else {
                metaBaseSize = 0;
            }
            int throughMetaBase = throughMeta + metaBaseSize;
            String category = data.category;
            if (category != null) {
                categorySize = ProtoAdapter.STRING.encodedSizeWithTag(14, category);
            } else {
                categorySize = 0;
            }
            int throughCategory = throughMetaBase + categorySize;
            String param1 = data.param1;
            if (param1 != null) {
                param1Size = ProtoAdapter.STRING.encodedSizeWithTag(15, param1);
            }
            int size = throughCategory + param1Size;
            String param2 = data.param2;
            if (param2 != null) {
                size += ProtoAdapter.STRING.encodedSizeWithTag(16, param2);
            }
            // The repeated adapter sizes values as one tag-17 entry per element, so an empty list
            // adds nothing.
            size += Value.ADAPTER.asRepeated().encodedSizeWithTag(17, data.values);
            String dimensions = data.dimensions;
            if (dimensions != null) {
                size += ProtoAdapter.STRING.encodedSizeWithTag(22, dimensions);
            }
            Integer count = data.count;
            if (count != null) {
                size += ProtoAdapter.UINT32.encodedSizeWithTag(23, count);
            }
            Long firstTime = data.firstTime;
            if (firstTime != null) {
                size += ProtoAdapter.INT64.encodedSizeWithTag(24, firstTime);
            }
            Long lastTime = data.lastTime;
            int total = size;
            if (lastTime != null) {
                total += ProtoAdapter.INT64.encodedSizeWithTag(25, lastTime);
            }
            // The unknown-field bytes are counted as they are because encode writes them back
            // verbatim after the known fields.
            return total + data.unknownFields().size();
        }

        /**
         * Writes required fields 1 to 3 first, then each optional field only when non-null, then
         * the retained unknown bytes. The order does not follow tag numbers: 19, 20 and 21 come
         * right after tag 3, and metaBase (13) and meta (18) precede category (14); decode matches
         * fields by tag, so this order only fixes the byte layout.
         */
        @Override
        public final void encode(ProtoWriter writer, Object message) {
            Event value = (Event) message;
            EventType.ADAPTER.encodeWithTag(writer, 1, value.type);
            ProtoAdapter.STRING.encodeWithTag(writer, 2, value.name);
            ProtoAdapter.INT64.encodeWithTag(writer, 3, value.time);
            Long systemTime = value.systemTime;
            if (systemTime != null) {
                ProtoAdapter.INT64.encodeWithTag(writer, 19, systemTime);
            }
            String instanceId = value.instanceId;
            if (instanceId != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 20, instanceId);
            }
            Long elapsedRealtime = value.elapsedRealtime;
            if (elapsedRealtime != null) {
                ProtoAdapter.INT64.encodeWithTag(writer, 21, elapsedRealtime);
            }
            Long duration = value.duration;
            if (duration != null) {
                ProtoAdapter.INT64.encodeWithTag(writer, 4, duration);
            }
            EventInfo eventInfo = value.info;
            if (eventInfo != null) {
                EventInfo.ADAPTER.encodeWithTag(writer, 5, eventInfo);
            }
            AppInfo appInfo = value.app;
            if (appInfo != null) {
                AppInfo.ADAPTER.encodeWithTag(writer, 6, appInfo);
            }
            UserProfile userProfile = value.user;
            if (userProfile != null) {
                UserProfile.ADAPTER.encodeWithTag(writer, 7, userProfile);
            }
            Integer sessionSeq = value.sessionSeq;
            if (sessionSeq != null) {
                ProtoAdapter.UINT32.encodeWithTag(writer, 8, sessionSeq);
            }
            Integer eventSeq = value.eventSeq;
            if (eventSeq != null) {
                ProtoAdapter.UINT32.encodeWithTag(writer, 9, eventSeq);
            }
            EventPrev eventPrev = value.eventPrev;
            if (eventPrev != null) {
                EventPrev.ADAPTER.encodeWithTag(writer, 10, eventPrev);
            }
            Purchase2 purchase = value.purchase;
            if (purchase != null) {
                Purchase2.ADAPTER.encodeWithTag(writer, 11, purchase);
            }
            String exception = value.exception;
            if (exception != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 12, exception);
            }
            String metaBase = value.metaBase;
            if (metaBase != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 13, metaBase);
            }
            EventMeta eventMeta = value.meta;
            if (eventMeta != null) {
                EventMeta.ADAPTER.encodeWithTag(writer, 18, eventMeta);
            }
            String category = value.category;
            if (category != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 14, category);
            }
            String param1 = value.param1;
            if (param1 != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 15, param1);
            }
            String param2 = value.param2;
            if (param2 != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 16, param2);
            }
            // Each element of values is written as its own tag-17 entry, the shape decode's case
            // 17 reads back one at a time.
            Value.ADAPTER.asRepeated().encodeWithTag(writer, 17, value.values);
            String dimensions = value.dimensions;
            if (dimensions != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 22, dimensions);
            }
            Integer count = value.count;
            if (count != null) {
                ProtoAdapter.UINT32.encodeWithTag(writer, 23, count);
            }
            Long firstTime = value.firstTime;
            if (firstTime != null) {
                ProtoAdapter.INT64.encodeWithTag(writer, 24, firstTime);
            }
            Long lastTime = value.lastTime;
            if (lastTime != null) {
                ProtoAdapter.INT64.encodeWithTag(writer, 25, lastTime);
            }
            // Unknown fields always go last, so a decoded event with unrecognized tags writes them
            // after all known fields, wherever they sat in the input.
            writer.writeBytes(value.unknownFields());
        }

        /**
         * Reads tags until the reader reports -1, storing each known field into a fresh Builder; a
         * repeated tag for a single-valued field overwrites the earlier value, so the last
         * occurrence wins. If type, name or time never arrives, the final build fails.
         */
        @Override
        public final Object decode(ProtoReader reader) {
            Builder builder = new Builder();
            // beginMessage and endMessage bracket this message; the token returned here is passed
            // back once nextTag signals the end, before the builder is built.
            long token = reader.beginMessage();
            while (true) {
                int tag = reader.nextTag();
                if (tag == -1) {
                    reader.endMessage(token);
                    return builder.build();
                }
                switch (tag) {
                    case 1:
                        // When the enum adapter throws DecodeException, its raw number e.value
                        // goes into the unknown fields under tag 1 instead of failing the read, so
                        // type stays null and build then rejects the event unless a later tag-1
                        // entry supplies a recognized value.
                        try {
                            builder.type = (EventType) EventType.ADAPTER.decode(reader);
                            break;
                        } catch (ProtoAdapter.DecodeException e) {
                            // Unknown enum constant: kept as an unknown varint field
                            builder.addUnknownField(tag, 1, Long.valueOf((long) e.value));
                            break;
                        }
                    case 2:
                        builder.name = (String) ProtoAdapter.STRING.decode(reader);
                        break;
                    case 3:
                        // int64 fields are read as raw varints straight into the Long fields
                        // rather than through the INT64 adapter that encode uses.
                        builder.time = reader.readVarint64();
                        break;
                    case 4:
                        builder.duration = reader.readVarint64();
                        break;
                    case 5:
                        builder.info = (EventInfo) EventInfo.ADAPTER.decode(reader);
                        break;
                    case 6:
                        builder.app = (AppInfo) AppInfo.ADAPTER.decode(reader);
                        break;
                    case 7:
                        builder.user = (UserProfile) UserProfile.ADAPTER.decode(reader);
                        break;
                    case 8:
                        builder.sessionSeq = reader.readVarint32();
                        break;
                    case 9:
                        builder.eventSeq = reader.readVarint32();
                        break;
                    case 10:
                        builder.eventPrev = (EventPrev) EventPrev.ADAPTER.decode(reader);
                        break;
                    case 11:
                        builder.purchase = (Purchase2) Purchase2.ADAPTER.decode(reader);
                        break;
                    case 12:
                        builder.exception = (String) ProtoAdapter.STRING.decode(reader);
                        break;
                    case 13:
                        builder.metaBase = (String) ProtoAdapter.STRING.decode(reader);
                        break;
                    case 14:
                        builder.category = (String) ProtoAdapter.STRING.decode(reader);
                        break;
                    case 15:
                        builder.param1 = (String) ProtoAdapter.STRING.decode(reader);
                        break;
                    case 16:
                        builder.param2 = (String) ProtoAdapter.STRING.decode(reader);
                        break;
                    case 17:
                        // Each tag-17 entry appends one element, so the list keeps input order.
                        builder.values.add(Value.ADAPTER.decode(reader));
                        break;
                    case 18:
                        builder.meta = (EventMeta) EventMeta.ADAPTER.decode(reader);
                        break;
                    case 19:
                        builder.systemTime = reader.readVarint64();
                        break;
                    case 20:
                        builder.instanceId = (String) ProtoAdapter.STRING.decode(reader);
                        break;
                    case 21:
                        builder.elapsedRealtime = reader.readVarint64();
                        break;
                    case 22:
                        builder.dimensions = (String) ProtoAdapter.STRING.decode(reader);
                        break;
                    case 23:
                        builder.count = reader.readVarint32();
                        break;
                    case 24:
                        builder.firstTime = reader.readVarint64();
                        break;
                    case 25:
                        builder.lastTime = reader.readVarint64();
                        break;
                    default:
                        // Any other tag is read with the adapter for its wire encoding and stored
                        // with that encoding, so encode can write it back through unknownFields.
                        int fieldEncoding = reader.nextFieldEncoding;
                        builder.addUnknownField(tag, fieldEncoding, FieldEncodings.adapterFor(fieldEncoding).decode(reader));
                        break;
                }
            }
        }
    }

    static {
        // Default event type; reading it initializes EventType.
        EventType defaultType = EventType.APP;
    }

    /**
     * Mutable holder that decode fills and build turns into an Event; its public fields start
     * null, except values.
     */
    public static final class Builder extends Message.Builder<Event, Builder> {
        public AppInfo app;
        public String category;
        public Integer count;
        public String dimensions;
        public Long duration;
        public Long elapsedRealtime;
        public EventInfo info;
        public String instanceId;
        public Long lastTime;
        public EventMeta meta;
        public String metaBase;
        public String name;
        public String param1;
        public String param2;
        public Long time;
        public Long systemTime;
        public EventType type;
        public UserProfile user;
        public Integer sessionSeq;
        public Integer eventSeq;
        public EventPrev eventPrev;
        public Purchase2 purchase;
        public String exception;
        /**
         * Starts as an empty mutable list so decode can append without a null check; build passes
         * this same list to the constructor.
         */
        public MutableList values = (MutableList) Internal.newMutableList();
        public Long firstTime;

        /**
         * Fails unless type, name and time are all set, passing each value beside its field name
         * to Internal.missingRequiredFields; for example, a builder with only type and time set
         * takes this branch because name is null.
         */
        public final Event build() {
            EventType eventType = this.type;
            if (eventType == null || this.name == null || this.time == null) {
                Internal.missingRequiredFields(eventType, "type", this.name, "name", this.time, "time");
                // missingRequiredFields is expected to throw
                throw null;
            }
            // The unknown fields gathered through addUnknownField during decode become the final
            // byteString argument.
            return new Event(this.type, this.name, this.time, this.systemTime, this.instanceId, this.elapsedRealtime, this.duration, this.info, this.app, this.user, this.sessionSeq, this.eventSeq, this.eventPrev, this.purchase, this.exception, this.metaBase, this.meta, this.category, this.param1, this.param2, this.values, this.dimensions, this.count, this.firstTime, this.lastTime, buildUnknownFields());
        }
    }
}
