/*
 * Downloads remote media into an app-private "download" folder and maps URLs to local file paths
 * there. A URL's file name is its last path segment. BannerHelper uses isFileExists and
 * getFilePath to play a local copy when one exists.
 */
package cn.zallero.adandroidnativeapp.ui.helper;

import android.text.TextUtils;

import cn.zallero.adandroidnativeapp.api.Api;
import cn.zallero.adandroidnativeapp.base.BaseApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.ResponseBody;

import rx.Subscriber;
import rx.schedulers.Schedulers;

public class DownloadHelper {


    /**
     * The request runs on the io scheduler and the body is written on that thread. A failed
     * request writes nothing and is not reported.
     */
    public static void downloadFile(String videoUrl) {
        Api.getDefault().downFile(videoUrl)
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<ResponseBody>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        if (responseBody != null) {
                            // Deleting after a failed write keeps partial files from making
                            // isFileExists report a usable copy.
                            if (!writeResponseBodyToDisk(responseBody, getFilePath(videoUrl))) {
                                new File(getFilePath(videoUrl)).delete();
                            }
                        }
                    }
                });
    }

    private static boolean writeResponseBodyToDisk(ResponseBody body, String filePath) {
        try {
            String fileDir = getFileDir();
            File fileDirFile = new File(fileDir);
            if (!fileDirFile.exists()) {
                fileDirFile.mkdirs();
            }
            File file = new File(filePath);
            InputStream inputStream = null;
            OutputStream outputStream = null;
            try {
                byte[] buffer = new byte[2048];
                body.contentLength();
                inputStream = body.byteStream();
                outputStream = new FileOutputStream(file);
                // Copies in 2048-byte chunks until read returns -1 at end of stream.
                while (true) {
                    int read = inputStream.read(buffer);
                    if (read == -1) {
                        break;
                    }
                    outputStream.write(buffer, 0, read);
                }
                outputStream.flush();
                return true;
            } catch (IOException e) {
                return false;
            } finally {
                if (inputStream != null) {
                    inputStream.close();
                }
                if (outputStream != null) {
                    outputStream.close();
                }
            }
        } catch (IOException e) {
            return false;
        }
    }

    public static String getFileDir() {
        return BaseApplication.getInstance().getExternalFilesDir(null).getAbsolutePath()
                + File.separator + "download";
    }

    public static String getFilePath(String videoUrl) {
        String fileName = getFileName(videoUrl);
        return getFileDir()
                + File.separator + fileName;
    }

    public static String getFileName(String videoUrl) {
        if (TextUtils.isEmpty(videoUrl)) {
            return "";
        }
        // Example: "media/v/clip.mp4" gives "clip.mp4". A string without "/" gives lastIndexOf -1
        // + 1 = 0, so the whole string is kept.
        return videoUrl.substring(videoUrl.lastIndexOf("/") + 1);
    }


    public static boolean isFileExists(String videoUrl) {
        return new File(getFilePath(videoUrl)).exists();
    }

    public static boolean isNetSource(String source) {
        if (TextUtils.isEmpty(source)) return false;
        return source.startsWith("http://") || source.startsWith("https://");
    }

}
