package app.filter;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;

import flc.ast.fragment.vip.FilterType;

/** The picked photo and the processor of its chosen filter. */
public class FilterHolder {
    public Bitmap bitmap;
    public FilterProcessor processor = new FilterProcessor();

    // The image's draw: runs the processor's queued jobs first, as a renderer's draw does, then
    // applies the colour filters on the CPU; other filter types leave the bitmap as is.
    public Bitmap getFilteredBitmap() {
        if (processor != null) processor.runPendingOnDraw();
        if (bitmap == null) return null;
        FilterType type = processor == null ? null : processor.type;
        ColorMatrix m = new ColorMatrix();
        float c = 1.2f, t = 128 * (1 - c);
        if (type == FilterType.GRAYSCALE) {
            m.setSaturation(0);
        } else if (type == FilterType.SEPIA) {
            m.set(new float[]{.3588f, .7044f, .1368f, 0, 0, .299f, .587f, .114f, 0, 0,
                    .2392f, .4696f, .0912f, 0, 0, 0, 0, 0, 1, 0});
        } else if (type == FilterType.INVERT) {
            m.set(new float[]{-1, 0, 0, 0, 255, 0, -1, 0, 0, 255, 0, 0, -1, 0, 255, 0, 0, 0, 1, 0});
        } else if (type == FilterType.CONTRAST) {
            m.set(new float[]{c, 0, 0, 0, t, 0, c, 0, 0, t, 0, 0, c, 0, t, 0, 0, 0, 1, 0});
        } else {
            return bitmap;
        }
        Bitmap out = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint();
        paint.setColorFilter(new ColorMatrixColorFilter(m));
        new Canvas(out).drawBitmap(bitmap, 0, 0, paint);
        return out;
    }
}
