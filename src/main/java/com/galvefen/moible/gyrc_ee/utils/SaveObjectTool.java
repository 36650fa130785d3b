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

    private static File getFile(String key) {
        File dir = BaseApplication.AppContext.getExternalFilesDir(null);
        if (dir == null) {
            dir = BaseApplication.AppContext.getFilesDir();
        }
        return new File(dir, key);
    }

    public static void writeObject(Object object, String key) throws IOException {
        ObjectOutputStream oos = new ObjectOutputStream(new FileOutputStream(getFile(key)));
        try {
            oos.writeObject(object);
        } finally {
            oos.close();
        }
    }

    /**
     * 读回 writeObject 保存的对象；没有保存过或读取失败时返回 null
     */
    public static Object readObject(String key) {
        File file = getFile(key);
        if (!file.exists()) {
            return null;
        }
        ObjectInputStream ois = null;
        try {
            ois = new ObjectInputStream(new FileInputStream(file));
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
            }
        }
    }
}
