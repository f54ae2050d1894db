package app.gesture;

public interface ScaleListener {
    // Scales by factor about the focus point (x, y).
    void zoomImage(float factor, float x, float y);
}
