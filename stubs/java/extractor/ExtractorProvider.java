// Stand-in for ExoPlayer's ExtractorsFactory as the shrinker renamed it: creates the extractors to
// try for a stream.
package extractor;

import android.net.Uri;
import com.google.android.exoplayer2.extractor.Extractor;
import java.util.Map;

public interface ExtractorProvider {

    Extractor[] createExtractors();

    Extractor[] extractorsFor(Uri uri, Map map);
}
