/*
 * Declares the one method that fills a LocationPermissionActivity's injected fields.
 */
package app.permission.ui;

public interface LocationPermissionInjector {
    void inject(LocationPermissionActivity activity);
}
