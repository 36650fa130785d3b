/*
 * Stand-in for the recruitment service's backend (for this project's tests and launcher): the 我的 tab's
 * own calls: daily check-in (+5 to jfzs), balance history (the store's "changes"), red dots (table "dots":
 * when the company last cleared them), the unfinished booth order (Events' booth hold), the message board
 * (seed "boards": threads job seekers left the company; "boardReplies": replies, lyhfr a 20-character
 * person id or the company's account id), and recharge orders ("rechargeOrders"), whose payment never
 * completes here: the order string carries no valid signature and nothing marks an order paid.
 */
package backend;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static backend.Store.s;

public class Mine {
    static final int CHECK_IN_POINTS = 5;

    static void register(Backend b) {
        b.login("wd/wd/qdBc", Mine::checkIn);
        b.login("wd/wd/zhmxCx", Mine::history);
        b.login("xx/xx/DwxxsyCx", Mine::dots);
        b.login("xx/xx/qxtsSc", Mine::clearDot);
        b.login("wd/wd/wdzphwwcdd", Mine::openBooking);
        b.login("wd/lyb/lyblbCx", Mine::threads);
        b.login("wd/lyb/lybxqCx", Mine::thread);
        b.login("wd/lyb/lybhfBc", Mine::reply);
        b.login("wd/wd/jlczydBc", Mine::order);
        b.login("common/zfb/zfbapp/appzf", Mine::payString);
    }

    static Object checkIn(Req r) {
        Map<String, Object> dw = r.company();
        if (Store.today().equals(s(dw, "qdrq"))) return J.fail("今天已经签到过了，明天再来吧");
        dw.put("qdrq", Store.today());
        r.store.charge(dw, "jfzs", CHECK_IN_POINTS, "增加");
        return J.okMsg("签到成功，积分+" + CHECK_IN_POINTS, "jfzs", s(dw, "jfzs"));
    }

    static Object history(Req r) {
        List<Map<String, Object>> rows = new ArrayList<>();
        List<Map<String, Object>> mine = Talents.mine(r, "changes");
        mine.sort(Comparator.comparing((Map<String, Object> c) -> J.date(s(c, "cjrq")) + " " + s(c, "jlsj")).reversed());
        for (Map<String, Object> c : mine) {
            Map<String, Object> m = J.pick(c, "bglx", "bghz", "jlsj", "zd");
            m.put("cjrq", J.date(s(c, "cjrq")));
            m.put("bgz", s(c, "bgz").replaceFirst("^[+-]", ""));
            rows.add(m);
        }
        return J.page(r, "zhmx", rows);
    }

    // ---- red dots ----

    static Map<String, Object> dotsOf(Req r) {
        Map<String, Object> d = r.store.find("dots", "dwxx_id", r.dwxxId());
        if (d == null) r.store.table("dots").add(d = new LinkedHashMap<>(J.map("dwxx_id", r.dwxxId(), "lybqc", "", "dwrz", "")));
        return d;
    }

    /** The newest time a job seeker wrote on one of the company's threads. */
    static String lastFromOthers(Req r) {
        String last = "";
        for (Map<String, Object> t : Talents.mine(r, "boards")) {
            if (s(t, "lysj").compareTo(last) > 0) last = s(t, "lysj");
            for (Map<String, Object> h : r.store.where("boardReplies", h -> s(h, "ly_id").equals(s(t, "ly_id")))) {
                if (s(h, "lyhfr").length() == 20 && s(h, "lyhfsj").compareTo(last) > 0) last = s(h, "lyhfsj");
            }
        }
        return last;
    }

    static String verification(Map<String, Object> dw) {
        String spzt = s(dw, "spzt");
        return spzt.equals("30") || spzt.equals("40") ? spzt + "/" + s(dw, "sprq") + "/" + s(dw, "spbz") : "";
    }

    static Object dots(Req r) {
        Map<String, Object> d = dotsOf(r);
        String v = verification(r.company());
        return J.ok("xxtx", J.map("lybts", lastFromOthers(r).compareTo(s(d, "lybqc")) > 0 ? "1" : "0",
                "dwrzts", !v.isEmpty() && !v.equals(s(d, "dwrz")) ? "1" : "0"));
    }

    static Object clearDot(Req r) {
        Map<String, Object> d = dotsOf(r);
        switch (r.p("tszd")) {
            case "lybts" -> d.put("lybqc", Store.now());
            case "dwrzts" -> d.put("dwrz", verification(r.company()));
            default -> {
                return J.fail("提示类型不正确");
            }
        }
        return J.okMsg("已清除提示");
    }

    static Object openBooking(Req r) {
        Map<String, Object> o = Events.openHold(r.store, r.dwxxId());
        List<Map<String, Object>> rows = new ArrayList<>();
        if (o != null) {
            Map<String, Object> f = Events.fair(r.store, s(o, "zph_id"));
            rows.add(J.map("dd_id", s(o, "dd_id"), "zph_id", s(o, "zph_id"), "zphbt", s(f, "zphbt"), "dwxx_id", s(o, "dwxx_id"),
                    "zwh", s(o, "zwh"), "sxsj", Events.holdEnd(o)));
        }
        return J.ok("wdzphwwcdd", rows);
    }

    // ---- message board ----

    static Map<String, Object> ownThread(Req r) {
        Map<String, Object> t = r.store.find("boards", "ly_id", r.p("ly_id"));
        return t != null && s(t, "dwxx_id").equals(r.dwxxId()) ? t : null;
    }

