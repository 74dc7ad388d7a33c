/*
 * Checks and requests runtime permissions and sorts the system's answer. requestPermissions hands
 * the request to the system. The activity must pass its onRequestPermissionsResult arguments to
 * the static method of the same name. That method splits them into granted and denied lists and
 * reports both to a PermissionCallback receiver. When every permission was granted, it
 * reflectively reruns the receiver's no-argument method whose PermissionRequestCode matches the
 * request code.
 */
package com.jalremex.bsbb.component.permission;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * 运行时权限
 */
public class PermissionHelper {

    public interface PermissionCallback {
        void onPermissionsGranted(int requestCode, List<String> perms);

        void onPermissionsDenied(int requestCode, List<String> perms);
    }

    public static boolean hasPermissions(Context context, String... perms) {
        // An empty perms array returns true.
        for (String perm : perms) {
            if (ContextCompat.checkSelfPermission(context, perm) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * The rationale is the text the settings dialog shows after a denial; the system asks first.
     */
    public static void requestPermissions(Activity activity, String rationale, int requestCode, String[] perms) {
        ActivityCompat.requestPermissions(activity, perms, requestCode);
    }

    /**
     * Tells the receiver which permissions were granted and which denied. When all were granted,
     * the receiver's method marked with the same @PermissionRequestCode runs again.
     */
    public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults, Object receiver) {
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            // A missing result counts as denied. For example, two permissions with results
            // [GRANTED] give one granted and one denied.
            if (i < grantResults.length && grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                granted.add(permissions[i]);
            } else {
                denied.add(permissions[i]);
            }
        }
        if (receiver instanceof PermissionCallback) {
            if (!granted.isEmpty()) {
                ((PermissionCallback) receiver).onPermissionsGranted(requestCode, granted);
            }
            if (!denied.isEmpty()) {
                ((PermissionCallback) receiver).onPermissionsDenied(requestCode, denied);
            }
        }
        // An empty permissions array leaves granted empty, so no annotated method runs.
        if (!granted.isEmpty() && denied.isEmpty()) {
            runAnnotatedMethod(receiver, requestCode);
        }
    }

    private static void runAnnotatedMethod(Object receiver, int requestCode) {
        // The search walks up from the receiver's class, so annotated methods in superclasses are
        // found too. The first match, in the most specific class, runs and the search stops.
        for (Class<?> c = receiver.getClass(); c != null; c = c.getSuperclass()) {
            for (Method method : c.getDeclaredMethods()) {
                PermissionRequestCode code = method.getAnnotation(PermissionRequestCode.class);
                if (code != null && code.value() == requestCode && method.getParameterTypes().length == 0) {
                    try {
                        method.setAccessible(true);
                        method.invoke(receiver);
                    } catch (Exception e) {
                        // Wraps reflection failures, including exceptions thrown by the method
                        // itself, as an unchecked exception.
                        throw new IllegalStateException(e);
                    }
                    return;
                }
            }
        }
    }
}
