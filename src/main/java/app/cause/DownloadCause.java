package app.cause;

/** Why a download task ended. */
public enum DownloadCause {
    COMPLETED, ERROR, CANCELED
}
