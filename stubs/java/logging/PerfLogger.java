// Stand-in for Firebase Performance's AndroidLogger (Firebase is not served); only its instance is read.
package logging;

public final class PerfLogger {

    public static final PerfLogger instance = new PerfLogger();
}
