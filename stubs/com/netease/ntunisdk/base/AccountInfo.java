// Stand-in for the UniSDK base's AccountInfo: an account id and its JSON form.
package com.netease.ntunisdk.base;

import org.json.JSONException;
import org.json.JSONObject;

public class AccountInfo {
    private String accountId;

    public AccountInfo() {
    }

    public AccountInfo(String aId) {
        accountId = aId;
    }

    public static JSONObject obj2Json(AccountInfo info) {
        JSONObject json = new JSONObject();
        try {
            json.put("accountId", info.accountId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }
}
