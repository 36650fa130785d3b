package com.galvefen.moible.gyrc_ee.bean;

/**
 * 职位列表返回（returnData.zwxxs），结构同 BaseResultBean
 */
public class DataBean extends BaseResultBean {
}
