/*
 * Maps one JSON object through Gson, where each @SerializedName fixes the key a field is read from
 * and written to, so a Java name such as wzdId can differ from its key wzd_id. Every value arrives
 * as a String and is returned unparsed. A key missing from the JSON leaves its field null, because
 * the class sets no defaults. JlxqBean embeds this bean under its jlwzd key, and the section
 * fields here use the same keys as the sections JlxqBean carries.
 */
package com.galvefen.moible.gyrc_ee.bean;

import com.google.gson.annotations.SerializedName;

public class JlwzdBean {
  /**
   * 完整度id
   */
  @SerializedName("wzd_id")
  private String wzdId;
  /**
   * 个人简历id
   */
  @SerializedName("grjl_id")
  private String grjlId;
  /**
   * 基本资料
   */
  @SerializedName("jbzl")
  private String jbzl;
  /**
   * 求职意向
   */
  @SerializedName("qzyx")
  private String qzyx;
  /**
   * 教育背景
   */
  @SerializedName("jybj")
  private String jybj;
  /**
   * 工作经验
   */
  @SerializedName("gzjy")
  private String gzjy;
  /**
   * 项目经验
   */
  @SerializedName("xmjy")
  private String xmjy;
  /**
   * 个人证书
   */
  @SerializedName("grzs")
  private String grzs;
  /**
   * 语言能力
   */
  @SerializedName("yynl")
  private String yynl;
  /**
   * 自我评价
   */
  @SerializedName("zwpj")
  private String zwpj;
  /**
   * 完整度合计
   */
  @SerializedName("wzdhj")
  private String wzdhj;
  /**
   * cjsj and xgsj get no format check: whatever text the JSON holds is stored, so a caller that
   * compares or parses them must handle any form, or null.
   */
  @SerializedName("cjsj")
  private String cjsj;
  @SerializedName("xgsj")
  private String xgsj;
  /**
   * 是否完整
   */
  @SerializedName("sfwz")
  private String sfwz;

  /**
   * Accessors are plain field access. Gson fills the fields by reflection without calling these
   * setters, so logic added to a setter will not run on parsed data.
   */
  public String getWzdId() {
    return wzdId;
  }

  public void setWzdId(String wzdId) {
    this.wzdId = wzdId;
  }

  public String getGrjlId() {
    return grjlId;
  }

  public void setGrjlId(String grjlId) {
    this.grjlId = grjlId;
  }

  public String getJbzl() {
    return jbzl;
  }

  public void setJbzl(String jbzl) {
    this.jbzl = jbzl;
  }

  public String getQzyx() {
    return qzyx;
  }

  public void setQzyx(String qzyx) {
    this.qzyx = qzyx;
  }

  public String getJybj() {
    return jybj;
  }

  public void setJybj(String jybj) {
    this.jybj = jybj;
  }

  public String getGzjy() {
    return gzjy;
  }

  public void setGzjy(String gzjy) {
    this.gzjy = gzjy;
  }

  public String getXmjy() {
    return xmjy;
  }

  public void setXmjy(String xmjy) {
    this.xmjy = xmjy;
  }

  public String getGrzs() {
    return grzs;
  }

  public void setGrzs(String grzs) {
    this.grzs = grzs;
  }

  public String getYynl() {
    return yynl;
  }

  public void setYynl(String yynl) {
    this.yynl = yynl;
  }

  public String getZwpj() {
    return zwpj;
  }

  public void setZwpj(String zwpj) {
    this.zwpj = zwpj;
  }

  /**
   * Like every value here, wzdhj is plain text. A caller that needs a number must parse it and
   * cope with null or non-numeric content.
   */
  public String getWzdhj() {
    return wzdhj;
  }

  public void setWzdhj(String wzdhj) {
    this.wzdhj = wzdhj;
  }

  public String getCjsj() {
    return cjsj;
  }

  public void setCjsj(String cjsj) {
    this.cjsj = cjsj;
  }

  public String getXgsj() {
    return xgsj;
  }

  public void setXgsj(String xgsj) {
    this.xgsj = xgsj;
  }

  public String getSfwz() {
    return sfwz;
  }

  public void setSfwz(String sfwz) {
    this.sfwz = sfwz;
  }
}
