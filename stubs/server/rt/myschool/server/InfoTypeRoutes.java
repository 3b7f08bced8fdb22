// Part of the replacement school server (a test source, no part of the app): a path that several areas
// answer, each for its infoType.
package rt.myschool.server;

import java.util.HashMap;
import java.util.Map;

/**
 * A path that several areas answer, each for its own infoType: likes and comments
 * (api/markgood/save, api/markgood/cancelMarkGood, api/comment/save) are "1" for school news,
 * notices and homework (HomeModule) and "4" for class circle posts (CircleModule).
 */
public final class InfoTypeRoutes {

    /** The handlers of each shared path, by infoType. */
    static class Table {
        final Map<String, Map<String, Handler>> byPath = new HashMap<>();
    }

    private InfoTypeRoutes() {
    }

    /** Answers the path's calls of that infoType with the handler; other infoTypes are refused. */
    public static void route(SchoolServer server, String path, String infoType, Handler handler) {
        Table table = server.db().table(Table.class);
        Map<String, Handler> handlers = table.byPath.get(path);
        if (handlers == null) {
            final Map<String, Handler> byType = new HashMap<>();
            table.byPath.put(path, byType);
            server.route(path, new Handler() {
                @Override
                public Object handle(Request request) {
                    Handler h = byType.get(request.param("infoType", ""));
                    if (h == null) {
                        throw new ApiError("infoType无效");
                    }
                    return h.handle(request);
                }
            });
            handlers = byType;
        }
        if (handlers.put(infoType, handler) != null) {
            throw new IllegalStateException("infoType " + infoType + " of " + path + " registered twice");
        }
    }
}
