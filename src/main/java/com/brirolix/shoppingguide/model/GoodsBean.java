/*
 * Turns the API's goods array into rows for GoodsAdapter; each field is read with opt, so a
 * missing title, pic or price becomes an empty string and a missing coupon or sales becomes 0.
 */
package com.brirolix.shoppingguide.model;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * One row of a goods list: picture, title, price, coupon and sales.
 */
public class GoodsBean {

    public final String title;
    public final String pic;
    public final String price;
    public final int coupon;
    public final int sales;

    private GoodsBean(JSONObject json) {
        title = json.optString("title");
        pic = json.optString("pic");
        price = json.optString("price");
        coupon = json.optInt("coupon");
        sales = json.optInt("sales");
    }

    public static List<GoodsBean> listOf(JSONArray array) {
        List<GoodsBean> goods = new ArrayList<>();
        // A null array gives an empty list.
        for (int i = 0; array != null && i < array.length(); i++) {
            goods.add(new GoodsBean(array.optJSONObject(i)));
        }
        return goods;
    }
}
