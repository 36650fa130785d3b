/*
 * Holds one job record as a Serializable set of String fields, so a whole instance can go through
 * Java serialization as one object. Every field starts as an empty string, and the setters store
 * whatever they receive, null included. Almost every getter passes the value through
 * TextUtils.isEmpty and returns an empty string for null or empty, so readers need no null checks.
 * The two tjdw getters are the exception and return the field unchanged. toString reads the fields
 * directly rather than through the getters, so a field set to null prints as null even though its
 * getter returns an empty string.
 */
package com.galvefen.moible.gyrc_ee.bean;

import android.text.TextUtils;

import java.io.Serializable;

/**
 * 职位信息
 */
public class Job implements Serializable {

    /**
     * 招聘会id
     */
    private String zph_id = "";

    /**
     * 有效期
     */
    private String zwyxq = "";

    /**
     * 有效期id
     */
    private String zwyxq_id = "";

    /**
     * 职位类别编码
     */
    private String zwlb_id = "";

    /**
     * Like every field in this class, starts as an empty string rather than null. A freshly
     * created Job therefore reads back empty values through its getters and prints '' for each
     * field in toString.
     */
    private String syqsc = "";

    /**
     * Stored separately from syqsc. No setter here copies or checks one against the other, so a
     * caller that changes one must set the other itself.
     */
    private String syqsc_id = "";

    /**
     * Plain text with no length or format check. Whatever setSyqgz receives is kept as is.
     */
    private String syqgz = "";

    /**
     * 职位id
     */
    private String zwid = "";

    /**
     * 职位类别名称
     */
    private String zwlb_mc = "";

    /**
     * 职位名称
     */
    private String zwmc = "";

    /**
     * 招聘数量 男
     */
    private String zprs_nan = "";

    /**
     * 招聘数量 女
     */
    private String zprs_nv = "";

    /**
     * 招聘数量
     */
    private String zprs = "";

    /**
     * Kept as a string, so no numeric parsing happens in this class. A value that is not a number
     * passes through unchanged.
     */
    private String zpnl_qi = "";

    /**
     * No check relates this value to zpnl_qi. Both are stored exactly as their setters receive
     * them.
     */
    private String zpnl_zhi = "";

    /**
     * 所属部门id
     */
    private String ssbm_id = "";

    /**
     * 所属部门名称
     */
    private String ssbm_mc = "";

    /**
     * 职位描述
     */
    private String zwms = "";

    /**
     * 职位要求
     */
    private String zwyq = "";

    /**
     * Stored as text; nothing in this class interprets or validates its value.
     */
    private String sftgzs = "";

    private String zwsy = "";

    private String zmsx = "";

    /**
     * 工作地点
     */
    private String gzdd_id = "";

    /**
     * 工作地点名称
     */
    private String gzdd_mc = "";

    /**
     * 工作性质
     */
    private String gzxz_id = "";

    /**
     * 工作时制名称
     */
    private String gzsz_mc = "";

    /**
     * 有效范围区
     */
    private String yxfwq_id = "";

    /**
     * 有效范围区名称
     */
    private String yxfwq_mc = "";

    /**
     * 有效范围镇
     */
    private String yxfwz_id = "";

    /**
     * 有效范围镇名称
     */
    private String yxfwz_mc = "";

    /**
     * 工作经验id
     */
    private String gzjy_id = "";

    /**
     * 工作经验名称
     */
    private String gzjy_mc = "";

    /**
     * 学历要求id
     */
    private String xlyq_id = "";

    /**
     * 学历要求名称
     */
    private String xlyq_mc = "";

    /**
     * 所需专业名称
     */
    private String sxzy_mc = "";

    /**
     * 所需专业id
     */
    private String sxzy_id = "";

    /**
     * 部门联系人
     */
    private String bmlxr = "";

    /**
     * 联系人电话
     */
    private String lxrdh = "";

    /**
     * Set and read independently of fldy. Neither setter touches the other field.
     */
    private String fl = "";

    private String fldy = "";

    /**
     * 职位有效期name
     */
    private String zwyxqmc = "";

