// Part of the replacement school server (a test source, no part of the app): one call as a handler reads
// it.
package rt.myschool.server;

import com.sun.net.httpserver.Headers;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * One call as a handler sees it: the fields of the query string and of a form or multipart body,
 * the uploaded parts, the raw body, and the logged-in user of the token header.
 */
public class Request {

    /** One part of a multipart body. */
    public static class Part {
        public final String name;
        /** null for a plain field. */
        public final String fileName;
        public final String contentType;
        public final byte[] bytes;

        Part(String name, String fileName, String contentType, byte[] bytes) {
            this.name = name;
            this.fileName = fileName;
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    private final String path;
    private final Headers headers;
    private final byte[] body;
    private final Map<String, String> params = new LinkedHashMap<>();
    private final List<Part> parts = new ArrayList<>();
    Sessions.Session session;
    Db.User user;

    Request(String path, String rawQuery, Headers headers, byte[] body) {
        this.path = path;
        this.headers = headers;
        this.body = body;
        parseForm(rawQuery);
        String type = headers.getFirst("Content-Type");
        if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            parseForm(new String(body, StandardCharsets.UTF_8));
        } else if (type != null && type.startsWith("multipart/")) {
            parseMultipart(type);
        }
    }

    /** The path called, without leading "/". */
    public String path() {
        return path;
    }

    /** A query, form or multipart field; null if absent. */
    public String param(String name) {
        return params.get(name);
    }

    public String param(String name, String fallback) {
        String value = params.get(name);
        return value == null ? fallback : value;
    }

    /** A field that must be given and not empty, else the answer is a refusal. */
    public String required(String name) {
        String value = params.get(name);
        if (value == null || value.isEmpty()) {
            throw new ApiError(name + "不能为空");
        }
        return value;
    }

    /** A numeric id field, else a refusal. */
    public long id(String name) {
        try {
            return Long.parseLong(required(name).trim());
        } catch (NumberFormatException e) {
            throw new ApiError(name + "无效");
        }
    }

    /** The uploaded files (parts with a file name) in body order. */
    public List<Part> files() {
        List<Part> files = new ArrayList<>();
        for (Part p : parts) {
            if (p.fileName != null) {
                files.add(p);
            }
        }
        return files;
    }

    /** The body as text (for calls that send JSON). */
    public String bodyText() {
        return new String(body, StandardCharsets.UTF_8);
    }

    public String header(String name) {
        return headers.getFirst(name);
    }

    /** A cookie of the Cookie header, or null. */
    public String cookie(String name) {
        String header = headers.getFirst("Cookie");
        if (header == null) {
            return null;
        }
        for (String pair : header.split(";")) {
            int eq = pair.indexOf('=');
            if (eq > 0 && pair.substring(0, eq).trim().equals(name)) {
                return pair.substring(eq + 1).trim();
            }
        }
        return null;
    }

    /** The session of the token header; null on a route open to all when no valid token came. */
    public Sessions.Session session() {
        return session;
    }

    /** The logged-in user; never null on a route that needs a token. */
    public Db.User user() {
        return user;
    }

    private void parseForm(String text) {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String name = decode(eq < 0 ? pair : pair.substring(0, eq));
            String value = eq < 0 ? "" : decode(pair.substring(eq + 1));
            if (!params.containsKey(name)) {
                params.put(name, value);
            }
        }
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    private static final Pattern ATTRIBUTE = Pattern.compile("(\\w+)=\"([^\"]*)\"");

    private void parseMultipart(String contentType) {
        int at = contentType.indexOf("boundary=");
        if (at < 0) {
            return;
        }
        String boundary = contentType.substring(at + "boundary=".length()).split(";")[0].trim().replace("\"", "");
        byte[] delimiter = ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        // The first delimiter has no CRLF before it.
        int pos = indexOf(body, Arrays.copyOfRange(delimiter, 2, delimiter.length), 0);
        while (pos >= 0) {
            int start = pos + delimiter.length - 2;
            if (start + 1 >= body.length || (body[start] == '-' && body[start + 1] == '-')) {
                return;
            }
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int next = headerEnd < 0 ? -1 : indexOf(body, delimiter, headerEnd + 4);
            if (next < 0) {
                return;
            }
            String name = null;
            String fileName = null;
            String type = null;
            for (String line : new String(body, start, headerEnd - start, StandardCharsets.UTF_8).split("\r\n")) {
                String lower = line.toLowerCase();
                if (lower.startsWith("content-disposition:")) {
                    Matcher m = ATTRIBUTE.matcher(line);
                    while (m.find()) {
                        if (m.group(1).equals("name")) {
                            name = m.group(2);
                        } else if (m.group(1).equals("filename")) {
                            fileName = m.group(2);
                        }
                    }
                } else if (lower.startsWith("content-type:")) {
                    type = line.substring("content-type:".length()).trim();
                }
            }
            byte[] bytes = Arrays.copyOfRange(body, headerEnd + 4, next);
            parts.add(new Part(name, fileName, type, bytes));
            if (fileName == null && name != null && !params.containsKey(name)) {
                params.put(name, new String(bytes, StandardCharsets.UTF_8));
            }
            pos = next + 2;
        }
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
