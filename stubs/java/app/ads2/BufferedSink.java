// Stand-in for okio's BufferedSink as the Tapjoy SDK carries it (shrunk).
package app.ads2;

public interface BufferedSink extends Sink {
    BufferedSink writeUtf8(String string);

    BufferedSink write(ByteString byteString);

    BufferedSink writeInt(int i);

    BufferedSink writeLong(long v);

    BufferedSink writeByte(int b);
}
