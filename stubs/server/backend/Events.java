/*
 * Stand-in for the recruitment service's backend (for this project's tests and launcher): recruitment
 * events (人才活动, seed "activities": hdlx 10 活动, 40 校园招聘, 50 网络) and on-site job fairs with booths
 * (招聘会, seed "fairs"); a company's way through an event sign-up (table "eventFlows": positions published,
 * document confirmed, attendance details, review state shzt "" / 20 / 30 / 40 / 50) and through a booth
 * booking (table "boothOrders": the booth held on the booth page for 30 minutes, then booked by ydzwBc;
 * its review state shzt stays empty until the service reviews the sign-up);
 * the booth page and the document previews under App/zph/ as plain HTML pages.
 * Extra fields of the seed's events and fairs are in seed key "eventInfo" (id -> fields, e.g. the fair's
 * booths "zws"), extra events and fairs in "moreEvents"; both are merged into the tables on first use.
 */
package backend;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static backend.Store.s;

public class Events {
    static final long HOLD_MS = 30 * 60 * 1000L;
    static final Map<String, String> SHZT = Map.of("20", "待审核", "30", "审核通过", "40", "审核未通过", "50", "已取消");
    static final Map<String, String> HDLX = Map.of("10", "人才活动", "40", "校园招聘", "50", "网络招聘");

    static void register(Backend b) {
        b.login("rchd/rchd/rchdlbCx", Events::events);
        b.login("rchd/rchd/rchdxqCx", Events::eventDetail);
        b.login("rchd/rchd/hdlcCx", r -> J.ok("hdlc", eventState(r, event(r.store, r.p("rchd_id")))));
        b.verified("rchd/rchd/rchdyzCx", Events::mayJoin);
        b.verified("rchd/rchd/zwfbztBc", r -> positionsDone(r, r.p("rchd_id"), false));
        b.verified("rchd/rchd/hddywgBc", Events::eventDocument);
        b.verified("rchd/rchd/chxxCx", Events::attendance);
        b.verified("rchd/rchd/chxxBc", Events::saveAttendance);
        b.verified("rchd/rchd/rchdBmNew", Events::submitEvent);
        b.login("wd/wd/wdhdCx", Events::myEvents);
        b.login("zx/zx/zphzxlbCx", Events::fairs);
        b.login("zx/zx/zphxqCx", Events::fairDetail);
        b.login("zph/zph/zphlcCx", Events::fairState);
        b.verified("zph/zph/zwfbztBc", r -> positionsDone(r, r.p("zph_id"), true));
        b.verified("zph/zph/jzbcztBc", Events::fairDocument);
        b.login("zph/zph/jbrjbrsjCx", Events::handler);
        b.verified("zph/zph/chxxztBc", Events::saveHandler);
        b.verified("zph/zph/ydzwBc", Events::book);
        b.login("wd/wd/wdxczpCx", Events::myFairs);
        b.open("App/zph/index.html", Events::indexPage);
        b.open("App/zph/jobFairBooth.html", Events::boothPage);
        b.open("App/zph/zwxz", Events::hold);
        b.open("App/zph/previewBrief.html", r -> previewPage(r, event(r.store, r.p("rchd_id")), "rchd_id"));
        b.open("App/zph/zphPreviewBrief.html", r -> previewPage(r, fair(r.store, r.p("zph_id")), "zph_id"));
        b.open("admin/hdsh", Events::review);
    }

    // ---- records ----

    /** Merges the seed's "moreEvents" rows and "eventInfo" fields into "activities" / "fairs" (once). */
    @SuppressWarnings("unchecked")
    static void prepare(Store st) {
        Map<String, Object> more = st.obj("moreEvents");
        for (String t : new String[]{"activities", "fairs"}) {
            Object rows = more.remove(t);
            if (rows instanceof List) st.table(t).addAll((List<Map<String, Object>>) rows);
        }
        Map<String, Object> info = st.obj("eventInfo");
        if (info.isEmpty()) return;
        for (String t : new String[]{"activities", "fairs"}) {
            for (Map<String, Object> row : st.table(t)) {
                Object extra = info.get(s(row, t.equals("fairs") ? "zph_id" : "rchd_id"));
                if (extra instanceof Map) ((Map<String, Object>) extra).forEach(row::putIfAbsent);
            }
        }
        info.clear();
    }

