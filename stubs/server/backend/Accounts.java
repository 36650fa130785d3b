/*
 * Stand-in for the recruitment service's backend (for this project's tests and launcher): the start
 * (device, version, login), picture and SMS codes, registration, phone and password changes, account
 * cancellation, about us, the company's verification documents and basic information.
 */
package backend;

import java.awt.Color;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static backend.Store.s;

public class Accounts {
    /** Keys of the company record that dwrzCx answers (EnterpriseDetailMessageBean.DwxxBean). */
    static final String[] DWXX = ("dwjbxx_id dwrzxx_id dwxx_id dwmc jjlx jjlxmc sshy sshymc lxdz lxdzmc lxr zzjgdm nssj"
            + " zzjgdmsclj gsyyzzh jbr jbrsjh zczj zczjmc szdq szdqmc gyrs gyrsmc yzbm sjhm lxdh qq gswz djl dwjj bz idkh dybjj"
            + " gsyyzzsclj gsyyzzkhdmc gsyyzzfwdmc zzjgdmkhdmc zzjgdmfwdmc jbrsfzsclj jbrsfzkhdmc jbrsfzfwdmc cjsj cjr xgsj xgr"
            + " dwlgsc dwlgkhdmc dwlgfwdmc yxzt yxrq_start yxrq_end ssxr ssxbz spzt spztmc spyy spyymc sprq spr spbz sfsc zphds"
            + " dxts jlds xyjl sfzdspzw khrq sjly lxrtxsclj lxrtxkhdmc lxrtxfwdmc ewm tjrq sfgq xxdz xczpjzcnssclj xczpjzcnskhdmc"
            + " xczpjzcnsfwdmc fwzphtsclj fwzphtkhdmc fwzphtfwdmc sfcjdw sfjgdw dwssly dwsslymc dwzjxz dwzjxzmc lxyx yh_id").split(" ");
    static final String[] IMAGES = {"fwzpht", "gsyyzz", "jbrsfz", "zzjgdm", "xczpjzcns"};
    static final Map<String, String> SPZT = Map.of("10", "未提交", "20", "审核中", "30", "审核通过", "40", "审核未通过");

    static void register(Backend b) {
        b.open("grapp/dlzc/dlzc/grappxzCx", Accounts::device);
        b.open("common/app/app/bbxxCx", r -> J.ok("bbxx", new LinkedHashMap<>(r.store.version())));
        b.open("dlzc/dlzc/zhdlCx", Accounts::login);
        b.open("dlzc/dlzc/tpyzmCx", Accounts::pictureCode);
        b.open("dlzc/dlzc/checkdwmc", Accounts::checkName);
        b.open("dlzc/dlzc/checksjh", r -> byPhone(r, r.p("sjh")) != null ? J.fail("该手机号已注册") : J.okMsg("该手机号可以注册"));
        b.open("dlzc/dlzc/sjyzmBc", Accounts::smsCode);
        b.open("dlzc/dlzc/dwzcBc", Accounts::signUp);
        b.open("dlzc/dlzc/sjmmXg", Accounts::resetPassword);
        b.login("dlzc/dlzc/lyhrzXg", Accounts::bindPhone);
        b.login("wd/wd/mmXg", Accounts::changePassword);
        b.login("wd/wd/sjhbdXg", Accounts::changePhone);
        b.login("dlzc/dlzc/dwxxzx", Accounts::cancel);
        b.open("wd/wd/gywmCx", r -> J.ok("gywm", new LinkedHashMap<>(r.store.obj("about"))));
        b.open("tyzx/logout/qtLogout", Accounts::logout);
        b.login("wd/wd/syCx", Accounts::home);
        b.login("dwxx/dwxx/dwrzCx", r -> J.ok("dwxx", J.pick(r.company(), DWXX), "sfcxhq", "1"));
        b.login("dwxx/dwxx/qyxxBc", Accounts::submitVerification);
        b.login("dwxx/dwxx/qyxxXg", Accounts::saveInfo);
        b.open("dwxx/dwxx/xczpxyCx", r -> new J.Raw(200, "application/pdf", pdf("Commitment letter for on-site recruitment")));
        b.open("admin/dwsp", Accounts::approve);
    }

