// Part of the replacement school server (a test source, no part of the app): uploaded files, kept and
// served back.
package rt.myschool.server;

import java.net.URLConnection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static rt.myschool.server.Json.obj;

/**
 * api/storage/uploadFiles keeps the bytes of each uploaded file and answers, per file, its
 * relative url and sourceFileName (the app's UpdataFile); GET upload/... serves the bytes back
 * under the image address that login gives (imageService + url).
 */
public class StorageModule implements Module {

    /** The stored files by url. */
    public static class Files {
        static class File {
            final String contentType;
            final byte[] bytes;

            File(String contentType, byte[] bytes) {
                this.contentType = contentType;
                this.bytes = bytes;
            }
        }

        final Map<String, File> files = new HashMap<>();

        /** Stores bytes and returns their url, relative to the image address. */
        public String put(Db db, String fileName, String contentType, byte[] bytes) {
            String name = fileName == null ? "" : fileName;
            String ext = name.matches(".*\\.[A-Za-z0-9]{1,8}") ? name.substring(name.lastIndexOf('.')) : "";
            String url = "upload/" + db.nextId() + ext;
            String type = URLConnection.guessContentTypeFromName(name);
            files.put(url, new File(type != null ? type : contentType != null ? contentType : "application/octet-stream", bytes));
            return url;
        }
    }

    @Override
    public void register(final SchoolServer server) {
        final Db db = server.db();
        final Files files = db.table(Files.class);

        server.route("api/storage/uploadFiles", new Handler() {
            @Override
            public Object handle(Request request) {
                List<Request.Part> parts = request.files();
                if (parts.isEmpty()) {
                    throw new ApiError("没有上传文件");
                }
                List<Object> answer = new ArrayList<>();
                for (Request.Part part : parts) {
                    answer.add(obj("url", files.put(db, part.fileName, part.contentType, part.bytes),
                            "sourceFileName", part.fileName));
                }
                return new Ok(answer, "上传成功");
            }
        });

        server.open("upload/*", new Handler() {
            @Override
            public Object handle(Request request) {
                Files.File file = files.files.get(request.path());
                if (file == null) {
                    return new Raw(404, "text/plain;charset=UTF-8", "no such file");
                }
                return new Raw(200, file.contentType, file.bytes);
            }
        });
    }
}
