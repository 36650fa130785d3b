/*
 * Stand-in for the recruitment service's backend (for this project's tests and launcher): news (资讯).
 * Seed keys "newsChannels" (flx_id, flxbh, flxmc, xh), "newsTypes" (sub-categories zlxbh, zlxmc of a
 * flxbh), "news" (articles: body HTML zxnr, covers fmtp, reads djs, likes dzs, shares fxs), "newsComments"
 * (comments and replies: parent_id = the comment or reply answered, parent_p_id = the top comment) and
 * "newsFiles" (documents linked from articles, served as small PDFs). Likes, shares and each account's
 * channel order are kept in "newsLikes", "newsShares", "channelOrders".
 */
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static backend.Store.s;

public class News {
    static void register(Backend b) {
        b.open("zx/xxzx/flxlbCx", News::channels);
        b.login("zx/xxzx/flxpxBc", News::saveOrder);
        b.open("zx/xxzx/zlxlbCx", r -> J.page(r, "zlxlb", types(r.store, r.p("flxbh"))));
        b.open("zx/xxzx/xxzxlbCx", News::list);
        b.open("zx/cnxh/cnxhzxlbCx", News::recommended);
        b.open("zx/xxzx/xxzxxqCx", News::detail);
        b.open("zx/xxzx/xxzxplCx", r -> J.ok(talk(r, article(r, r.p("zx_id"))).toArray()));
        b.login("zx/xxzx/xxzxDz", News::like);
        b.login("zx/xxzx/xxzxPl", News::comment);
        b.login("zx/xxzx/xxzxplSc", News::deleteComment);
        b.login("zx/xxzx/xxzxFx", News::share);
        b.open("zx/zx/xwxqCx", News::oldDetail);
        b.open("App/", News::sharePage);
        b.open("App/zx/infoDetails.html", News::articlePage);
        for (Map<String, Object> f : b.store.table("newsFiles")) b.open(s(f, "path"), News::file);
    }

    static Map<String, Object> article(Req r, String id) {
        return r.store.find("news", "zx_id", id);
    }

    static List<Map<String, Object>> types(Store st, String flxbh) {
        List<Map<String, Object>> rows = new ArrayList<>();
        List<Map<String, Object>> ts = st.where("newsTypes", t -> s(t, "flxbh").equals(flxbh));
        ts.sort(Comparator.comparingInt(t -> Store.i(t, "xh")));
        for (Map<String, Object> t : ts) rows.add(J.pick(t, "zlxbh", "zlxmc"));
        return rows;
    }

    // ---- channels ----

