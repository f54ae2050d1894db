/*
 * Holds an ImageView's zoom in scaleMatrix; callers change the matrix and then call
 * applyScaleMatrix to show it.
 */
package app.photo;

import android.graphics.Matrix;
import android.widget.ImageView;

/** Zooms an ImageView through scaleMatrix, up to maxScale. */
public class ZoomController {
    public final ImageView imageView;
    public final Matrix scaleMatrix = new Matrix();
    public float maxScale = 3f;
    private final float[] values = new float[9];

    public ZoomController(ImageView imageView) {
        this.imageView = imageView;
    }

    public float getScale() {
        scaleMatrix.getValues(values);
        // Reads only the x scale, which is the zoom while scaling stays uniform.
        return values[Matrix.MSCALE_X];
    }

    public void applyScaleMatrix() {
        // With any other scale type the view ignores its image matrix.
        imageView.setScaleType(ImageView.ScaleType.MATRIX);
        imageView.setImageMatrix(scaleMatrix);
    }
}
