package app.refresh.file;

import java.io.File;
import java.nio.file.Files;

public class FileDeleterDef implements FileDeleter {

    // A directory is emptied first; a symbolic link is removed, not followed.
    @Override
    public void delete(File file) {
        File[] children = Files.isSymbolicLink(file.toPath()) ? null : file.listFiles();
        if (children != null) {
            for (File child : children) delete(child);
        }
        file.delete();
    }
}
