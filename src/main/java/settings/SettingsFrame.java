package settings;

/** HTTP/2 SETTINGS, stored by setting id; bit id of setMask marks a value as present. */
public class SettingsFrame {
    public int setMask;
    public final int[] values = new int[10];

    public void set(int id, int value) {
        // Ids this store has no slot for are ignored, as unknown settings must be.
        if (id < 0 || id >= values.length) {
            return;
        }
        setMask |= 1 << id;
        values[id] = value;
    }

    // Id 4 is INITIAL_WINDOW_SIZE; HTTP/2 starts every window at 65535.
    public int initialWindowSize() {
        return (setMask & 1 << 4) != 0 ? values[4] : 65535;
    }
}
