/*
 * Robolectric tests for small helpers: matrix inversion, JSON pair merging, a shared memory cache,
 * a packet byte layout and a one-time content insert.
 */
package app.ads.callback;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import app.callback.UiTaskRunner;
import app.ui.CallbackAdapter;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowContentResolver.InsertStatement;
import packet.PacketHeader;
import status.InstallState;

@RunWith(RobolectricTestRunner.class)
public class DataHelpersTest {
    @Test
    public void matrixInverse() {
        // x' = 2x + 10 and y' = 4y - 8 invert to x = 0.5x' - 5 and y = 0.25y' + 2, which is the
        // expected array.
        float[] m = {2, 0, 10, 0, 4, -8, 0, 0, 1};
        AdCallbackRouter router = new AdCallbackRouter(m);
        m[0] = 5;
        // Neither write of 5 may reach the stored matrix, since the expected inverse is still that
        // of the original.
        router.getMatrixValues()[0] = 5;
        assertArrayEquals(new float[]{0.5f, 0, -5, 0, 0.25f, 2, 0, 0, 1}, router.invertMatrix().getMatrixValues(), 0);
    }

    @Test
    public void jsonPairsRoundTrip() {
        // Duplicate a keeps its first position but takes the last value 3; in the next case the
        // non-pair 5 and everything after it are dropped.
        assertEquals("[[\"a\",\"3\"],[\"b\",\"2\"]]", new AdCallbackRouter("[[\"a\",\"1\"],[\"b\",\"2\"],[\"a\",\"3\"]]").toJsonString());
        assertEquals("[[\"a\",\"1\"]]", new AdCallbackRouter("[[\"a\",\"1\"],5,[\"b\",\"2\"]]").toJsonString());
    }

    @Test
    public void sharedMemoryCache() {
        MemoryCache cache = (MemoryCache) AdCallbackRouter.getInstance().delegate;
        assertSame(cache, AdCallbackRouter.getInstance().delegate);
        cache.put("b", Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888));
        cache.put("s", "v");
        // A 10x10 ARGB_8888 bitmap weighs 400 bytes, so 401 means the string entry counts as 1.
        assertEquals(401, cache.size());
    }

    @Test
    public void packetLayout() throws Exception {
        PacketHeader header = new PacketHeader();
        header.kind = 7;
        header.flags = 9;
        header.data = new byte[3];
        byte[] p = (byte[]) CallbackAdapter.buildPacket("AB", 0x0102, header, (short) 0x0304, InstallState.ALLOWED).owner;
        // d is read after the call, so the packet must hold the header bytes as they are then;
        // 0x0102 and 0x0304 appear low byte first.
        byte[] d = header.data;
        assertArrayEquals(new byte[]{1, 'A', 'B', 2, 1, 0, 0, 0, 0, 0, 0, p[11], p[12], 7, 9, d[0], d[1], d[2], 4, 3,
                p[20], p[21], 0, p[23], p[24], p[25], p[26]}, p);
    }

    @Test
    public void idCountersWrittenOnceThenCleared() {
        K3.b_2.k = new B0.a_2();
        K3.b_2.k.a = RuntimeEnvironment.getApplication();
        K3.b_2.s = 2;
        new UiTaskRunner(new K3.b_2(), 5).run();
        new UiTaskRunner(new K3.b_2(), 5).run();
        List<InsertStatement> inserts = shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).getInsertStatements();
        assertEquals(1, inserts.size());
        // Two runs yield a single insert whose last value is the 2 from s, and s is reset to 0.
        assertEquals("0,0,0,2", inserts.get(0).getBulkContentValues()[0].get("oaid"));
        assertEquals(0, K3.b_2.s);
    }
}
