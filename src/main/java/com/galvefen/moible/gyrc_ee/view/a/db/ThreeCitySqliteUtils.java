/*
 * Static helpers that run SELECT statements through SqliteCodeTable and turn each row into a
 * PositionCategoryBean. getList chooses its WHERE clause from a level code, matching either rows
 * with an empty parentid or rows under a given parent. getTalentsInfoList reads the dmid and dmmc
 * of rows where sfky is '1'. Both methods return null rather than an empty list when nothing
 * matches, and both close the cursor and the helper before returning.
 */
package com.galvefen.moible.gyrc_ee.view.a.db;

import android.content.Context;
import android.database.Cursor;
import android.util.Log;

import com.galvefen.moible.gyrc_ee.db.SqliteCodeTable;
import com.galvefen.moible.gyrc_ee.view.a.PositionCategoryBean;

import java.util.ArrayList;
import java.util.List;

public class ThreeCitySqliteUtils {
    static String COUNT_ONE = "0";//获取省级数据
    static String COUNT_TWO = "1";//获取市级数据
    /**
     * COUNT_THREE builds exactly the same query as COUNT_ONE.
     */
    static String COUNT_THREE = "2";

    /**
     * @param tableName：表名
     * @param codeId：查询级别，0：parentid为空的数据，1：按parentId查询下级数据，2：parentid为空的数据
     * @param parentId：上级dmid
     * @return 无数据时返回null
     */
    public static List<PositionCategoryBean> getList(String tableName, String codeId,String parentId, Context context) {
        String sql = "";
        if (codeId.equalsIgnoreCase(COUNT_ONE)) {
            sql = "select dmid,dmmc,parentid " + "from " + tableName + " where parentid = " + "''";
        } else if (codeId.equalsIgnoreCase(COUNT_TWO)) {
            // The parentId is wrapped in single quotes, so "P1" yields where parentid = 'P1'.
            sql = "select dmid,dmmc,parentid " + "from " + tableName + " where parentid = " + "'"+parentId+"' ";
            Log.i("TAG", "===getList: " + sql.toString());
        } else if (codeId.equalsIgnoreCase(COUNT_THREE)) {
            sql = "select dmid,dmmc,parentid " + "from " + tableName + " where parentid = " + "''";
        }

        SqliteCodeTable helper = SqliteCodeTable.getInstance(context);
        List<PositionCategoryBean> list = null;
        Cursor cursor = helper.Query(sql, null);
        // list stays null when the query returns no rows, so callers must check for null.
        if (cursor.getCount() > 0) {
            list = new ArrayList<>();
            while (cursor.moveToNext()) {
                PositionCategoryBean p = new PositionCategoryBean();
                p.setDmid(cursor.getString(cursor.getColumnIndex("dmid")));
                p.setDmmc(cursor.getString(cursor.getColumnIndex("dmmc")));
                p.setParentId(cursor.getString(cursor.getColumnIndex("parentid")));
                //修改贵州为第一项
                if (p.getDmmc().equals("贵州省")) {
                    // The row named 贵州省 is inserted at index 0, so it comes ahead of every row
                    // read before it.
                    list.add(0, p);
                } else
                    list.add(p);
            }
        }
        cursor.close();
        // The helper is closed after each call, so every call works with a freshly obtained
        // helper.
        helper.close();
        return list;
    }

    /**
     * 人才信息的字典数据
     *
     * @param tableName：表名
     * @return 无数据时返回null
     */
    public static List<PositionCategoryBean> getTalentsInfoList(String tableName, Context context) {
        // The table name goes straight into the SQL text. parentid is not selected, so the beans'
        // parentId stays unset.
        String sql = "select dmid,dmmc " + "from " + tableName + " where sfky = '1'";
        SqliteCodeTable helper = SqliteCodeTable.getInstance(context);
        List<PositionCategoryBean> list = null;
        Cursor cursor = helper.Query(sql, null);
        if (cursor.getCount() > 0) {
            list = new ArrayList<>();
            while (cursor.moveToNext()) {
                PositionCategoryBean p = new PositionCategoryBean();
                p.setDmid(cursor.getString(cursor.getColumnIndex("dmid")));
                p.setDmmc(cursor.getString(cursor.getColumnIndex("dmmc")));
                list.add(p);
            }
        }
        cursor.close();
        helper.close();
        return list;
    }
}
