/*
 * Checks LwAdapter's ordering of headers, items and footers and its global empty view by laying a
 * RecyclerView out for real. show() attaches the adapter to a fixed 480 by 800 list and runs
 * measure and layout so bound child views exist to inspect. One test puts two headers and a footer
 * around one item and checks each position's text; the other checks that an empty list shows
 * nothing until the empty view is enabled.
 */
package com.allavex.recyclerview;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.allavex.AppTest;
import com.allavex.main.R;
import com.allavex.main.adapter.EmptyPageBinder;
import com.allavex.main.entity.EmptyPageBean;
import com.allavex.recyclerview.adapter.extension.SampleBinder;
import com.allavex.recyclerview.adapter.multitype.Items;
import com.allavex.recyclerview.adapter.multitype.LwAdapter;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

public class LwAdapterTest extends AppTest {

    /**
     * Exact 480 by 800 specs followed by a layout of the same size make the LinearLayoutManager
     * create and bind a view for every position that fits; without layout the list would have no
     * children to check.
     */
    private RecyclerView show(LwAdapter adapter) {
        RecyclerView list = new RecyclerView(RuntimeEnvironment.getApplication());
        list.setLayoutManager(new LinearLayoutManager(list.getContext()));
        list.setAdapter(adapter);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        return list;
    }

    @Test
    public void headersItemsAndFootersAreBoundInOrder() {
        Items items = new Items();
        items.add("item");
        LwAdapter adapter = new LwAdapter(items);
        // The test expects the String headers and item to be shown by the binder registered for
        // Object, and the footer's EmptyPageBean by its own binder.
        adapter.register(Object.class, new SampleBinder());
        adapter.register(EmptyPageBean.class, new EmptyPageBinder());
        Items headers = new Items();
        headers.add("h1");
        headers.add("h2");
        adapter.addHeader(headers);
        adapter.addFooter(new EmptyPageBean(0, "footer"));
        RecyclerView list = show(adapter);
        assertEquals(2, adapter.getHeaderSize());
        // Two headers, one item and one footer give four children: headers at 0 and 1, the item at
        // 2, the footer at 3.
        assertEquals(4, list.getChildCount());
        assertEquals("h1", ((TextView) list.getChildAt(0)).getText().toString());
        assertEquals("item", ((TextView) list.getChildAt(2)).getText().toString());
        TextView footer = list.getChildAt(3).findViewById(R.id.tv_empty_page);
        assertEquals("footer", footer.getText().toString());
    }

    @Test
    public void emptyListShowsTheGlobalEmptyViewOnlyWhenEnabled() {
        LwAdapter adapter = new LwAdapter(new Items());
        adapter.register(Object.class, new SampleBinder());
        // With no items and the empty view off, nothing is laid out; the adapter is then shown
        // again in a fresh list after the empty view is enabled, giving exactly one child with the
        // default empty-data text.
        assertEquals(0, show(adapter).getChildCount());
        adapter.setEmptyViewEnable(true);
        RecyclerView list = show(adapter);
        assertEquals(1, list.getChildCount());
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.base_empty_data),
                ((TextView) list.getChildAt(0).findViewById(R.id.tv_empty_page)).getText().toString());
    }
}
