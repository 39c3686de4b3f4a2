/*
 * Hosts DiscountListFragment for one category, reading the category id and banner name from the
 * intent. It also keeps three float-button views found in its own layout and returns them through
 * getters.
 */
package com.brirolix.shoppingguide.ui.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dataoke.shoppingguide.app784721.R;
import com.brirolix.shoppingguide.ui.fragment.DiscountListFragment;

/**
 * The discount goods of one category, started with its category id and banner name.
 */
public class DiscountActivity extends FragmentActivity {

    /**
     * Read as an int extra; when the extra is absent, the fragment gets -1.
     */
    public static final String EXTRA_CID = "cid";
    public static final String EXTRA_BANNER_NAME = "banner_name";

    private RelativeLayout relativeFloatBtn;
    private LinearLayout linearFloatBtnNum;
    private LinearLayout linearFloatBtnToTop;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_discount);
        String bannerName = getIntent().getStringExtra(EXTRA_BANNER_NAME);
        // A missing or empty name keeps the title text from the layout.
        if (!TextUtils.isEmpty(bannerName)) {
            ((TextView) findViewById(R.id.tv_discount_title)).setText(bannerName);
        }
        // These views are looked up once here; the getters return null before onCreate has run.
        relativeFloatBtn = (RelativeLayout) findViewById(R.id.relative_float_btn);
        linearFloatBtnNum = (LinearLayout) findViewById(R.id.linear_float_btn_num);
        linearFloatBtnToTop = (LinearLayout) findViewById(R.id.linear_float_btn_to_top);
        // On recreation the fragment manager restores the earlier fragment, so adding one only on
        // a fresh start keeps a single list in the container.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.discount_container,
                    DiscountListFragment.newInstance(getIntent().getIntExtra(EXTRA_CID, -1), bannerName)).commit();
        }
    }

    public RelativeLayout getRelativeFloatBtn() {
        return relativeFloatBtn;
    }

    public LinearLayout getLinearFloatBtnNum() {
        return linearFloatBtnNum;
    }

    public LinearLayout getLinearFloatBtnToTop() {
        return linearFloatBtnToTop;
    }
}
