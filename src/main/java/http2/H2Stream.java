package http2;

/** One HTTP/2 stream; writers wait on it for flow-control window. */
public class H2Stream {
    public long writeWindowBytes;
}
