package flc.ast.utils;

/** Screen actions: the edit action of an editor, and an item click of a picker. */
public interface ListenerHolder {
    void onEditAction();

    void onItemClick(int position, Object data);
}