    static Map<String, Object> byPhone(Req r, String phone) {
        return phone.isEmpty() ? null : r.store.find("accounts", "sjh", phone);
    }

    static boolean isPhone(String s) {
        return s.matches("1[3-9]\\d{9}");
    }

    static boolean isPassword(String s) {
        return s.length() >= 6 && s.length() <= 48 && s.matches(".*[A-Za-z].*") && s.matches(".*\\d.*");
    }

    static Object device(Req r) {
        r.session();
        Map<String, Object> d = r.store.find("devices", "udid", r.p("udid"));
        if (d == null) r.store.table("devices").add(d = new LinkedHashMap<>());
        d.putAll(J.map("udid", r.p("udid"), "applx", r.p("applx"), "unittype", r.p("unittype"), "zhsj", Store.now()));
        return J.ok();
    }

    static Object login(Req r) {
        String yhzh = r.p("yhzh").trim();
        // a refused login still carries an (empty) dwSessionConf: IdentificationMessageActivity reads it first
        if (yhzh.isEmpty() || r.p("yhmm").isEmpty()) return J.fail("请输入账号和密码", "dwSessionConf", J.map());
        Map<String, Object> acc = null;
        for (Map<String, Object> a : r.store.table("accounts")) {
            if (yhzh.equals(s(a, "yhzh")) || yhzh.equals(s(a, "sjh"))) acc = a;
        }
        if (acc == null) return J.fail("账号不存在", "dwSessionConf", J.map());
        if (!r.p("yhmm").equals(s(acc, "yhmm"))) return J.fail("密码错误", "dwSessionConf", J.map());
        Store.Session session = r.session();
        session.yhId = s(acc, "yh_id");
        Map<String, Object> dw = r.company();
        return J.okMsg("登录成功", "dwSessionConf", J.map("yh_id", s(acc, "yh_id"), "dwxx_id", s(acc, "dwxx_id"),
                "yhzh", s(acc, "yhzh"), "sjh", s(acc, "sjh"), "sfrz", s(acc, "sfrz"), "dwmc", s(dw, "dwmc"),
                "spzt", s(dw, "spzt"), "yhlx", s(acc, "yhlx")));
    }

    static Object pictureCode(Req r) throws Exception {
        String code = r.store.digits(4);
        r.session().pictureCode = code;
        r.store.pictureCodes.add(code);
        r.store.lastPictureCode = code;
        Backend.log("picture code: " + code);
        return new J.Raw(200, "image/png", Uploads.png(120, 44, new Color(0xE8F1FB), code));
    }

    /** The picture code typed by the user: this session's, or any drawn and not yet used. */
    static boolean checkPicture(Req r, String code) {
        Store.Session s = r.session();
        if (code.equals(s.pictureCode) || r.store.pictureCodes.contains(code)) {
            r.store.pictureCodes.remove(code);
            if (code.equals(s.pictureCode)) s.pictureCode = null;
            return true;
        }
        return false;
    }

    static Object checkName(Req r) {
        String dwmc = r.p("dwmc").trim();
        if (dwmc.isEmpty()) return J.fail("单位名称不能为空");
        if (r.store.find("companies", "dwmc", dwmc) != null) return J.fail("该单位名称已注册");
        r.session().attrs.put("dwmc", dwmc);
        return J.okMsg("单位名称可以使用");
    }

