/*
 * Models one resume detail object for Gson. It holds top-level strings, one nested bean each for
 * the jlwzd, jbzl, tx and qzyx keys, and one list of beans for each of five repeating sections.
 * Gson builds the whole tree in one pass, creating the nested JlwzdBean, the other beans and the
 * lists from the matching JSON. Any key absent from the JSON leaves its field null, lists
 * included, because no field is initialised.
 */
package com.galvefen.moible.gyrc_ee.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class JlxqBean {
  /**
   * 个人简历id
   */
  @SerializedName("grjl_id")
  private String grjlId;
  /**
   * 个人简历名称
   */
  @SerializedName("jlmc")
  private String jlmc;
  /**
   * 是否默认简历
   */
  @SerializedName("sfmrjl")
  private String sfmrjl;
  /**
   * jlfwxz, like sfgm, sfyy and jlzt, is kept as raw text; this class neither interprets nor
   * validates its values.
   */
  @SerializedName("jlfwxz")
  private String jlfwxz;
  /**
   * 简历修改日期
   */
  @SerializedName("jlxgrq")
  private String jlxgrq;
  @SerializedName("sfgm")
  private String sfgm;
  /**
   * 是否收藏
   */
  @SerializedName("sfsc")
  private String sfsc;
  @SerializedName("sfyy")
  private String sfyy;
  /**
   * 投递简历id
   */
  @SerializedName("tdjl_id")
  private String tdjlId;
  /**
   * 自我评价
   */
  @SerializedName("zwpj")
  private String zwpj;

  /**
   * 简历来源
   */
  @SerializedName("jlly")
  private String jlly;

  @SerializedName("zph_id")
  private String zph_id;

  /**
   * These accessors sit above the remaining field declarations. Gson maps fields by name and
   * annotation, so their position in the class has no effect on parsing.
   */
  public String getJlly() {
    return jlly;
  }

  public void setJlly(String jlly) {
    this.jlly = jlly;
  }

  /**
   * 简历完整度
   */
  @SerializedName("jlwzd")
  private JlwzdBean jlwzd;
  /**
   * 基本资料
   */
  @SerializedName("jbzl")
  private JbzlBean jbzl;
  /**
   * 头像
   */
  @SerializedName("tx")
  private TxBean tx;
  /**
   * 求职意向
   */
  @SerializedName("qzyx")
  private QzyxBean qzyx;
  /**
   * 教育背景
   */
  @SerializedName("jybj")
  private List<JybjBean> jybj;
  /**
   * 工作经验
   */
  @SerializedName("gzjy")
  private List<GzjyBean> gzjy;
  /**
   * 项目经验
   */
  @SerializedName("xmjy")
  private List<XmjyBean> xmjy;
  /**
   * 个人证书
   */
  @SerializedName("grzs")
  private List<GrzsBean> grzs;
  /**
   * 语言能力
   */
  @SerializedName("yynl")
  private List<YynlBean> yynl;
  @SerializedName("jlzt")
  private String jlzt;


  /**
   * Returns the nested JlwzdBean that Gson built from the jlwzd object, or null if the JSON
   * carried none.
   */
  public JlwzdBean getJlwzd() {
    return jlwzd;
  }

  public void setJlwzd(JlwzdBean jlwzd) {
    this.jlwzd = jlwzd;
  }

  public String getJlzt() {
    return jlzt;
  }

  public void setJlzt(String jlzt) {
    this.jlzt = jlzt;
  }

  public JbzlBean getJbzl() {
    return jbzl;
  }

  public void setJbzl(JbzlBean jbzl) {
    this.jbzl = jbzl;
  }

  public TxBean getTx() {
    return tx;
  }

  public void setTx(TxBean tx) {
    this.tx = tx;
  }

  public QzyxBean getQzyx() {
    return qzyx;
  }

  public void setQzyx(QzyxBean qzyx) {
    this.qzyx = qzyx;
  }

  public String getZwpj() {
    return zwpj;
  }

  public void setZwpj(String zwpj) {
    this.zwpj = zwpj;
  }

  public String getGrjlId() {
    return grjlId;
  }

  public void setGrjlId(String grjlId) {
    this.grjlId = grjlId;
  }

  public String getJlmc() {
    return jlmc;
  }

  public void setJlmc(String jlmc) {
    this.jlmc = jlmc;
  }

  public String getSfmrjl() {
    return sfmrjl;
  }

  public void setSfmrjl(String sfmrjl) {
    this.sfmrjl = sfmrjl;
  }

  public String getJlfwxz() {
    return jlfwxz;
  }

  public void setJlfwxz(String jlfwxz) {
    this.jlfwxz = jlfwxz;
  }

  public String getJlxgrq() {
    return jlxgrq;
  }

  public void setJlxgrq(String jlxgrq) {
    this.jlxgrq = jlxgrq;
  }

  public String getSfgm() {
    return sfgm;
  }

  public void setSfgm(String sfgm) {
    this.sfgm = sfgm;
  }

  public String getSfsc() {
    return sfsc;
  }

  public void setSfsc(String sfsc) {
    this.sfsc = sfsc;
  }

  public String getSfyy() {
    return sfyy;
  }

  public void setSfyy(String sfyy) {
    this.sfyy = sfyy;
  }

  public String getTdjlId() {
    return tdjlId;
  }

  public void setTdjlId(String tdjlId) {
    this.tdjlId = tdjlId;
  }

  /**
   * List getters return the stored list itself, so adding to or removing from it changes this
   * bean. Each list may be null when the JSON lacks that key or holds null for it, so check for
   * null before iterating.
   */
  public List<GzjyBean> getGzjy() {
    return gzjy;
  }

  public void setGzjy(List<GzjyBean> gzjy) {
    this.gzjy = gzjy;
  }

  public List<JybjBean> getJybj() {
    return jybj;
  }

  public void setJybj(List<JybjBean> jybj) {
    this.jybj = jybj;
  }

  public List<XmjyBean> getXmjy() {
    return xmjy;
  }

  public void setXmjy(List<XmjyBean> xmjy) {
    this.xmjy = xmjy;
  }

  public List<GrzsBean> getGrzs() {
    return grzs;
  }

  public void setGrzs(List<GrzsBean> grzs) {
    this.grzs = grzs;
  }

  public List<YynlBean> getYynl() {
    return yynl;
  }

  public void setYynl(List<YynlBean> yynl) {
    this.yynl = yynl;
  }

  public String getZph_id() {
    return zph_id;
  }

  public void setZph_id(String zph_id) {
    this.zph_id = zph_id;
  }
}
