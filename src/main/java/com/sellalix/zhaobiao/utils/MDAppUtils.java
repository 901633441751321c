package com.sellalix.zhaobiao.utils;

import android.util.Log;

import com.sellalix.zhaobiao.base.BaseApplication;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * Keeps Serializable objects (the account) in files of the app, one per key.
 */
public class MDAppUtils {

    private static File file(String key) {
        return new File(BaseApplication.getInstance().getFilesDir(), key);
    }

    public static void saveObject(String key, Serializable object) {
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file(key)))) {
            out.writeObject(object);
        } catch (Exception e) {
            Log.e("MDAppUtils", e.toString());
        }
    }

    /**
     * @return the saved object, or null when there is none or it no longer reads
     */
    public static Object restoreObject(String key) {
        if (!file(key).exists()) {
            return null;
        }
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file(key)))) {
            return in.readObject();
        } catch (Exception e) {
            Log.e("MDAppUtils", e.toString());
            return null;
        }
    }
}