    /**
     * xzdyq and xzdyz are separate fields, and the setter of one never touches the other.
     */
    private String xzdyq = "";

    private String xzdyz = "";

    private String zplx = "";

    /**
     * 职位信息是否有效
     */
    private String sfyx = "";

    /**
     * 工作性质名称
     */
    private String gzxzmc = "";

    /**
     * 工作地点区名称
     */
    private String gzddqmc = "";

    /**
     * 职业类型名称
     */
    private String zwlxmc = "";

    /**
     * 学历名称等名称
     */
    private String xlmc = "";

    /**
     * 部门名称
     */
    private String bmmc = "";

    /**
     * Like the other uncommented fields, defaults to an empty string and is read through the
     * null-to-empty getter.
     */
    private String syqmc = "";

    /**
     * 所需专业名称
     */
    private String sxzymc = "";

    /**
     * 联系方式
     */
    private String lxfs = "";

    /**
     * 联系电话
     */
    private String lxdh = "";

    /**
     * 联系人
     */
    private String lxr = "";

    /**
     * 有效状态
     */
    private String yxzt = "";

    /**
     * 有效开始时间
     */
    private String yxrq_start = "";

    /**
     * 有效结束时间
     */
    private String yxrq_end = "";

    /**
     * ssxr and ssxbz are independent strings. Setting one leaves the other as it was.
     */
    private String ssxr = "";

    private String ssxbz = "";

    /**
     * 审批状态
     */
    private String spzt = "";

    /**
     * 审批日期
     */
    private String sprq = "";

    /**
     * 审批人
     */
    private String spr = "";

    /**
     * 审批备注
     */
    private String spbz = "";

    /**
     * 数据来源
     */
    private String sjly = "";

    /**
     * 职位序号
     */
    private String zwxh = "";

    /**
     * 单位信息id
     */
    private String dwxx_id = "";

    /**
     * 用户id
     */
    private String yh_id = "";

    /**
     * 招聘日期
     */
    private String zphrq = "";

    /**
     * 委托招聘id
     */
    private String wtzwyd_id = "";

    /**
     * 推荐单位id
     */
    private String tjdw_id = "";

    /**
     * 推荐单位名称
     */
    private String tjdw_mc = "";

    /**
     * TextUtils.isEmpty is true for both null and a zero-length string, so either case returns "".
     * For example, after setSfyx(null) this returns "" rather than null. Every getter built on
     * this pattern behaves the same way.
     */
    public String getSfyx() {
        return TextUtils.isEmpty(sfyx) ? "" : sfyx;
    }

    /**
     * Stores the argument as given, null included. The mapping to "" happens only on read, so
     * toString still shows the raw value, for example sfyx='null'.
     */
    public void setSfyx(String sfyx) {
        this.sfyx = sfyx;
    }

    public String getGzxzmc() {
        return TextUtils.isEmpty(gzxzmc) ? "" : gzxzmc;
    }

    public void setGzxzmc(String gzxzmc) {
        this.gzxzmc = gzxzmc;
    }

    public String getGzddqmc() {
        return TextUtils.isEmpty(gzddqmc) ? "" : gzddqmc;
    }

    public void setGzddqmc(String gzddqmc) {
        this.gzddqmc = gzddqmc;
    }

    public String getZwlxmc() {
        return TextUtils.isEmpty(zwlxmc) ? "" : zwlxmc;
    }

    public void setZwlxmc(String zwlxmc) {
        this.zwlxmc = zwlxmc;
    }

    public String getXlmc() {
        return TextUtils.isEmpty(xlmc) ? "" : xlmc;
    }

    public void setXlmc(String xlmc) {
        this.xlmc = xlmc;
    }

    /**
     * Same empty-for-null rule as the other getters. bmmc is a separate field from ssbm_mc, and
     * neither setter updates the other.
     */
    public String getBmmc() {
        return TextUtils.isEmpty(bmmc) ? "" : bmmc;
    }

    public void setBmmc(String bmmc) {
        this.bmmc = bmmc;
    }

    public String getSyqmc() {
        return TextUtils.isEmpty(syqmc) ? "" : syqmc;
    }

    public void setSyqmc(String syqmc) {
        this.syqmc = syqmc;
    }

