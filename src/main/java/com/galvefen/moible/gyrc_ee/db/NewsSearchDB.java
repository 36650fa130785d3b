/*
 * Provides save, load-all, delete-by-id and delete-all for NewsInfo records through the manager
 * that InfoDB also uses. DbException is logged and swallowed in each method, so writes fail
 * silently and a failed load returns null.
 */
package com.galvefen.moible.gyrc_ee.db;

import android.util.Log;

import java.util.List;

import org.xutils.DbManager;
import org.xutils.ex.DbException;

public class NewsSearchDB {
    private DbManager db;

    public NewsSearchDB() {
        // All instances share DatabaseOpenHelper's single manager.
        db=DatabaseOpenHelper.getInstance();
    }
    /**
     * 保存记录
     */
    public void saveInfo(NewsInfo newsInfo){
        try {
            db.save(newsInfo);//增加或者新增记录
            Log.d("xyz", "save succeed!");
        } catch (DbException e) {
            Log.d("xyz", e.toString());
        }
    }

    /**
     * 加载数据库全部数据
     */
    public List<NewsInfo> loadPerson(){
        // Returned as null when the query throws.
        List<NewsInfo> newsInfoList=null;
        try {
            newsInfoList = db.selector(NewsInfo.class).findAll();//查询全部
        } catch (DbException e) {
            e.printStackTrace();
        }
        return newsInfoList;
    }

    /**
     * 删除一条记录
     */
    public void deleteInfo(int id) {
        try {
            db.deleteById(NewsInfo.class, id);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    /**
     * 删除全部记录
     */
    public void delete() {
        try {
            // Removes all NewsInfo records at once.
            db.delete(NewsInfo.class);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }
}