    /** czlx 2: register or bind a new phone; 1: reset password or cancel (the phone has an account); 0: change phone. */
    static Object smsCode(Req r) {
        String sjh = r.p("sjh").trim();
        if (!isPhone(sjh)) return J.fail("手机号格式不正确");
        if (r.params.containsKey("yzm") && !checkPicture(r, r.p("yzm").trim())) return J.fail("图形验证码错误");
        Map<String, Object> owner = byPhone(r, sjh), me = r.account();
        String czlx = r.p("czlx");
        if (czlx.equals("1")) {
            if (owner == null) return J.fail("该手机号未注册");
        } else if (owner != null && owner != me) {
            return J.fail("该手机号已被其他账号使用");
        } else if (czlx.equals("0") && owner == me && me != null) {
            return J.fail("新手机号与当前手机号相同");
        }
        r.store.sendSms(sjh);
        return J.okMsg("验证码已发送，请注意查收", "yzmyxq", "120");
    }

    static Object signUp(Req r) {
        String sjh = r.p("sjh").trim(), yhmm = r.p("yhmm");
        String dwmc = r.has("dwmc") ? r.p("dwmc").trim() : String.valueOf(r.session().attrs.getOrDefault("dwmc", ""));
        if (dwmc.isEmpty()) return J.fail("单位名称不能为空");
        if (!isPhone(sjh)) return J.fail("手机号格式不正确");
        if (byPhone(r, sjh) != null || r.store.find("accounts", "yhzh", sjh) != null) return J.fail("该手机号已注册");
        if (r.store.find("companies", "dwmc", dwmc) != null) return J.fail("该单位名称已注册");
        if (!isPassword(yhmm)) return J.fail("密码须为6位以上字母和数字的组合");
        if (!r.store.checkSms(sjh, r.p("sjyzm").trim())) return J.fail("短信验证码错误或已失效");
        String yhId = r.store.newId(), dwxxId = r.store.newId();
        r.store.table("accounts").add(new LinkedHashMap<>(J.map("yh_id", yhId, "yhzh", sjh, "sjh", sjh, "yhmm", yhmm,
                "dwxx_id", dwxxId, "sfrz", "1", "yhlx", r.has("yhlx") ? r.p("yhlx") : "02", "zt", "1")));
        r.store.table("companies").add(new LinkedHashMap<>(J.map("dwxx_id", dwxxId, "yh_id", yhId, "dwmc", dwmc,
                "spzt", "10", "spztmc", SPZT.get("10"), "sprq", day(0), "sfjgdw", "0", "jbrsjh", sjh, "sjhm", sjh,
                "ye", "0", "jfzs", "0", "jlds", "0", "dxts", "0", "xyfs", "60", "cjsj", Store.now())));
        return J.okMsg("注册成功，请登录");
    }

    static Object resetPassword(Req r) {
        String sjh = r.p("sjh").trim();
        Map<String, Object> acc = byPhone(r, sjh);
        if (acc == null) return J.fail("该手机号未注册");
        if (!isPassword(r.p("xmm"))) return J.fail("密码须为6位以上字母和数字的组合");
        if (!r.store.checkSms(sjh, r.p("yzm").trim())) return J.fail("短信验证码错误或已失效");
        acc.put("yhmm", r.p("xmm"));
        return J.okMsg("密码重置成功");
    }

    static Object bindPhone(Req r) {
        String sjh = r.p("sjh").trim();
        Map<String, Object> acc = r.account(), owner = byPhone(r, sjh);
        if (!isPhone(sjh)) return J.fail("手机号格式不正确");
        if (owner != null && owner != acc) return J.fail("该手机号已被其他账号使用");
        if (!r.store.checkSms(sjh, r.p("yzm").trim())) return J.fail("短信验证码错误或已失效");
        acc.put("sjh", sjh);
        acc.put("sfrz", "1");
        r.company().put("sjhm", sjh);
        return J.okMsg("手机认证成功");
    }

    static Object changePassword(Req r) {
        Map<String, Object> acc = r.account();
        if (!r.p("dqmm").equals(s(acc, "yhmm"))) return J.fail("当前密码不正确");
        if (!isPassword(r.p("xmm"))) return J.fail("密码须为6位以上字母和数字的组合");
        acc.put("yhmm", r.p("xmm"));
        return J.okMsg("密码修改成功，请重新登录");
    }

