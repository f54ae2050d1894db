/*
 * Holds the views of the video-to-GIF screen (the player, time text, seek bar, progress bar and
 * make button), each found once by id in the given root, so the fields stay fixed for the
 * binding's life.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;
import androidx.databinding.ViewDataBinding;

import flc.ast.R;

public class FragmentEditVideoGifBinding extends ViewDataBinding {
    public final VideoView videoView;
    public final TextView tvTime;
    public final SeekBar seekBar;
    public final ProgressBar progressBar;
    public final Button btnMakeGif;

    public FragmentEditVideoGifBinding(View root) {
        super(root);
        videoView = root.findViewById(R.id.videoView);
        tvTime = root.findViewById(R.id.tvTime);
        seekBar = root.findViewById(R.id.seekBar);
        progressBar = root.findViewById(R.id.progressBar);
        btnMakeGif = root.findViewById(R.id.btnMakeGif);
    }
}
