/*
 * Runtime permission helper for API 23 and later: each get...Permissions method names a permission
 * group and passes it to requestPerssions, which returns true only when every permission in the
 * group is already held. Otherwise it either opens the app's system settings page or shows the
 * system dialog for the missing permissions only, and returns false. When it shows the dialog, it
 * records those permissions in a static set that lasts for the process, so a later call can tell a
 * permanent refusal from a first request. The activity's own onRequestPermissionsResult must
 * forward its arguments to the static onRequestPermissionsResult here, which splits them into
 * granted and denied lists for a callback.
 */
package com.ralnoren.dkl.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 动态权限管理
 */

public class PermissionUtil {
    // Permissions already asked for in this process, so a first request is not taken as a refusal.
    private static final Set<String> requestedPermissions = new HashSet<>();

    /**
     * 获取文件读写权限（读/写权限）参数1当前activity， 参数2 请求码
     * @return 是否已有权限
     */
    public static boolean getExternalStoragePermissions(@NonNull Activity activity,int REQUEST_CODE) {
        // A false result means a dialog or the settings page has been started, and the outcome
        // arrives later under REQUEST_CODE, so the caller must not go on as if the permission were
        // held.
        return requestPerssions(activity,REQUEST_CODE,Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }


    /**
     * 获取相机权限
     */
    public static boolean getCameraPermissions(@NonNull Activity activity, int REQUEST_CODE) {
        return requestPerssions(activity,REQUEST_CODE,Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE );
    }


    /**
     *获取录音权限
     */
    public static boolean getAudioPermissions(@NonNull Activity activity, int REQUEST_CODE) {
        return requestPerssions(activity,REQUEST_CODE,Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }
    /**
     * 获取位置信息权限
     */
    public static boolean getLocationPermissions(@NonNull Activity activity, int REQUEST_CODE) {
        return requestPerssions(activity,REQUEST_CODE,Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    /**
     * 获取通讯录权限
     */
    public static boolean getContactsPermissions(@NonNull Activity activity, int REQUEST_CODE) {
        return requestPerssions(activity,REQUEST_CODE,Manifest.permission.READ_CONTACTS);
    }

    /**
     * 发送短信权限
     */
    public static boolean getSendSMSPermissions(@NonNull Activity activity, int REQUEST_CODE) {
        return requestPerssions(activity,REQUEST_CODE,Manifest.permission.SEND_SMS);
    }
    /**
     * 拨号权限
     */
    public static boolean getCallPhonePermissions(@NonNull Activity activity, int REQUEST_CODE) {
        return requestPerssions(activity,REQUEST_CODE,Manifest.permission.CALL_PHONE);
    }


    /**
     * 是否6.0以上的版本，如果是6.0以下的版本不需要进行动态权限的申请
     * @return
     */
    private static boolean needCheckPermission() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    /**
     * 检查指定的权限是否已被允许，返回未允许的权限，没有则返回null
     * @param activity
     * @param permissions
     * @return
     */
    public static List<String> getDeniedPermissions(@NonNull Activity activity, @NonNull String... permissions) {
        // Below API 23 this returns null, just as it does when nothing is denied. Callers cannot
        // tell the two cases apart from the result alone.
        if (!needCheckPermission()) return null;
        List<String> deniedPermissionList = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                deniedPermissionList.add(permission);
            }
        }
        // Returns null rather than an empty list, so callers test for null. For example, asking
        // for CAMERA and RECORD_AUDIO with only CAMERA granted gives a one-item list.
        return !deniedPermissionList.isEmpty() ? deniedPermissionList : null;
    }

    /**
     * 检测是否均有权限
     * @param activity
     * @param permissions
     * @return
     */
    public static boolean hasPermissons(@NonNull Activity activity, @NonNull String... permissions) {
        // Below API 23 permissions are granted at install time, so this answers true without
        // checking.
        if (!needCheckPermission()) return true;
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * 是否权限被拒绝
     * @param activity
     * @param permissions
     * @return
     */
    public static boolean deniedRequestPermissonsAgain(@NonNull Activity activity, @NonNull String... permissions) {
        if (!needCheckPermission()) return false;
        List<String> deniedPermissionList = getDeniedPermissions(activity, permissions);
        if (deniedPermissionList == null) return false;
        for (String permission : deniedPermissionList) {
            // shouldShowRequestPermissionRationale is false both before the first request and
            // after the user has blocked further prompts. The requestedPermissions test separates
            // the two cases: a permission asked earlier in this process that is still refused and
            // has no rationale is taken as blocked.
            if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_DENIED
                    && requestedPermissions.contains(permission)
                    && !ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                // The first blocked permission decides for the whole group. The group goes to
                // settings even if its other permissions could still be asked for in a dialog.
                return true;
            }
        }
        return false;
    }

    /**
     * 跳到权限设置界面
     *
     * @param activity
     * @param REQUEST_CODE
     */
    public static void startApplicationDetailsSettings(@NonNull Activity activity, int REQUEST_CODE) {
        // The outcome of the settings page comes back through the activity's onActivityResult with
        // REQUEST_CODE, not through onRequestPermissionsResult.
        Toast.makeText(activity, "点击权限，并打开全部权限", Toast.LENGTH_SHORT).show();
        // 获取应用详情界面意图
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // 获取Uri路径
        Uri uri = Uri.fromParts("package", activity.getPackageName(), null);
        // 设置Uri
        intent.setData(uri);
        activity.startActivityForResult(intent, REQUEST_CODE);
    }

    /**
     *
     * @param activity
     * @param REQUEST_CODE 请求码
     * @param permissions  要请求的权限
     * @return
     */
    public static boolean requestPerssions(Activity activity,int REQUEST_CODE,String...permissions) {
        if (!needCheckPermission()) return true;
        if (!hasPermissons(activity, permissions)) {//检测应用所需要的权限是否被拒绝
            if (deniedRequestPermissonsAgain(activity, permissions)) {//当前权限被拒绝
                startApplicationDetailsSettings(activity, REQUEST_CODE);
            } else {//请求权限
                List<String> deniedPermission = getDeniedPermissions(activity, permissions);
                if (deniedPermission != null) {
                    // The permissions are recorded before the request is made, so the next call to
                    // deniedRequestPermissonsAgain can see that they were asked for.
                    requestedPermissions.addAll(deniedPermission);
                    // Only the still-missing subset is requested. For example, with CAMERA granted
                    // but storage missing, the camera group's dialog asks for the two storage
                    // permissions only.
                    ActivityCompat.requestPermissions(activity,
                            deniedPermission.toArray(new String[deniedPermission.size()]), REQUEST_CODE);
                }
            }
            return false;
        } else {//如果该权限已经全部获取
            return true;
        }
    }

    /**
     * 申请权限的回调，将结果分为允许和拒绝两组分发给回调
     * @param REQUEST_CODE,      标识请求的权限码
     * @param permissions,请求的权限
     * @param grantedResults，申请的结果
     * @param callbacks
     */
    public static void onRequestPermissionsResult(final int REQUEST_CODE,
                                                              @NonNull String[] permissions,
                                                              @NonNull int[] grantedResults, @NonNull OnRequestPermissionsResultCallbacks callbacks) {
        // Entries are paired by index, so grantedResults must be at least as long as permissions.
        List<String> grantedList = new ArrayList<>();//允许权限列表
        List<String> deniedList = new ArrayList<>();//拒绝权限列表
        for (int i = 0; i < permissions.length; i++) {
            String permission = permissions[i];
            if (grantedResults[i] == PackageManager.PERMISSION_GRANTED) {
                grantedList.add(permission);
            } else {
                deniedList.add(permission);
            }
        }
        if (callbacks != null) {
            if (!grantedList.isEmpty()) { //允许的权限
                // Both callbacks can fire for one result. With three permissions requested and two
                // granted, onPermissionsGranted gets two items and false, then onPermissionsDenied
                // gets one item and false. With empty arrays neither callback fires.
                callbacks.onPermissionsGranted(REQUEST_CODE, grantedList, deniedList.isEmpty());
            }
            if (!deniedList.isEmpty()) { //拒绝权限
                callbacks.onPermissionsDenied(REQUEST_CODE, deniedList, grantedList.isEmpty());
            }
        }
    }
    /**
     * Implemented by the caller to receive the split result. The boolean in each method is true
     * only when the other list is empty.
     */
    public interface OnRequestPermissionsResultCallbacks {
        /**
         * 成功
         *
         * @param REQUEST_CODE
         * @param grantedPermissions
         * @param isAllGranted  全部允许才会true 否则为false
         */
        void onPermissionsGranted(int REQUEST_CODE,  List<String> grantedPermissions, boolean isAllGranted);

        /**
         * 失败
         *
         * @param REQUEST_CODE
         * @param deniedPermissions
         * @param isAllDenied  全部拒绝才会true 否则为false
         */
        void onPermissionsDenied(int REQUEST_CODE,  List<String> deniedPermissions, boolean isAllDenied);
    }
}
