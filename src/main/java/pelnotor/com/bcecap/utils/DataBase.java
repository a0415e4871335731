/*
 * Wraps one private SharedPreferences file in static save and get helpers. Each call fetches the
 * preferences again through MyApplication.getApplication(), so the application object must exist
 * before any use. Writes go through commit(), which stores synchronously on the calling thread.
 * Reads return fixed defaults for absent keys: false or true, 0, 0L and "". One list type is
 * stored as a JSON string through Gson.
 */
package pelnotor.com.bcecap.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

import pelnotor.com.bcecap.application.MyApplication;
import pelnotor.com.bcecap.bean.BcDsdbean.AskReplyDetailInfoBean;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class DataBase {
	/**
	 * Name of the preferences file every method shares; changing it makes all getters read a
	 * different file that starts empty.
	 */
	public static final String SHAPENAME = "yichatong";

	public static void saveBoolean(String key, boolean value) {
		SharedPreferences sp = MyApplication.getApplication()
				.getSharedPreferences(SHAPENAME, Context.MODE_PRIVATE);
		Editor edit = sp.edit();
		edit.putBoolean(key, value);
		// commit() blocks until the write is stored; its success result is discarded.
		edit.commit();
	}

	public static boolean getBoolean(String key) {
		SharedPreferences sp = MyApplication.getApplication()
				.getSharedPreferences(SHAPENAME, Context.MODE_PRIVATE);
		return sp.getBoolean(key, false);
	}

	/**
	 * Same lookup as getBoolean, but an absent key yields true instead of false.
	 */
	public static boolean gettrueBoolean(String key) {
		SharedPreferences sp = MyApplication.getApplication()
				.getSharedPreferences(SHAPENAME, Context.MODE_PRIVATE);
		return sp.getBoolean(key, true);
	}

	public static void saveInt(String key, int value) {
		SharedPreferences sp = MyApplication.getApplication()
				.getSharedPreferences(SHAPENAME, Context.MODE_PRIVATE);
		Editor edit = sp.edit();
		edit.putInt(key, value);
		edit.commit();
	}

	public static int getInt(String key) {
		SharedPreferences sp = MyApplication.getApplication()
				.getSharedPreferences(SHAPENAME, Context.MODE_PRIVATE);
		return sp.getInt(key, 0);
	}

	public static void saveLong(String key, long value) {
		SharedPreferences sp = MyApplication.getApplication()
				.getSharedPreferences(SHAPENAME, Context.MODE_PRIVATE);
		Editor edit = sp.edit();
		edit.putLong(key, value);
		edit.commit();
	}

	public static long getLong(String key) {
		SharedPreferences sp = MyApplication.getApplication()
				.getSharedPreferences(SHAPENAME, Context.MODE_PRIVATE);
		return sp.getLong(key, 0l);
	}

	public static void saveString(String key, String value) {
		SharedPreferences sp = MyApplication.getApplication()
				.getSharedPreferences(SHAPENAME, Context.MODE_PRIVATE);
		Editor edit = sp.edit();
		edit.putString(key, value);
		edit.commit();
	}

	public static String getString(String key) {
		SharedPreferences sp = MyApplication.getApplication()
				.getSharedPreferences(SHAPENAME, Context.MODE_PRIVATE);
		return sp.getString(key, "");
	}

	/**
	 * 清除缓存数据
	 */
	public static void clear() {
		// Removes every key in this file, including lists saved by saveListAsk.
		SharedPreferences sp = MyApplication.getApplication().getSharedPreferences(SHAPENAME, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		editor.clear();
		editor.commit();
	}
	
	 public static <T> void saveListAsk(Context context, String key, ArrayList<AskReplyDetailInfoBean> datalist) {    
		 SharedPreferences sp = MyApplication.getApplication()  .getSharedPreferences(SHAPENAME, Context.MODE_PRIVATE);  
		 Editor edit = sp.edit();   
		 Gson gson = new Gson();    
		 //转换成json数据，再保存    
		 String Json =gson.toJson(datalist);
		 edit.putString(key, Json); 
		 edit.commit();    
	} 
	 
	   public static List<AskReplyDetailInfoBean> getListAsk(Context context, String key) {   
		   
		   List<AskReplyDetailInfoBean> list = null;
		   SharedPreferences sp = MyApplication.getApplication() .getSharedPreferences(SHAPENAME, Context.MODE_PRIVATE); 
		   
		  // A null default tells "never saved" apart from saved data, so this method returns null
		  // for an absent key and callers must check for it.
		  String Json =  sp.getString(key, null);
		   
	        if (Json != null) { 
	            Gson gson = new Gson();   
	            // The TypeToken subclass keeps the element type at runtime, so Gson builds
	            // AskReplyDetailInfoBean objects rather than untyped maps.
	            list=gson.fromJson(Json,new TypeToken<List<AskReplyDetailInfoBean>>(){}.getType());  
	            
	        }   
	        return list; 
	 } 
	   

}
