// Stand-in for the permissions library's PermissionHandler: hears whether Permissions.check ended
// with every permission granted or with some denied.
package com.nabinbhandari.android.permissions;

import android.content.Context;
import android.widget.Toast;

import java.util.ArrayList;

public abstract class PermissionHandler {
    public abstract void onGranted();

    /** By default tells the user in a short toast. */
    public void onDenied(Context context, ArrayList<String> deniedPermissions) {
        if (context != null) {
            Toast.makeText(context, "Permission denied.", Toast.LENGTH_SHORT).show();
        }
    }
}
