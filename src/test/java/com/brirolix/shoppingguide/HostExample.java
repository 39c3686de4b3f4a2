/*
 * Builds DiscountActivity from an explicit intent and hosts the two list fragments in an empty
 * FragmentActivity. For each screen it waits until the goods list at swipe_target holds at least
 * one item, then prints every text the screen shows. It asserts nothing; the output goes to
 * standard out. The @Config qualifiers fix a 360x640dp xhdpi screen.
 */
package com.brirolix.shoppingguide;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.brirolix.shoppingguide.adapter.GoodsAdapter;
import com.brirolix.shoppingguide.model.RushBuyRoundBean;
import com.brirolix.shoppingguide.ui.activity.DiscountActivity;
import com.brirolix.shoppingguide.ui.fragment.IndexDdqListFragment;
import com.brirolix.shoppingguide.ui.fragment.RushBuyGoodsListFragment;
import com.brirolix.shoppingguide.ui.widget.tablayout.TabEntity;
import com.dataoke.shoppingguide.app784721.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * An example, not a test (README, Start): opens the three parts that no screen of the app opens, as
 * their host would, against the stub server, and prints the texts each one shows.
 */
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class HostExample extends AppTestBase {

    @Test
    public void openDiscountRoundAndTabLists() {
        // The cid and banner name travel as intent extras under the activity's own EXTRA_ keys,
        // the way a caller would pass them.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DiscountActivity.class)
                .putExtra(DiscountActivity.EXTRA_CID, 1).putExtra(DiscountActivity.EXTRA_BANNER_NAME, "Half price");
        DiscountActivity discount = Robolectric.buildActivity(DiscountActivity.class, intent).setup().get();
        print("DiscountActivity (cid 1, banner name \"Half price\")", discount.getWindow().getDecorView());

        // Only the round's show text is set; every other field of the bean keeps its default
        // value.
        RushBuyRoundBean round = new RushBuyRoundBean();
        round.setRound_show("10:00");
        print("IndexDdqListFragment (round 10:00)", hosted(IndexDdqListFragment.newInstance(round)));

        TabEntity tab = new TabEntity();
        tab.setTitle("Today");
        print("RushBuyGoodsListFragment (tab Today)", hosted(RushBuyGoodsListFragment.newInstance(tab)));
    }

    /**
     * The fragment goes into android.R.id.content of an empty host. commitNow runs the transaction
     * synchronously, so the returned decor view already contains the fragment's views.
     */
    private static View hosted(Fragment fragment) {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return host.getWindow().getDecorView();
    }

    private static void print(String heading, View screen) {
        // The cast in the wait assumes the adapter on swipe_target is a GoodsAdapter; any other
        // adapter type would throw ClassCastException.
        RecyclerView list = screen.findViewById(R.id.swipe_target);
        waitFor(() -> list.getAdapter() != null && ((GoodsAdapter) list.getAdapter()).getGoodsCount() > 0);
        System.out.println("== " + heading + " shows:\n" + texts(screen));
    }
}
