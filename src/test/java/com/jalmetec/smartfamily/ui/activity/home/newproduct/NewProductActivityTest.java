/*
 * Tests the sale screen, which is opened with an intent carrying the sale's type name, type, id,
 * colour and top image. The first test adds the first goods to the cart, waits for the badge to
 * show 1, checks the stored cart entry, and opens the second card's details. The second test keeps
 * the activity controller so it can empty the backend cart and then drive the screen through stop
 * and restart, checking that the badge is hidden afterwards.
 */
package com.jalmetec.smartfamily.ui.activity.home.newproduct;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.jalmetec.smartfamily.Jobs;
import com.jalmetec.smartfamily.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import standin.backend.Backend;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class NewProductActivityTest {

    @Before
    public void signIn() throws Exception {
        Jobs.signInResident();
    }

    /** 14.1: the sale's goods; the cart button adds one and counts it; a goods card opens its details. */
    @Test
    public void listsTheSaleAndAddsToCart() throws Exception {
        // These extras are what the screen reads to choose and style the sale; id 1 selects the
        // seeded sale whose goods are listed.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewProductActivity.class).putExtra("typeName", "新品上架").putExtra("type", 0)
                .putExtra("id", 1).putExtra("color", "#FFEFD5").putExtra("topImageUrl", "https://app-server.example:48888/images/activity/newtop.png");
        NewProductActivity activity = Robolectric.buildActivity(NewProductActivity.class, intent).setup().get();
        // Waits for both goods names, so that both rows exist before getChildAt(0) and
        // getChildAt(1) are used.
        Jobs.waitForText(activity, "红富士苹果 2.5kg");
        Jobs.waitForText(activity, "五常大米 5kg");
        RecyclerView goods = (RecyclerView) activity.findViewById(R.id.recycler_view);
        // Clicks the cart icon inside the first row, not the row itself.
        goods.getChildAt(0).findViewById(R.id.iv_sopping_cart).performClick();
        final TextView badge = (TextView) activity.findViewById(R.id.tv_point);
        // The badge updates asynchronously, so the test polls until it reads "1".
        Jobs.waitFor(() -> badge.getText().toString().equals("1"));
        // The first row holds goods id "3", and its cart entry must belong to the signed-in
        // resident.
        assertEquals(Jobs.RESIDENT_ID, Backend.store().find("carts", "goodsId", "3").get("userId").getAsString());
        // Clicking the second row's card starts the details screen with the goods id passed as a
        // string, "1".
        goods.getChildAt(1).performClick();
        Intent next = Jobs.nextStarted();
        assertEquals(com.jalmetec.smartfamily.CommodityDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1", next.getStringExtra("id"));
    }

    /** 14.1: a cart emptied elsewhere hides the count when the sale is shown again. */
    @Test
    public void hidesTheCountOfAnEmptiedCart() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewProductActivity.class).putExtra("typeName", "新品上架").putExtra("type", 0)
                .putExtra("id", 1).putExtra("color", "#FFEFD5").putExtra("topImageUrl", "https://app-server.example:48888/images/activity/newtop.png");
        // Keeps the controller instead of the activity so the lifecycle can be driven again later.
        ActivityController<NewProductActivity> screen = Robolectric.buildActivity(NewProductActivity.class, intent).setup();
        Jobs.waitForText(screen.get(), "红富士苹果 2.5kg");
        ((RecyclerView) screen.get().findViewById(R.id.recycler_view)).getChildAt(0).findViewById(R.id.iv_sopping_cart).performClick();
        final TextView badge = (TextView) screen.get().findViewById(R.id.tv_point);
        Jobs.waitFor(() -> badge.getText().toString().equals("1"));
        // Empties the resident's cart directly in the backend store, standing for a change made
        // outside this screen.
        Backend.store().remove("carts", "userId", Jobs.RESIDENT_ID);
        // Pause, stop, restart, start and resume stand for returning to the screen; the cart count
        // is expected to be fetched again on the way back.
        screen.pause().stop().restart().start().resume();
        // With the cart now empty, the badge must become GONE, not just show 0.
        Jobs.waitFor(() -> badge.getVisibility() == View.GONE);
    }
}
