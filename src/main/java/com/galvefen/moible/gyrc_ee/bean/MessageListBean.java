/*
 * Wraps the message list response; getReturnData returns the field unchanged.
 */
package com.galvefen.moible.gyrc_ee.bean;

/**
 * 消息列表返回
 */
public class MessageListBean {
    private MsgReturnDataBean returnData;

    public MsgReturnDataBean getReturnData() {
        return returnData;
    }
}