    static Object changePhone(Req r) {
        String sjh = r.p("sjh").trim();
        Map<String, Object> acc = r.account(), owner = byPhone(r, sjh);
        if (!isPhone(sjh)) return J.fail("手机号格式不正确");
        if (owner != null) return J.fail(owner == acc ? "新手机号与当前手机号相同" : "该手机号已被其他账号使用");
        if (!r.store.checkSms(sjh, r.p("yzm").trim())) return J.fail("短信验证码错误或已失效");
        if (s(acc, "yhzh").equals(s(acc, "sjh"))) acc.put("yhzh", sjh);
        acc.put("sjh", sjh);
        r.company().put("sjhm", sjh);
        return J.okMsg("手机号修改成功");
    }

    static Object cancel(Req r) {
        Map<String, Object> acc = r.account();
        String sjh = r.p("sjh").trim();
        if (!sjh.equals(s(acc, "sjh"))) return J.fail("手机号与当前账号不符");
        if (!r.store.checkSms(sjh, r.p("yzm").trim())) return J.fail("短信验证码错误或已失效");
        r.store.table("accounts").remove(acc);
        r.store.table("companies").remove(r.store.find("companies", "dwxx_id", s(acc, "dwxx_id")));
        r.store.sessions.values().removeIf(x -> s(acc, "yh_id").equals(x.yhId));
        return J.okMsg("账号已注销");
    }

    static Object logout(Req r) {
        if (r.account() != null) r.session().yhId = null;
        return J.okMsg("退出成功");
    }

    static Object home(Req r) {
        Map<String, Object> dw = r.company(), acc = r.account();
        long fbzwsl = r.store.where("positions", p -> s(p, "dwxx_id").equals(s(dw, "dwxx_id")) && s(p, "spzt").equals("30")).size();
        Map<String, Object> sydwxx = J.pick(dw, "dwxx_id", "dwmc", "lxr", "ye", "jfzs", "jlds", "dxts", "xyfs", "spzt",
                "szdqq", "ewm", "lxrtxsclj", "lxrtxfwdmc", "dwlgsc", "dwlgfwdmc");
        sydwxx.put("sjh", s(acc, "sjh"));
        sydwxx.put("fbzwsl", String.valueOf(fbzwsl));
        if (s(dw, "szdqq").isEmpty()) sydwxx.put("szdqq", s(dw, "szdqmc"));
        return J.ok("sydwxx", sydwxx, "sfqd", Store.today().equals(s(dw, "qdrq")) ? "1" : "0");
    }

    static Object submitVerification(Req r) {
        Map<String, Object> dw = r.company();
        String dwmc = r.p("dwmc").trim(), gsyyzzh = r.p("gsyyzzh").trim();
        if (dwmc.isEmpty()) return J.fail("单位名称不能为空");
        Map<String, Object> same = r.store.find("companies", "dwmc", dwmc);
        if (same != null && same != dw) return J.fail("该单位名称已注册");
        if (!gsyyzzh.matches("[0-9A-Z]{18}")) return J.fail("统一社会信用代码格式不正确");
        if (r.p("gsyyzzfwdmc").isEmpty() && s(dw, "gsyyzzfwdmc").isEmpty()) return J.fail("请上传营业执照");
        if (s(dw, "spzt").equals("30")) return J.fail("单位已通过认证，无需重复提交");
        for (String k : new String[]{"dwmc", "zzjgdm", "gsyyzzh", "sfjgdw"}) dw.put(k, r.p(k).trim());
        for (String img : IMAGES) {
            for (String suffix : new String[]{"sclj", "fwdmc", "khdmc"}) {
                if (r.params.containsKey(img + suffix)) dw.put(img + suffix, r.p(img + suffix));
            }
        }
        dw.put("spzt", "20");
        dw.put("spztmc", SPZT.get("20"));
        dw.put("sprq", day(0));
        dw.put("spbz", "");
        return J.okMsg("认证资料已提交，请等待审核");
    }

