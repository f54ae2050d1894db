package app.breakpoint;

/** Breakpoint info of a download: how much of it is already on disk. */
public class AdListener {
    public long totalLength;
    public long currentOffset;
}
