/*
 * Saves a bitmap as a JPEG file in the shared pictures directory. It returns the file, or returns
 * null after showing a failure toast.
 */
package com.galrovex.shoppingguide.page.detail.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;

import com.galrovex.shoppingguide.ui.widget.toast.ToastUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 把图片以JPEG写入图片目录，并告诉用户结果
 */
public class BitmapSaver {

    public static File save(Context context, Bitmap bitmap, int quality, String fileName) {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        File file = new File(dir, fileName);
        // mkdirs creates a missing pictures directory before the stream opens. An existing file
        // with the same name is overwritten.
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
            ToastUtil.show("海报已保存到相册");
            return file;
        } catch (IOException e) {
            ToastUtil.show("保存失败");
            return null;
        }
    }
}
