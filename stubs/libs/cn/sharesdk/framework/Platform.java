/*
 * Stand-in for ShareSDK's Platform (see OnekeyShare): sharing hands the text and link to
 * Android's own share intent.
 */
package cn.sharesdk.framework;

import android.content.Context;
import android.content.Intent;

public class Platform {
    private final Context context;
    private final String name;

    public Platform(Context context, String name) {
        this.context = context;
        this.name = name;
    }

    public void share(ShareParams params) {
        StringBuilder text = new StringBuilder();
        for (String part : new String[]{params.title, params.text, params.url}) {
            if (part != null && !part.isEmpty() && text.indexOf(part) < 0) {
                text.append(text.length() > 0 ? "\n" : "").append(part);
            }
        }
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_SUBJECT, params.title);
        send.putExtra(Intent.EXTRA_TEXT, text.toString());
        Intent chooser = Intent.createChooser(send, name);
        chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(chooser);
    }

    public static class ShareParams {
        String title;
        String text;
        String url;

        public void setTitle(String title) {
            this.title = title;
        }

        public void setText(String text) {
            this.text = text;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setTitleUrl(String titleUrl) {
            if (url == null) {
                url = titleUrl;
            }
        }

        /**
         * The image path is ignored in this stub, so no image reaches the share intent, unlike
         * ShareSDK, whose ShareParams carries the image to the platform.
         */
        public void setImagePath(String imagePath) {
        }

        public void setShareType(int shareType) {
        }

        public void setWxMiniProgramType(int type) {
        }

        public void setWxUserName(String userName) {
        }

        public void setWxPath(String path) {
        }
    }
}
