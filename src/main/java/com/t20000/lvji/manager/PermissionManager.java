package com.t20000.lvji.manager;

import android.app.Activity;
import android.app.Fragment;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

import com.t20000.lvji.manager.delegate.listener.PermissionCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * Asks the user for runtime permissions. Those already held are not asked again; the rest are
 * asked through a fragment without a view, which hears the answer and reports it.
 */
public class PermissionManager {
    public static final String FRAGMENT_TAG = "permission_request";
    private static final int REQUEST_CODE = 1001;

    /**
     * When every permission is already held, onGranted runs at once, before this method returns,
     * and no fragment is added.
     */
    public void request(Activity activity, PermissionCallback callback, String[] permissions) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            callback.onGranted();
            return;
        }
        RequestFragment fragment = new RequestFragment();
        fragment.callback = callback;
        // commitNow attaches the fragment before the next line; a fragment that is not attached
        // cannot request permissions.
        activity.getFragmentManager().beginTransaction().add(fragment, FRAGMENT_TAG).commitNow();
        fragment.requestPermissions(missing.toArray(new String[0]), REQUEST_CODE);
    }

    /** Hears the user's answer for the activity it was added to, then leaves. */
    public static class RequestFragment extends Fragment {
        private PermissionCallback callback;

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            List<String> denied = new ArrayList<>();
            for (int i = 0; i < permissions.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    denied.add(permissions[i]);
                }
            }
            // The fragment removes itself before reporting. Allowing state loss lets removal go
            // through when the answer arrives after the activity has saved its state.
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            // A fragment the system recreates has no callback, so its answer goes unreported.
            if (callback == null) {
                return;
            }
            if (denied.isEmpty()) {
                callback.onGranted();
            } else {
                callback.onDenied(denied);
            }
        }
    }
}
