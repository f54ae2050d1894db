// Stand-in for the maker's video container formats (stark.common.basic.media.video).
package stark.common.basic.media.video;

public enum VideoFormat {
    MP4, AVI, MOV, MKV, FLV, WMV
}