    static Map<String, Object> event(Store st, String id) {
        prepare(st);
        return st.find("activities", "rchd_id", id);
    }

    static Map<String, Object> fair(Store st, String id) {
        prepare(st);
        return st.find("fairs", "zph_id", id);
    }

    /** "0" not started, "2" today, "1" over. */
    static String when(String day) {
        String d = day.length() >= 8 ? day.substring(0, 8) : day, today = Store.today();
        return d.compareTo(today) > 0 ? "0" : d.equals(today) ? "2" : "1";
    }

    static String fairState(String day) {
        return switch (when(day)) {
            case "0" -> "展位预定中";
            case "2" -> "正在进行中";
            default -> "已结束";
        };
    }

    static List<Map<String, Object>> positionsOf(Store st, String id, String dwxxId) {
        return st.where("positions", p -> s(p, "zph_id").equals(id) && (dwxxId == null ? s(p, "spzt").equals("30")
                : s(p, "dwxx_id").equals(dwxxId)));
    }

    /** The company's way through an event, made when absent. */
    static Map<String, Object> eventFlow(Req r, String id) {
        String dw = r.dwxxId();
        for (Map<String, Object> f : r.store.table("eventFlows")) {
            if (s(f, "hd_id").equals(id) && s(f, "dwxx_id").equals(dw)) return f;
        }
        Map<String, Object> f = new LinkedHashMap<>(J.map("hd_id", id, "dwxx_id", dw, "zwfbzt", "0", "zpjzzt", "0",
                "chxxzt", "0", "sfbmzt", "0", "shzt", "", "wtgyy", "", "bz", "", "hdbm_id", "", "lxr", "", "lxrsjh", "",
                "sfcc", "", "ccrs", "", "bmrq", ""));
        r.store.table("eventFlows").add(f);
        return f;
    }

    static Map<String, Object> findFlow(Store st, String table, String key, String id, String dw) {
        for (Map<String, Object> f : st.table(table)) {
            if (s(f, key).equals(id) && s(f, "dwxx_id").equals(dw)) return f;
        }
        return null;
    }

    /** The company's booth order at a fair, made when absent; a hold that ran out frees its booth. */
    static Map<String, Object> order(Req r, String zphId) {
        return order(r.store, zphId, r.dwxxId());
    }

    static Map<String, Object> order(Store st, String zphId, String dw) {
        Map<String, Object> o = findFlow(st, "boothOrders", "zph_id", zphId, dw);
        if (o == null) {
            o = new LinkedHashMap<>(J.map("dd_id", st.newId(), "zph_id", zphId, "dwxx_id", dw, "zwh", "", "zt", "",
                    "sxms", "0", "zwfbzt", "0", "jzbczt", "0", "chxxzt", "0", "jbr", "", "jbrsj", "", "cjsj", Store.now(), "tjsj", ""));
            st.table("boothOrders").add(o);
        }
        expire(o);
        return o;
    }

    static void expire(Map<String, Object> o) {
        if (s(o, "zt").equals("10") && Long.parseLong(s(o, "sxms")) <= System.currentTimeMillis()) {
            o.put("zt", "30");
            o.put("sxzwh", s(o, "zwh"));
            o.put("zwh", "");
        }
    }

    /** Booths of a fair not booked and not held by another company. */
    @SuppressWarnings("unchecked")
    static List<String> freeBooths(Store st, Map<String, Object> fair, String exceptDw) {
        List<String> free = new ArrayList<>();
        Object zws = fair.get("zws");
        if (!(zws instanceof List)) return free;
        for (Object z : (List<Object>) zws) free.add(String.valueOf(z));
        for (Map<String, Object> o : st.table("boothOrders")) {
            expire(o);
            if (s(o, "zph_id").equals(s(fair, "zph_id")) && !s(o, "dwxx_id").equals(exceptDw)) free.remove(s(o, "zwh"));
        }
        return free;
    }

