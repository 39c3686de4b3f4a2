/*
 * Hosts the three bottom tabs in one container. Each tab is added on its first show under its tag
 * and afterwards only shown or hidden, so its fragment and state survive switching. A push intent,
 * at launch or later through onNewIntent, stores the category id, sets pushPending and switches to
 * Today; if that tab already has a view, the pushed page is selected at once. Key presses go to
 * the shown tab's static handler first.
 */
package com.brirolix.shoppingguide.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;

import com.dataoke.shoppingguide.app784721.R;
import com.brirolix.shoppingguide.storage.prefs.SelectedCidPrefs;
import com.brirolix.shoppingguide.ui.fragment.index.IndexNineNineFragment;
import com.brirolix.shoppingguide.ui.fragment.index.IndexPersonalFragment;
import com.brirolix.shoppingguide.ui.fragment.index.IndexTodayNewsFragment;

/**
 * The launcher: the Today, 9.9 and Personal tabs, shown and hidden by the bottom bar. An intent
 * with a pushed category id opens that category's page on the Today tab.
 */
public class IndexActivity extends FragmentActivity implements View.OnClickListener {

    public static final String EXTRA_PUSH_CID = "push_cid";
    /**
     * TAGS, TAB_IDS and newTab are parallel: index i is the same tab in all three.
     */
    private static final String[] TAGS = {"tab_today", "tab_nine", "tab_personal"};
    private static final int[] TAB_IDS = {R.id.tv_tab_today, R.id.tv_tab_nine, R.id.tv_tab_personal};

    /**
     * A pushed category id waits to be selected; IndexTodayPresenter selects it once the
     * categories are loaded if the Today tab could not yet.
     */
    public static boolean pushPending;
    /**
     * -1 means no tab is shown yet, so the first showTab(0) is not skipped.
     */
    private int currentTab = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_index);
        for (int id : TAB_IDS) {
            findViewById(id).setOnClickListener(this);
        }
        // Today is shown before handlePush, so its fragment exists when handlePush looks it up.
        showTab(0);
        handlePush(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls return this push intent rather than the launch
        // intent.
        setIntent(intent);
        handlePush(intent);
    }

    private void handlePush(Intent intent) {
        String cid = intent.getStringExtra(EXTRA_PUSH_CID);
        // An intent without the extra, such as a normal launch, changes nothing.
        if (cid == null) {
            return;
        }
        SelectedCidPrefs.setCid(this, cid);
        pushPending = true;
        // If Today is already shown, showTab returns early and the fragment is already present.
        // Otherwise commitNow has added or shown it before the lookup below.
        showTab(0);
        Fragment today = getSupportFragmentManager().findFragmentByTag(TAGS[0]);
        // Only a Today fragment that already has a view is asked to select now; otherwise
        // pushPending stays set for later.
        if (today.getView() != null) {
            IndexTodayNewsFragment.selectPushedPage();
        }
    }

    @Override
    public void onClick(View v) {
        // Every tab id is compared, so a click from a view with another id does nothing.
        for (int i = 0; i < TAB_IDS.length; i++) {
            if (TAB_IDS[i] == v.getId()) {
                showTab(i);
            }
        }
    }

    private void showTab(int index) {
        if (index == currentTab) {
            return;
        }
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        for (int i = 0; i < TAGS.length; i++) {
            Fragment tab = manager.findFragmentByTag(TAGS[i]);
            // Every other existing tab is hidden, and the target is shown, or added if it has no
            // fragment yet. For example, the first showTab(1) with Today present hides Today, adds
            // the 9.9 tab and skips the absent Personal tab.
            if (i != index && tab != null) {
                transaction.hide(tab);
            } else if (i == index && tab != null) {
                transaction.show(tab);
            } else if (i == index) {
                transaction.add(R.id.index_container, newTab(i), TAGS[i]);
            }
            // Exactly one bottom-bar label, the target's, is left selected.
            findViewById(TAB_IDS[i]).setSelected(i == index);
        }
        // commitNow applies the transaction before returning, so fragments can be found by tag
        // right afterwards.
        transaction.commitNow();
        currentTab = index;
    }

    private static Fragment newTab(int index) {
        if (index == 0) {
            return IndexTodayNewsFragment.newInstance(TAGS[0]);
        }
        // Index 1 gives the 9.9 tab; any other index gives Personal.
        return index == 1 ? IndexNineNineFragment.newInstance(TAGS[1]) : IndexPersonalFragment.newInstance(TAGS[2]);
    }

    /**
     * The shown tab handles the key first; false means it did not, and the activity goes on as usual.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean handled;
        // Any currentTab other than 0 or 1 goes to the Personal handler.
        if (currentTab == 0) {
            handled = IndexTodayNewsFragment.handleBackKey(keyCode, event);
        } else if (currentTab == 1) {
            handled = IndexNineNineFragment.handleBackKey(keyCode, event);
        } else {
            handled = IndexPersonalFragment.handleBackKey(keyCode, event);
        }
        // super runs only when the tab's handler declines the key.
        return handled || super.onKeyDown(keyCode, event);
    }
}
