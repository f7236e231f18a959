/*
 * Tests sign-in started from the Me header. Entering a number and tapping login stores a token and
 * finishes with RESULT_OK. Both tabs then refresh: Me shows the masked number and the VIP prompt,
 * and Home holds the user info. An empty number is refused with a toast, and no token is stored.
 */
package auld.pasate.typical.signin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import auld.SyneLang.within.R;
import auld.pasate.typical.ui.activity.LoginActivity;
import auld.pasate.typical.ui.activity.MainActivity;
import auld.pasate.typical.ui.fragment.CenterFragment;
import auld.pasate.typical.ui.fragment.HomeFragment;

import core.app.common.util.CacheUtil;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class SignInTest extends SigninCase {

    @Test
    public void signInFromMeHeaderRefreshesMeAndHome() {
        MainActivity main = main(true);
        CenterFragment me = tab(main, CenterFragment.class);
        HomeFragment home = tab(main, HomeFragment.class);
        assertEquals("欢迎注册/登录", me.tvPhone.getText().toString());

        click(me.getView(), R.id.tv_phone);
        LoginActivity login = launchNext(LoginActivity.class);
        login.etPhone.setText("13830015678");
        click(login.getWindow().getDecorView(), R.id.btn_login);
        waitFor(login::isFinishing);

        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        assertFalse(CacheUtil.getString("token").isEmpty());
        // The number is shown masked, keeping the first three and last four of its eleven digits
        // and replacing the middle four with `****`.
        waitFor(() -> "138****5678".equals(me.tvPhone.getText().toString()));
        assertEquals("升级为VIP，准确查大学录取率", me.tvVipStatus.getText().toString());
        waitFor(() -> home.userInfo != null && "13830015678".equals(home.userInfo.getMobile()));
    }

    @Test
    public void emptyNumberIsRefusedWithoutARequest() {
        LoginActivity login = launch(LoginActivity.class);
        click(login.getWindow().getDecorView(), R.id.btn_login);

        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        // `settle` runs everything queued, so any request sent despite the toast would have had
        // time to finish and store a token.
        settle();
        assertFalse(login.isFinishing());
        assertTrue(CacheUtil.getString("token").isEmpty());
    }
}
