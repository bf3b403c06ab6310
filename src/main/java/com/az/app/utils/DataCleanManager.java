/*
 * Empties a directory, or removes the directory too, by passing each path to FileUtils.deleteDir,
 * which recurses through subdirectories.
 */
package com.az.app.utils;

import java.io.File;

public class DataCleanManager {
    /**
     * 删除目录下的所有文件及子目录，deleteThisPath 为 true 时连同该目录本身一起删除
     */
    public static void deleteFolderFile(String filePath, boolean deleteThisPath) {
        if (deleteThisPath) {
            FileUtils.deleteDir(filePath);
            return;
        }
        // listFiles returns null when the path is missing or is not a directory, and in that case
        // nothing is deleted.
        File[] files = new File(filePath).listFiles();
        if (files != null) {
            for (File f : files) {
                FileUtils.deleteDir(f);
            }
        }
    }
}
