/*
 * Checks that the login screen's user_manual entry opens AgrreementActivity with the policy title
 * and the expected page address. No one is signed in for this test.
 */
package com.jalmetec.smartfamily.ui.activity.login;

import com.jalmetec.smartfamily.Jobs;
import com.jalmetec.smartfamily.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.jalmetec.smartfamily.Jobs.next;
import static com.jalmetec.smartfamily.Jobs.tap;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class AgrreementActivityTest {

    @Test
    public void loginOpensThePolicyPage() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        tap(login, R.id.user_manual);
        AgrreementActivity agreement = next(AgrreementActivity.class);

        Jobs.waitForText(agreement, "隐私政策和用户协议");
        // Only the address that was loaded is compared; the content of the page is not checked.
        assertEquals("https://www.app-host.example:48888/wisdom/Policy.html", Jobs.loadedUrl(agreement));
    }
}
