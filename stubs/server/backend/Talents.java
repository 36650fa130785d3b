/*
 * Stand-in for the recruitment service's backend (for this project's tests and launcher): the home
 * tab, job seekers' resumes (seed "resumes"), what a company does with them (deliveries = tdjl records
 * with their state jlzt 10 new / 20 viewed / 30 invited / 40 unsuitable, purchases, favorites,
 * invitations, SMS sent), talent search, the company's message centre (seed "messages") and its
 * order notices (the recharge orders of table rechargeOrders).
 */
package backend;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import static backend.Store.s;

public class Talents {
    static void register(Backend b) {
        b.login("rc/rcss/bannerCx", r -> J.ok("banners", r.store.table("banners")));
        b.open("common/dtlj/dtljCx", r -> J.ok("dtljs", new LinkedHashMap<>(r.store.obj("links"))));
        b.open("App/rck/index.html", Talents::poolPage);
        b.login("dwxxts/dwxxts/dwxxsytxCx", r -> J.ok("xxtxs", String.valueOf(messages(r, "80").size())));
        b.login("dwxxts/dwxxts/dwxxflCx", Talents::messageList);
        b.login("dwxxts/dwxxts/dwxxwdBc", Talents::messagesRead);
        b.login("grxxts/grxxts/grwdxxtsCx", r -> J.page(r, "result", messages(r, "80")));
        b.verified("rc/rcss/tjrcSolrCx", r -> J.page(r, "rclb", rows(r, resumes(r, x -> true))));
        b.verified("rc/rcss/rcssSolrCx", Talents::search);
        b.verified("xx/xx/jltzCx", Talents::deliveries);
        b.verified("xx/xx/xczpjlCx", Talents::onSiteDeliveries);
        b.verified("xx/xx/xxlbCx", Talents::summary);
        b.verified("xx/xx/gmjlCx", Talents::bought);
        b.verified("wd/wd/rcscCx", Talents::collected);
        b.verified("xx/xx/tdjlSc", Talents::deleteDelivery);
        b.verified("rc/rcss/jlxqCx", Talents::detail);
        b.verified("rc/rcss/gmjlBc", Talents::buy);
        b.verified("rc/rcss/scjlXg", Talents::collect);
        b.verified("rc/rcss/bhsXg", Talents::unsuitable);
        b.verified("rc/rcss/fsdxBc", Talents::sendSms);
        b.verified("rc/rcss/yymsCx", Talents::ownPositions);
        b.verified("rc/rcss/msmbCx", Talents::inviteTemplate);
        b.verified("rc/rcss/yymsBc", Talents::invite);
        b.verified("rc/rcss/zphzwCx", r -> J.ok("zwxxs", positionRows(r, p -> s(p, "zplx").equals("02"))));
        b.verified("rc/rcss/smBc", Talents::scanned);
        b.verified("xx/xx/ddtzCx", Talents::orderNotices);
    }

    // ---- records ----

    static List<Map<String, Object>> mine(Req r, String table) {
        String dw = r.dwxxId();
        List<Map<String, Object>> out = r.store.where(table, x -> s(x, "dwxx_id").equals(dw));
        return out;
    }

