package com.Mivinex.Sysavan.permissions;

import android.Manifest;

/**
 * The words AbstractPermissionActivity uses when a permission is denied: a short name of what
 * the permission gives access to, and a message of its own for the permissions a test needs.
 */
class PermissionUtils {

    /** The camera and microphone watch the student during a proctored test: they get their own message. */
    static boolean isPermissionWithCustomMessage(String permission) {
        return Manifest.permission.CAMERA.equals(permission) || Manifest.permission.RECORD_AUDIO.equals(permission);
    }

    static String getPermissionForCustomMessage(String permission) {
        if (Manifest.permission.CAMERA.equals(permission)) {
            return "The camera is needed to take this test. Please grant access to the camera.";
        }
        if (Manifest.permission.RECORD_AUDIO.equals(permission)) {
            return "The microphone is needed to take this test. Please grant access to the microphone.";
        }
        return getPermissionRationaleMessage(permission);
    }

    /** What the permission gives access to, "" for one the app names no reason for. */
    static String getPermissionRationaleTag(String permission) {
        switch (permission) {
            case Manifest.permission.CAMERA:
                return "camera";
            case Manifest.permission.RECORD_AUDIO:
                return "microphone";
            case Manifest.permission.READ_EXTERNAL_STORAGE:
            case Manifest.permission.WRITE_EXTERNAL_STORAGE:
                return "storage";
            case Manifest.permission.ACCESS_FINE_LOCATION:
            case Manifest.permission.ACCESS_COARSE_LOCATION:
                return "location";
            case Manifest.permission.READ_CONTACTS:
                return "contacts";
            case Manifest.permission.READ_PHONE_STATE:
                return "phone";
            case Manifest.permission.READ_SMS:
            case Manifest.permission.RECEIVE_SMS:
                return "SMS";
            default:
                return "";
        }
    }

    static String getPermissionRationaleMessage(String permission) {
        String tag = getPermissionRationaleTag(permission);
        return tag.isEmpty() ? "Please grant the permission to continue." : "Please grant access to " + tag;
    }
}
