/*
 * A no-argument callback that the location dialogs run when they are closed.
 */
package app.permission.ui;

public interface DismissCallback {
    void invoke();
}
