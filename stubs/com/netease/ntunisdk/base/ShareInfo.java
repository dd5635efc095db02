// Stand-in for the UniSDK base's ShareInfo: what a share holds, and its JSON form.
package com.netease.ntunisdk.base;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ShareInfo {
    private String text;
    private String image;
    private Map<String, String> textMsg;
    private Map<String, String> subTextMsg;
    private Map<String, String> altTextMsg;
    private Map<String, String> linkTextMsg;
    private List<String> toUserList;

    public String getText() {
        return text;
    }

    public String getImage() {
        return image;
    }

    public Map<String, String> getTextMsg() {
        return textMsg;
    }

    public void setTextMsg(Map<String, String> msg) {
        textMsg = msg;
    }

    public Map<String, String> getSubTextMsg() {
        return subTextMsg;
    }

    public void setSubTextMsg(Map<String, String> msg) {
        subTextMsg = msg;
    }

    public Map<String, String> getAltTextMsg() {
        return altTextMsg;
    }

    public void setAltTextMsg(Map<String, String> msg) {
        altTextMsg = msg;
    }

    public Map<String, String> getLinkTextMsg() {
        return linkTextMsg;
    }

    public void setLinkTextMsg(Map<String, String> msg) {
        linkTextMsg = msg;
    }

    public List<String> getToUserList() {
        return toUserList;
    }

    public void setToUserList(List<String> users) {
        toUserList = users;
    }

    /** Null when jsonStr is not a JSON object. */
    public static ShareInfo jsonStr2Obj(String jsonStr) {
        try {
            JSONObject json = new JSONObject(jsonStr);
            ShareInfo info = new ShareInfo();
            info.text = json.optString("text", null);
            info.image = json.optString("image", null);
            info.textMsg = toMap(json.optJSONObject("textMsg"));
            info.subTextMsg = toMap(json.optJSONObject("subTextMsg"));
            info.altTextMsg = toMap(json.optJSONObject("altTextMsg"));
            info.linkTextMsg = toMap(json.optJSONObject("linkTextMsg"));
            JSONArray users = json.optJSONArray("toUserList");
            if (users != null) {
                info.toUserList = new ArrayList<>();
                for (int i = 0; i < users.length(); i++) {
                    info.toUserList.add(users.getString(i));
                }
            }
            return info;
        } catch (JSONException e) {
            UniSdkUtils.i("UniSDK Base", "ShareInfo: bad json " + jsonStr);
            return null;
        }
    }

    static HashMap<String, String> toMap(JSONObject json) throws JSONException {
        if (json == null) {
            return null;
        }
        HashMap<String, String> map = new HashMap<>();
        for (Iterator<String> it = json.keys(); it.hasNext(); ) {
            String key = it.next();
            map.put(key, json.getString(key));
        }
        return map;
    }

    public static JSONObject obj2Json(ShareInfo info) {
        JSONObject json = new JSONObject();
        try {
            json.put("text", info.text).put("image", info.image);
            if (info.textMsg != null) json.put("textMsg", new JSONObject(info.textMsg));
            if (info.subTextMsg != null) json.put("subTextMsg", new JSONObject(info.subTextMsg));
            if (info.altTextMsg != null) json.put("altTextMsg", new JSONObject(info.altTextMsg));
            if (info.linkTextMsg != null) json.put("linkTextMsg", new JSONObject(info.linkTextMsg));
            if (info.toUserList != null) json.put("toUserList", new JSONArray(info.toUserList));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    public static String obj2JsonStr(ShareInfo info) {
        return obj2Json(info).toString();
    }
}
