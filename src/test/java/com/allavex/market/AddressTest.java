/*
 * Walks the address screens end to end against the test server. It adds an address through the
 * area and street pickers, edits it, makes a second address the default, deletes that one, and
 * finally opens the list in pick mode. The add or edit screen's result is handed back to the list
 * by hand with receiveResult, which makes the list reload. Server state is read from the store
 * under its lock to confirm what the list shows, and the picked ReceiverBean is round-tripped
 * through a Parcel.
 */
package com.allavex.market;

import android.app.Activity;
import android.os.Parcel;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;

import com.allavex.market.activity.AddAddressActivity;
import com.allavex.market.activity.AddressManageActivity;
import com.allavex.market.entity.ReceiverBean;
import com.allavex.server.Store;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The address list, adding and editing an address, the default one, and pick mode. */
public class AddressTest extends MarketTest {

    /**
     * Sets the text of the EditText with the given id; it throws ClassCastException if that view
     * is not an EditText.
     */
    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** Confirms the open picker at its current wheels. */
    static void submitPicker() {
        // The first child of the dialog's content view is the picker root; child 2 of the root's
        // first child is clicked as the submit button, so this depends on that exact layout order.
        ViewGroup root = (ViewGroup) ((ViewGroup) dialogView(android.R.id.content)).getChildAt(0);
        click(((ViewGroup) root.getChildAt(0)).getChildAt(2));
    }

    /**
     * Reads the cb_select checkbox of the row at the given position, which marks the default
     * address.
     */
    static boolean checked(RecyclerView list, int position) {
        return ((CheckBox) child(list, position).findViewById(R.id.cb_select)).isChecked();
    }

    @Test
    public void addressesAreAddedEditedMadeDefaultDeletedAndPicked() throws Exception {
        long me = login("13600000521");
        AddressManageActivity manage = Robolectric.buildActivity(AddressManageActivity.class).setup().get();
        RecyclerView list = manage.findViewById(R.id.rv_address);
        // The title bar's third child opens the add screen; next builds the activity that this
        // click started.
        click(((ViewGroup) manage.findViewById(R.id.title_bar)).getChildAt(2));
        AddAddressActivity add = next(manage, AddAddressActivity.class);
        type(add, R.id.et_name, "李四");
        type(add, R.id.et_phone, "13900000000");
        click(add.findViewById(R.id.tv_area));
        // awaitLoaded waits for the area data, so the picker is submitted at its first wheel
        // positions, which gives the area asserted below.
        awaitLoaded();
        submitPicker();
        assertEquals("北京市市辖区东城区", text(add.getWindow().getDecorView(), R.id.tv_area));
        click(add.findViewById(R.id.tv_street));
        submitPicker();
        assertEquals("东华门街道", text(add.getWindow().getDecorView(), R.id.tv_street));
        // A submit without a detailed address is refused with a toast, so only the second submit
        // creates the address.
        click(add.findViewById(R.id.btn_confirm));
        awaitToast("详细地址不能为空");
        type(add, R.id.et_detail, "8号");
        click(add.findViewById(R.id.btn_confirm));
        awaitToast("添加成功");
        // Feeds the add screen's result code back to the list, which then reloads.
        shadowOf(manage).receiveResult(add.getIntent(), shadowOf(add).getResultCode(), null);
        // the first address is the default
        await(() -> rows(list, R.id.tv_address).equals(asList("北京市市辖区东城区东华门街道8号")));
        assertTrue(checked(list, 0));

        // A second address is posted straight to the server, and a pull-to-refresh brings it in;
        // the newer one lists first.
        api("POST", "/api/address", "{\"address\":\"9号\",\"areaCode\":\"110105001\",\"contact\":\"王五\",\"mobile\":\"13700000000\"}");
        refresh((SmartRefreshLayout) manage.findViewById(R.id.refresh_layout));
        await(() -> rows(list, R.id.tv_receiver_name).equals(asList("王五", "李四")));
        assertEquals(asList("北京市市辖区朝阳区建外街道9号", "北京市市辖区东城区东华门街道8号"), rows(list, R.id.tv_address));
        click(child(list, 0).findViewById(R.id.tv_default_address));
        await(() -> checked(list, 0) && !checked(list, 1));
        long wangwu;
        // The server thread shares the store, so reads lock on it.
        synchronized (server().store()) {
            wangwu = Store.lng(server().store().find("addresses", "isDefault", true), "addressId");
        }
        assertEquals("王五", Store.str(row("addresses", "addressId", wangwu), "contact"));

        // editing shows the stored area and street, read once the address has arrived
        click(child(list, 1).findViewById(R.id.tv_edit));
        AddAddressActivity edit = next(manage, AddAddressActivity.class);
        // The street is filled only once the stored address arrives, so waiting on it makes the
        // name and area assertions below safe.
        await(() -> text(edit.getWindow().getDecorView(), R.id.tv_street).equals("东华门街道"));
        assertEquals("李四", text(edit.getWindow().getDecorView(), R.id.et_name));
        assertEquals("北京市市辖区东城区", text(edit.getWindow().getDecorView(), R.id.tv_area));
        type(edit, R.id.et_name, "李四四");
        click(edit.findViewById(R.id.btn_confirm));
        awaitToast("修改成功");
        shadowOf(manage).receiveResult(edit.getIntent(), shadowOf(edit).getResultCode(), null);
        await(() -> rows(list, R.id.tv_receiver_name).equals(asList("王五", "李四四")));

        click(child(list, 0).findViewById(R.id.tv_delete));
        awaitToast("删除成功");
        await(() -> rows(list, R.id.tv_receiver_name).equals(asList("李四四")));
        // After the delete, the store has no row with that id and the lookup returns null.
        assertEquals(null, row("addresses", "addressId", wangwu));

        // pick mode answers the tapped address, which keeps every field through a Parcel
        AddressManageActivity pick = Robolectric.buildActivity(AddressManageActivity.class,
                AddressManageActivity.getSelectModeIntent(manage)).setup().get();
        RecyclerView picks = pick.findViewById(R.id.rv_address);
        await(() -> rows(picks, R.id.tv_receiver_name).size() == 1);
        click(child(picks, 0));
        assertTrue(pick.isFinishing());
        ReceiverBean picked = shadowOf(pick).getResultIntent().getParcelableExtra(AddressManageActivity.RESULT_KEY);
        assertEquals("李四四", picked.getContact());
        // The third-level address is set before parceling so that its round trip is checked along
        // with the id.
        picked.setThirdLevelAddress("东华门街道");
        Parcel parcel = Parcel.obtain();
        picked.writeToParcel(parcel, 0);
        // The Parcel is rewound to the start before reading; otherwise createFromParcel would read
        // past the written data.
        parcel.setDataPosition(0);
        ReceiverBean copy = ReceiverBean.CREATOR.createFromParcel(parcel);
        assertEquals("东华门街道", copy.getThirdLevelAddress());
        assertEquals(picked.getAddressId(), copy.getAddressId());
    }
}
