/*
 * Static app helpers map resolution types, live types and language indices to sizes, labels or
 * language codes. They also build the translation request URL and JSON body, debounce rapid clicks
 * and map stored locales to language codes. Unknown inputs fall back to a default value instead of
 * failing.
 */
package com.fenronix.xview.utils;

import android.content.SharedPreferences;
import android.util.Pair;

import com.fenronix.khb.Holder;

import org.json.JSONObject;

public class AppDataUtils {

	public static final int RECORD_NORMAL = 1001;
	public static final int RECORD_START = 1002;
	public static final int RECORD_PAUSE = 1003;

	public static boolean isOpenSLES = true;
	public static boolean SWITCH_TRANSLATE = true;
	public static boolean SWITCH_TRANSLATES = false;

	/**
	 * Unknown types fall back to 640x360, the same as type 1.
	 */
	public static Pair<Integer, Integer> getResolutionFromType(int type)  {
		Pair<Integer, Integer> pair = new Pair<Integer, Integer>(640, 360);
		switch (type) {
			case 0:
				pair = new Pair<Integer, Integer>(160, 90);
				break;
			case 1:
				pair = new Pair<Integer, Integer>(640, 360);
				break;
			case 2:
				pair = new Pair<Integer, Integer>(1280, 720);
				break;
		}
		return pair;
	}

	public static String getResolutionTextFromType(int type)  {
		String string = "360P";
		switch (type) {
			case 0:
				string = "90P";
				break;
			case 1:
				string = "360P";
				break;
			case 2:
				string = "720P";
				break;
		}
		return string;
	}

	public static String[] getResolutionTextFromTypeArray() {
		return new String[]{"90P", "360P", "720P"};
	}

	public static String[] getLiveTypeTextFromTypeArray() {
		return new String[]{"实时直播", "延时直播"};
	}

	/**
	 * Types other than 1 and 2 return the same label as type 2.
	 */
	public static String getLiveTypeTextFromType(int type)  {
		String string = "延时直播";
		switch (type) {
			case 1:
				string = "实时直播";
				break;
			case 2:
				string = "延时直播";
				break;
		}
		return string;
	}

	public static int multiLanguageStrToIndex(String language) {
		if ("zh".equals(language)) {
			return 0;
		} else if ("en".equals(language)) {
			return 1;
		}

		return 0;
	}

	public static String multiLanguageIndexToStr(int i) {
		if (i == 0) {
			return "zh";
		} else if (i == 1) {
			return "en";
		}

		return "zh";
	}

	/**
	 * Returns the other language of the pair: index 0 (zh) gives "en", and any other index gives
	 * "zh".
	 */
	public static String getMultiLanguageTargetLanguage(int index) {

		String string = "zh";
		switch (index) {
			case 0:
				string = "en";
				break;
			case 1:
				string = "zh";
				break;
		}
		return string;
	}

	public static String getMultilingualTransleUrl() {
		// on the app's API server: the "server" and "port" it saves in "userInfo"
		SharedPreferences sp = Holder.getInstance().getContext().getSharedPreferences("userInfo", 0);
		String url = "http://" + sp.getString("server", "video.example") + ":" + sp.getString("port", "80") + "/mt/translate";
		return url;
	}

	public static String getMultilingualTransleUrlParams(String srcL, String tgtL, String text, boolean tts, boolean ttsDwon) {
		// Text is escaped with JSONObject.quote; zh, en, "hi", false, false gives {"srcLanguage":
		// "zh","tgtLanguage": "en","text": "hi","tts": false,"ttsDown": false}.
		String param = "{" +
				"\"srcLanguage\": " + "\"" + srcL + "\"" + "," +
				"\"tgtLanguage\": " + "\"" + tgtL + "\"" + "," +
				"\"text\": " + JSONObject.quote(text) + "," +
				"\"tts\": " + tts + "," +
				"\"ttsDown\": " + ttsDwon +
				"}";
		return param;
	}

	private static long lastClickTime;

	/**
	 * 是否连续点击
	 */
	public static boolean isNotUpdaptable() {
		long time = System.currentTimeMillis();
		long timeD = time - lastClickTime;
		// Returns true within 800 ms of the last accepted call without moving the mark: with last
		// 1000, now 1500 gives true, while now 1900 gives false and records 1900. A zero or
		// negative gap counts as accepted.
		if (0 < timeD && timeD < 800) {
			return true;
		}
		lastClickTime = time;
		return false;
	}

	/**
	 * Matching is case-sensitive: "en-US" and any unknown value give "zh", and a null argument
	 * throws NullPointerException from the string switch.
	 */
	public static String transSrcLanguage(String srcLanguage) {
		switch (srcLanguage) {
			case "zh-CN":
				return "zh";
			case "en-us":
				return "en";
		}
		return "zh";
	}

}
