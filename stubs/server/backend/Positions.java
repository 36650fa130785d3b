/*
 * Stand-in for the recruitment service's backend (for this project's tests and launcher): the
 * company's positions (table "positions": spzt 20 pending / 30 published / 40 stopped; zplx 01 online,
 * 02 on-site fair, 04-07 events, 08 online fair, with the event's zph_id), position templates
 * ("templates"), departments, and the fairs and events a company takes part in ("signups" of
 * "fairs" / "activities").
 */
package backend;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static backend.Store.s;

public class Positions {
    /** Form fields saved as sent (names are recomputed from the codes below when the code is known). */
    static final String[] FORM = ("zwmc zph_id gzxz sfsx gzddq nlq nlz zwms zwyq fl fldy zwlx xl sfsy syq syqgz zwyxq sxzy"
            + " yxfwq yxfwz zprs nanrs nvrs bm_id tjdw sfyx lxfs lxdh lxr sftgzs yxrq_start yxrq_end ssxr ssxbz zphrq wtzwyd_id"
            + " gzxzmc gzddqmc zwlxmc xlmc bmmc syqmc sxzymc zwyxqmc gznx").split(" ");
    static final String[][] NAMES = {{"gzxz", "gzxzmc", "gyrlzyw_qzzp_d_gzxz"}, {"gzddq", "gzddqmc", "gyrlzyw_qzzp_d_xzq"},
            {"zwlx", "zwlxmc", "gyrlzyw_qzzp_d_zwlb"}, {"xl", "xlmc", "gyrlzyw_qzzp_d_xl"}, {"syq", "syqmc", "gyrlzyw_qzzp_d_syq"},
            {"sxzy", "sxzymc", "gyrlzyw_qzzp_d_zy"}, {"tjdw", "tjdwmc", "gyrlzyw_yxyc_d_gysxjdw"}};
    static final Map<String, String> ZPLX = Map.of("01", "网上招聘", "02", "现场招聘", "04", "人才博览会", "05", "服务引才",
            "06", "其他活动", "07", "校园招聘会", "08", "网络招聘会");

    static void register(Backend b) {
        b.verified("wd/wd/zwglCx", Positions::list);
        b.verified("wd/wd/XczphzwCx", r -> J.page(r, "zphs", events(r, "02")));
        b.verified("wd/wd/rchdCx", r -> J.page(r, "zphs", events(r, r.p("zplx"))));
        b.verified("wd/wd/zwtzXg", Positions::stop);
        b.verified("wd/wd/zwxxSc", Positions::delete);
        b.verified("wd/wd/zwxqCx", r -> detail(r, false));
        b.verified("wd/wd/zwbjCx", r -> detail(r, true));
        b.verified("wd/wd/zwfbXg", r -> save(r, "01"));
        b.verified("wd/wd/xczpzwXg", r -> save(r, "02"));
        b.verified("wd/wd/bmxxCx", r -> J.ok("bmxxs", Talents.mine(r, "departments")));
        b.verified("zw/zw/zwmbCx", Positions::templates);
        b.verified("zw/zw/zwmbxqCx", Positions::template);
        b.verified("zw/zw/zwmbXg", Positions::saveTemplate);
        b.verified("zw/zw/zwmbSc", Positions::deleteTemplates);
        b.verified("zw/zw/zwmbfbBc", Positions::publish);
        b.open("admin/zwsp", Positions::approve);
    }

    static Map<String, Object> own(Req r, String table, String key, String id) {
        Map<String, Object> x = id.isEmpty() ? null : r.store.find(table, key, id);
        return x != null && s(x, "dwxx_id").equals(r.dwxxId()) ? x : null;
    }

