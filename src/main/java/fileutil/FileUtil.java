package fileutil;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

public class FileUtil {
    /** The file's canonical form; a missing file cannot be resolved. */
    public static File resolveFile(File file) throws IOException {
        File canonical = file.getCanonicalFile();
        if (!canonical.exists()) throw new FileNotFoundException(file.getPath());
        return canonical;
    }
}
