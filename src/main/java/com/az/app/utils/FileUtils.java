package com.az.app.utils;

import java.io.File;

public class FileUtils {

    /**
     * Deletes the directory with everything under it, the directory itself included. A missing
     * path is left as it is.
     */
    public static boolean deleteDir(String dirPath) {
        return deleteDir(new File(dirPath));
    }

    public static boolean deleteDir(File dir) {
        File[] files = dir.listFiles();
        if (files != null) {
            for (File file : files) {
                deleteDir(file);
            }
        }
        return dir.delete();
    }
}
