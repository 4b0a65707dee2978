/*
 * Tests the single and multi check helpers on bare view holders, with no list behind them. Each
 * helper gets a Checker that records every row's painted state in mPainted, and listeners that log
 * check and select events to mTold. Together these let a test see both the repaint and the order
 * of notifications after a click on a bound item view. The single helper moves one check between
 * rows, and the multi helper is tried with an interceptor that blocks one item and with bulk
 * checking and unchecking across classes.
 */
package com.allavex.market;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.allavex.market.entity.CategoryBean;
import com.allavex.market.util.checker.CheckHelper;
import com.allavex.market.util.checker.MultiCheckHelper;
import com.allavex.market.util.checker.SingleCheckHelper;
import com.allavex.recyclerview.adapter.multitype.Items;
import com.allavex.recyclerview.adapter.multitype.LwAdapter;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class CheckHelperTest extends MarketTest {

    /**
     * The last painted state of each holder: true after check, false after unCheck.
     */
    private final Map<RecyclerView.ViewHolder, Boolean> mPainted = new HashMap<>();
    /**
     * Event log entries such as "check b true" or "select b true", in firing order.
     */
    private final List<String> mTold = new ArrayList<>();

    /**
     * ViewHolder is abstract, so an empty anonymous subclass wraps a plain View.
     */
    private RecyclerView.ViewHolder holder() {
        return new RecyclerView.ViewHolder(new View(RuntimeEnvironment.getApplication())) {
        };
    }

    private <D> void watch(CheckHelper helper, Class<D> clazz) {
        // register ties the painter to one item class; only registered classes take part in bulk
        // checks.
        helper.register(clazz, new CheckHelper.Checker<D, RecyclerView.ViewHolder>() {
            @Override
            public void check(D item, RecyclerView.ViewHolder holder) {
                mPainted.put(holder, true);
            }

            @Override
            public void unCheck(D item, RecyclerView.ViewHolder holder) {
                mPainted.put(holder, false);
            }
        });
        helper.addOnCheckListener(clazz, (item, holder, checked) -> mTold.add("check " + item + " " + checked));
        helper.addOnSelectListener(clazz, (item, holder, selected) -> mTold.add("select " + item + " " + selected));
    }

    @Test
    public void singleHelperMovesTheOneCheckAndRepaintsBothRows() {
        SingleCheckHelper<String> single = new SingleCheckHelper<>();
        watch(single, String.class);
        single.setCanCancel(false);
        RecyclerView.ViewHolder a = holder();
        RecyclerView.ViewHolder b = holder();
        single.add("a");
        // bind paints each row at once from its current state: a was added before binding, so it
        // comes out checked, and no listener fires.
        single.bind("a", a, a.itemView);
        single.bind("b", b, b.itemView);
        assertEquals(true, mPainted.get(a));
        assertEquals(false, mPainted.get(b));
        assertTrue(mTold.isEmpty());

        // The click moves the check: a is unchecked first, then b is checked, then b is selected,
        // which is the logged order.
        b.itemView.performClick();
        assertEquals("b", single.getChecked());
        assertEquals(false, mPainted.get(a));
        assertEquals(true, mPainted.get(b));
        assertEquals(asList("check a false", "check b true", "select b true"), mTold);
        // no cancel: tapping the checked row keeps it
        b.itemView.performClick();
        assertEquals("b", single.getChecked());

        // equal beans count as the same item: a fresh category marks the listed one
        SingleCheckHelper<CategoryBean> categories = new SingleCheckHelper<>();
        // The helper matches items by equals, so a bean with id 12 and no name counts as the named
        // bean with id 12.
        categories.add(new CategoryBean(null, 12));
        assertTrue(categories.isChecked(new CategoryBean("数码", 12)));
    }

    @Test
    public void multiHelperChecksInBulkAndInterceptorsCanStopAChange() {
        MultiCheckHelper multi = new MultiCheckHelper();
        watch(multi, String.class);
        // Every change goes through except one on "locked", so clicking that row does nothing.
        multi.addInterceptor(chain -> {
            if (!chain.stream().getD().equals("locked")) {
                chain.proceed(chain.stream());
            }
        });
        RecyclerView.ViewHolder locked = holder();
        RecyclerView.ViewHolder free = holder();
        multi.bind("locked", locked, locked.itemView);
        multi.bind("free", free, free.itemView);
        locked.itemView.performClick();
        free.itemView.performClick();
        // getChecked returns a collection, which is copied to a list for the comparison.
        assertEquals(asList("free"), new ArrayList<>(multi.getChecked(String.class)));
        assertEquals(true, mPainted.get(free));
        // a second tap unchecks (cancel allowed)
        free.itemView.performClick();
        // With nothing checked, getChecked returns null rather than an empty collection.
        assertNull(multi.getChecked(String.class));
        assertFalse(multi.hasChecked());

        // bulk: only classes with a checker count; 7 has none
        LwAdapter adapter = new LwAdapter(new Items());
        List<Object> rows = asList("x", "y", 7);
        // 7 is an Integer with no registered checker, so isAllChecked only looks at "x" and "y".
        assertFalse(multi.isAllChecked(rows));
        multi.checkAll(rows, adapter);
        assertTrue(multi.isAllChecked(rows));
        assertTrue(multi.isAllChecked(rows, String.class));
        assertNull(multi.getChecked(Integer.class));
        // The class-and-list form unchecks only the items it is given.
        multi.unCheckAll(adapter, String.class, asList("x"));
        assertEquals(asList("y"), new ArrayList<>(multi.getChecked(String.class)));
        multi.unCheckAll(adapter);
        assertFalse(multi.hasChecked());
    }
}
