package rt.myschool.utils;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import rt.myschool.bean.UpdataFile;
import rt.myschool.service.HttpResultObserver;
import rt.myschool.service.serviceutil.HttpsService;

/**
 * Uploads several local files to the school server's storage in one request; run it with
 * TaskHelper.run. The callback comes on the main thread when the upload succeeded; a failed
 * upload is only logged (the callers would post an incomplete list), and the caller's wait dialog
 * stays until the user cancels it.
 */
public class UploadTask implements Runnable {

    public interface UploadCallback {
        /**
         * urls are the uploaded files' full addresses and paths their stored paths on the server,
         * in the order of the local files.
         */
        void uploadFinish(List<String> urls, List<String> paths);
    }

    private final UploadCallback callback;
    private final ArrayList<String> localPaths;

    public UploadTask(UploadCallback callback, List<String> localPaths) {
        this.callback = callback;
        this.localPaths = new ArrayList<>(localPaths);
    }

    @Override
    public void run() {
        HttpsService.upFiles(localPaths, new HttpResultObserver<List<UpdataFile>>() {
            @Override
            public void onSuccess(List<UpdataFile> files, String message) {
                List<String> urls = new ArrayList<>();
                List<String> paths = new ArrayList<>();
                if (files != null) {
                    for (UpdataFile file : files) {
                        urls.add(UpLoadUtil.fullUrl(file.getUrl()));
                        paths.add(file.getUrl());
                    }
                }
                callback.uploadFinish(urls, paths);
            }

            @Override
            public void _onError(Throwable e) {
                failed(String.valueOf(e));
            }

            @Override
            public void _onErrorLocal(Throwable e, String message, int code) {
                failed(message);
            }

            @Override
            public void _onLoginOut(Throwable e, String message, int code) {
                failed(message);
            }
        });
    }

    private void failed(String message) {
        Log.e("UploadTask", "upload failed: " + message);
    }
}
