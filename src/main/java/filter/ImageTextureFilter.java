package filter;

/** Owns the uploaded image texture and the size of the image in it. */
public class ImageTextureFilter {
    public int textureId = -1;
    public int imageWidth, imageHeight;
    // How often the image was replaced; the renderer stand-in has no output surface to re-lay-out.
    public int refreshCount;

    public void refresh() {
        refreshCount++;
    }
}
