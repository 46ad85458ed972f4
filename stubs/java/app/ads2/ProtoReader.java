// Stand-in for the Wire runtime's ProtoReader (Tapjoy SDK, shrunk): reads tags and values of a
// protobuf message from a byte array; nested messages are bounded by beginMessage/endMessage.
package app.ads2;

public final class ProtoReader {
    private final byte[] data;
    private int pos;
    private int limit;
    private int pendingLength = -1;
    /** Field encoding of the last tag read: 1 varint, 2 fixed64, 3 length-delimited, 4 fixed32. */
    public int nextFieldEncoding;
    public int wireType;

    public ProtoReader(byte[] data) {
        this.data = data;
        this.limit = data.length;
    }

    /**
     * Wire's beginMessage throws past a fixed nesting depth or when the last tag was not
     * length-delimited, but this stub has no depth limit and keeps the current limit.
     */
    public long beginMessage() {
        long token = limit;
        if (pendingLength >= 0) {
            limit = pos + pendingLength;
            pendingLength = -1;
        }
        return token;
    }

    public void endMessage(long token) {
        if (pos != limit) {
            throw new IllegalStateException("Expected to end at " + limit + " but was " + pos);
        }
        limit = (int) token;
    }

    /** The next field's tag, or -1 at the end of the current message. */
    public int nextTag() {
        if (pos >= limit) {
            return -1;
        }
        // Wire rejects tag 0 and skips group fields, but this stub returns 0 as a tag and throws
        // on the group wire types 3 and 4.
        int tagAndType = readVarint32();
        int type = tagAndType & 7;
        switch (type) {
            case 0: nextFieldEncoding = 1; break;
            case 1: nextFieldEncoding = 2; break;
            case 2: nextFieldEncoding = 3; pendingLength = readVarint32(); break;
            case 5: nextFieldEncoding = 4; break;
            default: throw new IllegalStateException("Unexpected wire type " + type);
        }
        wireType = nextFieldEncoding;
        return tagAndType >>> 3;
    }

    private byte next() {
        if (pos >= limit) {
            throw new IllegalStateException("Truncated message");
        }
        return data[pos++];
    }

    public long readVarint64() {
        long result = 0;
        for (int shift = 0; shift < 64; shift += 7) {
            byte b = next();
            result |= (long) (b & 0x7F) << shift;
            if ((b & 0x80) == 0) {
                return result;
            }
        }
        throw new IllegalStateException("Malformed varint");
    }

    public int readVarint32() {
        return (int) readVarint64();
    }

    public int readInt32() {
        return readVarint32();
    }

    public long readInt64() {
        return readVarint64();
    }

    public int readFixed32() {
        int result = 0;
        for (int i = 0; i < 4; i++) result |= (next() & 0xFF) << (8 * i);
        return result;
    }

    public long readFixed64() {
        long result = 0;
        for (int i = 0; i < 8; i++) result |= (long) (next() & 0xFF) << (8 * i);
        return result;
    }

    public byte[] readBytes() {
        if (pendingLength < 0 || pos + pendingLength > limit) {
            throw new IllegalStateException("Not at a length-delimited value");
        }
        byte[] bytes = java.util.Arrays.copyOfRange(data, pos, pos + pendingLength);
        pos += pendingLength;
        pendingLength = -1;
        return bytes;
    }
}
