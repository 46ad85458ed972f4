// Stand-in for the Firebase library-version extractor (merged in by the shrinker under a project-like
// name): derives a value (here the device type) from a context.
package continuation;

public interface ContinuationSource {

    String detectDeviceType(Object context);
}
