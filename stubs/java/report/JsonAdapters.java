// Stand-in for the crash-report JSON transform (merged in by the shrinker under a project-like name):
// reads report parts into plain maps, lists, strings, numbers and booleans.
package report;

import android.util.JsonReader;
import android.util.JsonToken;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import jsonencoding.JsonAdapter;

public final class JsonAdapters {

    public static final JsonAdapter ADAPTER_TYPE = JsonAdapters::readValue;

    private JsonAdapters() {
    }

    public static Object readHeader(JsonReader reader) throws IOException {
        return readValue(reader);
    }

    public static Object readBody(JsonReader reader) throws IOException {
        return readValue(reader);
    }

    private static Object readValue(JsonReader reader) throws IOException {
        JsonToken token = reader.peek();
        switch (token) {
            case BEGIN_OBJECT: {
                Map<String, Object> map = new LinkedHashMap<>();
                reader.beginObject();
                while (reader.hasNext()) {
                    map.put(reader.nextName(), readValue(reader));
                }
                reader.endObject();
                return map;
            }
            case BEGIN_ARRAY: {
                List<Object> list = new ArrayList<>();
                reader.beginArray();
                while (reader.hasNext()) {
                    list.add(readValue(reader));
                }
                reader.endArray();
                return list;
            }
            case NUMBER: {
                String number = reader.nextString();
                return number.contains(".") || number.contains("e") || number.contains("E")
                        ? (Object) Double.valueOf(number) : (Object) Long.valueOf(number);
            }
            case BOOLEAN:
                return reader.nextBoolean();
            case NULL:
                reader.nextNull();
                return null;
            default:
                return reader.nextString();
        }
    }

    public interface JsonAdapterListener {
        Object readJson(JsonReader jsonReader) throws IOException;
    }
}
