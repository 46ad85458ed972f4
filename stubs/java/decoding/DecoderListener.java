// Stand-in for ExoPlayer's decoder event listener and its EventDispatcher (merged in by the shrinker
// under a project-like name).
package decoding;

public interface DecoderListener {

    void onDecoderReleased(String decoderName);

    void onDecoderError(Exception error);

    final class Dispatcher {

        public final DecoderListener listener;

        public Dispatcher(DecoderListener listener) {
            this.listener = listener;
        }
    }
}