    static List<Map<String, Object>> replies(Store st, String lyId) {
        List<Map<String, Object>> hs = st.where("boardReplies", h -> s(h, "ly_id").equals(lyId));
        hs.sort(Comparator.comparing(h -> s(h, "lyhfsj")));
        return hs;
    }

    static Object threads(Req r) {
        List<Map<String, Object>> ts = Talents.mine(r, "boards");
        Map<String, String> last = new LinkedHashMap<>();
        for (Map<String, Object> t : ts) {
            List<Map<String, Object>> hs = replies(r.store, s(t, "ly_id"));
            last.put(s(t, "ly_id"), hs.isEmpty() ? s(t, "lysj") : s(hs.get(hs.size() - 1), "lyhfsj"));
        }
        ts.sort(Comparator.comparing((Map<String, Object> t) -> last.get(s(t, "ly_id"))).reversed());
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> t : ts) {
            Map<String, Object> m = J.pick(t, "ly_id", "lybt", "lylxmc", "sfck");
            m.put("lysj", J.date(s(t, "lysj")));
            rows.add(m);
        }
        return J.page(r, "lyblb", rows);
    }

    /** A thread with one page of its replies: page 1 the newest, each page oldest first. */
    static Object thread(Req r) {
        Map<String, Object> t = ownThread(r);
        if (t == null) {
            Map<String, Object> reply = J.fail("留言不存在");
            reply.put("pageCount", 0);
            return reply;
        }
        t.put("sfck", "1");
        List<Map<String, Object>> hs = replies(r.store, s(t, "ly_id"));
        Collections.reverse(hs);
        int size = Math.max(1, r.pageSize()), num = Math.max(1, r.pageNum());
        int from = Math.min(hs.size(), (num - 1) * size);
        List<Map<String, Object>> page = new ArrayList<>();
        for (Map<String, Object> h : hs.subList(from, Math.min(hs.size(), from + size))) {
            Map<String, Object> m = J.pick(h, "lyhf_id", "lyhfr", "grsctxlj", "grtxfwdmc", "lyhfnr");
            m.put("lyhfsj", J.date(s(h, "lyhfsj")));
            page.add(0, m);
        }
        Map<String, Object> lybxq = J.pick(t, "ly_id", "grsctxlj", "grtxfwdmc", "lybt", "lynr", "lylxmc");
        lybxq.put("lysj", J.date(s(t, "lysj")));
        Map<String, Object> reply = J.ok("lybxq", lybxq, "lybhflb", page);
        reply.putAll(J.map("pageNum", num, "pageSize", size, "pageCount", Math.max(1, (hs.size() + size - 1) / size),
                "rowsCount", hs.size(), "startNum", from));
        return reply;
    }

    static Object reply(Req r) {
        Map<String, Object> t = ownThread(r);
        if (t == null) return J.fail("留言不存在");
        String text = r.p("lyhfnr").trim();
        if (text.isEmpty()) return J.fail("回复内容不能为空");
        if (text.length() > 500) return J.fail("回复内容不能超过500字");
        Map<String, Object> dw = r.company();
        r.store.table("boardReplies").add(new LinkedHashMap<>(J.map("lyhf_id", r.store.newId(), "ly_id", s(t, "ly_id"),
                "lyhfr", s(r.account(), "yh_id"), "grsctxlj", s(dw, "lxrtxsclj"), "grtxfwdmc", s(dw, "lxrtxfwdmc"),
                "lyhfnr", text, "lyhfsj", Store.now())));
        return J.okMsg("回复成功");
    }

    // ---- recharge ----

    static Object order(Req r) {
        int n = Req.num(r.p("jlds"), 0);
        if (n <= 0 || n > 100000) return J.fail("请输入正确的充值数量");
        if (!r.p("zffs").equals("20")) return J.fail("暂不支持该支付方式");
        String id = r.store.newId();
        r.store.table("rechargeOrders").add(new LinkedHashMap<>(J.map("dd_id", id, "dwxx_id", r.dwxxId(), "jlds", String.valueOf(n),
                "je", String.valueOf(n), "zffs", "20", "zt", "10", "cjsj", Store.now())));
        return J.okMsg("订单已生成", "dd_id", id);
    }

    static Object payString(Req r) {
        Map<String, Object> o = r.store.find("rechargeOrders", "dd_id", r.p("dd_id"));
        if (o == null || !s(o, "dwxx_id").equals(r.dwxxId())) return J.fail("订单不存在");
        if (!s(o, "zt").equals("10")) return J.fail("订单已支付或已关闭");
        if (!r.p("ddsl").equals(s(o, "jlds"))) return J.fail("订单数量不符");
        o.put("ddqd", r.p("ddqd"));
        String biz = "{\"out_trade_no\":\"" + s(o, "dd_id") + "\",\"total_amount\":\"" + s(o, "je") + ".00\",\"subject\":\"简历点数充值"
                + s(o, "jlds") + "点\",\"product_code\":\"QUICK_MSECURITY_PAY\"}";
        String result = "app_id=&biz_content=" + URLEncoder.encode(biz, StandardCharsets.UTF_8) + "&charset=utf-8"
                + "&method=alipay.trade.app.pay&sign_type=RSA2&timestamp=" + URLEncoder.encode(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()), StandardCharsets.UTF_8)
                + "&version=1.0&sign=";
        return J.ok("result", result);
    }
}
