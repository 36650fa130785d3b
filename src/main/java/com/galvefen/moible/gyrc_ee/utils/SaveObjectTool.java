/*
 * Saves any serializable object with Java serialization to a file named after the key, and reads
 * it back. Both methods resolve the path through getFile, so the same key always maps to the same
 * file while storage stays the same. writeObject passes I/O errors to the caller. readObject turns
 * a missing file or any read failure into null. BaseApplication.AppContext must be set before
 * either method is called.
 */
package com.galvefen.moible.gyrc_ee.utils;

import com.galvefen.moible.gyrc_ee.application.BaseApplication;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * 将可序列化对象按 key 保存到外部存储的应用目录，或读回
 */
public class SaveObjectTool {

    /**
     * Uses the app's external files directory, or the internal files directory when external
     * storage is unavailable (null). For example, key "dataset" becomes <dir>/dataset. If storage
     * availability changes between a write and a read, the two calls resolve to different
     * directories.
     */
    private static File getFile(String key) {
        File dir = BaseApplication.AppContext.getExternalFilesDir(null);
        if (dir == null) {
            dir = BaseApplication.AppContext.getFilesDir();
        }
        return new File(dir, key);
    }

    /**
     * Replaces any existing file for the key. A non-serializable object makes ObjectOutputStream
     * throw NotSerializableException.
     */
    public static void writeObject(Object object, String key) throws IOException {
        ObjectOutputStream oos = null;
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(getFile(key));
            oos = new ObjectOutputStream(fos);
            oos.writeObject(object);
        } finally {
            // Closing the object stream also closes the file stream under it. The file stream is
            // closed on its own only when the ObjectOutputStream constructor failed.
            if (oos != null) {
                oos.close();
            } else if (fos != null) {
                fos.close();
            }
        }
    }

    /**
     * 读回 writeObject 保存的对象；没有保存过或读取失败时返回 null
     */
    public static Object readObject(String key) {
        File file = getFile(key);
        // A key that was never written returns null before any stream is opened.
        if (!file.exists()) {
            return null;
        }
        ObjectInputStream ois = null;
        FileInputStream fis = null;
        try {
            fis = new FileInputStream(file);
            ois = new ObjectInputStream(fis);
            // The caller must cast the result to the type that was written.
            return ois.readObject();
        } catch (IOException | ClassNotFoundException e) {
            e.printStackTrace();
            return null;
        } finally {
            if (ois != null) {
                try {
                    ois.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            } else if (fis != null) {
                try {
                    fis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
