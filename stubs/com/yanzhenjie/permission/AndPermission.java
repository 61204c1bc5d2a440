// Stand-in for AndPermission (not served here): runtime permission requests through a headless fragment, and the app settings page.
package com.yanzhenjie.permission;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Permission requests go through a headless support fragment added to the calling
 * FragmentActivity, and the result is decided by checking each permission again. The library asks
 * through its own bridge activity, which works for any Context.
 */
public final class AndPermission {
    private final Context context;

    private AndPermission(Context context) {
        this.context = context;
    }

    public static AndPermission with(Context context) {
        return new AndPermission(context);
    }

    public AndPermission runtime() {
        return this;
    }

    public Request permission(String... permissions) {
        return new Request(context, permissions);
    }

    public AndPermission setting() {
        return this;
    }

    /** Opens this app's settings page; an Activity gets the result under requestCode. */
    public void start(int requestCode) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.getPackageName(), null));
        if (context instanceof Activity) ((Activity) context).startActivityForResult(intent, requestCode);
        else context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    public static boolean hasPermissions(Context context, String... permissions) {
        return denied(context, permissions).isEmpty();
    }

    /** True when a permission is denied and the system will no longer ask for it. */
    public static boolean hasAlwaysDeniedPermission(Context context, List<String> permissions) {
        for (String p : permissions) {
            if (!hasPermissions(context, p) && context instanceof Activity
                    && !ActivityCompat.shouldShowRequestPermissionRationale((Activity) context, p)) return true;
        }
        return false;
    }

    static List<String> denied(Context context, String[] permissions) {
        List<String> out = new ArrayList<>();
        for (String p : permissions) {
            if (ContextCompat.checkSelfPermission(context, p) != PackageManager.PERMISSION_GRANTED) out.add(p);
        }
        return out;
    }

    public static final class Request {
        private final Context context;
        private final String[] permissions;
        private Rationale<List<String>> rationale;
        private Action<List<String>> granted, denied;

        Request(Context context, String[] permissions) {
            this.context = context;
            this.permissions = permissions;
        }

        public Request rationale(Rationale<List<String>> rationale) {
            this.rationale = rationale;
            return this;
        }

        public Request onGranted(Action<List<String>> granted) {
            this.granted = granted;
            return this;
        }

        public Request onDenied(Action<List<String>> denied) {
            this.denied = denied;
            return this;
        }

        /** Asks for the missing permissions; the system's answer ends in onGranted or onDenied. */
        public void start() {
            List<String> missing = denied(context, permissions);
            boolean explain = false;
            for (String p : missing) {
                explain |= context instanceof Activity && ActivityCompat.shouldShowRequestPermissionRationale((Activity) context, p);
            }
            // A Context that is not a FragmentActivity is never asked. Its missing permissions go
            // straight to onDenied, and when none are missing the result goes straight to
            // onGranted.
            if (missing.isEmpty() || !(context instanceof FragmentActivity)) finish();
            else if (explain && rationale != null) rationale.showRationale(context, missing, this::ask);
            else ask();
        }

        private void ask() {
            Asker asker = new Asker();
            asker.request = this;
            ((FragmentActivity) context).getSupportFragmentManager().beginTransaction()
                    .add(asker, "AndPermission").commitNowAllowingStateLoss();
            asker.requestPermissions(permissions, 1);
        }

        void finish() {
            List<String> missing = denied(context, permissions);
            if (!missing.isEmpty()) {
                if (denied != null) denied.onAction(missing);
            } else if (granted != null) granted.onAction(Arrays.asList(permissions));
        }
    }

    /** Receives the system's answer to a request, then leaves. */
    public static class Asker extends Fragment {
        Request request;

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            if (request != null) request.finish();
        }
    }
}