    /**
     * Reads sxzymc, which is a separate field from sxzy_mc. Setting one does not change what the
     * other getter returns.
     */
    public String getSxzymc() {
        return TextUtils.isEmpty(sxzymc) ? "" : sxzymc;
    }

    public void setSxzymc(String sxzymc) {
        this.sxzymc = sxzymc;
    }

    public String getLxfs() {
        return TextUtils.isEmpty(lxfs) ? "" : lxfs;
    }

    public void setLxfs(String lxfs) {
        this.lxfs = lxfs;
    }

    /**
     * lxdh and lxrdh are two distinct fields with their own setters. A caller must set the one
     * that the reading side actually uses.
     */
    public String getLxdh() {
        return TextUtils.isEmpty(lxdh) ? "" : lxdh;
    }

    public void setLxdh(String lxdh) {
        this.lxdh = lxdh;
    }

    public String getLxr() {
        return TextUtils.isEmpty(lxr) ? "" : lxr;
    }

    public void setLxr(String lxr) {
        this.lxr = lxr;
    }

    public String getYxzt() {
        return TextUtils.isEmpty(yxzt) ? "" : yxzt;
    }

    public void setYxzt(String yxzt) {
        this.yxzt = yxzt;
    }

    /**
     * Returns the raw string with no date parsing. No check is made that it comes before yxrq_end.
     */
    public String getYxrq_start() {
        return TextUtils.isEmpty(yxrq_start) ? "" : yxrq_start;
    }

    public void setYxrq_start(String yxrq_start) {
        this.yxrq_start = yxrq_start;
    }

    /**
     * Returned as stored. An empty result means the value was never set or was set to null or "".
     */
    public String getYxrq_end() {
        return TextUtils.isEmpty(yxrq_end) ? "" : yxrq_end;
    }

    public void setYxrq_end(String yxrq_end) {
        this.yxrq_end = yxrq_end;
    }

    public String getSsxr() {
        return TextUtils.isEmpty(ssxr) ? "" : ssxr;
    }

    public void setSsxr(String ssxr) {
        this.ssxr = ssxr;
    }

    public String getSsxbz() {
        return TextUtils.isEmpty(ssxbz) ? "" : ssxbz;
    }

    public void setSsxbz(String ssxbz) {
        this.ssxbz = ssxbz;
    }

    public String getSpzt() {
        return TextUtils.isEmpty(spzt) ? "" : spzt;
    }

    public void setSpzt(String spzt) {
        this.spzt = spzt;
    }

    /**
     * A plain string with no date parsing. Any format the caller sets is returned unchanged.
     */
    public String getSprq() {
        return TextUtils.isEmpty(sprq) ? "" : sprq;
    }

    public void setSprq(String sprq) {
        this.sprq = sprq;
    }

    public String getSpr() {
        return TextUtils.isEmpty(spr) ? "" : spr;
    }

    public void setSpr(String spr) {
        this.spr = spr;
    }

    public String getSpbz() {
        return TextUtils.isEmpty(spbz) ? "" : spbz;
    }

    public void setSpbz(String spbz) {
        this.spbz = spbz;
    }

    public String getSjly() {
        return TextUtils.isEmpty(sjly) ? "" : sjly;
    }

    public void setSjly(String sjly) {
        this.sjly = sjly;
    }

    public String getZwxh() {
        return TextUtils.isEmpty(zwxh) ? "" : zwxh;
    }

    public void setZwxh(String zwxh) {
        this.zwxh = zwxh;
    }

    /**
     * Falls back to "" rather than null, so a caller that needs a real id must test for an empty
     * string, not for null.
     */
    public String getDwxx_id() {
        return TextUtils.isEmpty(dwxx_id) ? "" : dwxx_id;
    }

    public void setDwxx_id(String dwxx_id) {
        this.dwxx_id = dwxx_id;
    }

    public String getYh_id() {
        return TextUtils.isEmpty(yh_id) ? "" : yh_id;
    }

    public void setYh_id(String yh_id) {
        this.yh_id = yh_id;
    }

    public String getZphrq() {
        return TextUtils.isEmpty(zphrq) ? "" : zphrq;
    }

