package com.az.app.utils;

import java.io.File;

public class DataCleanManager {
    /**
     * 删除目录下的所有文件及子目录，deleteThisPath 为 true 时连同该目录本身一起删除
     */
    public static void deleteFolderFile(String filePath, boolean deleteThisPath) {
        File file = new File(filePath);
        File[] files = file.listFiles();
        if (files != null) {
            for (File f : files) {
                deleteFolderFile(f.getPath(), true);
            }
        }
        if (deleteThisPath) {
            file.delete();
        }
    }
}
