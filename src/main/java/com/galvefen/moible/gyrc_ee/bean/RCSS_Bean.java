/*
 * A list payload plus three paging counters. The counters are ints that read 0 when absent, so a
 * pageCount of 0 looks the same as a missing one.
 */
package com.galvefen.moible.gyrc_ee.bean;

/**
 * 人才列表返回（人才搜索、推荐人才）
 */
public class RCSS_Bean {
    private RCSS_ReturnDataBean returnData;
    private int pageCount;
    private int rowsCount;
    private int startNum;

    public RCSS_ReturnDataBean getReturnData() {
        return returnData;
    }

    public int getPageCount() {
        return pageCount;
    }

    public int getRowsCount() {
        return rowsCount;
    }

    public int getStartNum() {
        return startNum;
    }
}
