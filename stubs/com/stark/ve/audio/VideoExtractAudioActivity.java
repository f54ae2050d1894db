// Stand-in for the maker's extract-audio screen (com.stark.ve); its engine copies the "path" video into an .m4a file.
package com.stark.ve.audio;

import android.app.ProgressDialog;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.t_2;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import app.ui.BoundAction;
import app.ui.CallbackAdapter;
import extraction.ExtractionListener;

public class VideoExtractAudioActivity extends FragmentActivity {
    // Whether the caller wants the audio back as a result instead of the player.
    public boolean hasReqRet;
    private ProgressDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hasReqRet = getIntent().getBooleanExtra("hasReqRet", false);
        String path = getIntent().getStringExtra("path");
        if (path != null) extract(path, new CallbackAdapter(new BoundAction(this, 0)));
    }

    @Override
    protected void onDestroy() {
        dismissDialog();
        super.onDestroy();
    }

    // Progress arriving after the page has closed is dropped.
    public void showDialog(String msg) {
        if (isFinishing() || isDestroyed()) return;
        if (dialog == null) dialog = ProgressDialog.show(this, null, msg);
        else dialog.setMessage(msg);
    }

    public void dismissDialog() {
        if (dialog != null) dialog.dismiss();
        dialog = null;
    }

    // The engine stand-in: copies the video (an MP4 plays as audio) on a worker thread and reports
    // whole percentages, the output path or a failure on the main thread.
    public void extract(String videoPath, ExtractionListener listener) {
        File src = new File(videoPath);
        File out = new File(t_2.b(), "audio_" + System.currentTimeMillis() + ".m4a");
        new Thread(() -> {
            long total = Math.max(src.length(), 1), done = 0;
            int last = -1;
            byte[] buf = new byte[64 * 1024];
            try (InputStream in = new FileInputStream(src); OutputStream os = new FileOutputStream(out)) {
                for (int n; (n = in.read(buf)) > 0; ) {
                    os.write(buf, 0, n);
                    int percent = (int) ((done += n) * 100 / total);
                    if (percent != last) runOnUiThread(() -> listener.onProgress(percent));
                    last = percent;
                }
            } catch (IOException e) {
                runOnUiThread(listener::onFailure);
                return;
            }
            runOnUiThread(() -> listener.onSuccess(out.getPath()));
        }).start();
    }
}
