package app.ads2;

import java.util.List;
import protoencoding.FieldEncodings;
import protowriter.ProtoWriter;

/**
 * Event message with three required fields, type, name and time, which build() enforces. Every
 * other field may be null, and equals, hashCode and toString read type, name, time and values
 * without null checks.
 */
public final class Event extends Message<Event, Event.Builder> {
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
    public final List<Value> values;
    public final Long firstTime;
    public final Long lastTime;

    /**
     * Argument order here differs from both the field declarations and the tag numbers.
     * Builder.build passes arguments by position, so a new field must go into the same slot in
     * both places. byteString carries the unknown fields.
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
        this.values = Internal.immutableCopyOf("values", values);
        this.dimensions = dimensions;
        this.count = count;
        this.firstTime = firstTime;
        this.lastTime = lastTime;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof Event)) {
            return false;
        }
        Event event = (Event) other;
        // Unknown fields take part in equality, so two events with equal known fields but
        // different preserved unknown tags are not equal. type, name, time and values are compared
        // with equals directly, which relies on them being non-null.
        return unknownFields().equals(event.unknownFields()) && this.type.equals(event.type) && this.name.equals(event.name) && this.time.equals(event.time) && Internal.equals(this.systemTime, event.systemTime) && Internal.equals(this.instanceId, event.instanceId) && Internal.equals(this.elapsedRealtime, event.elapsedRealtime) && Internal.equals(this.duration, event.duration) && Internal.equals(this.info, event.info) && Internal.equals(this.app, event.app) && Internal.equals(this.user, event.user) && Internal.equals(this.sessionSeq, event.sessionSeq) && Internal.equals(this.eventSeq, event.eventSeq) && Internal.equals(this.eventPrev, event.eventPrev) && Internal.equals(this.purchase, event.purchase) && Internal.equals(this.exception, event.exception) && Internal.equals(this.metaBase, event.metaBase) && Internal.equals(this.meta, event.meta) && Internal.equals(this.category, event.category) && Internal.equals(this.param1, event.param1) && Internal.equals(this.param2, event.param2) && this.values.equals(event.values) && Internal.equals(this.dimensions, event.dimensions) && Internal.equals(this.count, event.count) && Internal.equals(this.firstTime, event.firstTime) && Internal.equals(this.lastTime, event.lastTime);
    }

    @Override
    public final int hashCode() {
        // A cached value of 0 means "not computed yet", so an event whose hash really is 0 is
        // recomputed on every call. All fields are final, so the cached value stays valid for this
        // instance.
        int i = this.cachedHashCode;
        if (i != 0) {
            return i;
        }
        // Each step is (acc + fieldHash) * 37, starting from the unknown fields, and a null
        // optional field adds 0. Example: unknown-fields hash 5 and type hash 2 give (2 + 5 * 37)
        // * 37 = 187 * 37 = 6919. The last field is added without the final multiply.
        int hashCode = (this.type.hashCode() + ((unknownFields().hashCode() + 0) * 37)) * 37;
        hashCode = (this.name.hashCode() + hashCode) * 37;
        hashCode = (this.time.hashCode() + hashCode) * 37;
        Long l7 = this.systemTime;
        hashCode = (hashCode + (l7 != null ? l7.hashCode() : 0)) * 37;
        String str2 = this.instanceId;
        hashCode = (hashCode + (str2 != null ? str2.hashCode() : 0)) * 37;
        Long l8 = this.elapsedRealtime;
        hashCode = (hashCode + (l8 != null ? l8.hashCode() : 0)) * 37;
        Long l9 = this.duration;
        hashCode = (hashCode + (l9 != null ? l9.hashCode() : 0)) * 37;
        EventInfo eventInfo = this.info;
        hashCode = (hashCode + (eventInfo != null ? eventInfo.hashCode() : 0)) * 37;
        AppInfo appInfo = this.app;
        hashCode = (hashCode + (appInfo != null ? appInfo.hashCode() : 0)) * 37;
        UserProfile userProfile = this.user;
        hashCode = (hashCode + (userProfile != null ? userProfile.hashCode() : 0)) * 37;
        Integer num = this.sessionSeq;
        hashCode = (hashCode + (num != null ? num.hashCode() : 0)) * 37;
        Integer num2 = this.eventSeq;
        hashCode = (hashCode + (num2 != null ? num2.hashCode() : 0)) * 37;
        EventPrev eventPrev = this.eventPrev;
        hashCode = (hashCode + (eventPrev != null ? eventPrev.hashCode() : 0)) * 37;
        Purchase2 purchase2 = this.purchase;
        hashCode = (hashCode + (purchase2 != null ? purchase2.hashCode() : 0)) * 37;
        String str3 = this.exception;
        hashCode = (hashCode + (str3 != null ? str3.hashCode() : 0)) * 37;
        String str5 = this.metaBase;
        hashCode = (hashCode + (str5 != null ? str5.hashCode() : 0)) * 37;
        EventMeta eventMeta = this.meta;
        hashCode = (hashCode + (eventMeta != null ? eventMeta.hashCode() : 0)) * 37;
        String str6 = this.category;
        hashCode = (hashCode + (str6 != null ? str6.hashCode() : 0)) * 37;
        String str7 = this.param1;
        hashCode = (hashCode + (str7 != null ? str7.hashCode() : 0)) * 37;
        String str8 = this.param2;
        hashCode = (hashCode + (str8 != null ? str8.hashCode() : 0)) * 37;
        hashCode = (this.values.hashCode() + hashCode) * 37;
        String str9 = this.dimensions;
        hashCode = (hashCode + (str9 != null ? str9.hashCode() : 0)) * 37;
        Integer num3 = this.count;
        hashCode = (hashCode + (num3 != null ? num3.hashCode() : 0)) * 37;
        Long l11 = this.firstTime;
        hashCode = (hashCode + (l11 != null ? l11.hashCode() : 0)) * 37;
        Long l12 = this.lastTime;
        int i3 = hashCode + (l12 != null ? l12.hashCode() : 0);
        this.cachedHashCode = i3;
        return i3;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        // Every segment starts with ", ", and the first two characters are replaced with "Event{"
        // at the end. type is always appended, so the text is never shorter than two characters.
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
            // The printed label differs from the field name sessionSeq.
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
            // param1 and param2 are printed under the shorter labels p1 and p2.
            sb.append(", p1=");
            sb.append(this.param1);
        }
        if (this.param2 != null) {
            sb.append(", p2=");
            sb.append(this.param2);
        }
        // values is left out of the output when it is empty.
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
        sb.replace(0, 2, "Event{");
        sb.append('}');
        return sb.toString();
    }

    /**
     * encodedSize must count exactly what encode writes, field for field and tag for tag.
     * Otherwise a length prefix computed from it will not match the bytes written.
     */
    public static final class EventAdapter extends ProtoAdapter {
        public EventAdapter() {
            super(3, Event.class);
        }

