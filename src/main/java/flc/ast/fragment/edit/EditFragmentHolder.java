package flc.ast.fragment.edit;

/** Holds the editor that a deferred edit action applies to. */
public class EditFragmentHolder {
    public final GifFragment fragment;

    public EditFragmentHolder(GifFragment fragment) {
        this.fragment = fragment;
    }
}
