package com.me.common.util;

import android.content.Context;
import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.math.BigDecimal;

/**
 * Clears and measures the same three places: internal cache, internal files and, when external
 * storage is mounted, the external cache.
 */
public class CacheCleaner {

    /**
     * 모든 캐시, 파일 정리
     *
     * @param context 컨텍스트
     */
    public static void clearAllCaches(Context context) {
        // Each step deletes files only; the root directories stay in place.
        clearInternalCache(context);
        clearExternalCache(context);
        clearFilesDir(context);
    }

    /**
     * 외부 캐시 정리 (외부 캐시 디렉토리의 모든 파일 삭제)
     *
     * @param context 컨텍스트
     */
    public static void clearExternalCache(Context context) {
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            File externalCacheDir = context.getExternalCacheDir();
            deleteDirectoryContents(externalCacheDir);
        }
    }

    /**
     * 파일 디렉토리 정리 (내부 파일 디렉토리의 모든 파일 삭제)
     *
     * @param context 컨텍스트
     */
    public static void clearFilesDir(Context context) {
        deleteDirectoryContents(context.getFilesDir());
    }

    /**
     * 내부 캐시 정리 (내부 캐시 디렉토리의 모든 파일 삭제)
     *
     * @param context 컨텍스트
     */
    public static void clearInternalCache(Context context) {
        deleteDirectoryContents(context.getCacheDir());
    }

    /**
     * 디렉토리 내용 삭제
     *
     * @param directory 삭제할 디렉토리
     */
    private static void deleteDirectoryContents(File directory) {
        // Subdirectories are emptied recursively but not removed, leaving a tree of empty folders.
        // A failed delete is logged and the walk continues.
        if (directory != null && directory.exists() && directory.isDirectory()) {
            for (File file : directory.listFiles()) {
                if (file != null && file.exists() && file.isDirectory()) {
                    // 디렉토리인 경우 재귀적으로 삭제
                    deleteDirectoryContents(file);
                } else {
                    // 파일인 경우 삭제 시도
                    if (!deleteFileWithRetry(file)) {
                        Log.e("TAG", "deleteFilesByDirectory: " + file);
                    }
                }
            }
        }
    }

    /**
     * 파일 삭제, 실패 시 재시도
     *
     * @param file 삭제할 파일
     * @return 삭제 성공 여부
     */
    public static boolean deleteFileWithRetry(File file) {
        boolean deleted = false;
        int attempts = 0;
        // Up to 10 attempts, each after a garbage-collection request; returns false if all ten
        // fail.
        while (!deleted && attempts < 10) {
            System.gc(); // 메모리 청소 요청
            deleted = file.delete();
            attempts++;
        }
        return deleted;
    }

    /**
     * 디렉토리 크기 계산 (재귀적으로 모든 파일 크기를 합산)
     *
     * @param dir 크기를 계산할 디렉토리
     * @return 디렉토리 크기 (바이트 단위)
     * @throws Exception 예외 발생 시 예외 던짐
     */
    public static long getDirectorySize(File dir) throws Exception {
        long size = 0;
        try {
            // Any exception, a null dir included, is caught and the sum so far is returned, so a
            // missing directory counts as 0.
            File[] flist = dir.listFiles();
            for (int i = 0; i < flist.length; i++) {
                if (flist[i].isDirectory()) {
                    size = size + getDirectorySize(flist[i]);
                } else {
                    size = size + flist[i].length();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return size;
    }

    /**
     * 파일 크기를 사람이 읽기 쉬운 형식으로 변환 (예: KB, MB, GB, TB)
     *
     * @param size 파일 크기 (바이트 단위)
     * @return 포맷된 파일 크기 문자열
     */
    public static String formatFileSize(double size) {
        // Units step by 1024, and under 1024 bytes gives "0KB". For example, 1,536 bytes gives
        // "1.50KB". Rounding is half-up to two places, and every branch rounds from the double's
        // decimal string.
        double kiloByte = size / 1024;
        if (kiloByte < 1) {
            return "0KB";
        }

        double megaByte = kiloByte / 1024;
        if (megaByte < 1) {
            BigDecimal result1 = new BigDecimal(Double.toString(kiloByte));
            return result1.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "KB";
        }

        double gigaByte = megaByte / 1024;
        if (gigaByte < 1) {
            BigDecimal result2 = new BigDecimal(Double.toString(megaByte));
            return result2.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "MB";
        }

        double teraBytes = gigaByte / 1024;
        if (teraBytes < 1) {
            BigDecimal result3 = new BigDecimal(Double.toString(gigaByte));
            return result3.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "GB";
        }

        BigDecimal result4 = new BigDecimal(Double.toString(teraBytes));
        return result4.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "TB";
    }


    /**
     * 총 캐시 크기를 구함 (내부 캐시, 파일 디렉토리, 외부 캐시 포함)
     *
     * @param context 컨텍스트
     * @return 총 캐시 크기 문자열
     * @throws Exception 예외 발생 시 예외 던짐
     */
    public static String getTotalCacheSize(Context context) throws Exception {
        long cacheSize = getDirectorySize(context.getCacheDir());
        cacheSize += getDirectorySize(context.getFilesDir());
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            cacheSize += getDirectorySize(context.getExternalCacheDir());
        }

        return formatFileSize(cacheSize);
    }
}
