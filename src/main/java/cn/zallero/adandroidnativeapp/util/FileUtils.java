/*
 * Finds USB storage volumes and the playable media stored on them. getUSBTempRootDirectory lists
 * mounted volumes through StorageManager methods called by reflection. getUSBRealRootDirectory
 * narrows each volume to a child directory whose path contains "udisk" when one exists.
 * getUSBRootFiles then lists the image and video files directly under the first such path that has
 * any. getFileType sorts file names by extension, and getLocalVideoDuration reads a video's length
 * in whole seconds.
 */
package cn.zallero.adandroidnativeapp.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.os.Environment;
import android.os.storage.StorageManager;
import android.text.TextUtils;

import cn.zallero.adandroidnativeapp.Constants;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FileUtils {
    /**
     * getFileType lowercases the extension before looking it up, so the entries in both lists must
     * stay lower case.
     */
    private static List<String> IMG_ARR = Arrays.asList("jpg", "jpeg", "png");
    private static List<String> VIDEO_ARR = Arrays.asList("mp4", "avi");

    /**
     * 获取U盘根目录
     */
    public static String getUSBRealRootDirectory(String path) {
        // Returns the first non-empty child directory whose absolute path contains "udisk".
        // Otherwise it returns the given path itself when that path lists at least one entry, and
        // an empty string when the path is empty, missing or unreadable. For example, /mnt/usb
        // holding only files gives "/mnt/usb".
        File file = new File(path);
        String result = "";
        File[] files = file.listFiles();
        if (files != null) {
            for (File childFile : files) {
                if (childFile.isDirectory()) {
                    String[] arr = childFile.list();
                    if (arr != null && arr.length > 0) {
                        if (childFile.getAbsolutePath().contains("udisk")) {
                            return childFile.getAbsolutePath();
                        }
                    }
                }
                // This runs for every child that is not a match, so any non-matching entry sets
                // the fallback to the parent path.
                result = file.getAbsolutePath();
            }
        }
        return result;
    }

    /**
     * 获取U盘根目录下的文件
     */
    public static List<File> getUSBRootFiles(Context context) {
        List<String> tempPaths = getUSBPaths(context);
        // A single path is used directly. With several paths, the files come from the first path
        // that yields any, so if the first volume has no images or videos the second one is used.
        if (tempPaths.size() == 1) {
            return getRootFiles(tempPaths.get(0));
        }
        if (tempPaths.size() > 1) {
            List<File> files = new ArrayList<>();
            for (int i = 0; i < tempPaths.size(); i++) {
                // Once a path has produced files, the later paths are skipped, so earlier volumes
                // take priority.
                if (files.size() <= 0) {
                    files = getRootFiles(tempPaths.get(i));
                }
            }
            return files;
        }
        // With no mounted USB volume the result is an empty list.
        return new ArrayList<>();
    }

    /**
     * Maps each mounted volume path to its resolved root in the same order. A volume that cannot
     * be resolved adds an empty string, and getRootFiles returns no files for that.
     */
    public static List<String> getUSBPaths(Context context) {
        List<String> tempPaths = getUSBTempRootDirectory(context);
        List<String> realPaths = new ArrayList<>();
        for (int i = 0; i < tempPaths.size(); i++) {
            String tempPath = tempPaths.get(i);
            String realPath = getUSBRealRootDirectory(tempPath);
            realPaths.add(realPath);
        }
        return realPaths;
    }

    /**
     * 获得 一级目录下的文件
     */
    public static List<File> getRootFiles(String path) {
        List<File> files = new ArrayList<>();
        // Tracks the names already added, so that a repeated name and "._" companion files can be
        // dropped.
        List<String> fileNames = new ArrayList<>();
        if (!TextUtils.isEmpty(path)) {
            File file = new File(path);
            if (file.exists()) {
                File[] fileArray = file.listFiles();
                if (fileArray != null && fileArray.length > 0) {
                    for (File childFile : fileArray) {
                        if (childFile.isFile()) {
                            String fileName = childFile.getName();
                            if (!fileNames.contains(fileName)) {
                                if (getFileType(fileName) == Constants.SOURCE_TYPE_VIDEO || getFileType(fileName) == Constants.SOURCE_TYPE_IMAGE) {
                                    // A "._" file is skipped only if its plain name was already
                                    // added earlier in the listing. So "._a.mp4" listed after
                                    // "a.mp4" is skipped, but if it is listed first, both files
                                    // are kept.
                                    if (fileName.startsWith("._") && fileNames.contains(fileName.substring(2))) {
                                        continue;
                                    }
                                    files.add(childFile);
                                    fileNames.add(fileName);
                                }
                            }
                        }
                    }
                }
            }
        }
        return files;
    }

    /**
     * getVolumePaths and getVolumeState are not in the public SDK, so they are called by
     * reflection. Any failure is caught, and the paths collected up to that point are returned.
     */
    public static List<String> getUSBTempRootDirectory(Context context) {
        List<String> list = new ArrayList<>();
        try {
            @SuppressLint("WrongConstant")
            StorageManager manager = (StorageManager) context.getSystemService(Context.STORAGE_SERVICE);
            Method getVolumePathsMethod = StorageManager.class.getMethod("getVolumePaths");
            String[] paths = (String[]) getVolumePathsMethod.invoke(manager);
            for (int i = 0; i < paths.length; i++) {
                Method getVolumeState = StorageManager.class.getMethod("getVolumeState", String.class);
                String state = (String) getVolumeState.invoke(manager, paths[i]);
                String path = paths[i];
                // Keeps only mounted volumes whose path contains neither "emulated" nor
                // "internal".
                if (!path.contains("emulated") && !path.contains("internal") && Environment.MEDIA_MOUNTED.equals(state)) {
                    list.add(path);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * 获取本地视频时长
     */
    public static int getLocalVideoDuration(String localPath) {
        // Stays 0 when the source can't be opened or has no duration metadata, because
        // Integer.parseInt on null throws and the catch swallows it.
        int duration = 0;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();//创建一个视频解析对象
        try {
            retriever.setDataSource(localPath);//设置视频资源路径，可以是本地资源和网络资源
            // The integer division truncates, so 12999 ms gives 12 seconds.
            duration = Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)) / 1000;//获取到视频的时长，但是时长的单位是ms,需要转化成s

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                // release runs even after a failure so the retriever is always freed; an exception
                // from release is only printed.
                retriever.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return duration;
    }


    /**
     * 获取文件类型
     */
    public static int getFileType(String fileName) {
        if (!TextUtils.isEmpty(fileName)) {
            // Takes the text after the last dot and lowercases it. With no dot, lastIndexOf
            // returns -1, so the whole name is used: "Clip.MP4" gives "mp4" and "readme" gives
            // "readme".
            String extension = fileName.substring(fileName.lastIndexOf(".") + 1).toLowerCase();
            if (IMG_ARR.contains(extension)) {
                return Constants.SOURCE_TYPE_IMAGE;
            }
            if (VIDEO_ARR.contains(extension)) {
                return Constants.SOURCE_TYPE_VIDEO;
            }
        }
        // -1 marks an empty name or any extension found in neither list.
        return -1;
    }


}
