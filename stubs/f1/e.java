// Stand-in for the download library's obfuscated multi-point output stream (f1.e): its sync step and the error it keeps.
package f1;

import java.io.IOException;
import java.io.OutputStream;

public class e {
    public OutputStream out;
    public IOException q;

    // Syncs what was written so far.
    public void g() throws IOException {
        if (out != null) {
            out.flush();
        }
    }
}