    static void signUp(Store st, String dw, String id, String zplx) {
        for (Map<String, Object> su : st.table("signups")) {
            if (s(su, "dwxx_id").equals(dw) && s(su, "hd_id").equals(id)) return;
        }
        st.table("signups").add(new LinkedHashMap<>(J.map("dwxx_id", dw, "hd_id", id, "zplx", zplx, "bmrq", Store.today())));
    }

    // ---- events ----

    static Map<String, Object> eventRow(Req r, Map<String, Object> e) {
        String id = s(e, "rchd_id");
        Map<String, Object> flow = findFlow(r.store, "eventFlows", "hd_id", id, r.dwxxId());
        long joined = r.store.where("eventFlows", f -> s(f, "hd_id").equals(id) && s(f, "shzt").equals("30")).size();
        String shzt = s(flow, "shzt");
        Map<String, Object> row = J.pick(e, "rchd_id", "rchdbt", "hdlx", "zplx", "jbdd", "sfcc", "hdxctsclj", "hdxctfwdmc");
        row.putAll(J.map("rchdrq", J.date(s(e, "rchdrq")), "hdzt", when(s(e, "rchdrq")), "chdws", String.valueOf(joined),
                "fbzws", String.valueOf(positionsOf(r.store, id, null).size()),
                "sfbm", shzt.equals("20") || shzt.equals("30") ? "1" : "0", "bmzt", shzt));
        return row;
    }

