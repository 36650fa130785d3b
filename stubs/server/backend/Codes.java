/*
 * Stand-in for the recruitment service's backend (for this project's tests and launcher): the code
 * tables (seed "codes": table -> rows {dmid, dmmc, parentid, sfky, xh}, the same shape as the app's
 * own code database) and common/dmbcx/dmb/dmbxxCx, which answers one table by dmbm.
 */
package backend;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static backend.Store.s;

public class Codes {
    static void register(Backend b) {
        b.open("common/dmbcx/dmb/dmbxxCx", r -> {
            String dmbm = r.p("dmbm");
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> row : rows(r.store, dmbm)) {
                if (!s(row, "sfky").equals("0")) rows.add(J.pick(row, "dmid", "dmmc", "parentid"));
            }
            if (rows.isEmpty()) return J.fail("代码表不存在: " + dmbm);
            return J.ok(dmbm, rows);
        });
    }

    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> rows(Store st, String table) {
        Object v = st.obj("codes").get(table);
        return v instanceof List ? (List<Map<String, Object>>) v : List.of();
    }

    static Map<String, Object> row(Store st, String table, String dmid) {
        String want = dmid.replaceFirst("^0+(?=.)", "");
        for (Map<String, Object> row : rows(st, table)) {
            if (s(row, "dmid").replaceFirst("^0+(?=.)", "").equals(want)) return row;
        }
        return null;
    }

    /** The name of a code ("" when unknown). */
    public static String name(Store st, String table, String dmid) {
        return s(row(st, table, dmid), "dmmc");
    }

    /** The name with its parents' names before it for regions (贵州省贵阳市观山湖区), the name alone for others. */
    public static String path(Store st, String table, String dmid) {
        Map<String, Object> row = row(st, table, dmid);
        if (row == null) return "";
        if (!table.endsWith("_xzq")) return s(row, "dmmc");
        StringBuilder b = new StringBuilder(s(row, "dmmc"));
        for (int k = 0; k < 3 && !s(row, "parentid").isEmpty(); k++) {
            row = row(st, table, s(row, "parentid"));
            if (row == null) break;
            if (!b.toString().startsWith(s(row, "dmmc"))) b.insert(0, s(row, "dmmc"));
        }
        return b.toString();
    }
}
