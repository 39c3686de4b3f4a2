/*
 * Feeds a RecyclerView from two sources: a goods list that GoodsListLoader replaces on page 1 and
 * appends to on later pages, and a banner array that, when non-empty, adds one header row at
 * position 0. getItemCount, getItemViewType and onBindViewHolder all shift goods positions by that
 * header row, so isHeader is the one test that the rows and a grid's span lookup share.
 */
package com.brirolix.shoppingguide.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dataoke.shoppingguide.app784721.R;
import com.brirolix.shoppingguide.model.GoodsBean;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The rows of every goods list: a banner header row when the page has banners, then the goods.
 */
public class GoodsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_BANNER = 1;
    private static final int TYPE_GOODS = 2;

    private final Context context;
    private final List<GoodsBean> goods = new ArrayList<>();
    private JSONArray banners = new JSONArray();

    public GoodsAdapter(Context context) {
        // Only the application context is kept, so Glide loads here follow the application's
        // lifecycle rather than a screen's.
        this.context = context.getApplicationContext();
    }

    /**
     * With append false the list is replaced, as for a first page; with true the rows go after the
     * current ones, as for a later page.
     */
    public void setGoods(List<GoodsBean> rows, boolean append) {
        if (!append) {
            goods.clear();
        }
        goods.addAll(rows);
        notifyDataSetChanged();
    }

    public void setBanners(JSONArray banners) {
        this.banners = banners;
        notifyDataSetChanged();
    }

    public int getGoodsCount() {
        return goods.size();
    }

    public boolean isHeader(int position) {
        return position == 0 && banners.length() > 0;
    }

    @Override
    public int getItemCount() {
        // One extra row for the banner header: 20 goods and 3 banners give 21 rows, and 20 goods
        // with no banners give 20.
        return goods.size() + (banners.length() > 0 ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        return isHeader(position) ? TYPE_BANNER : TYPE_GOODS;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layout = viewType == TYPE_BANNER ? R.layout.layout_banner_header : R.layout.layout_item_goods;
        // RecyclerView.ViewHolder is abstract, hence the empty anonymous subclass; the rows keep
        // no view references and look up their views on every bind.
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(layout, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        View row = holder.itemView;
        if (isHeader(position)) {
            LinearLayout list = (LinearLayout) row.findViewById(R.id.linear_banner_list);
            // A recycled header still holds the banners of its last bind, so they are cleared
            // before the current ones are added.
            list.removeAllViews();
            for (int i = 0; i < banners.length(); i++) {
                JSONObject banner = banners.optJSONObject(i);
                View item = LayoutInflater.from(row.getContext()).inflate(R.layout.layout_item_banner, list, false);
                ((TextView) item.findViewById(R.id.tv_banner_title)).setText(banner.optString("title"));
                Glide.with(context).load(banner.optString("pic")).placeholder(R.drawable.placeholder_banner)
                        .into((ImageView) item.findViewById(R.id.image_banner_pic));
                list.addView(item);
            }
            return;
        }
        // With a header, position 1 is goods index 0; without one, positions and indexes match.
        GoodsBean item = goods.get(position - (banners.length() > 0 ? 1 : 0));
        ((TextView) row.findViewById(R.id.tv_goods_title)).setText(item.title);
        ((TextView) row.findViewById(R.id.tv_goods_price)).setText(context.getString(R.string.goods_price, item.price));
        ((TextView) row.findViewById(R.id.tv_goods_coupon)).setText(context.getString(R.string.goods_coupon, item.coupon));
        ((TextView) row.findViewById(R.id.tv_goods_sales)).setText(context.getString(R.string.goods_sales, item.sales));
        Glide.with(context).load(item.pic).placeholder(R.drawable.placeholder_goods)
                .into((ImageView) row.findViewById(R.id.image_goods_pic));
    }
}
