package app.permission.dialog.base;

/**
 * Handed to PermissionDialog.show; callers override nothing.
 */
public interface PermissionCallback {
}
