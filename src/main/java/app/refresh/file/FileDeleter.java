/*
 * Contract for deleting one file, with a shared FileDeleterDef instance in DEF.
 */
package app.refresh.file;

import java.io.File;

public interface FileDeleter {
    FileDeleterDef DEF = new FileDeleterDef();

    void delete(File file);
}
