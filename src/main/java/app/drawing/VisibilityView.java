package app.drawing;

/**
 * Told after each stroke and each undo whether the undo button should show, that is whether any
 * stroke is left on the signature.
 */
public interface VisibilityView {
    void show(boolean visibility);
}