    static Map<String, Object> resume(Req r, String grjlId) {
        return r.store.find("resumes", "grjl_id", grjlId);
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> part(Map<String, Object> resume, String key) {
        Object v = resume == null ? null : resume.get(key);
        return v instanceof Map ? (Map<String, Object>) v : new LinkedHashMap<>();
    }

    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> list(Map<String, Object> resume, String key) {
        Object v = resume == null ? null : resume.get(key);
        return v instanceof List ? (List<Map<String, Object>>) v : new ArrayList<>();
    }

    static Map<String, Object> purchase(Req r, String grjlId) {
        for (Map<String, Object> p : mine(r, "purchases")) if (s(p, "grjl_id").equals(grjlId)) return p;
        return null;
    }

    static Map<String, Object> favorite(Req r, String grjlId) {
        for (Map<String, Object> p : mine(r, "favorites")) if (s(p, "grjl_id").equals(grjlId)) return p;
        return null;
    }

    static Map<String, Object> delivery(Req r, String tdjlId) {
        Map<String, Object> d = tdjlId.isEmpty() ? null : r.store.find("deliveries", "tdjl_id", tdjlId);
        return d != null && s(d, "dwxx_id").equals(r.dwxxId()) ? d : null;
    }

    /** The company's latest delivery record of this resume, or null. */
    static Map<String, Object> deliveryOf(Req r, String grjlId) {
        Map<String, Object> last = null;
        for (Map<String, Object> d : mine(r, "deliveries")) {
            if (s(d, "grjl_id").equals(grjlId) && (last == null || s(d, "tdrq").compareTo(s(last, "tdrq")) > 0)) last = d;
        }
        return last;
    }

    static boolean invited(Req r, String grjlId) {
        for (Map<String, Object> d : mine(r, "deliveries")) {
            if (s(d, "grjl_id").equals(grjlId) && s(d, "sfyy").equals("1")) return true;
        }
        return false;
    }

    static List<Map<String, Object>> resumes(Req r, Predicate<Map<String, Object>> p) {
        List<Map<String, Object>> out = r.store.where("resumes", x -> !s(x, "gkzt").equals("0") && p.test(x));
        out.sort(Comparator.comparing((Map<String, Object> x) -> s(part(x, "jbzl"), "xgrq")).reversed());
        return out;
    }

    /** The fields every resume row carries (the list beans' names). */
    static Map<String, Object> row(Req r, Map<String, Object> res) {
        Map<String, Object> jb = part(res, "jbzl"), qz = part(res, "qzyx"), tx = part(res, "tx");
        List<Map<String, Object>> gz = list(res, "gzjy");
        Map<String, Object> last = gz.isEmpty() ? new LinkedHashMap<>() : gz.get(0);
        String grjl = s(res, "grjl_id");
        Map<String, Object> d = deliveryOf(r, grjl);
        Map<String, Object> m = J.map("grjl_id", grjl, "tdjl_id", s(d, "tdjl_id"), "xm", s(jb, "xm"), "yhxm", s(jb, "xm"),
                "xb", s(jb, "xb"), "nl", s(jb, "nl"), "szds", s(jb, "xjzdsmc"), "xjzdq", s(jb, "xjzdsmc") + s(jb, "xjzdqmc"),
                "gzdq", s(qz, "gzdsfmc") + s(qz, "gzdsmc") + s(qz, "gzdqmc"), "gzjy", s(jb, "gznx"), "gznx", s(jb, "gznx"),
                "xl", s(res, "xlmc"), "yxc", s(qz, "qwxzq"), "yxd", s(qz, "qwxzz"), "yxcmc", s(qz, "qwxzqmc"), "yxdmc", s(qz, "qwxzzmc"),
                "zjgzzw", s(last, "zwmc"), "zjgzsj", last.isEmpty() ? "" : s(last, "gzsjks") + "至" + s(last, "gzsjjs"),
                "zjgzsjq", s(last, "gzsjks"), "zjgzsjz", s(last, "gzsjjs"), "qwzw", s(qz, "zwlbmc"), "jlmc", s(res, "jlmc"),
                "sctxlj", s(tx, "sctxlj"), "txfwdmc", s(tx, "txfwdmc"), "txkhdmc", s(tx, "txkhdmc"),
                "sfgm", purchase(r, grjl) != null || d != null && !s(d, "jlly").equals("10") ? "1" : "0", "sfsc", favorite(r, grjl) != null ? "1" : "0",
                "sfyy", invited(r, grjl) ? "1" : "0");
        return m;
    }

    static List<Map<String, Object>> rows(Req r, List<Map<String, Object>> resumes) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> res : resumes) out.add(row(r, res));
        return out;
    }

    /** A delivery row: the resume's fields plus the delivery's. */
    static Map<String, Object> deliveryRow(Req r, Map<String, Object> d) {
        Map<String, Object> m = row(r, resume(r, s(d, "grjl_id")));
        for (String k : new String[]{"tdjl_id", "dwxx_id", "dwzw_id", "zwmc", "jlly", "jlzt", "zph_id", "smly", "sfyy"}) m.put(k, s(d, k));
        m.put("tdrq", J.date(s(d, "tdrq")));
        return m;
    }

    /** The 人才库 page (links.qjrck): the open resumes as a plain HTML list. */
    static Object poolPage(Req r) {
        StringBuilder b = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>人才库</title></head><body><h3>人才库</h3><ul>");
        for (Map<String, Object> res : resumes(r, x -> true)) {
            Map<String, Object> jb = part(res, "jbzl"), qz = part(res, "qzyx");
            b.append("<li>").append(s(jb, "xm")).append(" · ").append(s(qz, "zwlbmc")).append(" · ").append(s(res, "xlmc"))
                    .append(" · ").append(s(jb, "gznx")).append("年经验 · ").append(s(qz, "gzdsmc")).append("</li>");
        }
        return new J.Raw(200, "text/html;charset=UTF-8", b.append("</ul></body></html>").toString().getBytes(java.nio.charset.StandardCharsets.UTF_8));
    }

    // ---- home, messages ----

    static List<Map<String, Object>> messages(Req r, String xxlx) {
        List<Map<String, Object>> out = r.store.where("messages", x -> s(x, "dwxx_id").equals(r.dwxxId())
                && (xxlx.equals("80") ? !s(x, "sfyd").equals("1") : xxlx.isEmpty() || s(x, "xxlx").equals(xxlx)));
        out.sort(Comparator.comparing((Map<String, Object> x) -> s(x, "xxtssj")).reversed());
        return out;
    }

    static Object messageList(Req r) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> m : messages(r, r.p("xxlx"))) {
            Map<String, Object> row = J.pick(m, "xx_id", "xxlx", "bt", "tsxx", "cs", "sfyd");
            row.put("xxtssj", J.date(s(m, "xxtssj")));
            out.add(row);
        }
        return J.page(r, "result", out);
    }

    static Object messagesRead(Req r) {
        int n = 0;
        for (Map<String, Object> m : messages(r, r.has("xxlx") && !r.p("xxlx").equals("80") ? r.p("xxlx") : "80")) {
            m.put("sfyd", "1");
            n++;
        }
        return J.okMsg("已标记" + n + "条消息为已读");
    }

    // ---- search ----

    /** Code prefix of a region: 520000 -> 52, 520100 -> 5201, 520115 -> 520115. */
    static String regionPrefix(String code) {
        if (code.matches("\\d{6}")) {
            if (code.endsWith("0000")) return code.substring(0, 2);
            if (code.endsWith("00")) return code.substring(0, 4);
        }
        return code;
    }

    static boolean within(String value, String from, String to) {
        int v = Req.num(value, -1);
        if (v < 0) return from.isEmpty() && to.isEmpty();
        return (from.isEmpty() || v >= Req.num(from, 0)) && (to.isEmpty() || v <= Req.num(to, Integer.MAX_VALUE));
    }

    static Object search(Req r) {
        String term = r.p("zwlbhjlmc").trim(), gzdq = regionPrefix(r.p("gzdq").trim()), zwlb = r.has("zwlb") ? r.p("zwlb") : r.p("qbzwlb");
        int days = switch (r.p("gxrq")) {
            case "10" -> 0;
            case "20" -> 3;
            case "30" -> 7;
            case "40" -> 14;
            case "50" -> 30;
            default -> -1;
        };
        String since = days < 0 ? "" : new java.text.SimpleDateFormat("yyyyMMdd").format(new java.util.Date(System.currentTimeMillis() - days * 86400000L));
        List<Map<String, Object>> found = resumes(r, res -> {
            Map<String, Object> jb = part(res, "jbzl"), qz = part(res, "qzyx");
            if (!term.isEmpty()) {
                String text = s(res, "jlmc") + " " + s(qz, "zwlbmc") + " " + s(res, "zwpj") + " "
                        + Codes.name(r.store, "gyrlzyw_qzzp_d_zwlb", s(qz, "zwlb").length() > 4 ? s(qz, "zwlb").substring(0, 4) : "")
                        + " " + Codes.name(r.store, "gyrlzyw_qzzp_d_zwlb", s(qz, "zwlb").length() > 2 ? s(qz, "zwlb").substring(0, 2) : "");
                for (Map<String, Object> g : list(res, "gzjy")) text += " " + s(g, "zwmc");
                if (!text.toLowerCase().contains(term.toLowerCase())) return false;
            }
            if (!zwlb.isEmpty() && !s(qz, "zwlb").startsWith(zwlb)) return false;
            if (r.has("hylb") && !s(qz, "hylb").replaceFirst("^0+", "").startsWith(r.p("hylb").replaceFirst("^0+", ""))) return false;
            if (!gzdq.isEmpty() && !s(qz, "gzdq").startsWith(gzdq) && !regionPrefix(s(qz, "gzdq")).startsWith(gzdq)
                    && !s(jb, "xjzdq").startsWith(gzdq)) return false;
            if (r.has("xl") && !s(res, "xl").equals(r.p("xl"))) return false;
            if (r.has("xb") && !s(jb, "xb").equals(r.p("xb"))) return false;
            if (r.has("gzxz") && !s(qz, "gzxz").equals(r.p("gzxz"))) return false;
            if (r.has("hyzk") && !s(jb, "hyzk").equals(r.p("hyzk"))) return false;
            if (r.has("zzmm") && !s(jb, "zzmm").equals(r.p("zzmm"))) return false;
            if ((r.has("nlq") || r.has("nlz")) && !within(s(jb, "nl"), r.p("nlq"), r.p("nlz"))) return false;
            if ((r.has("gzjyq") || r.has("gzjyz")) && !within(s(jb, "gznx"), r.p("gzjyq"), r.p("gzjyz"))) return false;
            // expected salary range overlaps the asked one
            if (r.has("zwyxq") && Req.num(s(qz, "qwxzz"), Integer.MAX_VALUE) < Req.num(r.p("zwyxq"), 0)) return false;
            if (r.has("zwyxz") && Req.num(s(qz, "qwxzq"), 0) > Req.num(r.p("zwyxz"), Integer.MAX_VALUE)) return false;
            if (!since.isEmpty() && s(jb, "xgrq").compareTo(since) < 0) return false;
            return true;
        });
        return J.page(r, "rclb", rows(r, found));
    }

    // ---- delivered resumes ----

    static List<Map<String, Object>> deliveryList(Req r, Predicate<Map<String, Object>> p) {
        List<Map<String, Object>> ds = mine(r, "deliveries");
        ds.removeIf(p.negate());
        ds.sort(Comparator.comparing((Map<String, Object> x) -> s(x, "tdrq")).reversed());
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> d : ds) out.add(deliveryRow(r, d));
        return out;
    }

    static Object deliveries(Req r) {
        String jlzt = r.p("jlzt"), jlly = r.p("jlly");
        return J.page(r, "jltzs", deliveryList(r, d -> (jlzt.isEmpty() || s(d, "jlzt").equals(jlzt))
                && (jlly.isEmpty() || jlly.equals("null") || s(d, "jlly").equals(jlly))));
    }

    static Object onSiteDeliveries(Req r) {
        String smly = r.p("smly"), jlzt = r.p("jlzt"), zwmc = r.p("zwmc"), zphrq = r.p("zphrq").replace("-", "");
        // smly 10: delivered at the fair, 20: the company scanned the job seeker's code, 30 (or jlzt 30): invited
        return J.page(r, "xczpjls", deliveryList(r, d -> s(d, "jlly").equals("30")
                && (smly.equals("30") || jlzt.equals("30") ? s(d, "sfyy").equals("1")
                : smly.equals("20") ? s(d, "smly").equals("20") : smly.isEmpty() || !s(d, "smly").equals("20"))
                && (zwmc.isEmpty() || zwmc.equals("全部职位") || s(d, "zwmc").contains(zwmc))
                && (zphrq.isEmpty() || s(d, "tdrq").startsWith(zphrq.length() >= 8 ? zphrq.substring(0, 8) : zphrq))));
    }

    static Object summary(Req r) {
        Map<String, Object> xxlb = new LinkedHashMap<>();
        String[][] states = {{"xjl", "10"}, {"yck", "20"}, {"yyy", "30"}, {"bhs", "40"}};
        for (String[] st : states) {
            List<Map<String, Object>> l = deliveryList(r, d -> s(d, "jlzt").equals(st[1]));
            Map<String, Object> first = l.isEmpty() ? new LinkedHashMap<>() : l.get(0);
            Map<String, Object> m = J.pick(first, "grjl_id", "tdjl_id", "yhxm", "zwmc");
            m.put("tdrq", "");
            for (Map<String, Object> d : mine(r, "deliveries")) {
                if (s(d, "tdjl_id").equals(s(first, "tdjl_id"))) m.put("tdrq", s(d, "tdrq"));
            }
            m.put("sl", String.valueOf(l.size()));
            xxlb.put(st[0], m);
        }
        List<Map<String, Object>> bought = mine(r, "purchases");
        bought.sort(Comparator.comparing((Map<String, Object> x) -> s(x, "gmrq")).reversed());
        Map<String, Object> gm = bought.isEmpty() ? new LinkedHashMap<>() : bought.get(0);
        xxlb.put("gmjl", J.map("gmrq", s(gm, "gmrq"), "qwzw", s(gm, "qwzw"), "yhxm", s(part(resume(r, s(gm, "grjl_id")), "jbzl"), "xm"),
                "sl", String.valueOf(bought.size())));
        List<Map<String, Object>> favs = mine(r, "favorites");
        favs.sort(Comparator.comparing((Map<String, Object> x) -> s(x, "scrq")).reversed());
        Map<String, Object> ysc = new LinkedHashMap<>();
        if (!favs.isEmpty()) {
            ysc = row(r, resume(r, s(favs.get(0), "grjl_id")));
            ysc.put("zwmc", s(part(resume(r, s(favs.get(0), "grjl_id")), "qzyx"), "zwlbmc"));
            ysc.put("jlly", s(favs.get(0), "jlly"));
            ysc.put("scrq", s(favs.get(0), "scrq"));
        } else {
            for (String k : "grjl_id gzdq gznx jlly scrq sctxlj txfwdmc xb xl yhxm yxc yxd zjgzsjq zjgzsjz zjgzzw zwmc".split(" ")) ysc.put(k, "");
        }
        ysc.put("sl", String.valueOf(favs.size()));
        xxlb.put("ysc", ysc);
        // the older message list's rows: latest new resume and their count, latest order, latest on-site resume
        List<Map<String, Object>> fresh = deliveryList(r, d -> s(d, "jlzt").equals("10"));
        xxlb.put("jltz", J.pick(fresh.isEmpty() ? null : fresh.get(0), "tdrq", "zwmc", "yhxm"));
        xxlb.put("jltzts", String.valueOf(fresh.size()));
        List<Map<String, Object>> onSite = deliveryList(r, d -> s(d, "jlly").equals("30"));
        xxlb.put("xczpjlgl", J.pick(onSite.isEmpty() ? null : onSite.get(0), "tdrq", "zwmc", "yhxm"));
        List<Map<String, Object>> orders = mine(r, "rechargeOrders");
        orders.sort(Comparator.comparing((Map<String, Object> x) -> s(x, "cjsj")).reversed());
        Map<String, Object> order = orders.isEmpty() ? null : orders.get(0);
        xxlb.put("ddtz", J.map("ddId", s(order, "dd_id"), "ddrq", J.date(s(order, "cjsj")),
                "ddqd", order == null ? "" : "简历点数充值" + s(order, "jlds") + "点"));
        return J.ok("xxlb", xxlb);
    }

    static Object bought(Req r) {
        List<Map<String, Object>> ps = mine(r, "purchases");
        ps.sort(Comparator.comparing((Map<String, Object> x) -> s(x, "gmrq")).reversed());
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> p : ps) {
            Map<String, Object> m = row(r, resume(r, s(p, "grjl_id")));
            m.put("zwmc", s(p, "qwzw"));
            m.put("jlly", s(p, "jlly"));
            m.put("gmrq", J.date(s(p, "gmrq")));
            if (!s(p, "tdjl_id").isEmpty()) m.put("tdjl_id", s(p, "tdjl_id"));
            out.add(m);
        }
        return J.page(r, "gmjls", out);
    }

    static Object collected(Req r) {
        String jlly = r.p("jlly");
        List<Map<String, Object>> fs = mine(r, "favorites");
        fs.removeIf(f -> !jlly.isEmpty() && !s(f, "jlly").equals(jlly));
        fs.sort(Comparator.comparing((Map<String, Object> x) -> s(x, "scrq")).reversed());
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> f : fs) {
            Map<String, Object> m = row(r, resume(r, s(f, "grjl_id")));
            for (String k : new String[]{"tdjl_id", "dwzw_id", "jlly"}) m.put(k, s(f, k));
            m.put("scrq", J.date(s(f, "scrq")));
            out.add(m);
        }
        return J.page(r, "scjls", out);
    }

    /** 订单通知: the company's recharge orders (wd/wd/jlczydBc, table rechargeOrders), newest first. */
    static Object orderNotices(Req r) {
        List<Map<String, Object>> os = mine(r, "rechargeOrders");
        os.sort(Comparator.comparing((Map<String, Object> x) -> s(x, "cjsj")).reversed());
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> o : os) {
            out.add(J.map("ddbh", s(o, "dd_id"), "ddsj", J.date(s(o, "cjsj")), "ddzt", s(o, "zt").equals("10") ? "待支付" : "已支付",
                    "ddqd", "简历点数充值" + s(o, "jlds") + "点"));
        }
        return J.page(r, "ddtzs", out);
    }

    static Object deleteDelivery(Req r) {
        Map<String, Object> d = delivery(r, r.p("tdjl_id"));
        if (d == null) return J.fail("投递记录不存在");
        r.store.table("deliveries").remove(d);
        return J.okMsg("删除成功");
    }

    // ---- one resume ----

    static Object detail(Req r) {
        Map<String, Object> res = resume(r, r.p("grjl_id"));
        if (res == null) return J.fail("简历不存在或已关闭");
        String grjl = s(res, "grjl_id");
        Map<String, Object> d = delivery(r, r.p("tdjl_id"));
        if (d == null) d = deliveryOf(r, grjl);
        if (d != null && s(d, "jlzt").equals("10")) d.put("jlzt", "20");
        boolean open = purchase(r, grjl) != null || d != null && !s(d, "jlly").equals("10");
        Map<String, Object> jlxq = new LinkedHashMap<>();
        jlxq.put("grjl_id", grjl);
        jlxq.put("jlmc", s(res, "jlmc"));
        jlxq.put("zwpj", s(res, "zwpj"));
        // a delivered resume answers with its delivery's source; a found one (人才搜索) with source 10
        jlxq.put("jlly", d != null ? s(d, "jlly") : "10");
        jlxq.put("jlzt", s(d, "jlzt"));
        jlxq.put("tdjl_id", s(d, "tdjl_id"));
        jlxq.put("zph_id", s(d, "zph_id"));
        jlxq.put("sfgm", open ? "1" : "0");
        jlxq.put("sfsc", favorite(r, grjl) != null ? "1" : "0");
        jlxq.put("sfyy", invited(r, grjl) ? "1" : "0");
        jlxq.put("jlxgrq", s(part(res, "jbzl"), "xgrq"));
        jlxq.put("tx", new LinkedHashMap<>(part(res, "tx")));
        Map<String, Object> jbzl = new LinkedHashMap<>(part(res, "jbzl"));
        if (!open) {
            String sjh = s(jbzl, "sjh");
            jbzl.put("sjh", sjh.length() == 11 ? sjh.substring(0, 3) + "****" + sjh.substring(7) : "");
            jbzl.put("qq", "");
            jbzl.put("gddh", "");
            jbzl.put("yx", "");
            String zjhm = s(jbzl, "zjhm");
            jbzl.put("zjhm", zjhm.length() == 18 ? zjhm.substring(0, 6) + "********" + zjhm.substring(14) : "");
        }
        jlxq.put("jbzl", jbzl);
        jlxq.put("qzyx", new LinkedHashMap<>(part(res, "qzyx")));
        for (String k : new String[]{"jybj", "gzjy", "xmjy", "grzs", "yynl"}) jlxq.put(k, list(res, k));
        return J.ok("jlxq", jlxq);
    }

    static Object buy(Req r) {
        Map<String, Object> res = resume(r, r.p("grjl_id")), dw = r.company();
        if (res == null) return J.fail("简历不存在或已关闭");
        if (purchase(r, s(res, "grjl_id")) != null) return J.fail("该简历已购买，无需重复购买");
        String name = s(part(res, "jbzl"), "xm");
        if (!r.store.charge(dw, "jlds", -1, "购买简历：" + name) && !r.store.charge(dw, "jfzs", -1, "购买简历：" + name)) {
            return J.fail("简历点数和积分点数不足，请先充值");
        }
        // a found resume has no delivery record (jlzt stays empty) until the company invites it
        Map<String, Object> d = delivery(r, r.p("tdjl_id"));
        r.store.table("purchases").add(new LinkedHashMap<>(J.map("gm_id", r.store.newId(), "dwxx_id", r.dwxxId(),
                "grjl_id", s(res, "grjl_id"), "jlly", r.has("jlly") ? r.p("jlly") : "10", "tdjl_id", s(d, "tdjl_id"), "gmrq", Store.now(),
                "qwzw", s(part(res, "qzyx"), "zwlbmc"))));
        return J.okMsg("购买成功");
    }

    static Object collect(Req r) {
        Map<String, Object> res = resume(r, r.p("grjl_id"));
        if (res == null) return J.fail("简历不存在或已关闭");
        Map<String, Object> f = favorite(r, s(res, "grjl_id"));
        if (r.p("sfsc").equals("1")) {
            if (f == null) {
                Map<String, Object> d = delivery(r, r.p("tdjl_id"));
                r.store.table("favorites").add(new LinkedHashMap<>(J.map("sc_id", r.store.newId(), "dwxx_id", r.dwxxId(),
                        "grjl_id", s(res, "grjl_id"), "jlly", r.has("jlly") ? r.p("jlly") : "10", "tdjl_id", r.p("tdjl_id"),
                        "dwzw_id", s(d, "dwzw_id"), "scrq", Store.now())));
            }
            return J.okMsg("收藏成功");
        }
        if (f != null) r.store.table("favorites").remove(f);
        return J.okMsg("已取消收藏");
    }

    /** The company's delivery record of this resume (made, source jlly, when there is none). */
    static Map<String, Object> deliveryFor(Req r, Map<String, Object> res, String tdjlId, String jlly, String zwmc, String zphId) {
        Map<String, Object> d = delivery(r, tdjlId);
        if (d == null) d = deliveryOf(r, s(res, "grjl_id"));
        if (d == null) {
            d = new LinkedHashMap<>(J.map("tdjl_id", r.store.newId(), "dwxx_id", r.dwxxId(), "grjl_id", s(res, "grjl_id"),
                    "dwzw_id", "", "zwmc", zwmc.isEmpty() ? s(part(res, "qzyx"), "zwlbmc") : zwmc, "jlly", jlly.isEmpty() ? "10" : jlly,
                    "jlzt", "20", "sfyy", "0", "zph_id", zphId, "tdrq", Store.now(), "smly", ""));
            r.store.table("deliveries").add(d);
        }
        return d;
    }

    static Object unsuitable(Req r) {
        Map<String, Object> d = delivery(r, r.p("tdjl_id"));
        if (d == null && r.has("grjl_id") && resume(r, r.p("grjl_id")) != null) {
            d = deliveryFor(r, resume(r, r.p("grjl_id")), "", r.p("jlly"), "", "");
        }
        if (d == null) return J.fail("投递记录不存在");
        d.put("jlzt", "40");
        return J.okMsg("已标记为不合适");
    }

    static Object sendSms(Req r) {
        String sjh = r.p("sjh").trim(), dxnr = r.p("dxnr").trim();
        Map<String, Object> dw = r.company();
        if (!Accounts.isPhone(sjh)) return J.fail("手机号格式不正确");
        if (dxnr.isEmpty()) return J.fail("短信内容不能为空");
        if (dxnr.length() > 128) return J.fail("短信内容不能超过128个字");
        if (!r.store.charge(dw, "dxts", -1, "发送短信：" + sjh) && !r.store.charge(dw, "jfzs", -10, "发送短信：" + sjh)) {
            return J.fail("短信条数和积分点数不足，请先充值");
        }
        r.store.table("smsSent").add(new LinkedHashMap<>(J.map("dwxx_id", r.dwxxId(), "sjh", sjh, "dxnr", dxnr, "fssj", Store.now())));
        System.out.println("SMS " + sjh + ": " + dxnr);
        return J.okMsg("短信发送成功");
    }

    static List<Map<String, Object>> positionRows(Req r, Predicate<Map<String, Object>> p) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> pos : mine(r, "positions")) {
            if (s(pos, "spzt").equals("30") && p.test(pos)) {
                Map<String, Object> m = J.pick(pos, "dwxx_id", "dwzw_id", "zwmc", "xzdyq", "xzdyz", "zplx", "zph_id");
                m.put("zwlb", s(pos, "zwlx"));
                out.add(m);
            }
        }
        return out;
    }

    static Object ownPositions(Req r) {
        String zwmc = r.p("zwmc").trim();
        return J.page(r, "zwxxs", positionRows(r, p -> zwmc.isEmpty() || s(p, "zwmc").contains(zwmc)));
    }

    // ---- interview invitation (InvationOfferActivity) ----

    /** The invitation form's defaults: the company's last invitation, else its address and contact. */
    static Object inviteTemplate(Req r) {
        Map<String, Object> dw = r.company(), last = null;
        for (Map<String, Object> m : mine(r, "invitations")) if (last == null || s(m, "yyrq").compareTo(s(last, "yyrq")) > 0) last = m;
        Map<String, Object> msmb = last != null ? J.pick(last, "mstz_id", "mstznr", "mssj", "msddjd", "msddjdmc", "xxdz", "lxr", "lxdh")
                : J.map("mstz_id", "", "mstznr", "您好，您的简历已通过初步筛选，请按约定时间携带简历参加面试。", "mssj", "",
                "msddjd", s(dw, "szdq"), "msddjdmc", s(dw, "szdqmc"), "xxdz", s(dw, "xxdz"), "lxr", s(dw, "lxr"), "lxdh", s(dw, "lxdh"));
        msmb.put("mssj", "");
        return J.ok("msmb", msmb);
    }

    /** Records an invitation: grjl_id, tdjl_id, jlly, zph_id, zwmc, mssj, msddjd, xxdz, lxr, lxdh, mstznr. */
    static Object invite(Req r) {
        Map<String, Object> res = resume(r, r.p("grjl_id"));
        if (res == null) return J.fail("简历不存在或已关闭");
        String jlly = r.has("jlly") ? r.p("jlly") : "10";
        if (jlly.equals("10") && purchase(r, s(res, "grjl_id")) == null) return J.fail("请先购买该简历");
        if (r.p("mssj").trim().isEmpty()) return J.fail("请选择面试时间");
        if (r.p("xxdz").trim().isEmpty()) return J.fail("请填写面试地点");
        if (r.p("lxr").trim().isEmpty() || r.p("lxdh").trim().isEmpty()) return J.fail("请填写联系人和联系电话");
        Map<String, Object> d = deliveryFor(r, res, r.p("tdjl_id"), jlly, r.p("zwmc"), r.p("zph_id"));
        if (s(d, "sfyy").equals("1")) return J.fail("已邀约过该求职者");
        d.put("jlzt", "30");
        d.put("sfyy", "1");
        if (r.has("zwmc")) d.put("zwmc", r.p("zwmc"));
        if (r.has("dwzw_id") && s(d, "dwzw_id").isEmpty()) d.put("dwzw_id", r.p("dwzw_id"));
        Map<String, Object> inv = new LinkedHashMap<>(J.map("mstz_id", r.store.newId(), "dwxx_id", r.dwxxId(), "grjl_id", s(res, "grjl_id"),
                "tdjl_id", s(d, "tdjl_id"), "jlly", jlly, "zwmc", s(d, "zwmc"), "mssj", r.p("mssj"), "msddjd", r.p("msddjd"),
                "msddjdmc", r.has("msddjdmc") ? r.p("msddjdmc") : Codes.path(r.store, "gyrlzyw_qzzp_d_xzq", r.p("msddjd")),
                "xxdz", r.p("xxdz"), "lxr", r.p("lxr"), "lxdh", r.p("lxdh"), "mstznr", r.p("mstznr"), "yyrq", Store.now()));
        r.store.table("invitations").add(inv);
        System.out.println("SMS " + s(part(res, "jbzl"), "sjh") + ": [面试邀请] " + s(r.company(), "dwmc") + " " + r.p("mssj") + " " + r.p("xxdz"));
        return J.okMsg("邀约成功", "msmb", J.pick(inv, "mstz_id", "mstznr", "mssj", "msddjd", "msddjdmc", "xxdz", "lxr", "lxdh"));
    }

    /** A job seeker's QR code scanned at a fair: a delivery of source 30 (smly 20) to the picked position. */
    static Object scanned(Req r) {
        Map<String, Object> res = resume(r, r.p("grjl_id"));
        Map<String, Object> pos = r.store.find("positions", "dwzw_id", r.p("dwzw_id"));
        if (res == null) return J.fail("简历不存在或已关闭");
        if (pos == null || !s(pos, "dwxx_id").equals(r.dwxxId())) return J.fail("职位不存在");
        for (Map<String, Object> d : mine(r, "deliveries")) {
            if (s(d, "grjl_id").equals(s(res, "grjl_id")) && s(d, "dwzw_id").equals(s(pos, "dwzw_id"))) return J.fail("该求职者已在此职位的简历中");
        }
        r.store.table("deliveries").add(new LinkedHashMap<>(J.map("tdjl_id", r.store.newId(), "dwxx_id", r.dwxxId(),
                "grjl_id", s(res, "grjl_id"), "dwzw_id", s(pos, "dwzw_id"), "zwmc", s(pos, "zwmc"), "jlly", "30", "jlzt", "10",
                "sfyy", "0", "zph_id", s(pos, "zph_id"), "tdrq", Store.now(), "smly", "20")));
        return J.okMsg("扫码成功，简历已收入现场招聘简历");
    }
}