        @Override
        public final int encodedSize(Object value) {
            Event data = (Event) value;
            int i;
            int i2;
            int i3;
            int i4;
            int i5;
            int i6;
            int i7;
            int i8;
            int i9;
            int i10;
            int i11;
            int i12;
            int i13;
            int i14;
            int i15;
            // i16 is preset to 0 because it is only assigned when param1 is set, unlike the
            // earlier fields, which have an explicit else branch.
            int i16 = 0;
            // The required fields are sized unconditionally, matching encode, which always writes
            // them.
            int a2 = EventType.ADAPTER.encodedSizeWithTag(1, data.type) + ProtoAdapter.STRING.encodedSizeWithTag(2, data.name) + ProtoAdapter.INT64.encodedSizeWithTag(3, data.time);
            Long l6 = data.systemTime;
            if (l6 != null) {
                i = ProtoAdapter.INT64.encodedSizeWithTag(19, l6);
            } else {
                i = 0;
            }
            int i17 = a2 + i;
            String str = data.instanceId;
            if (str != null) {
                i2 = ProtoAdapter.STRING.encodedSizeWithTag(20, str);
            } else {
                i2 = 0;
            }
            int i18 = i17 + i2;
            Long l7 = data.elapsedRealtime;
            if (l7 != null) {
                i3 = ProtoAdapter.INT64.encodedSizeWithTag(21, l7);
            } else {
                i3 = 0;
            }
            int i19 = i18 + i3;
            Long l8 = data.duration;
            if (l8 != null) {
                i4 = ProtoAdapter.INT64.encodedSizeWithTag(4, l8);
            } else {
                i4 = 0;
            }
            int i20 = i19 + i4;
            EventInfo eventInfo = data.info;
            if (eventInfo != null) {
                i5 = EventInfo.ADAPTER.encodedSizeWithTag(5, eventInfo);
            } else {
                i5 = 0;
            }
            int i21 = i20 + i5;
            AppInfo appInfo = data.app;
            if (appInfo != null) {
                i6 = AppInfo.ADAPTER.encodedSizeWithTag(6, appInfo);
            } else {
                i6 = 0;
            }
            int i22 = i21 + i6;
            UserProfile userProfile = data.user;
            if (userProfile != null) {
                i7 = UserProfile.ADAPTER.encodedSizeWithTag(7, userProfile);
            } else {
                i7 = 0;
            }
            int i23 = i22 + i7;
            Integer num = data.sessionSeq;
            if (num != null) {
                i8 = ProtoAdapter.UINT32.encodedSizeWithTag(8, num);
            } else {
                i8 = 0;
            }
            int i24 = i23 + i8;
            Integer num2 = data.eventSeq;
            if (num2 != null) {
                i9 = ProtoAdapter.UINT32.encodedSizeWithTag(9, num2);
            } else {
                i9 = 0;
            }
            int i25 = i24 + i9;
            EventPrev eventPrev = data.eventPrev;
            if (eventPrev != null) {
                i10 = EventPrev.ADAPTER.encodedSizeWithTag(10, eventPrev);
            } else {
                i10 = 0;
            }
            int i26 = i25 + i10;
            Purchase2 purchase2 = data.purchase;
            if (purchase2 != null) {
                i11 = Purchase2.ADAPTER.encodedSizeWithTag(11, purchase2);
            } else {
                i11 = 0;
            }
            int i27 = i26 + i11;
            String str2 = data.exception;
            if (str2 != null) {
                i12 = ProtoAdapter.STRING.encodedSizeWithTag(12, str2);
            } else {
                i12 = 0;
            }
            int i28 = i27 + i12;
            // meta (tag 18) is sized here before metaBase (tag 13), while encode writes metaBase
            // first. The total is the same in either order.
            EventMeta eventMeta = data.meta;
            if (eventMeta != null) {
                i13 = EventMeta.ADAPTER.encodedSizeWithTag(18, eventMeta);
            } else {
                i13 = 0;
            }
            int i29 = i28 + i13;
            String str4 = data.metaBase;
            if (str4 != null) {
                i14 = ProtoAdapter.STRING.encodedSizeWithTag(13, str4);
            } else {
                i14 = 0;
            }
            int i30 = i29 + i14;
            String str5 = data.category;
            if (str5 != null) {
                i15 = ProtoAdapter.STRING.encodedSizeWithTag(14, str5);
            } else {
                i15 = 0;
            }
            int i31 = i30 + i15;
            String str6 = data.param1;
            if (str6 != null) {
                i16 = ProtoAdapter.STRING.encodedSizeWithTag(15, str6);
            }
            int a3 = i31 + i16;
            String str8 = data.param2;
            if (str8 != null) {
                a3 += ProtoAdapter.STRING.encodedSizeWithTag(16, str8);
            }
            // An empty values list contributes nothing to the size.
            a3 += Value.ADAPTER.asRepeated().encodedSizeWithTag(17, data.values);
            String str7 = data.dimensions;
            if (str7 != null) {
                a3 += ProtoAdapter.STRING.encodedSizeWithTag(22, str7);
            }
            Integer num3 = data.count;
            if (num3 != null) {
                a3 += ProtoAdapter.UINT32.encodedSizeWithTag(23, num3);
            }
            Long l10 = data.firstTime;
            if (l10 != null) {
                a3 += ProtoAdapter.INT64.encodedSizeWithTag(24, l10);
            }
            Long l11 = data.lastTime;
            int i32 = a3;
            if (l11 != null) {
                i32 += ProtoAdapter.INT64.encodedSizeWithTag(25, l11);
            }
            // Unknown fields are written back byte for byte, so their raw size counts toward the
            // total.
            return i32 + data.unknownFields().size();
        }

