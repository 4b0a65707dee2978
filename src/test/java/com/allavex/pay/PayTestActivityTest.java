/*
 * Opens the pay test screen, clicks its first button, waits for a toast and asserts the exact text
 * the payment attempt ends with.
 */
package com.allavex.pay;

import android.view.ViewGroup;

import com.allavex.AppTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;

public class PayTestActivityTest extends AppTest {

    @Test
    public void testPaymentReachesTheBillingStandInWhichAnswersUnpaid() {
        PayTestActivity activity = Robolectric.buildActivity(PayTestActivity.class).setup().get();
        // The content view's first child is taken as the button container and its first child as
        // the button under test, so reordering that layout changes which button is clicked.
        ViewGroup buttons = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        buttons.getChildAt(0).performClick();
        await(() -> ShadowToast.getLatestToast() != null);
        assertEquals("支付服务不可用（替身）", ShadowToast.getTextOfLatestToast());
    }
}
