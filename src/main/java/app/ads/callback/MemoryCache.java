package app.ads.callback;

import android.graphics.Bitmap;
import android.util.LruCache;

/** The shared memory cache, bounded by size: a bitmap counts its bytes, any other value counts 1. */
public class MemoryCache extends LruCache<String, Object> {
    public MemoryCache(int maxSize) {
        super(maxSize);
    }

    @Override
    protected int sizeOf(String key, Object value) {
        return value instanceof Bitmap ? ((Bitmap) value).getByteCount() : 1;
    }
}