    static Object events(Req r) {
        prepare(r.store);
        String hdlx = r.p("hdlx");
        List<Map<String, Object>> list = r.store.where("activities", e -> hdlx.isEmpty() || s(e, "hdlx").equals(hdlx));
        list.sort(Comparator.comparing((Map<String, Object> e) -> s(e, "rchdrq")).reversed());
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> e : list) rows.add(eventRow(r, e));
        return J.page(r, "apprchd", rows);
    }

    static Object eventDetail(Req r) {
        Map<String, Object> e = event(r.store, r.p("rchd_id"));
        if (e == null) return J.error("-1", "活动不存在");
        Map<String, Object> row = eventRow(r, e);
        row.put("rchdjs", s(e, "rchdjs"));
        return J.ok("rchdxq", List.of(row));
    }

    static Map<String, Object> eventState(Req r, Map<String, Object> e) {
        Map<String, Object> f = e == null ? null : findFlow(r.store, "eventFlows", "hd_id", s(e, "rchd_id"), r.dwxxId());
        Map<String, Object> st = J.map("zwfbzt", "0", "zpjzzt", "0", "chxxzt", "0", "sfbmzt", "0", "shzt", "", "wtgyy", "");
        if (f != null) st.putAll(J.pick(f, "zwfbzt", "zpjzzt", "chxxzt", "sfbmzt", "shzt", "wtgyy"));
        st.put("sfcc", s(e, "sfcc").equals("1") ? "1" : "0");
        st.put("chxz", s(e, "chxz"));
        return st;
    }

    static Object mayJoin(Req r) {
        Map<String, Object> e = event(r.store, r.p("hd_id"));
        if (e == null) return J.fail("活动不存在", "sfyxbm", "0");
        if (when(s(e, "rchdrq")).equals("1")) return J.fail("该活动已结束，不能报名", "sfyxbm", "0");
        Map<String, Object> f = eventFlow(r, s(e, "rchd_id"));
        if (s(f, "shzt").equals("50")) return J.fail("您的报名已取消：" + s(f, "bz"), "sfyxbm", "0");
        signUp(r.store, r.dwxxId(), s(e, "rchd_id"), s(e, "zplx"));
        return J.okMsg("可以报名", "sfyxbm", "1");
    }

    static boolean locked(Map<String, Object> f) {
        return s(f, "shzt").equals("20") || s(f, "shzt").equals("30") || s(f, "shzt").equals("50");
    }

    /** zwfbztBc of events and fairs: the positions for it are published. */
    static Object positionsDone(Req r, String id, boolean isFair) {
        if ((isFair ? fair(r.store, id) : event(r.store, id)) == null) return J.fail("活动不存在");
        if (positionsOf(r.store, id, r.dwxxId()).isEmpty()) return J.fail("请先发布参会职位");
        (isFair ? order(r, id) : eventFlow(r, id)).put("zwfbzt", "1");
        return J.okMsg("保存成功");
    }

    static Object eventDocument(Req r) {
        String id = r.p("rchd_id");
        if (event(r.store, id) == null) return J.fail("活动不存在");
        Map<String, Object> f = eventFlow(r, id);
        if (!s(f, "zwfbzt").equals("1")) return J.fail("请先发布参会职位");
        f.put("zpjzzt", "1");
        return J.okMsg("文稿已确认");
    }

    static Object attendance(Req r) {
        Map<String, Object> f = findFlow(r.store, "eventFlows", "hd_id", r.p("rchd_id"), r.dwxxId());
        return J.ok("chxx", J.pick(f, "sfcc", "ccrs", "lxr", "lxrsjh", "hdbm_id"));
    }

    static Object saveAttendance(Req r) {
        Map<String, Object> e = event(r.store, r.p("rchd_id"));
        if (e == null) return J.fail("活动不存在");
        Map<String, Object> f = eventFlow(r, s(e, "rchd_id"));
        if (locked(f)) return J.fail("报名已提交，不能修改参会信息");
        if (!s(f, "zpjzzt").equals("1")) return J.fail("请先确认活动文稿");
        String lxr = r.p("lxr").trim(), sjh = r.p("lxrsjh").trim();
        if (lxr.isEmpty()) return J.fail("请输入参会联系人");
        if (!Accounts.isPhone(sjh)) return J.fail("参会联系人电话格式不正确");
        String sfcc = s(e, "sfcc").equals("1") && r.p("sfcc").equals("1") ? "1" : "0";
        String ccrs = sfcc.equals("1") ? r.p("ccrs") : "";
        if (sfcc.equals("1") && !ccrs.equals("1") && !ccrs.equals("2")) return J.fail("请选择乘车人数");
        if (s(f, "hdbm_id").isEmpty()) f.put("hdbm_id", r.store.newId());
        f.putAll(J.map("lxr", lxr, "lxrsjh", sjh, "sfcc", sfcc, "ccrs", ccrs, "chxxzt", "1"));
        return J.okMsg("参会信息保存成功");
    }

    static Object submitEvent(Req r) {
        Map<String, Object> e = event(r.store, r.p("rchd_id"));
        if (e == null) return J.fail("活动不存在");
        if (when(s(e, "rchdrq")).equals("1")) return J.fail("该活动已结束，不能报名");
        Map<String, Object> f = eventFlow(r, s(e, "rchd_id"));
        if (locked(f)) return J.fail(s(f, "shzt").equals("50") ? "您的报名已取消" : "您已提交报名，请勿重复提交");
        boolean online = s(e, "hdlx").equals("50");
        if (!s(f, online ? "zpjzzt" : "chxxzt").equals("1")) return J.fail(online ? "请先确认活动文稿" : "请先填写参会信息");
        f.putAll(J.map("shzt", "20", "sfbmzt", "1", "wtgyy", "", "bmrq", Store.now()));
        signUp(r.store, r.dwxxId(), s(e, "rchd_id"), s(e, "zplx"));
        return J.okMsg("报名提交成功，请等待审核");
    }

    static Object myEvents(Req r) {
        prepare(r.store);
        String hdlx = r.p("hdlx");
        List<Map<String, Object>> rows = new ArrayList<>();
        List<Map<String, Object>> flows = r.store.where("eventFlows", f -> s(f, "dwxx_id").equals(r.dwxxId()) && !s(f, "shzt").isEmpty());
        flows.sort(Comparator.comparing((Map<String, Object> f) -> s(f, "bmrq")).reversed());
        for (Map<String, Object> f : flows) {
            Map<String, Object> e = event(r.store, s(f, "hd_id"));
            if (e == null || !hdlx.isEmpty() && !s(e, "hdlx").equals(hdlx)) continue;
            rows.add(J.map("rchd_id", s(e, "rchd_id"), "rchdbt", s(e, "rchdbt"), "rchdrq", J.date(s(e, "rchdrq")),
                    "shzt", s(f, "shzt"), "shztmc", SHZT.getOrDefault(s(f, "shzt"), ""), "bz", s(f, "bz"), "zplx", s(e, "zplx"),
                    "hdlx", s(e, "hdlx"), "hdlxmc", HDLX.getOrDefault(s(e, "hdlx"), ""), "chxz", s(e, "chxz"), "dwxx_id", s(f, "dwxx_id")));
        }
        return J.page(r, "hdCx", rows);
    }

    /** Test/launcher helper (the service's reviewers do this): admin/hdsh?sjh=...&rchd_id=...&shzt=30|40|50&yj=... */
    static Object review(Req r) {
        Map<String, Object> acc = Accounts.byPhone(r, r.p("sjh"));
        Map<String, Object> f = acc == null ? null : findFlow(r.store, "eventFlows", "hd_id", r.p("rchd_id"), s(acc, "dwxx_id"));
        if (f == null || !s(f, "shzt").equals("20")) return J.fail("没有待审核的报名");
        String shzt = r.has("shzt") ? r.p("shzt") : "30";
        if (!SHZT.containsKey(shzt) || shzt.equals("20")) return J.fail("审核状态不正确");
        f.put("shzt", shzt);
        if (shzt.equals("40")) f.put("wtgyy", r.has("yj") ? r.p("yj") : "参会信息不完整，请补充后重新提交");
        if (shzt.equals("50")) f.put("bz", r.has("yj") ? r.p("yj") : "活动已取消");
        return J.okMsg("审核状态已更新");
    }

    // ---- job fairs ----

    static long booked(Store st, String zphId) {
        return st.where("boothOrders", o -> s(o, "zph_id").equals(zphId) && s(o, "zt").equals("20")).size();
    }

    static Object fairs(Req r) {
        prepare(r.store);
        List<Map<String, Object>> list = r.store.where("fairs", f -> s(f, "zplx").equals("02"));
        list.sort(Comparator.comparing((Map<String, Object> f) -> s(f, "zphrq")).reversed());
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> f : list) {
            String id = s(f, "zph_id");
            rows.add(J.map("zph_id", id, "zphbt", s(f, "zphbt"), "zphrq", J.date(s(f, "zphrq")),
                    "fbzwzs", String.valueOf(positionsOf(r.store, id, null).size()),
                    "chqyzs", String.valueOf(booked(r.store, id)), "zphzt", fairState(s(f, "zphrq"))));
        }
        return J.page(r, "zphzxlbs", rows);
    }

    static Object fairDetail(Req r) {
        Map<String, Object> f = fair(r.store, r.p("zph_id"));
        if (f == null) return J.fail("招聘会不存在");
        String id = s(f, "zph_id");
        return J.ok("zphxq", J.map("zph_id", id, "zphbt", s(f, "zphbt"), "zphrq", J.date(s(f, "zphrq")), "jbdd", s(f, "jbdd"),
                "chzwzs", String.valueOf(booked(r.store, id)), "fbzwzs", String.valueOf(positionsOf(r.store, id, null).size()),
                "zphzt", fairState(s(f, "zphrq")), "kyzws", String.valueOf(freeBooths(r.store, f, "").size())));
    }

    static Object fairState(Req r) {
        Map<String, Object> f = fair(r.store, r.p("zph_id"));
        if (f == null) return J.fail("招聘会不存在");
        Map<String, Object> o = findFlow(r.store, "boothOrders", "zph_id", s(f, "zph_id"), r.dwxxId());
        if (o != null) expire(o);
        Map<String, Object> st = J.map("zwfbzt", "0", "jzbczt", "0", "chxxzt", "0");
        if (o != null) st.putAll(J.pick(o, "zwfbzt", "jzbczt", "chxxzt"));
        st.putAll(J.map("sfchzt", s(o, "zt").equals("20") ? "1" : "0", "zwh", s(o, "zwh"), "shzt", s(o, "shzt"),
                "zphbt", s(f, "zphbt"), "zphrq", J.date(s(f, "zphrq"))));
        return J.ok("zphlc", st);
    }

    static Object fairDocument(Req r) {
        if (fair(r.store, r.p("zph_id")) == null) return J.fail("招聘会不存在");
        Map<String, Object> o = order(r, r.p("zph_id"));
        if (!s(o, "zwfbzt").equals("1")) return J.fail("请先发布参会职位");
        o.put("jzbczt", "1");
        return J.okMsg("简章已确认");
    }

    /** The handler of the company's open booth order (its own, or the company's 经办人 as a start). */
    static Object handler(Req r) {
        Map<String, Object> dw = r.company(), open = null;
        for (Map<String, Object> o : r.store.table("boothOrders")) {
            expire(o);
            if (s(o, "dwxx_id").equals(r.dwxxId()) && s(o, "zt").equals("10")) open = o;
        }
        String jbr = s(open, "jbr"), sj = s(open, "jbrsj");
        return J.ok("jbrxx", J.map("dd_id", s(open, "dd_id"), "jbr", jbr.isEmpty() ? s(dw, "jbr") : jbr,
                "jbrsjh", sj.isEmpty() ? s(dw, "jbrsjh") : sj));
    }

    static Object saveHandler(Req r) {
        if (fair(r.store, r.p("zph_id")) == null) return J.fail("招聘会不存在");
        Map<String, Object> o = order(r, r.p("zph_id"));
        if (s(o, "zt").equals("20")) return J.fail("展位已预定，不能修改经办人");
        if (!s(o, "jzbczt").equals("1")) return J.fail("请先确认招聘会简章");
        String jbr = r.p("jbr").trim(), sj = r.p("jbrsj").trim();
        if (jbr.isEmpty()) return J.fail("请输入经办人");
        if (!Accounts.isPhone(sj)) return J.fail("经办人手机号格式不正确");
        o.putAll(J.map("jbr", jbr, "jbrsj", sj, "chxxzt", "1"));
        return J.okMsg("经办人信息保存成功");
    }

    static Object book(Req r) {
        Map<String, Object> f = fair(r.store, r.p("zph_id"));
        if (f == null) return J.fail("招聘会不存在");
        if (when(s(f, "zphrq")).equals("1")) return J.fail("该招聘会已结束");
        Map<String, Object> o = order(r, s(f, "zph_id"));
        if (s(o, "zt").equals("20")) return J.fail("您已预定展位" + s(o, "zwh") + "，请勿重复提交");
        if (s(o, "zwh").isEmpty()) return J.fail(s(o, "zt").equals("30") ? "展位预定已超时，请重新选择展位" : "请先选择展位");
        if (!s(o, "chxxzt").equals("1")) return J.fail("请先填写经办人信息");
        o.putAll(J.map("zt", "20", "tjsj", Store.now()));
        signUp(r.store, r.dwxxId(), s(f, "zph_id"), s(f, "zplx"));
        return J.okMsg("展位" + s(o, "zwh") + "预定成功");
    }

    static String jzzt(Map<String, Object> o) {
        return switch (s(o, "zt")) {
            case "20" -> "已提交";
            case "30" -> "已失效";
            default -> "未提交";
        };
    }

    static Object myFairs(Req r) {
        prepare(r.store);
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> o : r.store.where("boothOrders", o -> s(o, "dwxx_id").equals(r.dwxxId()))) {
            expire(o);
            Map<String, Object> f = fair(r.store, s(o, "zph_id"));
            String zwh = s(o, "zwh").isEmpty() ? s(o, "sxzwh") : s(o, "zwh");
            if (f == null || zwh.isEmpty()) continue;
            rows.add(J.map("zph_id", s(f, "zph_id"), "zphbt", s(f, "zphbt"), "zprq", J.date(s(f, "zphrq")), "zwh", zwh,
                    "jzzt", jzzt(o)));
        }
        return J.page(r, "xczps", rows);
    }

    /** The company's booth hold that is still running (for wd/wd/wdzphwwcdd), or null. */
    static Map<String, Object> openHold(Store st, String dw) {
        for (Map<String, Object> o : st.table("boothOrders")) {
            expire(o);
            if (s(o, "dwxx_id").equals(dw) && s(o, "zt").equals("10")) return o;
        }
        return null;
    }

    static String holdEnd(Map<String, Object> o) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(Long.parseLong(s(o, "sxms"))));
    }

    // ---- web pages (App/zph/index.html#/<page>/?... : the part after # stays in the browser) ----

    static J.Raw html(String title, String body) {
        String page = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\">"
                + "<title>" + esc(title) + "</title></head><body>" + body + "</body></html>";
        return new J.Raw(200, "text/html;charset=UTF-8", page.replace("http://{host}", "").getBytes(StandardCharsets.UTF_8));
    }

    static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;").replace("'", "&#39;");
    }

    /** Without a route: the fairs; with #/<page>/?query: that page. */
    static Object indexPage(Req r) {
        prepare(r.store);
        StringBuilder b = new StringBuilder("<script>var m=location.hash.match(/^#\\/(\\w+)\\/?\\??(.*)$/);"
                + "if(m)location.replace('/App/zph/'+m[1]+'.html?'+m[2]);function getAppParams(id){}</script><h3>招聘会</h3><ul>");
        for (Map<String, Object> f : r.store.where("fairs", f -> s(f, "zplx").equals("02"))) {
            b.append("<li>").append(esc(s(f, "zphbt"))).append("（").append(J.date(s(f, "zphrq"))).append("，")
                    .append(esc(s(f, "jbdd"))).append("）</li>");
        }
        return html("招聘会", b.append("</ul>").toString());
    }

    static Object boothPage(Req r) {
        Map<String, Object> f = fair(r.store, r.p("zph_id"));
        if (f == null) return html("展位预定", "<p>招聘会不存在</p>");
        String id = s(f, "zph_id"), dw = r.p("dwxx_id");
        Map<String, Object> mine = findFlow(r.store, "boothOrders", "zph_id", id, dw);
        if (mine != null) expire(mine);
        StringBuilder b = new StringBuilder("<script>function getAppParams(id){}function choose(z){var x=new XMLHttpRequest();"
                + "x.open('GET','/App/zph/zwxz?zph_id=" + esc(id) + "&dwxx_id=" + esc(dw) + "&xzbh='+z,false);x.send();"
                + "var d=JSON.parse(x.responseText).returnData;if(d.executeResult=='1'){gyrc.getAppCode('" + esc(id) + "','"
                + esc(s(f, "zplx")) + "',z);}else{alert(d.message);location.reload();}return false;}</script>");
        b.append("<h3>").append(esc(s(f, "zphbt"))).append("</h3><p>").append(J.date(s(f, "zphrq"))).append(" ")
                .append(esc(s(f, "jbdd"))).append("</p>");
        String zwh = s(mine, "zwh");
        if (!zwh.isEmpty()) {
            b.append("<p>").append(s(mine, "zt").equals("20") ? "您已预定展位 " : "您已选择展位 ").append(esc(zwh))
                    .append(s(mine, "zt").equals("20") ? "" : "（" + holdEnd(mine) + " 前有效）")
                    .append(" <a href=\"#\" onclick=\"gyrc.getAppCode('").append(esc(id)).append("','").append(esc(s(f, "zplx")))
                    .append("','").append(esc(zwh)).append("');return false;\">继续</a></p>");
        }
        if (!s(mine, "zt").equals("20")) {
            b.append("<p>可选展位：</p><ul>");
            for (String z : freeBooths(r.store, f, dw)) {
                if (z.equals(zwh)) continue;
                b.append("<li><a id=\"zw_").append(esc(z)).append("\" href=\"#\" onclick=\"return choose('").append(esc(z))
                        .append("')\">").append(esc(z)).append("</a></li>");
            }
            b.append("</ul>");
        }
        return html("展位预定", b.toString());
    }

    /** The booth page's choice: holds the booth for the company for 30 minutes. */
    static Object hold(Req r) {
        Map<String, Object> f = fair(r.store, r.p("zph_id"));
        String dw = r.p("dwxx_id"), zwh = r.p("xzbh");
        if (f == null) return J.fail("招聘会不存在");
        if (r.store.find("companies", "dwxx_id", dw) == null) return J.fail("单位不存在");
        if (when(s(f, "zphrq")).equals("1")) return J.fail("该招聘会已结束");
        if (!(f.get("zws") instanceof List<?> zws) || !zws.contains(zwh)) return J.fail("展位" + zwh + "不存在");
        Map<String, Object> o = order(r.store, s(f, "zph_id"), dw);
        if (s(o, "zt").equals("20")) return zwh.equals(s(o, "zwh")) ? J.okMsg("展位已预定", "zwh", zwh)
                : J.fail("您已预定展位" + s(o, "zwh") + "，不能更换");
        if (!zwh.equals(s(o, "zwh")) && !freeBooths(r.store, f, dw).contains(zwh)) return J.fail("展位" + zwh + "已被预定，请选择其他展位");
        o.putAll(J.map("zwh", zwh, "zt", "10", "sxms", String.valueOf(System.currentTimeMillis() + HOLD_MS)));
        signUp(r.store, dw, s(f, "zph_id"), s(f, "zplx"));
        return J.okMsg("展位" + zwh + "已为您保留30分钟", "zwh", zwh, "sxsj", holdEnd(o));
    }

    /** The document (简章) of a company for an event or fair: the event and the positions published for it. */
    static Object previewPage(Req r, Map<String, Object> e, String key) {
        if (e == null) return html("预览文稿", "<p>活动不存在</p>");
        String id = s(e, key), dw = r.p("dwxx_id");
        Map<String, Object> c = r.store.find("companies", "dwxx_id", dw);
        String title = s(e, key.equals("zph_id") ? "zphbt" : "rchdbt");
        StringBuilder b = new StringBuilder("<h3>").append(esc(title)).append("</h3><p>")
                .append(J.date(s(e, key.equals("zph_id") ? "zphrq" : "rchdrq"))).append(" ").append(esc(s(e, "jbdd")))
                .append("</p><h4>").append(esc(s(c, "dwmc"))).append("</h4><p>").append(esc(s(c, "dwjj"))).append("</p>");
        if (key.equals("zph_id")) {
            Map<String, Object> o = findFlow(r.store, "boothOrders", "zph_id", id, dw);
            if (!s(o, "zwh").isEmpty()) b.append("<p>展位号：").append(esc(s(o, "zwh"))).append("</p>");
        }
        List<Map<String, Object>> ps = positionsOf(r.store, id, dw);
        b.append("<p>招聘职位（").append(ps.size()).append("）：</p><ul>");
        for (Map<String, Object> p : ps) {
            b.append("<li>").append(esc(s(p, "zwmc"))).append(" ").append(esc(s(p, "zprs"))).append("人 ")
                    .append(esc(s(p, "xlmc"))).append(" ").append(esc(s(p, "xzdyq"))).append("-").append(esc(s(p, "xzdyz")))
                    .append("元</li>");
        }
        return html("预览文稿", b.append("</ul>").toString());
    }
}
