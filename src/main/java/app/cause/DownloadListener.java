package app.cause;

/** Why a download restarts from the beginning instead of its breakpoint. */
public enum DownloadListener {
    INFO_DIRTY, FILE_NOT_EXIST, RESPONSE_ETAG_CHANGED, RANGE_NOT_SUPPORTED
}
