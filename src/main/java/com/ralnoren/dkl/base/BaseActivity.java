/*
 * Screens built on this class get their language applied before super.onCreate and again in
 * onRestart, and are held in AppManager from onCreate until onDestroy. They also share two flows.
 * In the permission flow, requestConfPermissions either calls the listener at once or opens the
 * system dialog, and onRequestPermissionsResult calls the listener once every permission is
 * granted. In the update flow, bindService downloads on a new thread, then runOnUiThread clears
 * isBindService and passes the file to installApk or shows a toast.
 */
package com.ralnoren.dkl.base;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;

import com.ralnoren.dkl.R;
import com.ralnoren.dkl.utils.AppManager;
import com.ralnoren.dkl.utils.LogUtils;
import com.ralnoren.dkl.utils.MNUpdateApkFileProvider;
import com.ralnoren.dkl.utils.SpUtils;
import com.ralnoren.dkl.utils.ToastUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Locale;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Base of the app's screens: keeps mContext, registers the activity with AppManager, asks for the
 * permissions a conference needs, and downloads and installs an update APK.
 */
public class BaseActivity extends AppCompatActivity {
    /**
     * Request code that onRequestPermissionsResult checks; a result carrying any other code stops
     * after the super call.
     */
    private static final int REQUEST_CONF_PERMISSIONS = 100;
    public static final String APK_DIR = "apk";
    /**
     * The whole array is both checked and requested, so the listener fires only when all four are
     * granted.
     */
    private static final String[] CONF_PERMISSIONS = {
            Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_PHONE_STATE
    };

    protected Context mContext;
    /**
     * True while an update APK is being downloaded.
     */
    protected boolean isBindService;
    private ConfPermissionsListener mConfPermissionsListener;

    public interface ConfPermissionsListener {
        void onConfPermissionsSuccess();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate so the locale is already in the resources when a subclass
        // inflates layouts or reads strings after it.
        applyLanguage();
        super.onCreate(savedInstanceState);
        mContext = this;
        // Paired with removeActivity in onDestroy.
        AppManager.getAppManager().addActivity(this);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        applyLanguage();
    }

    /**
     * Puts the saved language (SpUtils.getLocalLanguage: "zh", "en", else the system's) into this
     * screen's resources; a screen coming back to the front takes up a change made meanwhile.
     */
    private void applyLanguage() {
        String language = SpUtils.getLocalLanguage(this);
        Configuration configuration = new Configuration(getResources().getConfiguration());
        // Any other saved value, null included, falls through to the system locale, so "fr" gives
        // the device's own language.
        configuration.locale = "zh".equals(language) ? Locale.CHINESE : "en".equals(language) ? Locale.ENGLISH : Resources.getSystem().getConfiguration().locale;
        getResources().updateConfiguration(configuration, getResources().getDisplayMetrics());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppManager.getAppManager().removeActivity(this);
    }

    public void setConfPermissionsListener(ConfPermissionsListener listener) {
        mConfPermissionsListener = listener;
    }

    /**
     * Calls the listener at once when every permission is held, otherwise asks for the missing
     * ones and calls it from onRequestPermissionsResult when all are granted.
     */
    public void requestConfPermissions() {
        boolean granted = true;
        for (String permission : CONF_PERMISSIONS) {
            // The loop has no break, but one missing permission is enough to make granted false.
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                granted = false;
            }
        }
        if (granted) {
            if (mConfPermissionsListener != null) {
                mConfPermissionsListener.onConfPermissionsSuccess();
            }
        } else {
            // Asks for every permission in the array, including ones already held.
            ActivityCompat.requestPermissions(this, CONF_PERMISSIONS, REQUEST_CONF_PERMISSIONS);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != REQUEST_CONF_PERMISSIONS) {
            return;
        }
        // A single denial shows the toast and returns, so the listener is never called for this
        // request.
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                ToastUtils.showShort(this, getString(R.string.need_camera_video_localfile_permission));
                return;
            }
        }
        // An empty grantResults, as on a cancelled request, passes the loop without a toast but
        // must not count as success.
        if (grantResults.length > 0 && mConfPermissionsListener != null) {
            mConfPermissionsListener.onConfPermissionsSuccess();
        }
    }

    /**
     * Downloads the APK at apkUrl off the main thread, then asks the system to install it.
     */
    protected void bindService(String apkUrl) {
        // A second call while a download is running returns here, because the flag is only cleared
        // on the main thread after the download ends.
        if (isBindService) {
            return;
        }
        isBindService = true;
        File dir = new File(getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), APK_DIR);
        // The local name is the URL's last path segment, so ".../files/app.apk?x=1" is saved as
        // "app.apk".
        File apk = new File(dir, Uri.parse(apkUrl).getLastPathSegment());
        new Thread(() -> {
            boolean ok = false;
            try {
                dir.mkdirs();
                Response response = new OkHttpClient().newCall(new Request.Builder().url(apkUrl).build()).execute();
                // A non-2xx answer leaves ok false, so the failure toast is shown.
                if (response.isSuccessful()) {
                    // Try-with-resources closes both streams before ok is set. An exception while
                    // copying leaves ok false and may leave a partial file.
                    try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(apk)) {
                        byte[] buffer = new byte[8192];
                        int read;
                        while ((read = in.read(buffer)) != -1) {
                            out.write(buffer, 0, read);
                        }
                    }
                    ok = true;
                }
                response.close();
            } catch (Exception e) {
                LogUtils.e("apk download failed: " + e);
            }
            // The lambda below needs an effectively final copy of ok.
            boolean downloaded = ok;
            // The toast, the install intent and resetting the flag all happen on the main thread.
            runOnUiThread(() -> {
                isBindService = false;
                if (downloaded) {
                    installApk(apk);
                } else {
                    ToastUtils.showShort(mContext, getString(R.string.download_failed));
                }
            });
        }).start();
    }

    private void installApk(File apk) {
        Uri uri = MNUpdateApkFileProvider.getUriForFile(this, getPackageName() + ".fileprovider", apk);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        // The read grant lets the package installer open the content URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }
}