    static Object channels(Req r) {
        String yh = s(r.account(), "yh_id");
        Map<String, Integer> order = new LinkedHashMap<>();
        for (Map<String, Object> o : r.store.table("channelOrders")) {
            if (s(o, "yh_id").equals(yh)) order.put(s(o, "flx_id"), Store.i(o, "xh"));
        }
        List<Map<String, Object>> cs = new ArrayList<>(r.store.table("newsChannels"));
        cs.sort(Comparator.comparingInt(c -> order.getOrDefault(s(c, "flx_id"), 1000 + Store.i(c, "xh"))));
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> c : cs) rows.add(J.pick(c, "flx_id", "flxbh", "flxmc"));
        return J.ok("flxlb", rows);
    }

    /** The new order, sent as a JSON array [{zxlx_id, xh}, ...] (the body, not an object). */
    static Object saveOrder(Req r) {
        List<String[]> items = new ArrayList<>();
        for (String key : r.params.keySet()) {
            if (!key.trim().startsWith("[")) continue;
            for (JsonElement e : JsonParser.parseString(key).getAsJsonArray()) {
                var o = e.getAsJsonObject();
                items.add(new String[]{o.has("zxlx_id") ? o.get("zxlx_id").getAsString() : "", o.has("xh") ? o.get("xh").getAsString() : ""});
            }
        }
        if (items.isEmpty()) return J.fail("栏目顺序不能为空");
        for (String[] it : items) {
            if (r.store.find("newsChannels", "flx_id", it[0]) == null) return J.fail("栏目不存在：" + it[0]);
            if (Req.num(it[1], -1) < 1) return J.fail("栏目序号不正确");
        }
        String yh = s(r.account(), "yh_id");
        r.store.table("channelOrders").removeIf(o -> s(o, "yh_id").equals(yh));
        for (String[] it : items) r.store.table("channelOrders").add(new LinkedHashMap<>(J.map("yh_id", yh, "flx_id", it[0], "xh", it[1])));
        return J.okMsg("保存成功");
    }

    // ---- lists ----

    static boolean liked(Req r, String zxId) {
        String yh = s(r.account(), "yh_id");
        return r.store.where("newsLikes", l -> s(l, "zx_id").equals(zxId) && s(l, "yh_id").equals(yh)).size() > 0;
    }

    static String comments(Store st, String zxId) {
        return String.valueOf(st.where("newsComments", c -> s(c, "zx_id").equals(zxId)).size());
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> row(Req r, Map<String, Object> a) {
        String id = s(a, "zx_id");
        Map<String, Object> m = J.pick(a, "zx_id", "bt", "zxlxbh", "flxbh", "fbr", "djs", "dzs", "fxs", "app_sfzd", "sfgbpl");
        List<Map<String, Object>> fmtp = new ArrayList<>();
        if (a.get("fmtp") instanceof List<?> names) {
            for (Object n : names) {
                fmtp.add(J.map("zxfmtp_id", id + "_" + (fmtp.size() + 1), "zx_id", id, "xsd", String.valueOf(fmtp.size() + 1),
                        "fmtplj", "http://{host}/files/seed/", "fmtpkhdmc", n, "fmtpfwdmc", n));
            }
        }
        m.putAll(J.map("zxlx_id", s(a, "zxlxbh"), "fbsj", J.date(s(a, "fbsj")), "pls", comments(r.store, id),
                "fmmblx", fmtp.size() >= 3 ? "30" : fmtp.isEmpty() ? "10" : "20", "sfydz", liked(r, id) ? "1" : "0", "fmtp", fmtp));
        return m;
    }

    static List<Map<String, Object>> rows(Req r, List<Map<String, Object>> articles) {
        articles.sort(Comparator.comparing((Map<String, Object> a) -> s(a, "app_sfzd").equals("1") ? 0 : 1)
                .thenComparing(Comparator.comparing((Map<String, Object> a) -> s(a, "fbsj")).reversed()));
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> a : articles) out.add(row(r, a));
        return out;
    }

    static Object list(Req r) {
        String zxlxbh = r.p("zxlxbh"), flxbh = r.p("flxbh");
        boolean whole = zxlxbh.isEmpty() || zxlxbh.equals(flxbh);
        return J.page(r, "zxs", rows(r, r.store.where("news", a -> s(a, "flxbh").equals(flxbh)
                && (whole || s(a, "zxlxbh").equals(zxlxbh)))));
    }

    static Object recommended(Req r) {
        return J.page(r, "zxs", rows(r, new ArrayList<>(r.store.table("news"))));
    }

    // ---- an article ----

    static Object detail(Req r) {
        Map<String, Object> a = article(r, r.p("zx_id"));
        if (a == null) return J.ok("zxxq", "");
        a.put("djs", String.valueOf(Store.i(a, "djs") + 1));
        Map<String, Object> m = row(r, a);
        @SuppressWarnings("unchecked")
        List<Map<String, Object>> fmtp = (List<Map<String, Object>>) m.get("fmtp");
        m.put("fmtp", fmtp.isEmpty() ? "" : s(fmtp.get(0), "fmtplj") + s(fmtp.get(0), "fmtpfwdmc"));
        m.put("zxnr", s(a, "zxnr"));
        m.put("sfydz", r.account() == null ? "" : s(m, "sfydz"));
        return J.ok("zxxq", m);
    }

    static String shownName(Map<String, Object> acc) {
        String sjh = s(acc, "sjh");
        return sjh.length() == 11 ? sjh.substring(0, 3) + "****" + sjh.substring(7) : s(acc, "yhzh");
    }

    /** zxxx (counts and the reader's like) and plxx (the comments with their replies, oldest first). */
    static List<Object> talk(Req r, Map<String, Object> a) {
        String id = s(a, "zx_id"), yh = s(r.account(), "yh_id");
        Map<String, Object> zxxx = J.map("zx_id", id, "bt", s(a, "bt"), "djs", s(a, "djs"), "dzs", a == null ? "0" : s(a, "dzs"),
                "pls", comments(r.store, id), "fxs", a == null ? "0" : s(a, "fxs"), "sfgbpl", a == null ? "1" : s(a, "sfgbpl"),
                "sfydz", r.account() == null ? "" : liked(r, id) ? "1" : "0");
        List<Map<String, Object>> all = r.store.where("newsComments", c -> s(c, "zx_id").equals(id));
        all.sort(Comparator.comparing(c -> s(c, "plsj")));
        List<Map<String, Object>> plxx = new ArrayList<>();
        for (Map<String, Object> c : all) {
            if (!s(c, "parent_id").isEmpty()) continue;
            Map<String, Object> m = J.pick(c, "zxpl_id", "zx_id", "plr_id", "plnr", "sffj", "grtxfwdmc");
            m.putAll(J.map("grsctxlj", avatarPath(c), "yh_id", s(c, "plr_id"), "sjh", s(c, "plrmc"), "plsj", J.date(s(c, "plsj")), "sjly", "20",
                    "grtxkhdmc", s(c, "grtxfwdmc"), "sfkysc", s(c, "plr_id").equals(yh) && !yh.isEmpty() ? "1" : "0"));
            List<Map<String, Object>> plhf = new ArrayList<>();
            for (Map<String, Object> h : all) {
                if (!s(h, "parent_p_id").equals(s(c, "zxpl_id")) || s(h, "parent_id").isEmpty()) continue;
                Map<String, Object> to = r.store.find("newsComments", "zxpl_id", s(h, "parent_id"));
                plhf.add(J.map("zxpl_id", s(h, "zxpl_id"), "plr_id", s(h, "plr_id"), "plrmc", s(h, "plrmc"), "hfnr", s(h, "plnr"),
                        "hfr_id", s(h, "plr_id"), "hfrmc", s(h, "plrmc"), "bhfr_id", s(to, "plr_id"), "bhfrmc", s(to, "plrmc"),
                        "hfsj", J.date(s(h, "plsj")), "sjly", "20", "sfkysc", s(h, "plr_id").equals(yh) && !yh.isEmpty() ? "1" : "0",
                        "grsctxlj", avatarPath(h), "grtxkhdmc", s(h, "grtxfwdmc"), "grtxfwdmc", s(h, "grtxfwdmc")));
            }
            m.put("plhf", plhf);
            plxx.add(m);
        }
        return List.of("zxxx", zxxx, "plxx", plxx);
    }

    /** Comment avatars are answered as paths under BASE_IP: the comment screens put BASE_IP before grsctxlj + grtxfwdmc. */
    static String avatarPath(Map<String, Object> c) {
        return s(c, "grsctxlj").replaceFirst("^http://\\{host\\}/", "");
    }

    static Object like(Req r) {
        Map<String, Object> a = article(r, r.p("zx_id"));
        if (a == null) return J.fail("该资讯不存在");
        String sfdz = r.p("sfdz"), yh = s(r.account(), "yh_id");
        if (!sfdz.equals("1") && !sfdz.equals("0")) return J.fail("参数sfdz不正确");
        boolean had = liked(r, s(a, "zx_id"));
        if (sfdz.equals("1") && !had) {
            r.store.table("newsLikes").add(new LinkedHashMap<>(J.map("zx_id", s(a, "zx_id"), "yh_id", yh, "dzsj", Store.now())));
            a.put("dzs", String.valueOf(Store.i(a, "dzs") + 1));
        } else if (sfdz.equals("0") && had) {
            r.store.table("newsLikes").removeIf(l -> s(l, "zx_id").equals(s(a, "zx_id")) && s(l, "yh_id").equals(yh));
            a.put("dzs", String.valueOf(Math.max(0, Store.i(a, "dzs") - 1)));
        }
        return J.okMsg(sfdz.equals("1") ? "点赞成功" : "已取消点赞", "dzs", s(a, "dzs"));
    }

    static Object comment(Req r) {
        Map<String, Object> a = article(r, r.p("zx_id")), acc = r.account();
        if (a == null) return J.fail("该资讯不存在");
        if (s(a, "sfgbpl").equals("1")) return J.fail("该文章已关闭评论");
        String plnr = r.p("plnr").trim();
        if (plnr.isEmpty()) return J.fail("评论内容不能为空");
        if (plnr.length() > 256) return J.fail("评论内容不能超过256字");
        boolean top = !r.p("sffj").equals("0");
        String parent = top ? "" : r.p("parent_id"), topId = top ? "" : r.p("parent_p_id");
        if (!top) {
            Map<String, Object> p = r.store.find("newsComments", "zxpl_id", parent);
            Map<String, Object> t = r.store.find("newsComments", "zxpl_id", topId);
            if (t == null || p == null || !s(t, "zx_id").equals(s(a, "zx_id"))
                    || !s(p, "zxpl_id").equals(topId) && !s(p, "parent_p_id").equals(topId)) return J.fail("回复的评论不存在");
        }
        Map<String, Object> dw = r.company();
        r.store.table("newsComments").add(new LinkedHashMap<>(J.map("zxpl_id", r.store.newId(), "zx_id", s(a, "zx_id"),
                "plr_id", s(acc, "yh_id"), "plrmc", shownName(acc), "plnr", plnr, "plsj", Store.now(), "sffj", top ? "1" : "0",
                "parent_id", parent, "parent_p_id", topId, "grsctxlj", s(dw, "lxrtxsclj"), "grtxfwdmc", s(dw, "lxrtxfwdmc"))));
        return J.okMsg(top ? "评论成功" : "回复成功", talk(r, a).toArray());
    }

    static Object deleteComment(Req r) {
        Map<String, Object> c = r.store.find("newsComments", "zxpl_id", r.p("zxpl_id"));
        if (c == null) return J.fail("评论不存在");
        if (!s(c, "plr_id").equals(s(r.account(), "yh_id"))) return J.fail("您不能删除该评论");
        List<String> gone = new ArrayList<>(List.of(s(c, "zxpl_id")));
        for (int k = 0; k < gone.size(); k++) {
            String id = gone.get(k);
            for (Map<String, Object> x : r.store.table("newsComments")) {
                if (s(x, "parent_id").equals(id) || s(x, "parent_p_id").equals(id)) {
                    if (!gone.contains(s(x, "zxpl_id"))) gone.add(s(x, "zxpl_id"));
                }
            }
        }
        r.store.table("newsComments").removeIf(x -> gone.contains(s(x, "zxpl_id")));
        return J.okMsg("删除成功");
    }

    static Object share(Req r) {
        Map<String, Object> a = article(r, r.p("zx_id"));
        if (a == null) return J.fail("该资讯不存在");
        if (!List.of("10", "20", "30", "40", "50").contains(r.p("fxd"))) return J.fail("分享渠道不正确");
        r.store.table("newsShares").add(new LinkedHashMap<>(J.map("zx_id", s(a, "zx_id"), "yh_id", s(r.account(), "yh_id"),
                "fxd", r.p("fxd"), "sjly", r.p("sjly"), "fxsj", Store.now())));
        a.put("fxs", String.valueOf(Store.i(a, "fxs") + 1));
        return J.okMsg("分享成功", "fxs", s(a, "fxs"));
    }

    /** The older detail (XinWenActivity): its source. */
    static Object oldDetail(Req r) {
        Map<String, Object> a = article(r, r.p("xw_id"));
        if (a == null) return J.fail("该资讯不存在");
        return J.ok("xwxq", J.map("xw_id", s(a, "zx_id"), "bt", s(a, "bt"), "lymc", s(a, "lymc"), "fbsj", J.date(s(a, "fbsj")),
                "djs", s(a, "djs")));
    }

    // ---- pages and files ----

    /** App/#/infoDetails?zx_id=... (the shared link): the part after # stays in the browser. */
    static Object sharePage(Req r) {
        return Events.html("资讯", "<script>var m=location.hash.match(/^#\\/(\\w+)\\??(.*)$/);"
                + "if(m)location.replace('/App/zx/'+m[1]+'.html?'+m[2]);</script>");
    }

    static Object articlePage(Req r) {
        Map<String, Object> a = article(r, r.p("zx_id"));
        if (a == null) return Events.html("资讯", "<p>该资讯不存在</p>");
        return Events.html(s(a, "bt"), "<h3>" + Events.esc(s(a, "bt")) + "</h3><p>" + Events.esc(s(a, "fbr")) + " "
                + J.date(s(a, "fbsj")) + "</p>" + s(a, "zxnr"));
    }

    static Object file(Req r) {
        Map<String, Object> f = r.store.find("newsFiles", "path", r.path);
        if (f == null) return new J.Raw(404, "text/plain", "not found".getBytes());
        return new J.Raw(200, "application/pdf", Accounts.pdf(s(f, "text")));
    }
}
