/*
 * Loads image files at a reduced size and turns bitmaps into size-limited Base64 JPEG strings.
 * decodeSampledBitmap reads only the image bounds first, then asks calculateInSampleSize for a
 * whole-number shrink factor, and decodes the pixels at that factor. compressBitmapToBase64 works
 * on its own and recycles the bitmap it is given.
 */
package com.torbetro.mall.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.text.DecimalFormat;

public class BitmapUtils {
    private static DecimalFormat decimalFormat = new DecimalFormat("0.00");

    /**
     * Decodes twice. The first pass only fills outWidth and outHeight, the second decodes pixels
     * at the chosen sample size.
     */
    public static Bitmap decodeSampledBitmap(String path, int w, int h) {//根据控件宽高压缩图片
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inSampleSize = calculateInSampleSize(options, w, h);
        // RGB_565 stores 2 bytes per pixel and no alpha, so transparency is lost.
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(path, options);
    }

    public static String compressBitmapToBase64(Bitmap bitmap, long size) {//压缩图片字节
        int options = 90;
        String s = null;
        ByteArrayOutputStream baos = null;
        try {
            baos = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
            // Starts at quality 100, then retries at 90, 80 … 0 while the output is still over
            // size bytes. If even quality 0 is too large, that last output is encoded anyway.
            // After the loop, options is 10 below the last quality used.
            while (baos.toByteArray().length > size && options >= 0) {
                baos.reset();
                bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);
                options -= 10;
            }
            s = Base64.encodeToString(baos.toByteArray(), Base64.DEFAULT);
            // The bitmap is recycled here, so callers must not draw or reuse it afterwards.
            bitmap.recycle();
            Log.e("333", "compressBitmap: " + baos.toByteArray().length + "options:" + options);
            baos.close();
        } catch (IOException e) {
            e.printStackTrace();
            s = null;
        }
        return s;
    }

    /**
     * Picks the smaller of the two rounded ratios, so neither side drops below the requested size
     * by much. For example, 4000x3000 into 1000x1000 gives widthRatio 4 and heightRatio 3, so the
     * result is 3.
     */
    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {//同上压缩
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;
        // A zero target means no scaling, and it also avoids dividing by zero.
        if (reqWidth == 0 || reqHeight == 0) {
            return inSampleSize;
        }
        if (height > reqHeight || width > reqWidth) {
            final int heightRatio = Math.round((float) height / (float) reqHeight);
            final int widthRatio = Math.round((float) width / (float) reqWidth);
            inSampleSize = heightRatio < widthRatio ? heightRatio : widthRatio;
        }
        return inSampleSize;
    }
}
