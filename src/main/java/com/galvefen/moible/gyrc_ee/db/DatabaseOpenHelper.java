/*
 * Lazily creates one xUtils DbManager for the local_database store and gives that same manager to
 * every caller of getInstance.
 */
package com.galvefen.moible.gyrc_ee.db;

import org.xutils.DbManager;
import org.xutils.x;

public class DatabaseOpenHelper {

    private final String DB_NAME="local_database";//数据库名称

    private final int VERSION=1;//数据库版本

    private static DbManager db;

    private DbManager.DaoConfig daoConfig;

    //单例模式取得数据库连接
    private DatabaseOpenHelper(){
        // The private constructor exists only to build this config and store the manager in the
        // static db field; getInstance throws the object itself away.
        daoConfig=new DbManager.DaoConfig()
                .setDbName(DB_NAME)//创建数据库的名称
                .setDbVersion(VERSION)//数据库版本号
                .setDbOpenListener(new DbManager.DbOpenListener() {
                    @Override
                    public void onDbOpened(DbManager db) {
                        //开启数据库支持多线程操作
                        db.getDatabase().enableWriteAheadLogging();
                    }
                })
                .setDbUpgradeListener(new DbManager.DbUpgradeListener() {
                    @Override
                    public void onUpgrade(DbManager db, int oldVersion, int newVersion) {

                    }
                });
        db=x.getDb(daoConfig);
    }

    //获取该工具类单例
    public static DbManager getInstance(){
        // Only the first call builds the manager; later calls return the cached one.
        if (db==null){
            new DatabaseOpenHelper();
        }
        return db;
    }

}
