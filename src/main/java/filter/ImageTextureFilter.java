package filter;

/** Owns the uploaded image texture and fits the image into the output. */
public class ImageTextureFilter {
    public int textureId = -1;
    public int imageWidth, imageHeight;
    public int outputWidth, outputHeight;
    // Share of the output the image covers on each axis, centred and keeping its aspect ratio.
    public float scaleX = 1f, scaleY = 1f;
    public int refreshCount;

    public void refresh() {
        refreshCount++;
        if (imageWidth <= 0 || imageHeight <= 0 || outputWidth <= 0 || outputHeight <= 0) {
            scaleX = scaleY = 1f;
            return;
        }
        float ratio = Math.min((float) outputWidth / imageWidth, (float) outputHeight / imageHeight);
        scaleX = imageWidth * ratio / outputWidth;
        scaleY = imageHeight * ratio / outputHeight;
    }
}
