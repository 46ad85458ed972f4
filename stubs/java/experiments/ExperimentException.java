// Stand-in for Firebase A/B testing's AbtException (Firebase is not served).
package experiments;

public final class ExperimentException extends Exception {

    public ExperimentException(String message) {
        super(message);
    }
}
