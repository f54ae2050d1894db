/*
 * Robolectric tests of GL-side tasks in which the GL entry points are replaced by shadows that
 * store the uploaded bitmap, or the uploaded byte buffer, in static fields for the asserts. The
 * Upload shadow covers the whole class; the Tone shadow is added only for the tone-curve test.
 */
package app.task;

import static org.junit.Assert.*;

import android.graphics.Bitmap;
import android.opengl.GLES20;
import android.opengl.GLUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.nio.Buffer;
import java.nio.ByteBuffer;

import M2.C_2;
import app.callback.UiTaskRunner;
import app.filter.FilterHolder;
import app.filter.FilterProcessor;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = GlTasksTest.Upload.class)
public class GlTasksTest {
    public static Bitmap uploaded;
    static byte[] table;

    @Implements(GLUtils.class)
    public static class Upload {
        @Implementation
        protected static int native_texImage2D(int t, int l, int f, Bitmap b, int y, int border) {
            uploaded = b;
            return 0;
        }
    }

    @Implements(GLES20.class)
    public static class Tone {
        @Implementation
        protected static void glTexImage2D(int t, int l, int f, int w, int h, int b, int fmt, int y, Buffer px) {
            // Assumes the buffer is a heap ByteBuffer; array() throws for a buffer without a
            // backing array.
            table = ((ByteBuffer) px).array();
        }
    }

    @Test
    public void imageJobUploadsPaddedCopyAndDeleteResetsTexture() {
        FilterHolder h = new FilterHolder();
        FilterProcessor p = h.processor;
        Bitmap src = Bitmap.createBitmap(101, 50, Bitmap.Config.ARGB_8888);
        // An odd width of 101 is uploaded as a 102-wide copy, which is recycled afterwards, while
        // the source stays usable and the recorded size remains 101x50.
        p.execute(new TaskRunner(1, p, src));
        h.getFilteredBitmap();
        int id = p.textureId;
        assertTrue(id > 0);
        assertEquals(102, uploaded.getWidth());
        assertTrue(uploaded.isRecycled());
        assertFalse(src.isRecycled());
        assertEquals(101, p.imageWidth);
        assertEquals(50, p.imageHeight);
        assertEquals(1, p.refreshCount);

        Bitmap even = Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888);
        // An even width needs no copy: the source is not recycled, the same texture id is reused,
        // and refreshCount goes from 1 to 2.
        new TaskRunner(1, p, even).run();
        assertEquals(id, p.textureId);
        assertFalse(even.isRecycled());
        assertEquals(40, p.imageWidth);
        assertEquals(2, p.refreshCount);

        new UiTaskRunner(p, 6).run();
        // The runner built with 6 resets the texture id to -1.
        assertEquals(-1, p.textureId);
    }

    @Test
    @Config(shadows = Tone.class)
    public void toneCurveTableIsClampedAndUploadedOnlyWithFullCurves() {
        C_2 c = new C_2();
        c.h.set(100, 20f);
        c.g.set(100, -5f);
        c.i.set(3, -9f);
        c.j.set(250, 10f);
        // Cleared first so that the assertNull at the end can show that no upload happened at all.
        table = null;
        new UiTaskRunner(c, 9).run();
        assertEquals(1024, table.length);
        assertEquals(115, table[400]);
        assertEquals(95, table[401]);
        assertEquals(95, table[402]);
        assertEquals(0, table[13]);
        // Bytes are signed in Java, so 255 is compared as (byte) 255, the same value as the -1
        // checked at index 3.
        assertEquals((byte) 255, table[1002]);
        assertEquals(-1, table[3]);
        assertEquals(7, table[28]);

        table = null;
        c.j.remove(0);
        // With the first entry of c.j removed, running the task again must upload nothing.
        new UiTaskRunner(c, 9).run();
        assertNull(table);
    }
}