    public void setZphrq(String zphrq) {
        this.zphrq = zphrq;
    }

    public String getWtzwyd_id() {
        return TextUtils.isEmpty(wtzwyd_id) ? "" : wtzwyd_id;
    }

    public void setWtzwyd_id(String wtzwyd_id) {
        this.wtzwyd_id = wtzwyd_id;
    }

    public String getZplx() {
        return TextUtils.isEmpty(zplx) ? "" : zplx;
    }

    public void setZplx(String zplx) {
        this.zplx = zplx;
    }

    public String getXzdyz() {
        return TextUtils.isEmpty(xzdyz) ? "" : xzdyz;
    }

    public void setXzdyz(String xzdyz) {
        this.xzdyz = xzdyz;
    }

    public String getXzdyq() {
        return TextUtils.isEmpty(xzdyq) ? "" : xzdyq;
    }

    public void setXzdyq(String xzdyq) {
        this.xzdyq = xzdyq;
    }

    public String getZwyxqmc() {
        return TextUtils.isEmpty(zwyxqmc) ? "" : zwyxqmc;
    }

    public void setZwyxqmc(String zwyxqmc) {
        this.zwyxqmc = zwyxqmc;
    }

    public String getFldy() {
        return TextUtils.isEmpty(fldy) ? "" : fldy;
    }

    public void setFldy(String fldy) {
        this.fldy = fldy;
    }

    public String getZph_id() {
        return TextUtils.isEmpty(zph_id) ? "" : zph_id;
    }

    public void setZph_id(String zph_id) {
        this.zph_id = zph_id;
    }

    /**
     * Independent of zprs_nan and zprs_nv, because nothing here adds them together. If a caller
     * changes either of those counts and the totals should agree, it must also update this value
     * itself.
     */
    public String getZprs() {
        return TextUtils.isEmpty(zprs) ? "" : zprs;
    }

    public void setZprs(String zprs) {
        this.zprs = zprs;
    }

    public String getFl() {
        return TextUtils.isEmpty(fl) ? "" : fl;
    }

    public void setFl(String fl) {
        this.fl = fl;
    }

    public String getBmlxr() {
        return TextUtils.isEmpty(bmlxr) ? "" : bmlxr;
    }

    public void setBmlxr(String bmlxr) {
        this.bmlxr = bmlxr;
    }

    public String getLxrdh() {
        return TextUtils.isEmpty(lxrdh) ? "" : lxrdh;
    }

    public void setLxrdh(String lxrdh) {
        this.lxrdh = lxrdh;
    }

    public String getSxzy_mc() {
        return TextUtils.isEmpty(sxzy_mc) ? "" : sxzy_mc;
    }

    public void setSxzy_mc(String sxzy_mc) {
        this.sxzy_mc = sxzy_mc;
    }

    public String getSxzy_id() {
        return TextUtils.isEmpty(sxzy_id) ? "" : sxzy_id;
    }

    public void setSxzy_id(String sxzy_id) {
        this.sxzy_id = sxzy_id;
    }

    public String getZwyxq() {
        return TextUtils.isEmpty(zwyxq) ? "" : zwyxq;
    }

    public void setZwyxq(String zwyxq) {
        this.zwyxq = zwyxq;
    }

    public String getZwyxq_id() {
        return TextUtils.isEmpty(zwyxq_id) ? "" : zwyxq_id;
    }

    public void setZwyxq_id(String zwyxq_id) {
        this.zwyxq_id = zwyxq_id;
    }

    public String getSyqsc_id() {
        return TextUtils.isEmpty(syqsc_id) ? "" : syqsc_id;
    }

    public void setSyqsc_id(String syqsc_id) {
        this.syqsc_id = syqsc_id;
    }

    public String getSyqsc() {
        return TextUtils.isEmpty(syqsc) ? "" : syqsc;
    }

    public void setSyqsc(String syqsc) {
        this.syqsc = syqsc;
    }

    public String getSyqgz() {
        return TextUtils.isEmpty(syqgz) ? "" : syqgz;
    }

    public void setSyqgz(String syqgz) {
        this.syqgz = syqgz;
    }

