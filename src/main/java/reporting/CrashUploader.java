package reporting;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** Posts crash reports. */
public final class CrashUploader {
    // HTTP code of the last upload; -1 when it was not sent or failed.
    public static volatile int lastCode;

    // The crash.upload.url property replaces the collector URL; without it nothing leaves the device.
    public static int upload(String url, String body, boolean json) {
        String target = System.getProperty("crash.upload.url");
        int code = -1;
        if (target != null && !target.isEmpty()) {
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(target).openConnection();
                connection.setConnectTimeout(10_000);
                connection.setReadTimeout(10_000);
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", json ? "application/json; charset=utf-8" : "text/plain; charset=utf-8");
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(body.getBytes(StandardCharsets.UTF_8));
                }
                code = connection.getResponseCode();
                connection.disconnect();
            } catch (IOException ignored) {
            }
        }
        lastCode = code;
        return code;
    }
}
