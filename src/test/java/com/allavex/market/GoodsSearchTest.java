/*
 * Drives the goods search screen through a blank keyword, a padded keyword, an unmatched keyword
 * and a keyword recalled from history, checking which fragment fills the container and which rows
 * its list shows. Each search is a tap through the base class's click helper, which idles the main
 * looper, and the server's answers are awaited. The recent-keyword list is read only after both
 * real searches, so it holds both keywords.
 */
package com.allavex.market;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.allavex.market.activity.GoodsSearchActivity;
import com.allavex.market.fragment.RecentSearchFragment;
import com.allavex.market.fragment.SearchGoodsFragment;

import org.junit.Test;
import org.robolectric.Robolectric;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static android.os.Looper.getMainLooper;

public class GoodsSearchTest extends MarketTest {

    @Test
    public void searchShowsResultsAnEmptyRowAndRecentKeywords() throws Exception {
        // The user is logged in before the activity is built, so its requests carry that user's
        // token.
        login("13600000301");
        GoodsSearchActivity a = Robolectric.buildActivity(GoodsSearchActivity.class).setup().get();
        EditText box = a.findViewById(R.id.et_search);
        // only spaces: nothing is searched
        box.setText("   ");
        click(a.findViewById(R.id.tv_search));
        // A blank keyword leaves the recent-keyword fragment in place instead of swapping in
        // results.
        assertTrue(shown(a) instanceof RecentSearchFragment);

        box.setText(" 蜂 蜜 ");
        click(a.findViewById(R.id.tv_search));
        // Spaces inside the keyword are stripped as well as at its ends, so " 蜂 蜜 " is searched
        // and later recalled as "蜂蜜".
        assertEquals("蜂蜜", box.getText().toString());
        // This list is read again after the next search.
        RecyclerView results = shown(a).getView().findViewById(R.id.rv_goods);
        await(() -> rows(results, R.id.tv_goods_desc).equals(asList("百花蜂蜜")));

        box.setText("火箭");
        click(a.findViewById(R.id.tv_search));
        // With no match the adapter still holds one item, but that row has no goods description:
        // an empty-state row.
        await(() -> results.getAdapter().getItemCount() == 1 && rows(results, R.id.tv_goods_desc).isEmpty());

        // clearing the box shows the recent keywords, newest first; a tap searches again
        box.setText("");
        // Idling runs the work queued by emptying the box, such as showing the recent-keyword
        // fragment.
        shadowOf(getMainLooper()).idle();
        assertTrue(shown(a) instanceof RecentSearchFragment);
        RecyclerView recent = shown(a).getView().findViewById(R.id.rv_recent_search);
        // The second search comes first. Only the first two rows are compared, since the list may
        // hold more.
        assertEquals(asList("火箭", "蜂蜜"), rows(recent, R.id.tv_recent_result).subList(0, 2));
        // Row 1 is "蜂蜜", by the order checked just above.
        recent.getChildAt(1).performClick();
        assertTrue(shown(a) instanceof SearchGoodsFragment);
        assertEquals("蜂蜜", box.getText().toString());
        RecyclerView again = shown(a).getView().findViewById(R.id.rv_goods);
        await(() -> rows(again, R.id.tv_goods_desc).equals(asList("百花蜂蜜")));
    }

    /**
     * The activity shows either the recent-keyword fragment or the results fragment in this
     * container, and this returns whichever is there.
     */
    private static Fragment shown(GoodsSearchActivity a) {
        return a.getSupportFragmentManager().findFragmentById(R.id.fl_container);
    }
}
