/*
 * Walks ws in order and appends the first candidate of each entry. Malformed JSON prints a stack
 * trace and returns the words read so far, which may be none.
 */
package com.fenronix.translate;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 讯飞听写结果解析: the words of {"ws":[{"cw":[{"w":"..."}]},...]} joined, best candidate of each.
 */
public class JsonParser {
    public static String parseIatResult(String json) {
        StringBuilder sb = new StringBuilder();
        try {
            JSONArray words = new JSONObject(json).getJSONArray("ws");
            for (int i = 0; i < words.length(); i++) {
                sb.append(words.getJSONObject(i).getJSONArray("cw").getJSONObject(0).getString("w"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return sb.toString();
    }
}
