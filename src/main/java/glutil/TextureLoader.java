/*
 * Uploads a bitmap to an OpenGL ES 2 texture, either creating a new linear-filtered, edge-clamped
 * texture or overwriting one already made.
 */
package glutil;

import android.graphics.Bitmap;
import android.opengl.GLES20;
import android.opengl.GLUtils;

public final class TextureLoader {

    // Uploads into a new texture when usedTextureId is -1, else over the existing one. The bitmap
    // is not recycled.
    public static int load(Bitmap bitmap, int usedTextureId) {
        // Needs a current GL context on the calling thread, and leaves the texture bound when it
        // returns.
        int target = GLES20.GL_TEXTURE_2D;
        if (usedTextureId != -1) {
            GLES20.glBindTexture(target, usedTextureId);
            // Replaces pixels starting at the origin, so the existing texture must be at least as
            // large as the bitmap.
            GLUtils.texSubImage2D(target, 0, 0, 0, bitmap);
            return usedTextureId;
        }
        int[] textures = new int[1];
        GLES20.glGenTextures(1, textures, 0);
        GLES20.glBindTexture(target, textures[0]);
        GLES20.glTexParameterf(target, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameterf(target, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameterf(target, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glTexParameterf(target, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
        GLUtils.texImage2D(target, 0, bitmap, 0);
        return textures[0];
    }
}
