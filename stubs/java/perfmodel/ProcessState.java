// Stand-in for Firebase Performance's ApplicationProcessState (Firebase is not served).
package perfmodel;

public enum ProcessState {
    APPLICATION_PROCESS_STATE_UNKNOWN,
    FOREGROUND,
    BACKGROUND,
    FOREGROUND_BACKGROUND
}
