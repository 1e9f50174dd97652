/*
 * Stand-in for ShareSDK's OnekeyShare panel (MobTech ShareSDK, not served by any registry): the
 * share goes to Android's own share intent. Custom entries added with setCustomerLogo are offered
 * beside it in a plain list dialog; with a platform set, the share intent opens directly.
 */
package cn.sharesdk.onekeyshare;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

import cn.sharesdk.framework.Platform;

import java.util.ArrayList;
import java.util.List;

public class OnekeyShare {
    private final Platform.ShareParams params = new Platform.ShareParams();
    private final List<String> customLabels = new ArrayList<>();
    private final List<View.OnClickListener> customListeners = new ArrayList<>();
    private String platform;

    public void disableSSOWhenAuthorize() {
    }

    public void setTitle(String title) {
        params.setTitle(title);
    }

    public void setText(String text) {
        params.setText(text);
    }

    public void setUrl(String url) {
        params.setUrl(url);
    }

    public void setTitleUrl(String titleUrl) {
        params.setTitleUrl(titleUrl);
    }

    public void setImagePath(String imagePath) {
        params.setImagePath(imagePath);
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setCustomerLogo(Bitmap logo, String label, View.OnClickListener listener) {
        customLabels.add(label);
        customListeners.add(listener);
    }

    public void show(Context context) {
        if (platform != null || customLabels.isEmpty()) {
            new Platform(context, platform).share(params);
            return;
        }
        String[] items = new String[customLabels.size() + 1];
        items[0] = "Share";
        for (int i = 0; i < customLabels.size(); i++) {
            items[i + 1] = customLabels.get(i);
        }
        new AlertDialog.Builder(context).setItems(items, (dialog, which) -> {
            if (which == 0) {
                new Platform(context, null).share(params);
            } else {
                customListeners.get(which - 1).onClick(new View(context));
            }
        }).show();
    }
}