    public String getZwid() {
        return TextUtils.isEmpty(zwid) ? "" : zwid;
    }

    public void setZwid(String zwid) {
        this.zwid = zwid;
    }

    /**
     * Builds the text from the raw fields, not the getters, so a null field prints as null while
     * its getter would return "". Fields appear in declaration order from zph_id to wtzwyd_id.
     * tjdw_id and tjdw_mc are not part of this string.
     */
    @Override
    public String toString() {
        return "Job{" +
                "zph_id='" + zph_id + '\'' +
                ", zwyxq='" + zwyxq + '\'' +
                ", zwyxq_id='" + zwyxq_id + '\'' +
                ", zwlb_id='" + zwlb_id + '\'' +
                ", syqsc='" + syqsc + '\'' +
                ", syqsc_id='" + syqsc_id + '\'' +
                ", syqgz='" + syqgz + '\'' +
                ", zwid='" + zwid + '\'' +
                ", zwlb_mc='" + zwlb_mc + '\'' +
                ", zwmc='" + zwmc + '\'' +
                ", zprs_nan='" + zprs_nan + '\'' +
                ", zprs_nv='" + zprs_nv + '\'' +
                ", zprs='" + zprs + '\'' +
                ", zpnl_qi='" + zpnl_qi + '\'' +
                ", zpnl_zhi='" + zpnl_zhi + '\'' +
                ", ssbm_id='" + ssbm_id + '\'' +
                ", ssbm_mc='" + ssbm_mc + '\'' +
                ", zwms='" + zwms + '\'' +
                ", zwyq='" + zwyq + '\'' +
                ", sftgzs='" + sftgzs + '\'' +
                ", zwsy='" + zwsy + '\'' +
                ", zmsx='" + zmsx + '\'' +
                ", gzdd_id='" + gzdd_id + '\'' +
                ", gzdd_mc='" + gzdd_mc + '\'' +
                ", gzxz_id='" + gzxz_id + '\'' +
                ", gzsz_mc='" + gzsz_mc + '\'' +
                ", yxfwq_id='" + yxfwq_id + '\'' +
                ", yxfwq_mc='" + yxfwq_mc + '\'' +
                ", yxfwz_id='" + yxfwz_id + '\'' +
                ", yxfwz_mc='" + yxfwz_mc + '\'' +
                ", gzjy_id='" + gzjy_id + '\'' +
                ", gzjy_mc='" + gzjy_mc + '\'' +
                ", xlyq_id='" + xlyq_id + '\'' +
                ", xlyq_mc='" + xlyq_mc + '\'' +
                ", sxzy_mc='" + sxzy_mc + '\'' +
                ", sxzy_id='" + sxzy_id + '\'' +
                ", bmlxr='" + bmlxr + '\'' +
                ", lxrdh='" + lxrdh + '\'' +
                ", fl='" + fl + '\'' +
                ", fldy='" + fldy + '\'' +
                ", zwyxqmc='" + zwyxqmc + '\'' +
                ", xzdyq='" + xzdyq + '\'' +
                ", xzdyz='" + xzdyz + '\'' +
                ", zplx='" + zplx + '\'' +
                ", sfyx='" + sfyx + '\'' +
                ", gzxzmc='" + gzxzmc + '\'' +
                ", gzddqmc='" + gzddqmc + '\'' +
                ", zwlxmc='" + zwlxmc + '\'' +
                ", xlmc='" + xlmc + '\'' +
                ", bmmc='" + bmmc + '\'' +
                ", syqmc='" + syqmc + '\'' +
                ", sxzymc='" + sxzymc + '\'' +
                ", lxfs='" + lxfs + '\'' +
                ", lxdh='" + lxdh + '\'' +
                ", lxr='" + lxr + '\'' +
                ", yxzt='" + yxzt + '\'' +
                ", yxrq_start='" + yxrq_start + '\'' +
                ", yxrq_end='" + yxrq_end + '\'' +
                ", ssxr='" + ssxr + '\'' +
                ", ssxbz='" + ssxbz + '\'' +
                ", spzt='" + spzt + '\'' +
                ", sprq='" + sprq + '\'' +
                ", spr='" + spr + '\'' +
                ", spbz='" + spbz + '\'' +
                ", sjly='" + sjly + '\'' +
                ", zwxh='" + zwxh + '\'' +
                ", dwxx_id='" + dwxx_id + '\'' +
                ", yh_id='" + yh_id + '\'' +
                ", zphrq='" + zphrq + '\'' +
                ", wtzwyd_id='" + wtzwyd_id + '\'' +
                '}';
    }

