// Stand-in for AndroidUtilCode's obfuscated FileUtils; only the members this app calls.
package com.blankj.utilcode.util;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public final class m_2 {
    public static File h(String path) {
        return b0_2.f(path) ? null : new File(path);
    }

    // Copies a directory tree; move deletes the source afterwards.
    public static boolean a(File srcDir, File destDir, boolean move) {
        File[] files = srcDir.listFiles();
        if (files == null || !(destDir.isDirectory() || destDir.mkdirs())) return false;
        for (File file : files) {
            File dest = new File(destDir, file.getName());
            if (!(file.isDirectory() ? a(file, dest, move) : b(file, dest, move))) return false;
        }
        return !move || srcDir.delete();
    }

    // Copies one file, making the parent directories; move deletes the source afterwards.
    public static boolean b(File src, File dest, boolean move) {
        File parent = dest.getParentFile();
        if (parent != null && !parent.isDirectory() && !parent.mkdirs()) return false;
        try {
            Files.copy(src.toPath(), dest.toPath(), StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException e) {
            return false;
        }
        return !move || src.delete();
    }
}
