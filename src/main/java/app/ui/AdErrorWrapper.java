/*
 * Holds one AdError, fixed at construction, so it can travel as a map value.
 */
package app.ui;

import com.qq.e.comm.util.AdError;

public class AdErrorWrapper {
    public final AdError error;

    public AdErrorWrapper(AdError error) {
        this.error = error;
    }
}
