/*
 * Stand-in for the recruitment service's backend (for this project's tests and launcher): one request,
 * its parameters read from the query string, a JSON body, a form body or a multipart body into one map.
 */
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Req {
    public final String method, path;
    public final Map<String, List<String>> params = new LinkedHashMap<>();
    public final Map<String, Upload> files = new LinkedHashMap<>();
    public final Backend backend;
    public final Store store;
    String sessionId, newSession;

    public record Upload(String fileName, String type, byte[] bytes) {
    }

    Req(String method, String path, Backend backend) {
        this.method = method;
        this.path = path;
        this.backend = backend;
        this.store = backend.store;
    }

    static Req read(HttpExchange ex, String path, Backend backend) throws IOException {
        Req r = new Req(ex.getRequestMethod(), path, backend);
        r.parseForm(ex.getRequestURI().getRawQuery());
        String cookies = String.join(";", ex.getRequestHeaders().getOrDefault("Cookie", List.of()));
        for (String c : cookies.split(";")) {
            String[] kv = c.trim().split("=", 2);
            if (kv.length == 2 && kv[0].equals("JSESSIONID")) r.sessionId = kv[1];
        }
        byte[] body = ex.getRequestBody().readAllBytes();
        if (body.length == 0) return r;
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type")).toLowerCase();
        if (type.startsWith("multipart/")) {
            r.parseMultipart(body, ex.getRequestHeaders().getFirst("Content-Type"));
        } else if (body.length > 2 && body[0] == '-' && body[1] == '-') {
            // multipart sent under another Content-Type: the first line is the boundary
            String first = new String(body, 0, Math.min(body.length, 200), StandardCharsets.ISO_8859_1).split("\r\n")[0];
            r.parseMultipart(body, "multipart/form-data; boundary=" + first.substring(2));
        } else {
            String text = new String(body, StandardCharsets.UTF_8).trim();
            if (text.startsWith("{")) {
                r.parseJson(text);
            } else {
                r.parseForm(text);
            }
        }
        return r;
    }

    private void add(String name, String value) {
        if (name.endsWith("[]")) name = name.substring(0, name.length() - 2);
        params.computeIfAbsent(name, k -> new ArrayList<>()).add(value);
    }

    private void parseForm(String s) {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            String[] kv = pair.split("=", 2);
            add(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
        }
    }

    private void parseJson(String text) {
        JsonElement root = JsonParser.parseString(text);
        if (!root.isJsonObject()) return;
        for (Map.Entry<String, JsonElement> e : ((JsonObject) root).entrySet()) {
            JsonElement v = e.getValue();
            if (v.isJsonNull()) continue;
            if (v.isJsonArray()) {
                params.put(e.getKey(), new ArrayList<>());
                for (JsonElement item : v.getAsJsonArray()) add(e.getKey(), item.isJsonPrimitive() ? item.getAsString() : item.toString());
            } else {
                add(e.getKey(), v.isJsonPrimitive() ? v.getAsString() : v.toString());
            }
        }
    }

    private void parseMultipart(byte[] body, String contentType) {
        String boundary = null;
        for (String part : contentType.split(";")) {
            part = part.trim();
            if (part.toLowerCase().startsWith("boundary=")) boundary = part.substring(9).replace("\"", "");
        }
        if (boundary == null) return;
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            start += 2; // CRLF
            int next = indexOf(body, delim, start);
            if (next < 0) break;
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            String headers = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
            byte[] content = Arrays.copyOfRange(body, headerEnd + 4, next - 2);
            String name = null, fileName = null, type = "application/octet-stream";
            for (String line : headers.split("\r\n")) {
                String lower = line.toLowerCase();
                if (lower.startsWith("content-disposition:")) {
                    name = attr(line, "name");
                    fileName = attr(line, "filename");
                } else if (lower.startsWith("content-type:")) {
                    type = line.substring(13).trim();
                }
            }
            if (name != null) {
                if (fileName != null) {
                    files.put(name, new Upload(fileName, type, content));
                } else {
                    add(name, new String(content, StandardCharsets.UTF_8));
                }
            }
            pos = next;
        }
    }

    private static String attr(String header, String key) {
        for (String part : header.split(";")) {
            part = part.trim();
            if (part.startsWith(key + "=")) return part.substring(key.length() + 1).replace("\"", "");
        }
        return null;
    }

    private static int indexOf(byte[] a, byte[] b, int from) {
        outer:
        for (int i = from; i <= a.length - b.length; i++) {
            for (int j = 0; j < b.length; j++) if (a[i + j] != b[j]) continue outer;
            return i;
        }
        return -1;
    }

    // ---- parameters ----

    /** First value of a parameter, "" when absent. */
    public String p(String name) {
        List<String> v = params.get(name);
        return v == null || v.isEmpty() || v.get(0) == null ? "" : v.get(0);
    }

    public boolean has(String name) {
        return !p(name).isEmpty();
    }

    /** All values (an array sent as JSON array, repeated keys, or one comma-separated value). */
    public List<String> list(String name) {
        List<String> out = new ArrayList<>();
        for (String v : params.getOrDefault(name, List.of())) {
            for (String s : v.replace("[", "").replace("]", "").replace("\"", "").split(",")) {
                if (!s.trim().isEmpty()) out.add(s.trim());
            }
        }
        return out;
    }

    /** pageNum or PageNum, 1 when absent. */
    public int pageNum() {
        return num(has("pageNum") ? p("pageNum") : p("PageNum"), 1);
    }

    /** pageSize or PageSize, 10 when absent. */
    public int pageSize() {
        return num(has("pageSize") ? p("pageSize") : p("PageSize"), 10);
    }

    static int num(String s, int def) {
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    // ---- session ----

    /** This caller's session, made (and sent as a cookie) when it has none. */
    public Store.Session session() {
        Store.Session s = store.session(sessionId);
        if (s == null) {
            s = store.newSession();
            sessionId = newSession = s.id;
        }
        return s;
    }

    /** The logged-in account, or null. */
    public Map<String, Object> account() {
        Store.Session s = store.session(sessionId);
        return s == null || s.yhId == null ? null : store.find("accounts", "yh_id", s.yhId);
    }

    /** The logged-in account's company, or null. */
    public Map<String, Object> company() {
        Map<String, Object> acc = account();
        return acc == null ? null : store.find("companies", "dwxx_id", Store.s(acc, "dwxx_id"));
    }

    public String dwxxId() {
        return Store.s(account(), "dwxx_id");
    }
}
