/*
 * Wraps one private SharedPreferences file. Each getter opens the file by name and reads a key,
 * defaulting to an empty string, false, -1 or -1L unless the caller passes a default. Each put
 * method and remove opens an editor, changes one key and commits it synchronously.
 */
package com.galvefen.moible.gyrc_ee.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class SpUtils {
	/**
	 * These key constants are plain strings kept in the same preferences file as any other key.
	 */
	public static final String YH_ID = "yh_id";
	public static final String DWXX_ID = "dwxx_id";
	/**
	 * Every method opens this same file, so all keys share one namespace. Reading a key with a
	 * getter of a different type than the one it was stored with throws ClassCastException.
	 */
	private static final String spFileName = "LoginConfig";
	public static String getString(Context context, String key) {
		return context.getSharedPreferences(spFileName, Context.MODE_PRIVATE)
				.getString(key, "");
	}

	public static String getString(Context context, String key, String defValue) {
		return context.getSharedPreferences(spFileName, Context.MODE_PRIVATE)
				.getString(key, defValue);
	}

	public static void putString(Context context, String key, String value) {
		SharedPreferences share = context.getSharedPreferences(spFileName,
				Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = share.edit();
		editor.putString(key, value);
		// commit writes to disk synchronously on the calling thread; its boolean result is not
		// checked.
		editor.commit();
	}

	public static Boolean getBoolean(Context context, String key) {
		return context.getSharedPreferences(spFileName, Context.MODE_PRIVATE)
				.getBoolean(key, false);
	}

	public static Boolean getBoolean(Context context, String key,
			Boolean defValue) {
		return context.getSharedPreferences(spFileName, Context.MODE_PRIVATE)
				.getBoolean(key, defValue);
	}

	public static void putBoolean(Context context, String key, Boolean value) {
		SharedPreferences share = context.getSharedPreferences(spFileName,
				Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = share.edit();
		editor.putBoolean(key, value);
		editor.commit();
	}

	/**
	 * -1 also serves as the missing-key result, so a stored -1 cannot be told apart from an absent
	 * key.
	 */
	public static int getInt(Context context,String key){
		return context.getSharedPreferences(spFileName, Context.MODE_PRIVATE)
		          .getInt(key, -1);
	}
	
	public static int getInt(Context context,String key,int defValue){
		return context.getSharedPreferences(spFileName, Context.MODE_PRIVATE)
		          .getInt(key, defValue);
	}
	
	public static void putInt(Context context,String key,int value){
		SharedPreferences share =context.getSharedPreferences(spFileName, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor=share.edit();
		editor.putInt(key, value);
		editor.commit();
	}
	
	public static long getLong(Context context,String key){
		return context.getSharedPreferences(spFileName, Context.MODE_PRIVATE)
				          .getLong(key, -1L);
	}
	
	public static long getLong(Context context,String key,long defValue){
		return context.getSharedPreferences(spFileName, Context.MODE_PRIVATE)
		          .getLong(key, defValue);
	}
	
	public static void putLong(Context context,String key,long value){
		SharedPreferences share =context.getSharedPreferences(spFileName, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = share.edit();
		editor.putLong(key, value);
		editor.commit();
			}
		/**
	     * 移除某一项
	     * @param context
	     * @param key
	     */
	    public static void remove(Context context, String key) {
	        // After a key is removed, later reads return the getters' defaults.
	        SharedPreferences sp = context.getSharedPreferences(spFileName, Context.MODE_PRIVATE);
	        SharedPreferences.Editor editor = sp.edit();
	        editor.remove(key);
	        editor.commit();
	    }



}
