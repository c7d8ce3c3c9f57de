/*
 * Result callback for a permission request: granted, or denied with the refused permissions'
 * names.
 */
package com.example.jc.a25xh.utils;

import java.util.List;

public interface PermissionListener {
    void onGranted();

    void onDenied(List<String> deniedPermissions);
}
