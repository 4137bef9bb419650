// Stand-in for the permissions library's Permissions (com.nabinbhandari.android.permissions):
// checks the runtime permissions for real and asks the system for the missing ones through
// PermissionsActivity. No rationale is shown and no options are read.
package com.nabinbhandari.android.permissions;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;

public final class Permissions {
    private Permissions() {
    }

    /** onGranted at once when all are held; else PermissionsActivity asks for the missing ones. */
    public static void check(Context context, String[] permissions, String rationale,
            Options options, PermissionHandler handler) {
        ArrayList<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission)
                    != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            handler.onGranted();
            return;
        }
        PermissionsActivity.handler = handler;
        Intent intent = new Intent(context, PermissionsActivity.class)
                .putExtra(PermissionsActivity.EXTRA_PERMISSIONS, missing.toArray(new String[0]));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** The library's request options; the stand-in has none. */
    public static final class Options {
    }
}
