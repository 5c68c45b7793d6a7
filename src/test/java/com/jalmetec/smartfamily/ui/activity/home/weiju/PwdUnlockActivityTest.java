/*
 * Tests the door-password screen reached from the hub's ll_unlock_ksmm entry. On opening, the
 * screen makes a one-use password by itself. Typing a use count and asking again must replace the
 * password. The TextView is read before and after the second request, and the two values are
 * compared.
 */
package com.jalmetec.smartfamily.ui.activity.home.weiju;

import android.widget.EditText;
import android.widget.TextView;

import com.jalmetec.smartfamily.Jobs;
import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.ui.activity.home.DoorJobs;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class PwdUnlockActivityTest {

    @Before
    public void signIn() throws Exception {
        Jobs.signInResident();
    }

    /** 17.4: the screen makes a one-use door password at once; asking again for three uses shows the new one. */
    @Test
    public void makesDoorPasswords() throws Exception {
        YunVedioActivity hub = DoorJobs.weijuHub();
        hub.findViewById(R.id.ll_unlock_ksmm).performClick();
        PwdUnlockActivity pwd = Jobs.next(PwdUnlockActivity.class);
        // The first password arrives without any tap; the remaining-uses label reading 1 shows
        // that it was made for one use.
        Jobs.waitForText(pwd, "剩余使用次数: 1");
        TextView shown = pwd.findViewById(R.id.tv_pwdunlock_pwd);
        String first = shown.getText().toString();
        // The password must be exactly six digits. For example, "048213" matches, while "48213"
        // and "04821a" do not.
        assertTrue(first.matches("\\d{6}"));

        ((EditText) pwd.findViewById(R.id.et_pwdunlock_usecount)).setText("3");
        pwd.findViewById(R.id.btn_pwdunlock_getpwd).performClick();
        Jobs.waitForText(pwd, "剩余使用次数: 3");
        assertNotEquals(first, shown.getText().toString());
    }
}
