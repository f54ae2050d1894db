package status;

/** Whether the app may install packages. */
public enum InstallState {
    UNKNOWN, ALLOWED, DENIED
}
