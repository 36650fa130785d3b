/*
 * Minimal result envelope. returnCode is an int and reads 0 when the response lacks it, so a 0
 * cannot be told apart from a missing code.
 */
package com.galvefen.moible.gyrc_ee.bean;

/**
 * 通用返回：returnCode，returnData 中有 executeResult、message
 */
public class BaseResultBean {
    private int returnCode;
    private ReturnDataBean returnData;

    public int getReturnCode() {
        return returnCode;
    }

    public ReturnDataBean getReturnData() {
        return returnData;
    }
}
