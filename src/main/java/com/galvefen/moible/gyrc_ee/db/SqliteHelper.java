/*
 * Keeps one shared SQLite handle, reached through getInstance, which records the caller's Context
 * for resource access. Reads go through Query and writes through the execSQL overloads, each
 * inside a transaction. updateDatabase swaps in a fresh copy of the file when the config asset's
 * dbversion differs from the stored one. Unlike the code-table class it does not reopen after that
 * swap: the handle stays null until the next Query, execSQL or getDatabase call opens it lazily.
 */
package com.galvefen.moible.gyrc_ee.db;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import com.galvefen.moible.gyrc_ee.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.Arrays;

/**
 * Same scheme as SqliteCodeTable, but the file is local_database.db under the com.galvefen.cysgt
 * folder. It is still seeded from raw resource gyrc.
 */
public class SqliteHelper {
	//数据库文件所在目录
	private final String DATABASE_PATH = "/data/data"
			+ "/com.galvefen.cysgt" + "/databases";
	//SQLite数据库文件的名称
	private final String DATABASE_FILENAME = "local_database.db";
	/**
	 * Null before the first open, after a failed open, and after updateDatabase has replaced the
	 * file.
	 */
	private SQLiteDatabase database;
	private Context context;
	/**
	 * Created eagerly; every method works through helper, so all callers share its handle and
	 * Context.
	 */
	private static SqliteHelper helper = new SqliteHelper();
	private SqliteHelper(){}
	/**
	 * Every call stores the given context and opens the database if it is not open.
	 */
	public static SqliteHelper getInstance(Context context){
		helper.context = context;
		// Reopens a handle that close left shut, which the null-only checks in the other methods
		// do not do.
		if(helper.database == null || !helper.database.isOpen()){
			helper.database = helper.openDatabase();
		}
		return helper;
	}
	
	/**
	 * Query data from the Database
	 */
	public Cursor Query(String sql,String[] selectArgs){
		if(selectArgs!=null){
			for(int i = 0;i < selectArgs.length;i++){
				sql.replace("?", "'" + selectArgs[i] + "'");
			}
		}
		
		Log.i("ContentValues", "===Query: 数据库查询" + sql);
		if(helper.database == null){
			helper.database = helper.openDatabase();
		}
		// Logging the arguments works on any thread.
		Log.d("ContentValues", "===Query args: " + Arrays.toString(selectArgs));
		// Values in selectArgs fill the ? placeholders in order; the returned cursor belongs to
		// the caller, who must close it.
		return helper.database.rawQuery(sql, selectArgs);
	}
	
	/**
	 * Insert/Update/Delete Action
	 */
	public void execSQL(String sql,Object[] bindArgs){
		if(helper.database == null){
			helper.database = helper.openDatabase();
		}
		// Errors are only logged. Skipping setTransactionSuccessful makes endTransaction roll the
		// statement back.
		try {
			helper.database.beginTransaction();
			if(bindArgs == null){
				helper.database.execSQL(sql);
			}else{
				helper.database.execSQL(sql,bindArgs);
			}
			helper.database.setTransactionSuccessful();
		} catch (SQLException e) {
			e.printStackTrace();
		}finally{
			helper.database.endTransaction();
		}
	}
	
	
	/**
	 * The whole batch shares one transaction, so a failure undoes every statement and is rethrown.
	 * Progress messages (what 2, percent in arg1) go out only when the integer percentage rises.
	 * With 4 statements they report 25, 50 and 75 after statements 2, 3 and 4 start, and never
	 * 100.
	 */
	public void execSQL(String[] sqls,Handler handler,int number){
		if(helper.database == null){
			helper.database = helper.openDatabase();
		}
		try {
			helper.database.beginTransaction();
			int progress = 0;
			for(int i = 0;i < sqls.length;i++){
				helper.database.execSQL(sqls[i]);
				if(progress < (int)((float)i / (float)sqls.length * 100)){
					progress = (int)((float)i / (float)sqls.length * 100);
					Message msg = Message.obtain();
					msg.what = 2;
					msg.arg1 = progress;
					msg.obj = "数据包" + number + "写入中...";
					handler.sendMessage(msg);
				}
			}
			helper.database.setTransactionSuccessful();
		} catch (SQLException e) {
			e.printStackTrace();
			throw e;
		}finally{
			helper.database.endTransaction();
		}
	}
	
	
	
	/**
	 * Close the database
	 */
	public void close(){
		// Lets getInstance reopen the file on its next call.
		helper.database.close();
	}
	
	/**
	 * 打开数据库
	 */
	private SQLiteDatabase openDatabase(){
		// Seeds the file from the raw resource only when it is absent, then opens it. Any
		// exception is logged and null is returned, so callers can receive a null handle.
		try {
			File path = new File(DATABASE_PATH);
			if(!path.exists()){
				path.mkdir();
			}
			File f = new File(DATABASE_PATH + "/" + DATABASE_FILENAME);
			//判断数据库文件是否存在，若不存在则执行导入，否则直接打开数据库
			if(!f.exists()){
				//导入SQLite数据库
				InputStream isInput = helper.context.getResources().openRawResource(R.raw.gyrc);
				FileOutputStream fos = new FileOutputStream(DATABASE_PATH + "/"
						+ DATABASE_FILENAME);
				byte[] buffer = new byte[8192];
				int count = 0;
				while((count = isInput.read(buffer)) > 0){
					fos.write(buffer,0,count);
				}
				fos.close();
				isInput.close();
			}
			return SQLiteDatabase.openOrCreateDatabase(DATABASE_PATH + "/"
					+ DATABASE_FILENAME, null);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
	
	/**
	 *  升级DB
	 */
	public void updateDatabase(){		
		// The asset's dbversion tag must exist, since equals on a null result would throw.
		// Versions are compared as plain strings.
		String version = Config.read(context,"dbversion");
		// 查询系统内的版本
		String dbversion = getDBVersion();
		// 升级
		if( !version.equals(dbversion) ) {
			try {
			// Closing before overwriting keeps the open handle off the file being replaced. The
			// handle is left null, so the next access reopens the new copy.
			if(helper.database != null){
				helper.database.close();
				helper.database = null;
			}
			File path = new File(DATABASE_PATH);
			if(!path.exists()){
				path.mkdir();
			}
			InputStream isInput = helper.context.getResources().openRawResource(R.raw.gyrc);
			FileOutputStream fos = new FileOutputStream(DATABASE_PATH + "/"
					+ DATABASE_FILENAME);
			byte[] buffer = new byte[8192];
			int count = 0;
			while((count = isInput.read(buffer)) > 0){
				fos.write(buffer,0,count);
			}
			fos.close();
			isInput.close();	
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * Returns the first column of the first row of the version table, or "" when it has none.
	 */
	private String getDBVersion(){		
		String dbVersion = "";
		String sql = "select database_version from version ";
		Cursor csr = helper.Query(sql, null);	
		if( csr.getCount() > 0 ) {
			csr.moveToFirst();
			dbVersion = csr.getString(0);
		}
        csr.close();
        return dbVersion;
	}
	/**
	 * Hands out the raw handle and opens it first if it is null, for example right after
	 * updateDatabase.
	 */
	public   SQLiteDatabase getDatabase() {
		if(helper.database == null){
			helper.database = helper.openDatabase();
		}
		return helper.database;
	}
}
