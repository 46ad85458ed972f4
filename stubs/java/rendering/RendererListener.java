// Stand-in for ExoPlayer's renderer event listener and its EventDispatcher (merged in by the shrinker
// under a project-like name); the dispatcher holds the listener that posted tasks call.
package rendering;

import codec.CodecCounters;
import codec.ReuseEvaluation;
import media.MediaFormat;

public interface RendererListener {

    void onEnabled(CodecCounters counters);

    void onInputFormatChanging();

    void onInputFormatChanged(MediaFormat format, ReuseEvaluation evaluation);

    void onSettingChanged(boolean enabled);

    final class Dispatcher {

        public final RendererListener listener;

        public Dispatcher(RendererListener listener) {
            this.listener = listener;
        }
    }
}
