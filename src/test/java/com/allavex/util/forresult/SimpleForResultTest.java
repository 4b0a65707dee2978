/*
 * Checks that each result started through SimpleForResult reaches the request that started it. One
 * launch from the same host activity uses a callback and the other an observable, and the two are
 * answered in reverse order.
 */
package com.allavex.util.forresult;

import android.app.Activity;
import android.content.Intent;

import com.allavex.AppTest;
import com.allavex.HostActivity;
import com.allavex.pay.PayTestActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class SimpleForResultTest extends AppTest {

    @Test
    public void resultReachesTheCallbackAndTheObservableOfItsOwnRequest() {
        HostActivity activity = Robolectric.buildActivity(HostActivity.class).setup().get();
        // Array cells let the lambdas record each result.
        int[] codes = new int[2];
        new SimpleForResult(activity).startForResult(PayTestActivity.class, (requestCode, resultCode, data) -> codes[0] = resultCode);
        Intent first = shadowOf(activity).getNextStartedActivity();
        new SimpleForResult(activity).startForResult(new Intent(activity, PayTestActivity.class))
                .subscribe(info -> codes[1] = info.getData().getIntExtra("n", 0));
        Intent second = shadowOf(activity).getNextStartedActivity();

        // The second launch is answered first, so a match by request rather than by order is
        // needed. codes[0] gets the cancel from the first launch and codes[1] the 7 from the
        // second.
        shadowOf(activity).receiveResult(second, Activity.RESULT_OK, new Intent().putExtra("n", 7));
        shadowOf(activity).receiveResult(first, Activity.RESULT_CANCELED, null);
        assertEquals(Activity.RESULT_CANCELED, codes[0]);
        assertEquals(7, codes[1]);
    }
}
