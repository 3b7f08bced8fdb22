package rt.myschool.utils;

import java.util.ArrayList;
import java.util.List;

import rt.myschool.Constant;
import rt.myschool.bean.UpdataFile;
import rt.myschool.service.HttpResultObserver;
import rt.myschool.service.serviceutil.HttpsService;

/**
 * Uploads one local file to the school server's storage (api/storage/uploadFiles) and answers
 * with the file's full address.
 */
public class UpLoadUtil {

    public interface RecallListening {
        /** The uploaded file's full address (Constant.IMG_BASE_URL + the stored path). */
        void success(String url);

        /** Why the upload failed, as a message for the user. */
        void fail(String info);
    }

    /** Uploads the file; the answer comes on the main thread. */
    public static void upload(String localPath, final RecallListening listening) {
        ArrayList<String> paths = new ArrayList<>();
        paths.add(localPath);
        HttpsService.upFiles(paths, new HttpResultObserver<List<UpdataFile>>() {
            @Override
            public void onSuccess(List<UpdataFile> files, String message) {
                if (files == null || files.isEmpty()) {
                    listening.fail(message);
                } else {
                    listening.success(fullUrl(files.get(0).getUrl()));
                }
            }

            @Override
            public void _onError(Throwable e) {
                listening.fail(e.getMessage());
            }

            @Override
            public void _onErrorLocal(Throwable e, String message, int code) {
                listening.fail(message);
            }

            @Override
            public void _onLoginOut(Throwable e, String message, int code) {
                listening.fail(message);
            }
        });
    }

    /** A stored path as a full address; an address that already has "http" stays as it is. */
    static String fullUrl(String path) {
        return path.startsWith("http") ? path : Constant.IMG_BASE_URL + path;
    }
}
