// Stands in for XXPermissions (com.hjq.permissions, not served): asks Android for the missing permissions and reports granted or denied to the callback.
package com.hjq.permissions;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Requests the permissions that are still missing through the host activity's result registry,
 * then reports the granted and denied lists to the callback.
 */
public final class XXPermissions {
    private static final AtomicInteger nextKey = new AtomicInteger();
    private final Context context;
    private final List<String> permissions = new ArrayList<>();

    private XXPermissions(Context context) {
        this.context = context;
    }

    public static XXPermissions with(Context context) {
        return new XXPermissions(context);
    }

    public XXPermissions permission(String... permissions) {
        Collections.addAll(this.permissions, permissions);
        return this;
    }

    public void request(OnPermissionCallback callback) {
        ComponentActivity activity = findActivity(context);
        List<String> missing = denied(context, permissions);
        if (missing.isEmpty() || activity == null) {
            report(activity, callback, false);
            return;
        }
        launch(activity, new ActivityResultContracts.RequestMultiplePermissions(), missing.toArray(new String[0]),
                () -> report(activity, callback, true));
    }

    public static boolean isGranted(Context context, String... permissions) {
        return denied(context, Arrays.asList(permissions)).isEmpty();
    }

    public static boolean isGranted(Context context, String[]... permissions) {
        List<String> all = new ArrayList<>();
        for (String[] group : permissions) Collections.addAll(all, group);
        return denied(context, all).isEmpty();
    }

    /**
     * This stub ignores the permissions and always opens the app details settings page, whereas
     * XXPermissions picks the settings page from the permissions, such as the overlay page for
     * SYSTEM_ALERT_WINDOW.
     */
    public static void startPermissionActivity(Context context, String... permissions) {
        Intent intent = settingsIntent(context);
        if (findActivity(context) == null) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void startPermissionActivity(Activity activity, List<String> permissions, OnPermissionPageCallback callback) {
        ComponentActivity host = findActivity(activity);
        if (host == null) {
            activity.startActivity(settingsIntent(activity));
            return;
        }
        launch(host, new ActivityResultContracts.StartActivityForResult(), settingsIntent(activity), () -> {
            if (isGranted(host, permissions.toArray(new String[0]))) callback.onGranted();
        });
    }

    private void report(ComponentActivity activity, OnPermissionCallback callback, boolean asked) {
        List<String> missing = denied(context, permissions);
        List<String> granted = new ArrayList<>(permissions);
        granted.removeAll(missing);
        if (!granted.isEmpty()) callback.onGranted(granted, missing.isEmpty());
        if (missing.isEmpty()) return;
        boolean doNotAskAgain = false;
        for (String permission : missing) {
            doNotAskAgain |= asked && !ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
        }
        callback.onDenied(missing, doNotAskAgain);
    }

    private static <I, O> void launch(ComponentActivity activity, ActivityResultContract<I, O> contract, I input, Runnable done) {
        List<ActivityResultLauncher<I>> launcher = new ArrayList<>(1);
        launcher.add(activity.getActivityResultRegistry().register("XXPermissions#" + nextKey.getAndIncrement(), contract, result -> {
            launcher.get(0).unregister();
            done.run();
        }));
        launcher.get(0).launch(input);
    }

    private static List<String> denied(Context context, List<String> permissions) {
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) denied.add(permission);
        }
        return denied;
    }

    private static Intent settingsIntent(Context context) {
        return new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.getPackageName(), null));
    }

    private static ComponentActivity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof ComponentActivity) return (ComponentActivity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
