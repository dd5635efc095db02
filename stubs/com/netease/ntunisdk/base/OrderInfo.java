// Stand-in for the UniSDK base's OrderInfo: an order of a registered product, and the product registry.
package com.netease.ntunisdk.base;

import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public class OrderInfo {
    private static final String TAG = "UniSDK Base";
    private static final Hashtable<String, ProductInfo> productList = new Hashtable<>();

    public static class ProductInfo {
        public String productId;
        public String productName;
        public float price;
        public int ypRate;
        /** The product's id in each channel, by channel name. */
        public HashMap<String, String> sdkPids = new HashMap<>();
    }

    private String orderId;
    private String productId;
    private Map<String, String> sdkPids;
    private int orderStatus;
    private String orderErrReason;

    public OrderInfo(String cpWishId) {
        productId = cpWishId;
        orderId = UUID.randomUUID().toString().replace("-", "");
        ProductInfo product = productList.get(cpWishId);
        sdkPids = new HashMap<>(product == null ? new HashMap<String, String>() : product.sdkPids);
    }

    public OrderInfo(OrderInfo src) {
        orderId = src.orderId;
        productId = src.productId;
        sdkPids = new HashMap<>(src.sdkPids);
        orderStatus = src.orderStatus;
        orderErrReason = src.orderErrReason;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getProductId() {
        return productId;
    }

    public Map<String, String> getSdkPids() {
        return sdkPids;
    }

    public void setOrderStatus(int status) {
        orderStatus = status;
    }

    public void setOrderErrReason(String reason) {
        orderErrReason = reason;
    }

    public static JSONObject obj2Json(OrderInfo order) {
        JSONObject json = new JSONObject();
        try {
            json.put("orderId", order.orderId).put("productId", order.productId)
                    .put("sdkPids", new JSONObject(order.sdkPids))
                    .put("orderStatus", order.orderStatus).put("orderErrReason", order.orderErrReason);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    public static Hashtable<String, ProductInfo> getProductList() {
        return productList;
    }

    public static boolean hasProduct(String productId) {
        return productList.containsKey(productId);
    }

    public static void regProduct(String pId, String pName, float price, int ypRate) {
        regProduct(pId, pName, price, ypRate, null);
    }

    /** Reads {"productId", "productName", "price", "ypRate", "sdkPids": {channel: pid}}. */
    public static void regProduct(String jsonStr) {
        try {
            JSONObject json = new JSONObject(jsonStr);
            regProduct(json.getString("productId"), json.optString("productName"),
                    (float) json.optDouble("price", 0), json.optInt("ypRate"),
                    ShareInfo.toMap(json.optJSONObject("sdkPids")));
        } catch (JSONException e) {
            UniSdkUtils.i(TAG, "regProduct: bad json " + jsonStr);
        }
    }

    public static void regProduct(String pId, String pName, float price, int ypRate, HashMap<String, String> sdkPids) {
        ProductInfo product = new ProductInfo();
        product.productId = pId;
        product.productName = pName;
        product.price = price;
        product.ypRate = ypRate;
        if (sdkPids != null) {
            product.sdkPids.putAll(sdkPids);
        }
        productList.put(pId, product);
    }
}
