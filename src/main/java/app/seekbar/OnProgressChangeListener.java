package app.seekbar;

public interface OnProgressChangeListener {
    // fromUser is false when the change was made from code.
    void onProgressChanged(ProgressSeekBar seekBar, float progress, boolean fromUser);
}