    /**
     * Declared after toString but follows the same empty-for-null rule as the getters above it.
     */
    public String getZwlb_id() {
        return TextUtils.isEmpty(zwlb_id) ? "" : zwlb_id;
    }

    /**
     * Does not update zwlb_mc. The code and the name are separate fields that the caller keeps
     * consistent.
     */
    public void setZwlb_id(String zwlb_id) {
        this.zwlb_id = zwlb_id;
    }

    public String getZwlb_mc() {
        return TextUtils.isEmpty(zwlb_mc) ? "" : zwlb_mc;
    }

    public void setZwlb_mc(String zwlb_mc) {
        this.zwlb_mc = zwlb_mc;
    }

    public String getZwmc() {
        return TextUtils.isEmpty(zwmc) ? "" : zwmc;
    }

    public void setZwmc(String zwmc) {
        this.zwmc = zwmc;
    }

    /**
     * Returns the text as stored. Nothing converts it to a number or checks it against zprs.
     */
    public String getZprs_nan() {
        return TextUtils.isEmpty(zprs_nan) ? "" : zprs_nan;
    }

    public void setZprs_nan(String zprs_nan) {
        this.zprs_nan = zprs_nan;
    }

    public String getZprs_nv() {
        return TextUtils.isEmpty(zprs_nv) ? "" : zprs_nv;
    }

    public void setZprs_nv(String zprs_nv) {
        this.zprs_nv = zprs_nv;
    }

    /**
     * Returned as a string. A caller that needs a number must parse it and handle the "" returned
     * when the value is unset.
     */
    public String getZpnl_qi() {
        return TextUtils.isEmpty(zpnl_qi) ? "" : zpnl_qi;
    }

    public void setZpnl_qi(String zpnl_qi) {
        this.zpnl_qi = zpnl_qi;
    }

    public String getZpnl_zhi() {
        return TextUtils.isEmpty(zpnl_zhi) ? "" : zpnl_zhi;
    }

    public void setZpnl_zhi(String zpnl_zhi) {
        this.zpnl_zhi = zpnl_zhi;
    }

    public String getSsbm_id() {
        return TextUtils.isEmpty(ssbm_id) ? "" : ssbm_id;
    }

    /**
     * Setting the department id leaves ssbm_mc unchanged, so both must be set together to stay
     * consistent.
     */
    public void setSsbm_id(String ssbm_id) {
        this.ssbm_id = ssbm_id;
    }

    public String getSsbm_mc() {
        return TextUtils.isEmpty(ssbm_mc) ? "" : ssbm_mc;
    }

    public void setSsbm_mc(String ssbm_mc) {
        this.ssbm_mc = ssbm_mc;
    }

    public String getZwms() {
        return TextUtils.isEmpty(zwms) ? "" : zwms;
    }

    public void setZwms(String zwms) {
        this.zwms = zwms;
    }

    public String getZwyq() {
        return TextUtils.isEmpty(zwyq) ? "" : zwyq;
    }

    public void setZwyq(String zwyq) {
        this.zwyq = zwyq;
    }

    public String getSftgzs() {
        return TextUtils.isEmpty(sftgzs) ? "" : sftgzs;
    }

    public void setSftgzs(String sftgzs) {
        this.sftgzs = sftgzs;
    }

    public String getZwsy() {
        return TextUtils.isEmpty(zwsy) ? "" : zwsy;
    }

    public void setZwsy(String zwsy) {
        this.zwsy = zwsy;
    }

    public String getZmsx() {
        return TextUtils.isEmpty(zmsx) ? "" : zmsx;
    }

    public void setZmsx(String zmsx) {
        this.zmsx = zmsx;
    }

