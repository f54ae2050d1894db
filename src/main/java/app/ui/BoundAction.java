/*
 * Immutable pair of a target object and an int kind.
 */
package app.ui;

public class BoundAction {
    public final Object target;
    public final int kind;

    public BoundAction(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }
}
