// Stands in for XXPermissions' OnPermissionPageCallback: told when the app's settings page returns with the permissions granted.
package com.hjq.permissions;

public interface OnPermissionPageCallback {
    void onGranted();
}
