// Stand-in for the Tapjoy SDK's JSON token reader (shrunk): hands on to android.util.JsonReader. peek()
// gives the token's number: 1 begin array, 2 end array, 3 begin object, 4 end object, 5 name,
// 6 string, 7 number, 8 boolean, 9 null, 10 end of document.
package app.ads2;

import android.util.JsonToken;
import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.MalformedURLException;
import java.net.URL;

public final class JsonTokenReader extends JsonReader {
    private final android.util.JsonReader reader;

    public JsonTokenReader(Reader in) {
        reader = new android.util.JsonReader(in);
    }

    public int peek() {
        try {
            return reader.peek().ordinal() + 1;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void expect(int token) {
        int actual = peek();
        if (actual != token) {
            throw new IllegalStateException("Expected token " + token + " but was " + actual);
        }
        try {
            if (token == JsonToken.BEGIN_OBJECT.ordinal() + 1) reader.beginObject();
            else if (token == JsonToken.END_OBJECT.ordinal() + 1) reader.endObject();
            else if (token == JsonToken.BEGIN_ARRAY.ordinal() + 1) reader.beginArray();
            else if (token == JsonToken.END_ARRAY.ordinal() + 1) reader.endArray();
            else reader.skipValue();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void beginObject() {
        expect(JsonToken.BEGIN_OBJECT.ordinal() + 1);
    }

    public void endObject() {
        expect(JsonToken.END_OBJECT.ordinal() + 1);
    }

    public boolean hasNext() {
        try {
            return reader.hasNext();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public String nextName() {
        try {
            return reader.nextName();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public String nextString() {
        try {
            return reader.nextString();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** True (and the null consumed) when the next value is null. */
    public boolean isNextNull() {
        if (peek() != JsonToken.NULL.ordinal() + 1) {
            return false;
        }
        try {
            reader.nextNull();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return true;
    }

    public URL nextUrl() {
        String value = nextString();
        try {
            return new URL(value);
        } catch (MalformedURLException e) {
            throw new IllegalArgumentException(value, e);
        }
    }

    public void skipValue() {
        try {
            reader.skipValue();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    @Override
    public void close() throws IOException {
        reader.close();
    }
}
