/*
 * Writes a bitmap as a PNG into a given directory and returns the saved path or null, creating the
 * directory first when external storage is mounted. It also holds a private aspect-preserving
 * resize helper and a one-method path callback interface.
 */
package com.sellalix.zhaobiao.utils;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ViewUtils {

    /**
     * 检查SD卡是否存在
     */
    private static boolean checkSDCardAvailable() {
        return android.os.Environment.getExternalStorageState().equals(
                android.os.Environment.MEDIA_MOUNTED);
    }

    /**
     * 获取自定义宽度的Bitmap
     */
    private static Bitmap getNewSizeBitmap(Bitmap bitmap, int newWidth) {
        // Height keeps the aspect ratio using integer division, e.g. 200x100 scaled to width 50
        // gives height 25 and a scale of 0.25 on both axes.
        int newHeight = bitmap.getHeight() * newWidth / bitmap.getWidth();
        float scaleWidth = ((float) newWidth) / bitmap.getWidth();
        float scaleHeight = ((float) newHeight) / bitmap.getHeight();

        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleHeight);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(),
                bitmap.getHeight(), matrix, true);
    }

    /**
     * 保存图片到sd
     */
    public static String savePhotoToSDCard(Bitmap bitmap, String path,
                                           String fileName) {
        FileOutputStream fileOutputStream = null;
        File file = new File(path);

        // The directory is created only when storage is mounted; otherwise the write below is
        // attempted anyway and fails if the directory doesn't exist.
        if (checkSDCardAvailable()) {
            if (!file.exists()) {
                if (!file.mkdirs()) {
                    return null;
                }
            }
        }
        file = new File(path, fileName + ".png");

        try {
            fileOutputStream = new FileOutputStream(file);
            // A null bitmap leaves an empty file behind, and its path is still returned.
            if (bitmap != null) {
                // 压缩质量100表示不压缩，存储格式png
                if (bitmap.compress(Bitmap.CompressFormat.PNG, 100,
                        fileOutputStream)) {
                    fileOutputStream.flush();
                } else {
                    // Removes the partly written file so the existence check below reports
                    // failure.
                    file.delete();
                }
            }
        } catch (IOException e) {
            Log.e("context", e.toString());
        } finally {
            try {
                if (fileOutputStream != null) {
                    fileOutputStream.close();
                }
            } catch (IOException e) {
                Log.e("context", e.toString());
            }
        }
        // The result depends only on whether the file exists, so when opening the stream failed
        // and the error was logged, null is returned.
        if (file.exists()) {
            return file.getPath();
        } else {
            return null;
        }
    }

    public interface ViewUtilListener {
        void onSuccess(String path);
    }
}
