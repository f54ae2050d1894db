/*
 * Sends one crash report as an HTTP POST and hands back the server's status code.
 */
package reporting;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** Posts crash reports. */
public final class CrashUploader {
    // Posts to the caller's url; the crash.upload.url property, when set, replaces it. Returns the
    // HTTP code, or -1 when the upload failed.
    public static int upload(String url, String body, boolean json) {
        String setting = System.getProperty("crash.upload.url");
        // An empty property counts as unset, so the caller's url is used.
        String target = setting != null && !setting.isEmpty() ? setting : url;
        int code = -1;
        try {
            // A malformed target throws MalformedURLException, which is an IOException, so it also
            // ends in -1.
            HttpURLConnection connection = (HttpURLConnection) new URL(target).openConnection();
            // Ten-second connect and read limits stop an unreachable server from blocking the
            // caller.
            connection.setConnectTimeout(10_000);
            connection.setReadTimeout(10_000);
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", json ? "application/json; charset=utf-8" : "text/plain; charset=utf-8");
            // Closing the stream finishes the body before getResponseCode waits for the reply.
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
            code = connection.getResponseCode();
            connection.disconnect();
        } catch (IOException ignored) {
        }
        return code;
    }
}