    static Object list(Req r) {
        String spzt = r.p("spzt"), zplx = r.p("zplx"), zph = r.p("zph_id");
        List<Map<String, Object>> ps = Talents.mine(r, "positions");
        ps.removeIf(p -> !spzt.isEmpty() && !s(p, "spzt").equals(spzt) || !zplx.isEmpty() && !s(p, "zplx").equals(zplx)
                || !zph.isEmpty() && !s(p, "zph_id").equals(zph));
        ps.sort(Comparator.comparing((Map<String, Object> p) -> s(p, "cjsj")).reversed());
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> p : ps) {
            Map<String, Object> m = J.pick(p, "dwzw_id", "zwmc", "xzdyq", "xzdyz", "gznx", "cjsj", "yxrq_start", "spzt", "zplx", "zph_id");
            m.put("gzddq", s(p, "gzddqmc"));
            m.put("xlyq", s(p, "xlmc"));
            m.put("zwsj", J.date(s(p, "zwsj").length() >= 8 ? s(p, "zwsj").substring(0, 8) : s(p, "zwsj")));
            out.add(m);
        }
        return J.page(r, "zwgls", out);
    }

    /** The fairs (zplx 02, 08) and events (04-07) of that type the company signed up for. */
    static List<Map<String, Object>> events(Req r, String zplx) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> su : Talents.mine(r, "signups")) {
            if (!zplx.isEmpty() && !s(su, "zplx").equals(zplx)) continue;
            Map<String, Object> f = r.store.find("fairs", "zph_id", s(su, "hd_id"));
            Map<String, Object> a = r.store.find("activities", "rchd_id", s(su, "hd_id"));
            if (f != null) {
                out.add(J.map("zph_id", s(f, "zph_id"), "zphmc", s(f, "zphbt"), "zphrq", s(f, "zphrq"), "zplx", s(f, "zplx")));
            } else if (a != null) {
                out.add(J.map("zph_id", s(a, "rchd_id"), "zphmc", s(a, "rchdbt"), "zphrq", s(a, "rchdrq"), "zplx", s(a, "zplx")));
            }
        }
        return out;
    }

    static Object stop(Req r) {
        int n = 0;
        for (String id : r.list("dwzw_id")) {
            Map<String, Object> p = own(r, "positions", "dwzw_id", id);
            if (p != null && s(p, "spzt").equals("30")) {
                p.put("spzt", "40");
                p.put("tzsj", Store.now());
                n++;
            }
        }
        return n == 0 ? J.fail("只能停招已发布的职位") : J.okMsg("职位已停招");
    }

    static Object delete(Req r) {
        int n = 0;
        for (String id : r.list("dwzw_id")) {
            Map<String, Object> p = own(r, "positions", "dwzw_id", id);
            if (p != null && r.store.table("positions").remove(p)) n++;
        }
        return n == 0 ? J.fail("职位不存在") : J.okMsg("职位已删除");
    }

    static Object detail(Req r, boolean forEdit) {
        Map<String, Object> p = own(r, "positions", "dwzw_id", r.p("dwzw_id"));
        if (p == null) p = r.store.find("positions", "dwzw_id", r.p("dwzw_id"));
        if (p == null) return J.fail("职位不存在");
        Map<String, Object> zwxq = new LinkedHashMap<>(p);
        zwxq.put("xlyq", forEdit ? s(p, "xl") : s(p, "xlmc"));
        zwxq.put("zplxmc", ZPLX.getOrDefault(s(p, "zplx"), ""));
        return J.ok("zwxq", zwxq);
    }

    /** The checks the service makes on a position or template form; null when it passes. */
    static String check(Req r) {
        String[][] required = {{"zwmc", "职位名称"}, {"zwlx", "职位类别"}, {"gzddq", "工作地点"}, {"gzxz", "工作性质"},
                {"xl", "学历要求"}, {"yxfwq", "转正月薪"}};
        for (String[] f : required) if (r.p(f[0]).trim().isEmpty()) return f[1] + "不能为空";
        if (r.has("yxfwz") && Req.num(r.p("yxfwz"), 0) < Req.num(r.p("yxfwq"), 0)) return "月薪上限不能低于下限";
        if (r.has("nlq") && r.has("nlz") && Req.num(r.p("nlz"), 99) < Req.num(r.p("nlq"), 0)) return "年龄上限不能低于下限";
        return null;
    }

    /** Copies the form into a record, with the names of its codes. */
    static void fill(Req r, Map<String, Object> rec) {
        for (String k : FORM) if (r.params.containsKey(k)) rec.put(k, r.p(k).trim());
        for (String[] n : NAMES) {
            String name = Codes.path(r.store, n[2], s(rec, n[0]));
            if (!name.isEmpty() || s(rec, n[0]).isEmpty()) rec.put(n[1], name);
        }
        Map<String, Object> bm = own(r, "departments", "bm_id", s(rec, "bm_id"));
        if (bm == null) rec.put("bmmc", "");
        if (bm != null) {
            rec.put("bmmc", s(bm, "bmmc"));
            rec.put("lxr", s(bm, "lxr"));
            rec.put("lxdh", s(bm, "lxfs"));
            rec.put("lxfs", s(bm, "lxfs"));
        }
        rec.put("xlyq", s(rec, "xl"));
        rec.put("xzdyq", s(rec, "yxfwq"));
        rec.put("xzdyz", s(rec, "yxfwz"));
        if (!s(rec, "zwyxq").isEmpty()) rec.put("zwyxqmc", s(rec, "zwyxq") + "天");
        if (s(rec, "nlq").isEmpty()) rec.put("nlq", "18");
        rec.put("xgsj", Store.now());
    }

    static String newState(Req r) {
        return s(r.company(), "sfzdspzw").equals("1") ? "30" : "20";
    }

    static Object save(Req r, String kind) {
        Map<String, Object> p = own(r, "positions", "dwzw_id", r.p("dwzw_id"));
        if (p == null) return J.fail("职位不存在");
        if (kind.equals("02") != s(p, "zplx").equals("02")) return J.fail("职位类型不符");
        String err = check(r);
        if (err != null) return J.fail(err);
        String zph = s(p, "zph_id"), zphrq = s(p, "zphrq"), zplx = s(p, "zplx");
        fill(r, p);
        p.put("zph_id", zph);
        p.put("zphrq", zphrq);
        p.put("zplx", zplx);
        p.put("spzt", newState(r));
        if (s(p, "spzt").equals("30")) p.put("sprq", Store.today());
        return J.okMsg(s(p, "spzt").equals("30") ? "职位修改成功" : "职位修改成功，请等待审核");
    }

    static Object templates(Req r) {
        List<Map<String, Object>> ts = Talents.mine(r, "templates");
        ts.sort(Comparator.comparing((Map<String, Object> t) -> s(t, "xgsj")).reversed());
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> t : ts) {
            Map<String, Object> row = new LinkedHashMap<>(t);
            row.put("gzddq", s(t, "gzddqmc"));
            row.put("xl", s(t, "xlmc"));
            out.add(row);
        }
        Map<String, Object> reply = J.page(r, "zwmbs", out);
        J.data(reply).put("sfcxhq", "1");
        return reply;
    }

    static Object template(Req r) {
        Map<String, Object> t = own(r, "templates", "dwzwmb_id", r.p("dwzwmb_id"));
        if (t == null) return J.fail("职位模板不存在");
        Map<String, Object> zwxq = new LinkedHashMap<>(t);
        zwxq.put("xlyq", s(t, "xl"));
        return J.ok("zwxq", zwxq);
    }

    static Object saveTemplate(Req r) {
        String err = check(r);
        if (err != null) return J.fail(err);
        Map<String, Object> t;
        if (r.has("dwzwmb_id")) {
            t = own(r, "templates", "dwzwmb_id", r.p("dwzwmb_id"));
            if (t == null) return J.fail("职位模板不存在");
        } else {
            for (Map<String, Object> x : Talents.mine(r, "templates")) {
                if (s(x, "zwmc").equals(r.p("zwmc").trim())) return J.fail("已有同名的职位模板");
            }
            t = new LinkedHashMap<>(J.map("dwzwmb_id", r.store.newId(), "dwxx_id", r.dwxxId(), "yh_id", s(r.account(), "yh_id"),
                    "cjsj", Store.now(), "cjr", s(r.account(), "yh_id"), "sfsc", "0", "zplx", ""));
            r.store.table("templates").add(t);
        }
        fill(r, t);
        t.put("xgr", s(r.account(), "yh_id"));
        t.remove("zph_id");
        t.remove("zphrq");
        return J.okMsg(r.has("dwzwmb_id") ? "职位模板修改成功" : "职位模板保存成功");
    }

    static Object deleteTemplates(Req r) {
        int n = 0;
        for (String id : r.list("dwzwmb_ids")) {
            Map<String, Object> t = own(r, "templates", "dwzwmb_id", id);
            if (t != null && r.store.table("templates").remove(t)) n++;
        }
        return n == 0 ? J.fail("职位模板不存在") : J.okMsg("删除成功");
    }

    /** Publishes templates as positions of type zplx (attached to the event zph_id unless online). */
    static Object publish(Req r) {
        List<String> ids = r.list("dwzwmb_ids");
        String zplx = r.has("zplx") ? r.p("zplx") : "01", zph = r.p("zph_id");
        if (ids.isEmpty()) return J.fail("请选择要发布的职位模板");
        if (!ZPLX.containsKey(zplx)) return J.fail("招聘类型不正确");
        // the date as the fair's lists give it (yyyyMMdd) or as its process state shows it (yyyy-MM-dd)
        String zphrq = r.p("zphrq").replace("-", "");
        if (!zplx.equals("01")) {
            boolean joined = false;
            for (Map<String, Object> e : events(r, zplx)) {
                if (s(e, "zph_id").equals(zph)) {
                    joined = true;
                    if (zphrq.isEmpty()) zphrq = s(e, "zphrq");
                }
            }
            if (!joined) return J.fail("请先选择已报名的活动");
        }
        List<Map<String, Object>> made = new ArrayList<>();
        for (String id : ids) {
            Map<String, Object> t = own(r, "templates", "dwzwmb_id", id);
            if (t == null) return J.fail("职位模板不存在");
            for (Map<String, Object> p : Talents.mine(r, "positions")) {
                if (s(p, "zwmc").equals(s(t, "zwmc")) && s(p, "zplx").equals(zplx) && s(p, "zph_id").equals(zph)
                        && !s(p, "spzt").equals("40")) return J.fail("职位“" + s(t, "zwmc") + "”已发布，请勿重复发布");
            }
            Map<String, Object> p = new LinkedHashMap<>(t);
            p.remove("dwzwmb_id");
            String now = Store.now();
            p.putAll(J.map("dwzw_id", r.store.newId(), "dwxx_id", r.dwxxId(), "zplx", zplx, "zph_id", zph, "zphrq", zplx.equals("01") ? "" : zphrq,
                    "spzt", newState(r), "sprq", "", "yxzt", "1", "yxrq_start", Store.today(),
                    "yxrq_end", new java.text.SimpleDateFormat("yyyyMMdd").format(new java.util.Date(System.currentTimeMillis() + 30 * 86400000L)),
                    "cjsj", now, "zwsj", now, "sjly", "app", "mbid", id));
            if (s(p, "spzt").equals("30")) p.put("sprq", Store.today());
            made.add(p);
        }
        r.store.table("positions").addAll(made);
        return J.okMsg("发布成功");
    }

    /** Test/launcher helper (the service's reviewers do this): admin/zwsp?dwzw_id=...&spzt=30|40. */
    static Object approve(Req r) {
        Map<String, Object> p = r.store.find("positions", "dwzw_id", r.p("dwzw_id"));
        if (p == null) return J.fail("职位不存在");
        p.put("spzt", r.has("spzt") ? r.p("spzt") : "30");
        p.put("sprq", Store.today());
        return J.okMsg("审核状态已更新");
    }
}
