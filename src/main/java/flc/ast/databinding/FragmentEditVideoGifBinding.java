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
    public final VideoView k;
    public final TextView e;
    public final SeekBar seekBar;
    public final ProgressBar c;
    public final Button btnMakeGif;

    public FragmentEditVideoGifBinding(View root) {
        super(root);
        k = root.findViewById(R.id.k);
        e = root.findViewById(R.id.e);
        seekBar = root.findViewById(R.id.seekBar);
        c = root.findViewById(R.id.c);
        btnMakeGif = root.findViewById(R.id.btnMakeGif);
    }
}