    public String getGzdd_id() {
        return TextUtils.isEmpty(gzdd_id) ? "" : gzdd_id;
    }

    /**
     * Does not update gzdd_mc. The id and its display name are separate fields that the caller
     * must keep in step.
     */
    public void setGzdd_id(String gzdd_id) {
        this.gzdd_id = gzdd_id;
    }

    public String getGzdd_mc() {
        return TextUtils.isEmpty(gzdd_mc) ? "" : gzdd_mc;
    }

    public void setGzdd_mc(String gzdd_mc) {
        this.gzdd_mc = gzdd_mc;
    }

    public String getGzxz_id() {
        return TextUtils.isEmpty(gzxz_id) ? "" : gzxz_id;
    }

    public void setGzxz_id(String gzxz_id) {
        this.gzxz_id = gzxz_id;
    }

    public String getGzsz_mc() {
        return TextUtils.isEmpty(gzsz_mc) ? "" : gzsz_mc;
    }

    public void setGzsz_mc(String gzsz_mc) {
        this.gzsz_mc = gzsz_mc;
    }

    /**
     * The district fields and the town fields are independent. Changing yxfwq_id neither clears
     * nor checks yxfwz_id.
     */
    public String getYxfwq_id() {
        return TextUtils.isEmpty(yxfwq_id) ? "" : yxfwq_id;
    }

    public void setYxfwq_id(String yxfwq_id) {
        this.yxfwq_id = yxfwq_id;
    }

    public String getYxfwq_mc() {
        return TextUtils.isEmpty(yxfwq_mc) ? "" : yxfwq_mc;
    }

    public void setYxfwq_mc(String yxfwq_mc) {
        this.yxfwq_mc = yxfwq_mc;
    }

    public String getYxfwz_id() {
        return TextUtils.isEmpty(yxfwz_id) ? "" : yxfwz_id;
    }

    public void setYxfwz_id(String yxfwz_id) {
        this.yxfwz_id = yxfwz_id;
    }

    public String getYxfwz_mc() {
        return TextUtils.isEmpty(yxfwz_mc) ? "" : yxfwz_mc;
    }

    public void setYxfwz_mc(String yxfwz_mc) {
        this.yxfwz_mc = yxfwz_mc;
    }

    public String getGzjy_id() {
        return TextUtils.isEmpty(gzjy_id) ? "" : gzjy_id;
    }

    /**
     * Like the other id setters, it leaves the matching name field (gzjy_mc) untouched.
     */
    public void setGzjy_id(String gzjy_id) {
        this.gzjy_id = gzjy_id;
    }

    public String getGzjy_mc() {
        return TextUtils.isEmpty(gzjy_mc) ? "" : gzjy_mc;
    }

    public void setGzjy_mc(String gzjy_mc) {
        this.gzjy_mc = gzjy_mc;
    }

    public String getXlyq_id() {
        return TextUtils.isEmpty(xlyq_id) ? "" : xlyq_id;
    }

    /**
     * Stores the id only. xlyq_mc keeps its previous value until setXlyq_mc is called.
     */
    public void setXlyq_id(String xlyq_id) {
        this.xlyq_id = xlyq_id;
    }

    public String getXlyq_mc() {
        return TextUtils.isEmpty(xlyq_mc) ? "" : xlyq_mc;
    }

    public void setXlyq_mc(String xlyq_mc) {
        this.xlyq_mc = xlyq_mc;
    }

    /**
     * Unlike the other getters, returns the field as is. It gives "" by default but null once
     * setTjdw_id(null) has been called, so a caller cannot rely on a non-null result here.
     */
    public String getTjdw_id() {
        return tjdw_id;
    }

    public void setTjdw_id(String tjdw_id) {
        this.tjdw_id = tjdw_id;
    }

    /**
     * Same direct return as getTjdw_id: no conversion from null to empty.
     */
    public String getTjdw_mc() {
        return tjdw_mc;
    }

    /**
     * Stores null as given. A later getTjdw_mc call then returns null.
     */
    public void setTjdw_mc(String tjdw_mc) {
        this.tjdw_mc = tjdw_mc;
    }
}
