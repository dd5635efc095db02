// Stand-in for the UniSDK base's SkuDetailsInfo: a store item's details and their JSON form.
package com.netease.ntunisdk.base;

import org.json.JSONException;
import org.json.JSONObject;

public class SkuDetailsInfo {
    private final String productId, inAppType, localPrice, realPrice, localCurrency, title, description;

    public SkuDetailsInfo(String productId, String inAppType, String localPrice, String realPrice,
                          String localCurrency, String title, String description) {
        this.productId = productId;
        this.inAppType = inAppType;
        this.localPrice = localPrice;
        this.realPrice = realPrice;
        this.localCurrency = localCurrency;
        this.title = title;
        this.description = description;
    }

    public static JSONObject obj2Json(SkuDetailsInfo info) {
        JSONObject json = new JSONObject();
        try {
            json.put("productId", info.productId).put("inAppType", info.inAppType)
                    .put("localPrice", info.localPrice).put("realPrice", info.realPrice)
                    .put("localCurrency", info.localCurrency).put("title", info.title)
                    .put("description", info.description);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }
}