    static final String[][] CODED = {{"jjlx", "gyrlzyw_qzzp_d_dwxz"}, {"dwssly", "gyrlzyw_qzzp_d_dwly"},
            {"dwzjxz", "gyrlzyw_qzzp_d_dwzjxz"}, {"sshy", "gyrlzyw_qzzp_d_hylb"}, {"szdq", "gyrlzyw_qzzp_d_xzq"},
            {"zczj", "gyrlzyw_qzzp_d_zczj"}, {"gyrs", "gyrlzyw_qzzp_d_dwgm"}};

    static Object saveInfo(Req r) {
        Map<String, Object> dw = r.company();
        String[][] required = {{"sshy", "所属行业"}, {"jbrsjh", "经办人手机"}, {"xxdz", "详细地址"}, {"szdq", "所在地区"},
                {"lxr", "联系人"}, {"lxdz", "联系地址"}, {"dwjj", "单位简介"}};
        for (String[] f : required) if (r.p(f[0]).trim().isEmpty()) return J.fail(f[1] + "不能为空");
        if (!r.p("lxyx").isEmpty() && !r.p("lxyx").matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) return J.fail("邮箱格式不正确");
        for (String k : "xxdz jbrsjh jbr lxr lxdz lxdh lxyx yzbm qq gswz dwjj bz".split(" ")) dw.put(k, r.p(k));
        for (String[] c : CODED) {
            dw.put(c[0], r.p(c[0]));
            dw.put(c[0] + "mc", Codes.path(r.store, c[1], r.p(c[0])));
        }
        for (String k : "dwlgsc dwlgfwdmc dwlgkhdmc lxrtxsclj lxrtxfwdmc lxrtxkhdmc".split(" ")) {
            if (r.params.containsKey(k)) dw.put(k, r.p(k));
        }
        dw.put("szdqq", s(dw, "szdqmc"));
        dw.put("xgsj", Store.now());
        return J.okMsg("单位信息保存成功");
    }

    /** Test/launcher helper (the service's administrators do this): admin/dwsp?sjh=...&spzt=30|40&spbz=... */
    static Object approve(Req r) {
        Map<String, Object> acc = byPhone(r, r.p("sjh"));
        if (acc == null) acc = r.store.find("accounts", "yhzh", r.p("sjh"));
        if (acc == null) return J.fail("账号不存在");
        Map<String, Object> dw = r.store.find("companies", "dwxx_id", s(acc, "dwxx_id"));
        String spzt = r.has("spzt") ? r.p("spzt") : "30";
        dw.put("spzt", spzt);
        dw.put("spztmc", SPZT.getOrDefault(spzt, ""));
        dw.put("sprq", day(0));
        if (spzt.equals("30")) dw.put("nssj", day(1));
        dw.put("spbz", r.has("spbz") ? r.p("spbz") : spzt.equals("30") ? "资料齐全，审核通过" : "资料不全，请补充后重新提交");
        return J.okMsg("审核状态已更新");
    }

    /** Today (plus some years) as yyyy-MM-dd: the dates the verification screens show. */
    static String day(int years) {
        return java.time.LocalDate.now().plusYears(years).toString();
    }

    /** A one-page PDF with a line of text. */
    static byte[] pdf(String text) {
        String stream = "BT /F1 14 Tf 60 760 Td (" + text + ") Tj ET";
        String[] objs = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + stream.length() + " >>\nstream\n" + stream + "\nendstream",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        StringBuilder b = new StringBuilder("%PDF-1.4\n");
        List<Integer> offsets = new ArrayList<>();
        for (int k = 0; k < objs.length; k++) {
            offsets.add(b.length());
            b.append(k + 1).append(" 0 obj\n").append(objs[k]).append("\nendobj\n");
        }
        int xref = b.length();
        b.append("xref\n0 ").append(objs.length + 1).append("\n0000000000 65535 f \n");
        for (int off : offsets) b.append(String.format("%010d 00000 n \n", off));
        b.append("trailer\n<< /Size ").append(objs.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        return b.toString().getBytes(StandardCharsets.ISO_8859_1);
    }
}
