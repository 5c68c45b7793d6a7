/*
 * Exercises the goods mall for a signed-in resident, with signIn running before each test. open
 * starts the mall the way the Life entry does; the tests then wait for text in the pager, tap
 * goods or the sort and search controls, and check the next started intent or the list contents.
 * waitForOrder compares positions inside the text Jobs.texts returns for a view. The bean-mall
 * test reaches the mall from the credits screen instead.
 */
package com.jalmetec.smartfamily;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.jalmetec.smartfamily.ui.activity.me.mycredits.MyCreditsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import standin.backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

@RunWith(RobolectricTestRunner.class)
public class ShoppingMallTest {

    @Before
    public void signIn() throws Exception {
        Jobs.signInResident();
    }

    /** The mall as Life ▸ 商城 opens it. */
    private static ShoppingMall open() {
        // These two extras are how the Life entry opens the mall. setup runs the activity through
        // create, start and resume before it is returned.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShoppingMall.class)
                .putExtra("isIntegral", false).putExtra("isflag", true);
        return Robolectric.buildActivity(ShoppingMall.class, intent).setup().get();
    }

    /** 5.1: categories as tabs, the first category's goods, and a good opens its detail. */
    @Test
    public void browsesByCategoryAndOpensAGood() throws Exception {
        ShoppingMall mall = open();
        // The category name showing up means the category request has answered before any good is
        // tapped.
        Jobs.waitForText(mall, "生鲜果蔬");
        Jobs.tapText(mall, "五常大米 5kg");
        Intent next = Jobs.nextStarted();
        assertEquals(CommodityDetailsActivity.class.getName(), next.getComponent().getClassName());
        // The detail screen receives the tapped good's id as a string extra, "1" for this good.
        assertEquals("1", next.getStringExtra("id"));
    }

    /** 5.2: the sales column sorts the list (first tap: fewest sold first, second: most); the search bar filters it by name. */
    @Test
    public void sortsAndSearchesGoods() throws Exception {
        ShoppingMall mall = open();
        Jobs.waitForText(mall, "五常大米 5kg");
        final View page = mall.findViewById(R.id.pager);
        // The first tap on the sales column puts 花生油 5L above the rice; the second tap reverses
        // the order.
        mall.findViewById(R.id.tv_xiaoliang).performClick();
        waitForOrder(page, "花生油 5L", "五常大米 5kg");
        mall.findViewById(R.id.tv_xiaoliang).performClick();
        waitForOrder(page, "五常大米 5kg", "花生油 5L");
        mall.findViewById(R.id.im_sousuo).performClick();
        EditText box = (EditText) mall.findViewById(R.id.sv_sousuo);
        // Gives the search box focus, as typing into it would, before its text is set.
        org.robolectric.Shadows.shadowOf(mall).setCurrentFocus(box);
        box.setText("大米");
        mall.findViewById(R.id.bt_sosuo).performClick();
        // Passes only once the rice is listed and the oil is gone, because only the rice's name
        // contains the search term 大米.
        Jobs.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                String shown = Jobs.texts(page);
                return shown.contains("五常大米 5kg") && !shown.contains("花生油 5L");
            }
        });
    }

    /** 5.2: loading more of a sorted list adds the next page below the first. */
    @Test
    public void aSortedListKeepsItsFirstPageWhenItLoadsMore() throws Exception {
        // Ten copies of good 1, with ids 100 to 109, make the first category long enough to need a
        // second page. After the sort the adapter holds 10 items, and loading more must bring it
        // to 12, which shows the next page was appended instead of replacing the first 10.
        JsonObject rice = Backend.store().find("goods", "id", "1");
        for (int i = 0; i < 10; i++) {
            JsonObject good = rice.deepCopy();
            good.addProperty("id", String.valueOf(100 + i));
            Backend.store().add("goods", good);
        }
        ShoppingMall mall = open();
        Jobs.waitForText(mall, "五常大米 5kg");
        // FragmentPagerAdapter tags its pages "android:switcher:<pager id>:<position>", so
        // position 0 finds the first tab's fragment and its list.
        View firstTab = mall.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.pager + ":0").getView();
        final RecyclerView list = (RecyclerView) firstTab.findViewById(R.id.ry);
        mall.findViewById(R.id.tv_xiaoliang).performClick();
        Jobs.waitFor(() -> list.getAdapter().getItemCount() == 10);
        ((BGARefreshLayout) firstTab.findViewById(R.id.rl_communityactivity_refresh)).beginLoadingMore();
        Jobs.waitFor(() -> list.getAdapter().getItemCount() == 12);
    }

    /** Waits until the list shows the first good above the second. */
    private static void waitForOrder(final View list, final String first, final String second) throws Exception {
        Jobs.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                String shown = Jobs.texts(list);
                // indexOf finds each name's first occurrence, so a smaller index means that good
                // is shown higher in the list.
                return shown.contains(first) && shown.contains(second) && shown.indexOf(first) < shown.indexOf(second);
            }
        });
    }

    /**
     * 5.3: My credits ▸ 能豆商城 opens the mall in bean mode: each tab lists only the goods bought
     * with beans (none in the first, 抽纸 in 家居日用).
     */
    @Test
    public void beanMallListsBeanGoods() throws Exception {
        MyCreditsActivity credits = Robolectric.buildActivity(MyCreditsActivity.class).setup().get();
        credits.findViewById(R.id.tv_credits_mall).performClick();
        // The credits link starts the mall, and Jobs.next returns that started activity.
        ShoppingMall mall = Jobs.next(ShoppingMall.class);
        Jobs.waitForText(mall, "能豆商城");
        // The first tab has no bean goods, so it shows the empty notice, and the next check
        // confirms none of the regular goods appear anywhere in the window.
        Jobs.waitForText(mall, "暂无商品");
        assertFalse(Jobs.texts(mall.getWindow().getDecorView()).contains("五常大米 5kg"));
        ((ViewPager) mall.findViewById(R.id.pager)).setCurrentItem(2);
        Jobs.waitForText(mall, "抽纸 10包");
    }
}
