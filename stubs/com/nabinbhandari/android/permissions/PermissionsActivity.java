// Part of the stand-in for the permissions library: an invisible activity that asks the system for
// the permissions Permissions.check found missing, then reports to the waiting PermissionHandler.
// The app's manifest declares it with a translucent theme.
package com.nabinbhandari.android.permissions;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;

public class PermissionsActivity extends Activity {
    static final String EXTRA_PERMISSIONS = "permissions";

    /** The handler of the latest check; an Intent cannot carry it. */
    static PermissionHandler handler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            ActivityCompat.requestPermissions(this, getIntent().getStringArrayExtra(EXTRA_PERMISSIONS), 1);
        }
    }

    /** Reads what is held now: the result arrays are empty when the request was cut short. */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
            @NonNull int[] grantResults) {
        ArrayList<String> denied = new ArrayList<>();
        for (String permission : getIntent().getStringArrayExtra(EXTRA_PERMISSIONS)) {
            if (ContextCompat.checkSelfPermission(this, permission)
                    != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        PermissionHandler waiting = handler;
        handler = null;
        finish();
        if (waiting == null) {
            return;
        }
        if (denied.isEmpty()) {
            waiting.onGranted();
        } else {
            waiting.onDenied(this, denied);
        }
    }
}
