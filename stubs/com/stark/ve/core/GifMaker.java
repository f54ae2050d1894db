// Stand-in for the maker's video engine (video to GIF): reports progress and writes a one-frame GIF of the
// video's size; it does not transcode frames.
package com.stark.ve.core;

import android.os.Handler;
import android.os.Looper;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import export.ExportCallback;

public class GifMaker {
    public static void videoToGif(String videoPath, String outPath, int width, int height, ExportCallback callback) {
        Handler main = new Handler(Looper.getMainLooper());
        if (videoPath == null || !new File(videoPath).isFile()) {
            main.post(callback::onFailure);
            return;
        }
        for (int p = 0; p <= 100; p += 25) {
            int progress = p;
            main.post(() -> callback.onProgress(progress));
        }
        try (DataOutputStream out = new DataOutputStream(new FileOutputStream(outPath))) {
            int w = Math.max(1, width), h = Math.max(1, height);
            out.writeBytes("GIF89a");
            out.writeShort(Short.reverseBytes((short) w));
            out.writeShort(Short.reverseBytes((short) h));
            // Two-colour global table, one image of colour 0 (LZW: clear, 0, end) filling the screen.
            out.write(new byte[]{(byte) 0x80, 0, 0, 0, 0, 0, -1, -1, -1, 0x2C, 0, 0, 0, 0});
            out.writeShort(Short.reverseBytes((short) w));
            out.writeShort(Short.reverseBytes((short) h));
            out.write(new byte[]{0, 2, 2, 0x44, 1, 0, 0x3B});
            main.post(() -> callback.onSuccess(outPath));
        } catch (IOException e) {
            main.post(callback::onFailure);
        }
    }
}
