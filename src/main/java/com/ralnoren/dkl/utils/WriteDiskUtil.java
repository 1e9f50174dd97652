package com.ralnoren.dkl.utils;

import com.ralnoren.dkl.base.KHBApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.ResponseBody;

/**
 * Writes a downloaded version file (update/shellversion.ini) to the app's cache folder.
 */
public class WriteDiskUtil {
    private static ResponseBody writtenBody;
    private static File writtenFile;

    /**
     * Returns the written file, or null when the body could not be read or written. A streamed
     * body can be read only once, so a body already written returns the same result again without
     * being read (CommonModel writes it on the io thread before the view asks for it).
     */
    public static synchronized File writeResponseBodyToDisk(ResponseBody body) {
        if (body == writtenBody) {
            return writtenFile;
        }
        File file = new File(KHBApplication.getApp().getCacheDir(), "shellversion.ini");
        try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[4096];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        } catch (IOException e) {
            LogUtils.e("version file not written: " + e);
            file = null;
        }
        writtenBody = body;
        writtenFile = file;
        return file;
    }
}
