package com.t20000.lvji.manager.delegate.listener;

import java.util.List;

/**
 * The answer to a permission request: all granted, or the permissions refused.
 */
public interface PermissionCallback {
    /**
     * Called only when every requested permission was granted.
     */
    void onGranted();

    void onDenied(List<String> permissionsFailure);
}
