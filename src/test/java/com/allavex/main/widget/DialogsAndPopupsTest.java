/*
 * Checks the host activity's loading dialog and two popup types under Robolectric: what each one
 * shows, and how its buttons either dismiss it or run a callback. The loading checks look for the
 * single LoadingDialog instance among the activity's fragments and poll with await, because the
 * dialog is added and removed through fragment transactions that run later than showLoading and
 * hideLoading.
 */
package com.allavex.main.widget;

import android.widget.TextView;

import com.allavex.AppTest;
import com.allavex.HostActivity;
import com.allavex.main.R;
import com.allavex.main.popup.ConfirmPopup;
import com.allavex.main.popup.TipPopup;

import org.junit.Test;
import org.robolectric.Robolectric;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class DialogsAndPopupsTest extends AppTest {

    @Test
    public void loadingDialogShowsWhileLoadingAndGoesAway() {
        HostActivity activity = Robolectric.buildActivity(HostActivity.class).setup().get();
        activity.showLoading();
        // await polls until the condition holds, because the dialog joins the fragment list only
        // after its transaction has run.
        await(() -> activity.getSupportFragmentManager().getFragments().contains(LoadingDialog.getInstance()));
        TextView text = LoadingDialog.getInstance().getDialog().findViewById(R.id.tv_loading);
        assertEquals(activity.getString(R.string.base_loading), text.getText().toString());
        activity.hideLoading();
        await(() -> !activity.getSupportFragmentManager().getFragments().contains(LoadingDialog.getInstance()));

        // a request that ends before the dialog is up does not leave it on screen
        activity.showLoading();
        // Show and hide run back to back with no looper turn between them; idle then runs whatever
        // was queued, and the dialog must still be absent afterwards.
        activity.hideLoading();
        shadowOf(getMainLooper()).idle();
        assertFalse(activity.getSupportFragmentManager().getFragments().contains(LoadingDialog.getInstance()));
    }

    @Test
    public void confirmPopupShowsItsTextsAndRunsTheConfirmAction() {
        HostActivity activity = Robolectric.buildActivity(HostActivity.class).setup().get();
        // A one-element array lets the lambda record the click, since a local captured by a lambda
        // must be effectively final.
        boolean[] confirmed = {false};
        ConfirmPopup popup = ConfirmPopup.newInstance(activity).setTitleText("退出公会").setDescribeText("确定退出？")
                .setOnConfirmClickListener(v -> confirmed[0] = true);
        popup.showAtLocation(activity.getWindow().getDecorView(), android.view.Gravity.CENTER);
        assertTrue(popup.isShowing());
        assertEquals("确定退出？", ((TextView) popup.getContentView().findViewById(R.id.tv_describe)).getText().toString());
        // performClick runs the confirm listener set in the builder chain above.
        popup.getContentView().findViewById(R.id.tv_confirm).performClick();
        assertTrue(confirmed[0]);

        // the default cancel only dismisses
        ConfirmPopup cancel = ConfirmPopup.newInstance(activity).setTitleText("t");
        cancel.showAtLocation(activity.getWindow().getDecorView(), android.view.Gravity.CENTER);
        cancel.getContentView().findViewById(R.id.tv_cancel).performClick();
        assertFalse(cancel.isShowing());
    }

    @Test
    public void tipPopupButtonDismissesIt() {
        HostActivity activity = Robolectric.buildActivity(HostActivity.class).setup().get();
        TipPopup tip = TipPopup.newInstance(activity).setTitleText("提示").setDescribeText("只能由会长申请报名");
        tip.showAtLocation(activity.getWindow().getDecorView(), android.view.Gravity.CENTER);
        assertNotNull(tip.getContentView());
        assertTrue(tip.isShowing());
        // The tip's single button is expected to dismiss it on its own.
        tip.getContentView().findViewById(R.id.btn_confirm).performClick();
        assertFalse(tip.isShowing());
    }
}
