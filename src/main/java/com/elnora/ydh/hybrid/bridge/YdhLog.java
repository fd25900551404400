/*
 * Gates logging on one static flag: every call is dropped until enable() runs, after which each
 * method writes to android Log under one fixed tag, with the caller's tag and "-->" prefixed to
 * the message.
 */
package com.elnora.ydh.hybrid.bridge;

import android.util.Log;

/**
 * log统一封装
 */
public class YdhLog {
	private static final String TAG = "YDHLog";
	/**
	 * Process-wide; nothing here resets it to false.
	 */
	private static boolean enabled = false;  
	public static void enable(){
		enabled = true;
	}
	
	public static void debug(String tag, String msg){
		if (enabled) {
			Log.d(TAG, tag+"-->"+msg);
		} 
	}
	
	public static void info(String tag, String msg){
		if (enabled) {
			Log.i(TAG, tag+"-->"+msg);
		} 
	}
	
	public static void warn(String tag, String msg){
		if (enabled) {
			Log.w(TAG, tag+"-->"+msg);
		} 
	}
	
	public static void error(String tag, String msg){
		if (enabled) {
			Log.e(TAG, tag+"-->"+msg);
		} 
	}
	
	public static void verbose(String tag,String tag2, String msg){
		if (enabled) {
			Log.v(TAG, tag+"-->"+msg);
		} 
	}
}
