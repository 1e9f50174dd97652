/*
 * Image helpers: builds server image URLs, shrinks images and saves them as PNG files at the top
 * of external storage, converts between Drawable, Bitmap, resources and bytes, and builds rounded
 * header backgrounds. Each zipImage variant runs the same pipeline: read the dimensions, pick a
 * subsampling factor from the longer side, decode, re-encode as JPEG with falling quality in
 * compressImage, then write the result with saveBitmap. The two variants use different size limits
 * and return different strings.
 */
package com.ralnoren.dkl.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Environment;
import android.util.Log;

import com.ralnoren.dkl.R;
import com.ralnoren.dkl.base.CommonData;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Date;

public class PictrueUtils {
    private static final String TAG = "PictrueUtils";

    public static String getImageUrl(String newUrl) {
        // newUrl is appended as given, with no encoding or slash handling.
        return CommonData.mainUrl + "/customer/img/" + newUrl;
    }


    /**
     * 缩放图片
     */
    public static String zipImage(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // With inJustDecodeBounds set, decodeFile only fills outWidth and outHeight and allocates
        // no pixels. The flag is cleared before the real decode.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);

        options.inJustDecodeBounds = false;
        final int minSideLength = 480;
        final int minSideLengthHeight = 800;

        // inSampleSize divides each side. For example, 2 turns a 4000x3000 source into about
        // 2000x1500.
        options.inSampleSize = 1;

        // Only the longer side is compared: width against 480 for landscape, height against 800
        // for portrait. Square images take the width branch. Example: 4000x3000 gives
        // 4000/480 = 8.33, truncated to 8.
        if (options.outWidth >= options.outHeight && options.outWidth > minSideLength) {
            //需要横着压缩
            options.inSampleSize = (int) (options.outWidth / (float) minSideLength);
        } else if (options.outWidth < options.outHeight && options.outHeight > minSideLengthHeight) {
            //需要竖着压缩
            options.inSampleSize = (int) (options.outHeight / (float) minSideLengthHeight);
        }
        options.inSampleSize = options.inSampleSize > 0 ? options.inSampleSize : 1;

        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        Bitmap bitmap1 = compressImage(bitmap);
        // Only the file name is returned, not the full path, or null when the write failed. Names
        // use the millisecond clock, so two calls in the same millisecond share a name and the
        // later file replaces the earlier.
        String name = (new Date()).getTime() + "KHB.png";
        return saveBitmap(bitmap1, name) == null ? null : name;
    }


