// Stand-in for the UniSDK base's QueryRankInfo: a rank query read from JSON.
package com.netease.ntunisdk.base;

import org.json.JSONException;
import org.json.JSONObject;

public class QueryRankInfo {
    private JSONObject query = new JSONObject();

    /** Null when jsonStr is not a JSON object. */
    public static QueryRankInfo jsonStr2Obj(String jsonStr) {
        try {
            QueryRankInfo info = new QueryRankInfo();
            info.query = new JSONObject(jsonStr);
            return info;
        } catch (JSONException e) {
            UniSdkUtils.i("UniSDK Base", "QueryRankInfo: bad json " + jsonStr);
            return null;
        }
    }
}
