/*
 * Measures and empties the app's cache directories. getTotalCacheSize sums getFolderSize over the
 * internal cache directory and, only while external storage reads as mounted, the external one,
 * then turns the byte count into text with getFormatSize. clearAllCache walks the same two
 * directories with deleteContents. The mount state is checked on every call, so a size taken while
 * storage is unmounted leaves the external cache out.
 */
package com.quanevan.administrator1.quanevan.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.math.BigDecimal;

/**
 * Size and clearing of the app's cache: the internal cache directory and, when external storage
 * is mounted, the external one.
 */
public class DataCleanManager {

    /**
     * The total cache size as text, e.g. "0.0Byte", "12.3KB", "1.2MB".
     */
    public static String getTotalCacheSize(Context context) throws Exception {
        long cacheSize = getFolderSize(context.getCacheDir());
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            // getFolderSize counts a null or missing directory as 0, so this adds nothing when no
            // external cache directory is returned.
            cacheSize += getFolderSize(context.getExternalCacheDir());
        }
        return getFormatSize(cacheSize);
    }

    /**
     * Deletes everything inside both cache directories; the directories themselves stay.
     */
    public static void clearAllCache(Context context) {
        deleteContents(context.getCacheDir());
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            deleteContents(context.getExternalCacheDir());
        }
    }

    /**
     * Subdirectories are emptied before their own delete, since File.delete fails on a non-empty
     * directory; a failed delete is ignored and the loop goes on with the next child.
     */
    private static void deleteContents(File dir) {
        if (dir == null || !dir.isDirectory()) {
            return;
        }
        File[] children = dir.listFiles();
        // listFiles gives null on an I/O error, so an unreadable directory is left untouched.
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                deleteContents(child);
            }
            child.delete();
        }
    }

    /**
     * A plain file counts its length; a directory counts the recursive sum of its children, and an
     * unreadable one counts 0.
     */
    private static long getFolderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (!file.isDirectory()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += getFolderSize(child);
            }
        }
        return size;
    }

    /**
     * 1536 bytes gives 1536/1024 = 1.5, so "1.5KB"; 5000000 gives 4882.8 and then 4.77, so
     * "4.8MB". The unit index stops at TB, so larger sizes show as many TB.
     */
    private static String getFormatSize(double size) {
        if (size < 1024) {
            return size + "Byte";
        }
        String[] units = {"KB", "MB", "GB", "TB"};
        double value = size / 1024;
        int unit = 0;
        while (value >= 1024 && unit < units.length - 1) {
            value /= 1024;
            unit++;
        }
        // Rounds half up to one decimal, so 4.75 shows as 4.8.
        return new BigDecimal(value).setScale(1, BigDecimal.ROUND_HALF_UP).toPlainString() + units[unit];
    }
}