        @Override
        public final void encode(ProtoWriter writer, Object obj) {
            Event value = (Event) obj;
            EventType.ADAPTER.encodeWithTag(writer, 1, value.type);
            ProtoAdapter.STRING.encodeWithTag(writer, 2, value.name);
            ProtoAdapter.INT64.encodeWithTag(writer, 3, value.time);
            Long l6 = value.systemTime;
            if (l6 != null) {
                ProtoAdapter.INT64.encodeWithTag(writer, 19, l6);
            }
            String str = value.instanceId;
            if (str != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 20, str);
            }
            Long l7 = value.elapsedRealtime;
            if (l7 != null) {
                ProtoAdapter.INT64.encodeWithTag(writer, 21, l7);
            }
            Long l8 = value.duration;
            if (l8 != null) {
                ProtoAdapter.INT64.encodeWithTag(writer, 4, l8);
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
            Integer num = value.sessionSeq;
            if (num != null) {
                ProtoAdapter.UINT32.encodeWithTag(writer, 8, num);
            }
            Integer num2 = value.eventSeq;
            if (num2 != null) {
                ProtoAdapter.UINT32.encodeWithTag(writer, 9, num2);
            }
            EventPrev eventPrev = value.eventPrev;
            if (eventPrev != null) {
                EventPrev.ADAPTER.encodeWithTag(writer, 10, eventPrev);
            }
            Purchase2 purchase2 = value.purchase;
            if (purchase2 != null) {
                Purchase2.ADAPTER.encodeWithTag(writer, 11, purchase2);
            }
            String str2 = value.exception;
            if (str2 != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 12, str2);
            }
            String str4 = value.metaBase;
            if (str4 != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 13, str4);
            }
            EventMeta eventMeta = value.meta;
            if (eventMeta != null) {
                EventMeta.ADAPTER.encodeWithTag(writer, 18, eventMeta);
            }
            String str5 = value.category;
            if (str5 != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 14, str5);
            }
            String str6 = value.param1;
            if (str6 != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 15, str6);
            }
            String str8 = value.param2;
            if (str8 != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 16, str8);
            }
            Value.ADAPTER.asRepeated().encodeWithTag(writer, 17, value.values);
            String str7 = value.dimensions;
            if (str7 != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 22, str7);
            }
            Integer num3 = value.count;
            if (num3 != null) {
                ProtoAdapter.UINT32.encodeWithTag(writer, 23, num3);
            }
            Long l10 = value.firstTime;
            if (l10 != null) {
                ProtoAdapter.INT64.encodeWithTag(writer, 24, l10);
            }
            Long l11 = value.lastTime;
            if (l11 != null) {
                ProtoAdapter.INT64.encodeWithTag(writer, 25, l11);
            }
            // Unknown fields kept from decoding are appended after the known ones, so an event
            // read and written again keeps tags this class does not model.
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public final Object decode(ProtoReader reader) {
            Builder builder = new Builder();
            // The token from beginMessage must be handed to endMessage once nextTag returns -1,
            // which marks the end of this message.
            long token = reader.beginMessage();
            while (true) {
                int d2 = reader.nextTag();
                if (d2 == -1) {
                    reader.endMessage(token);
                    return builder.build();
                }
                // When a scalar tag appears more than once, the later value overwrites the earlier
                // one. Each occurrence of tag 17 appends another element to values.
                switch (d2) {
                    case 1:
                        try {
                            builder.type = (EventType) EventType.ADAPTER.decode(reader);
                            break;
                        } catch (ProtoAdapter.DecodeException e2) {
                            // Unknown enum constant: kept as an unknown varint field
                            builder.addUnknownField(d2, 1, Long.valueOf((long) e2.value));
                            break;
                        }
                    case 2:
                        builder.name = (String) ProtoAdapter.STRING.decode(reader);
                        break;
                    case 3:
                        // INT64 and UINT32 fields are read as plain varints, which matches the
                        // adapters encode uses for them.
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
                        int e3 = reader.nextFieldEncoding;
                        // Unrecognised tags are stored together with their wire encoding so that
                        // encode can write them back unchanged.
                        builder.addUnknownField(d2, e3, FieldEncodings.adapterFor(e3).decode(reader));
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
     * The builder is mutable and its fields are public. values starts as an empty list, and decode
     * appends to it.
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
        public MutableList values = (MutableList) Internal.newMutableList();
        public Long firstTime;

        public final Event build() {
            EventType eventType = this.type;
            // type, name and time must all be set before building. Any other field that was never
            // assigned stays null in the built event.
            if (eventType == null || this.name == null || this.time == null) {
                Internal.missingRequiredFields(eventType, "type", this.name, "name", this.time, "time");
                // missingRequiredFields is expected to throw
                throw null;
            }
            return new Event(this.type, this.name, this.time, this.systemTime, this.instanceId, this.elapsedRealtime, this.duration, this.info, this.app, this.user, this.sessionSeq, this.eventSeq, this.eventPrev, this.purchase, this.exception, this.metaBase, this.meta, this.category, this.param1, this.param2, this.values, this.dimensions, this.count, this.firstTime, this.lastTime, buildUnknownFields());
        }
    }
}
