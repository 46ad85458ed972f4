// Stand-in for ExoPlayer's renderer event listener and its EventDispatcher (merged in by the shrinker
// under a project-like name); the dispatcher holds the listener that posted tasks call.
package rendering;

import com.google.android.exoplayer2.decoder.DecoderCounters;
import com.google.android.exoplayer2.decoder.DecoderReuseEvaluation;
import media.MediaFormat;

public interface RendererListener {

    void onEnabled(DecoderCounters counters);

    void onInputFormatChanging();

    void onInputFormatChanged(MediaFormat format, DecoderReuseEvaluation evaluation);

    void onSettingChanged(boolean enabled);

    final class Dispatcher {

        public final RendererListener listener;

        public Dispatcher(RendererListener listener) {
            this.listener = listener;
        }
    }
}
