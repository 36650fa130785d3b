/*
 * Stand-in for the recruitment service's backend (for this project's tests and launcher): the state in
 * memory. Tables are lists of records (String -> Object maps, values kept as strings) loaded from the
 * seed's top-level arrays; the seed's top-level objects (version, about...) are single records.
 * Shared by the areas: accounts, companies (balance ye/jfzs, resume points jlds, SMS units dxts),
 * changes (each balance change, read by the balance history), positions, sessions, SMS codes.
 */
package backend;

import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.function.Predicate;
import java.util.stream.Collectors;

public class Store {
    public static class Session {
        public final String id;
        public String yhId;
        public String pictureCode;
        long lastUsed = System.currentTimeMillis();
        public final Map<String, Object> attrs = new HashMap<>();

        Session(String id) {
            this.id = id;
        }
    }

    final Map<String, List<Map<String, Object>>> tables = new LinkedHashMap<>();
    final Map<String, Map<String, Object>> objects = new LinkedHashMap<>();
    final Map<String, Session> sessions = new HashMap<>();
    /** A session unused this long ends (system property backend.sessionMinutes, default 30). */
    long sessionMillis = Long.getLong("backend.sessionMinutes", 30) * 60000L;
    /** phone -> last SMS code sent. */
    final Map<String, String> sms = new HashMap<>();
    /** picture codes drawn and not yet used. */
    final List<String> pictureCodes = new ArrayList<>();
    String lastPictureCode;
    /** uploaded files by their path under files/. */
    final Map<String, Req.Upload> uploads = new HashMap<>();
    public final Random random = new Random();

    @SuppressWarnings("unchecked")
    static Store load(Path seed) throws IOException {
        Store st = new Store();
        Map<String, Object> root = J.GSON.fromJson(Files.readString(seed, StandardCharsets.UTF_8),
                new TypeToken<LinkedHashMap<String, Object>>() { }.getType());
        for (Map.Entry<String, Object> e : root.entrySet()) {
            Object v = norm(e.getValue());
            if (v instanceof List) {
                st.tables.put(e.getKey(), (List<Map<String, Object>>) v);
            } else if (v instanceof Map) {
                st.objects.put(e.getKey(), (Map<String, Object>) v);
            }
        }
        return st;
    }

    /** Numbers to strings ("3", not "3.0"), maps and lists made mutable. */
    @SuppressWarnings("unchecked")
    private static Object norm(Object v) {
        if (v instanceof String str && str.matches("@[+-]\\d+( \\d{4})?")) {
            // a date relative to today: "@-3" is three days ago (yyyyMMdd), "@-3 0930" adds the time
            String day = new SimpleDateFormat("yyyyMMdd").format(new Date(System.currentTimeMillis()
                    + Long.parseLong(str.substring(1).split(" ")[0].replace("+", "")) * 86400000L));
            return str.contains(" ") ? day + str.substring(str.indexOf(' ') + 1) + "00" : day;
        }
        if (v instanceof Double d) return d == Math.rint(d) ? String.valueOf(d.longValue()) : String.valueOf(d);
        if (v instanceof Map) {
            Map<String, Object> m = new LinkedHashMap<>();
            ((Map<String, Object>) v).forEach((k, x) -> m.put(k, norm(x)));
            return m;
        }
        if (v instanceof List) {
            List<Object> l = new ArrayList<>();
            for (Object x : (List<Object>) v) l.add(norm(x));
            return l;
        }
        return v;
    }

    // ---- tables ----

    /** The rows of a table (an empty table is made when absent). */
    public List<Map<String, Object>> table(String name) {
        return tables.computeIfAbsent(name, k -> new ArrayList<>());
    }

    /** A single-record object of the seed (made empty when absent). */
    public Map<String, Object> obj(String name) {
        return objects.computeIfAbsent(name, k -> new LinkedHashMap<>());
    }

    public Map<String, Object> version() {
        return obj("version");
    }

    /** First row whose key equals value, or null. */
    public Map<String, Object> find(String table, String key, String value) {
        if (value == null) return null;
        for (Map<String, Object> row : table(table)) if (value.equals(s(row, key))) return row;
        return null;
    }

    public List<Map<String, Object>> where(String table, Predicate<Map<String, Object>> p) {
        return table(table).stream().filter(p).collect(Collectors.toList());
    }

    /** A record's value as a string, "" when absent (or when rec is null). */
    public static String s(Map<String, Object> rec, String key) {
        if (rec == null) return "";
        Object v = rec.get(key);
        return v == null ? "" : String.valueOf(v);
    }

    public static int i(Map<String, Object> rec, String key) {
        return Req.num(s(rec, key), 0);
    }

    public String newId() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    public static String now() {
        return new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
    }

    public static String today() {
        return new SimpleDateFormat("yyyyMMdd").format(new Date());
    }

    // ---- sessions and codes ----

    /** The live session with this id (its clock restarted), or null. */
    Session session(String id) {
        Session s = id == null ? null : sessions.get(id);
        if (s != null && System.currentTimeMillis() - s.lastUsed > sessionMillis) {
            sessions.remove(id);
            return null;
        }
        if (s != null) s.lastUsed = System.currentTimeMillis();
        return s;
    }

    Session newSession() {
        Session s = new Session(newId());
        sessions.put(s.id, s);
        return s;
    }

    public String digits(int n) {
        StringBuilder b = new StringBuilder();
        for (int k = 0; k < n; k++) b.append(random.nextInt(10));
        return b.toString();
    }

    /** Makes a 6-digit SMS code for the phone, writes it to the log and keeps it. */
    public String sendSms(String phone) {
        String code = digits(6);
        sms.put(phone, code);
        System.out.println("SMS " + phone + ": " + code);
        return code;
    }

    /** Checks (and on success uses up) the SMS code sent to the phone. */
    public boolean checkSms(String phone, String code) {
        if (code == null || code.isEmpty() || !code.equals(sms.get(phone))) return false;
        sms.remove(phone);
        return true;
    }

    // ---- money ----

    /**
     * Adds delta to a company's counter (ye balance, jfzs points, jlds resume points, dxts SMS units)
     * and records the change in "changes" {dwxx_id, bglx, bgz, bghz, cjrq, jlsj, zd}. False (and no
     * change) when the counter would go below zero.
     */
    public boolean charge(Map<String, Object> company, String field, int delta, String bglx) {
        int after = i(company, field) + delta;
        if (after < 0) return false;
        company.put(field, String.valueOf(after));
        String now = now();
        table("changes").add(0, new LinkedHashMap<>(J.map("dwxx_id", s(company, "dwxx_id"), "bglx", bglx,
                "bgz", (delta > 0 ? "+" : "") + delta, "bghz", String.valueOf(after), "zd", field,
                "cjrq", now.substring(0, 4) + "-" + now.substring(4, 6) + "-" + now.substring(6, 8),
                "jlsj", now.substring(8, 10) + ":" + now.substring(10, 12) + ":" + now.substring(12, 14))));
        return true;
    }
}