    /**
     * 质量压缩方法
     */
    private static Bitmap compressImage(Bitmap image) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        image.compress(Bitmap.CompressFormat.JPEG, 100, baos);//质量压缩方法，这里100表示不压缩，把压缩后的数据存放到baos中
        // The variable reuses the name options but holds the JPEG quality.
        int options = 100;
        // Quality steps 100, 90, 80 and so on until the JPEG is at most 100 whole kilobytes or quality reaches 0.
        // Integer division means it stops once below 101 × 1024 = 103424 bytes. The limit holds
        // for these JPEG bytes, not for the PNG that saveBitmap later writes.
        while (baos.toByteArray().length / 1024 > 100 && options > 0) {  //循环判断如果压缩后图片是否大于100kb,大于继续压缩
            baos.reset();//重置baos即清空baos
            options -= 10;//每次都减少10
            image.compress(Bitmap.CompressFormat.JPEG, options, baos);//这里压缩options%，把压缩后的数据存放到baos中
        }
        // The returned bitmap is decoded from the JPEG bytes, so it keeps the lossy artifacts and
        // has no alpha channel.
        ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());//把压缩后的数据baos存放到ByteArrayInputStream中
        Bitmap bitmap = BitmapFactory.decodeStream(isBm, null, null);//把ByteArrayInputStream数据生成图片
        return bitmap;
    }


    /**
     * 缩放图片
     */
    public static String zipImage(Bitmap path) {
        //压缩
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        path.compress(Bitmap.CompressFormat.JPEG, 100, baos);//质量压缩方法，这里100表示不压缩，把压缩后的数据存放到baos中
        // The check runs only once: an encode above 1024 KB is redone at quality 50 with no
        // further loop. A 1.5 MB encode at quality 100 is therefore replaced by one at 50,
        // whatever size that gives.
        if (baos.toByteArray().length / 1024 > 1024) {  //判断如果压缩后图片是否大于1M,大于继续压缩
            baos.reset();//重置baos即清空baos
            path.compress(Bitmap.CompressFormat.JPEG, 50, baos);//这里以质量50压缩，把压缩后的数据存放到baos中
        }
        ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());//把压缩后的数据baos存放到ByteArrayInputStream中

        //缩放
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // This bounds decode reads through isBm, which is why a fresh stream is created before the
        // full decode.
        BitmapFactory.decodeStream(isBm, null, options);

        options.inJustDecodeBounds = false;
        final int minSideLength = 200;
        final int minSideHeight = 400;

        options.inSampleSize = 1;

        // Unlike the path variant, the test is strict, so a square image skips both branches and
        // keeps sample size 1. For example, 1000x600 gives 1000/200 = 5.
        if (options.outWidth > options.outHeight && options.outWidth > minSideLength) {
            //需要横着压缩
            options.inSampleSize = (int) (options.outWidth / (float) minSideLength);
        } else if (options.outWidth < options.outHeight && options.outHeight > minSideHeight) {
            //需要竖着压缩
            options.inSampleSize = (int) (options.outHeight / (float) minSideHeight);
        }
        options.inSampleSize = options.inSampleSize > 0 ? options.inSampleSize : 1;

        // RGB_565 uses half the memory of ARGB_8888 and drops transparency.
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        isBm = new ByteArrayInputStream(baos.toByteArray());//把压缩后的数据baos存放到ByteArrayInputStream中
        Bitmap bitmap = BitmapFactory.decodeStream(isBm, null, options);
        // The subsampled bitmap goes through the same 100 KB quality loop as the path variant.
        Bitmap bitmap1 = compressImage(bitmap);
        LogUtils.e("w:" + bitmap1.getWidth() + " h:" + bitmap1.getHeight());
        // The suffix is lowercase here and uppercase in the path variant. This variant returns the
        // absolute path from saveBitmap, not just the name.
        String name = (new Date()).getTime() + "khb.png";
        // Null when the write failed.
        return saveBitmap(bitmap1, name);
    }

    /**
     * 返回内存卡路径
     */
    public static String getInnerSDCardPath() {
        // Every saved image lands directly in this directory, so writes depend on the storage
        // permission requested through PermissionUtil.
        return Environment.getExternalStorageDirectory().getPath();
    }


    /**
     * 保存图片
     */
    public static String saveBitmap(Bitmap bitmap, String bitName) {
        Log.e(TAG, "save picture");
        File file = new File(getInnerSDCardPath(), bitName);
        // An existing file with the same name is removed first, so the new image replaces it.
        if (file.exists()) {
            file.delete();
        }
        FileOutputStream out;
        try {
            out = new FileOutputStream(file);
            // PNG is lossless, so the quality value 90 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 90, out);
            out.flush();
            out.close();
            Log.i(TAG, "saved");
            return file.getAbsolutePath();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Either caught exception ends up here, so callers must treat null as a failed write.
        return null;
    }

    /**
     * 将Drawable转化为Bitmap
     */
    public static Bitmap drawableToBitmap(Drawable drawable) {
        // 取 drawable 的长宽
        int w = drawable.getIntrinsicWidth();
        // A drawable with no intrinsic size reports -1, and Bitmap.createBitmap rejects sizes that
        // are not positive. Such drawables cannot be converted here.
        int h = drawable.getIntrinsicHeight();
        // 取 drawable 的颜色格式
        Bitmap.Config config = drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565;
        // 建立对应 bitmap
        Bitmap bitmap = Bitmap.createBitmap(w, h, config);
        // 建立对应 bitmap 的画布
        Canvas canvas = new Canvas(bitmap);
        // Without bounds a drawable draws into an empty rectangle, so this makes it fill the whole
        // bitmap.
        drawable.setBounds(0, 0, w, h);
        // 把 drawable 内容画到画布中
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * 将Resource转化为Bitmap
     */
    public static Bitmap drawableToBitmap(Context context, int resourceId) {
        // Returns null when the resource cannot be decoded as a bitmap.
        return BitmapFactory.decodeResource(context.getResources(), resourceId);
    }

    /**
     * 将Bitmap转化为Drawable
     */
    public static Drawable bitmapToDrawable(Bitmap bitmap) {
        return new BitmapDrawable(bitmap);
    }

    public static Bitmap bytesToBitmap(byte[] vcard_bytes) {
        // An empty array yields null without decoding. The array itself must not be null.
        if (vcard_bytes.length != 0) {
            return BitmapFactory.decodeByteArray(vcard_bytes, 0, vcard_bytes.length);
        }
        return null;
    }

    /**
     * 生成随机颜色的圆角背景
     */
    public static Drawable getBgDrawable(Context context) {
        GradientDrawable gd = new GradientDrawable();
        gd.setCornerRadius(6f);
        // Math.random() is below 1, so number runs from 0 to 9, and each of the five colours
        // covers two values, a 20% chance each. For example, 0.57 gives 5, which selects
        // color_header_3.
        int number = (int) (Math.random() * 10);
        if (number >= 0 && number < 2) {
            gd.setColor(context.getResources().getColor(R.color.color_header_1));
        } else if (number >= 2 && number < 4) {
            gd.setColor(context.getResources().getColor(R.color.color_header_2));
        } else if (number >= 4 && number < 6) {
            gd.setColor(context.getResources().getColor(R.color.color_header_3));
        } else if (number >= 6 && number < 8) {
            gd.setColor(context.getResources().getColor(R.color.color_header_4));
        } else if (number >= 8 && number < 10) {
            gd.setColor(context.getResources().getColor(R.color.color_header_5));
        }
        return gd;
    }

    /**
     * 生成圆形的头像背景
     */
    public static Drawable getHeaderBgDrawable(Context context) {
        GradientDrawable gd = new GradientDrawable();
        // A radius this large makes small square views look circular.
        gd.setCornerRadius(120f);
        gd.setColor(context.getResources().getColor(R.color.blue_header));
        return gd;
    }
}
