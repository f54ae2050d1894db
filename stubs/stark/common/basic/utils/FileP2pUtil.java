// Stand-in for the maker's private-to-public file helper (stark.common.basic.utils); only the members this app calls.
package stark.common.basic.utils;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import com.blankj.utilcode.util.m_2;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;

public final class FileP2pUtil {
    // Copies an app-private image into the public Pictures collection; false if it could not.
    public static boolean copyPrivateImgToPublic(Context context, String path) {
        File src = new File(path);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
            return m_2.b(src, new File(dir, src.getName()), false);
        }
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, src.getName());
        values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
        ContentResolver resolver = context.getContentResolver();
        Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        if (uri == null) return false;
        try (OutputStream out = resolver.openOutputStream(uri)) {
            Files.copy(src.toPath(), out);
            return true;
        } catch (IOException | RuntimeException e) {
            resolver.delete(uri, null, null);
            return false;
        }
    }
}
