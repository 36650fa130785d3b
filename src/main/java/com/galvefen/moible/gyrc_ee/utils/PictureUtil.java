/*
 * Downsamples an image so that neither side exceeds MAX_SIDE, re-encodes it as JPEG in memory, and
 * writes the bytes to a target file. Both public methods return the source path instead of the
 * target when decoding or writing fails.
 */
package com.galvefen.moible.gyrc_ee.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 图片压缩：先按尺寸缩小，再按质量压缩为 JPEG 写到目标路径。
 */
public class PictureUtil {
    private static final int MAX_SIDE = 1280;

    /**
     * 按质量 quality(0-100) 压缩，返回写入的文件路径；图片无法解码时返回原路径。
     */
    public static String compressImage(String filePath, String targetPath, int quality) {
        Bitmap bitmap = getSmallBitmap(filePath);
        if (bitmap == null) {
            return filePath;
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        // The bytes are already in baos, so the bitmap's memory is released before the file is
        // written.
        bitmap.recycle();
        return write(baos.toByteArray(), targetPath) ? targetPath : filePath;
    }

    /**
     * 压缩到不超过 maxSizeKb 千字节（质量最低降到 10），返回写入的文件路径；图片无法解码时返回原路径。
     */
    public static String compressImageToSize(String filePath, String targetPath, int maxSizeKb) {
        Bitmap bitmap = getSmallBitmap(filePath);
        if (bitmap == null) {
            return filePath;
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        int quality = 100;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        // A maxSizeKb of 200 means 204800 bytes. Quality drops through 100, 90 and so on down to
        // 10, and the result is written even if it is still larger than the limit.
        while (baos.size() > maxSizeKb * 1024 && quality > 10) {
            quality -= 10;
            baos.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        }
        bitmap.recycle();
        return write(baos.toByteArray(), targetPath) ? targetPath : filePath;
    }

    private static Bitmap getSmallBitmap(String filePath) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);
        int inSampleSize = 1;
        // A 4000x3000 image needs an inSampleSize of 4 to reach 1000x750. An undecodable file
        // reports a width and height of -1, so the loop stops at 1 and the second decode returns
        // null.
        while (options.outWidth / inSampleSize > MAX_SIDE || options.outHeight / inSampleSize > MAX_SIDE) {
            inSampleSize *= 2;
        }
        options.inSampleSize = inSampleSize;
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(filePath, options);
    }

    private static boolean write(byte[] data, String targetPath) {
        File file = new File(targetPath);
        File parent = file.getParentFile();
        // Missing parent directories are created, and an existing file at targetPath is
        // overwritten.
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            fos.write(data);
            fos.flush();
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            // A failed write makes both callers return the source path instead of the target.
            return false;
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
