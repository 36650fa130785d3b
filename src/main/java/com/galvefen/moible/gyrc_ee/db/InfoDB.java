/*
 * Wraps the shared xUtils manager with save, load-all, delete-by-id and delete-all operations on
 * Info records. Each one catches DbException and logs it instead of passing it on, so the only
 * failure a caller sees is a null list from loadPerson.
 */
package com.galvefen.moible.gyrc_ee.db;

import android.util.Log;

import java.util.List;

import org.xutils.DbManager;
import org.xutils.ex.DbException;

public class InfoDB {
    private DbManager db;

    public InfoDB() {
        // Every instance uses the single manager held by DatabaseOpenHelper.
        db=DatabaseOpenHelper.getInstance();
    }
    /**
     * 保存记录
     */
    public void saveInfo(Info info){
        try {
            db.save(info);//增加或者新增记录
            Log.d("xyz", "save succeed!");
        } catch (DbException e) {
            Log.d("xyz", e.toString());
        }
    }

    /**
     * 加载数据库全部数据
     */
    public List<Info> loadPerson(){
        // Stays null if the query throws.
        List<Info> personList=null;
        try {
            personList = db.selector(Info.class).findAll();//查询全部
        } catch (DbException e) {
            e.printStackTrace();
        }
        return personList;
    }

    /**
     * 删除一条记录
     */
    public void deleteInfo(int id) {
        try {
            // Removes the Info row whose primary key equals id.
            db.deleteById(Info.class, id);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    /**
     * 删除全部记录
     */
    public void delete() {
        try {
            db.delete(Info.class);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

}
