/*
 * Drives the login screen through the AppTestCase helpers against the running server. It covers
 * form checks that toast before any request, the landing screen and saved preferences for each
 * account type, a wrong password, an unreachable server, the agreement screen, the forgot-password
 * flow with a code the server records, and profile completion leading back to login. Most tests
 * begin from launch(), whose activity is asserted to be LoginActivity.
 */
package com.obrovel.shifuduan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.example.shifuduan.R;
import com.example.shifuduan.XieyiActivity;
import com.obrovel.shifuduan.URL.URL;
import com.obrovel.shifuduan.activity.ForgetPwss;
import com.obrovel.shifuduan.activity.HomeActivity;
import com.obrovel.shifuduan.activity.LoginActivity;
import com.obrovel.shifuduan.activity.PerfectActivity;
import com.obrovel.shifuduan.activity_repair.RepairHomeActivity;
import com.tencent.android.tpush.XGPushManager;

import org.junit.Test;

/** Start, log in, agreement, forgot password, profile completion. */
public class LoginTest extends AppTestCase {

	@Test
	public void launcherShowsTheLoginForm() {
		Activity login = launch();
		assertTrue(login instanceof LoginActivity);
		for (int id : new int[] { R.id.login_phone, R.id.login_pwss, R.id.login_read, R.id.login_next,
				R.id.login_forgetPwss, R.id.use_xieYi }) {
			assertEquals(View.VISIBLE, login.findViewById(id).getVisibility());
		}
		// the clear button shows only while the phone field has the focus
		View delete = login.findViewById(R.id.login_delete);
		login.findViewById(R.id.login_phone).requestFocus();
		assertEquals(View.VISIBLE, delete.getVisibility());
		login.findViewById(R.id.login_pwss).requestFocus();
		assertEquals(View.GONE, delete.getVisibility());
	}

	@Test
	public void formIsCheckedBeforeAnyRequest() {
		Activity login = launch();
		((EditText) login.findViewById(R.id.login_phone)).setText("13800000003");
		((EditText) login.findViewById(R.id.login_pwss)).setText("123456");
		click(login, R.id.login_next);
		// The toast is read at once, without waitFor, so the click itself must show it before any
		// reply could arrive.
		assertEquals("您还没有阅读用户协议", toast());

		((CheckBox) login.findViewById(R.id.login_read)).setChecked(true);
		((EditText) login.findViewById(R.id.login_pwss)).setText("");
		click(login, R.id.login_next);
		assertEquals("您还没有填写用户名或密码", toast());
	}

	@Test
	public void eachUserTypeLandsOnItsScreen() {
		login("13800000001", PerfectActivity.class);
		// A fresh launch only gives access to the private "token" preferences; the same object is
		// read again after each later login.
		SharedPreferences prefs = launch().getSharedPreferences("token", 0);
		assertEquals("-1", prefs.getString("type", null));
		assertEquals("13800000001", prefs.getString("phone", null));
		assertNotNull(prefs.getString("token", null));

		// submitLogin returns the login screen so the test can check that it finishes once
		// HomeActivity opens.
		Activity login = submitLogin("13800000002", "123456");
		next(HomeActivity.class);
		assertTrue(login.isFinishing());
		assertEquals("2", prefs.getString("type", null));
		// After a type 2 login, the phone number is expected among the push registrations.
		assertTrue(XGPushManager.registrations().contains("13800000002"));

		login("13800000003", RepairHomeActivity.class);
		assertEquals("3", prefs.getString("type", null));
	}

	@Test
	public void wrongPasswordIsRefused() {
		// login() always uses 123456, so 654321 is wrong; the toast must appear and the login
		// screen must stay open.
		Activity login = submitLogin("13800000003", "654321");
		waitForToast("帐号或密码不正确");
		assertFalse(login.isFinishing());
	}

	@Test
	public void unreachableServerIsReported() {
		// With the server stopped before the click, the login request cannot connect.
		server.stop();
		submitLogin("13800000003", "123456");
		waitForToast("网络异常，请查看您的网络!");
	}

	@Test
	public void agreementOpensAndCloses() {
		Activity login = launch();
		click(login, R.id.use_xieYi);
		XieyiActivity xieyi = next(XieyiActivity.class);
		click(xieyi, R.id.agreement_tv_left);
		assertTrue(xieyi.isFinishing());
	}

	@Test
	public void forgottenPasswordIsReplaced() {
		click(launch(), R.id.login_forgetPwss);
		ForgetPwss forget = next(ForgetPwss.class);
		click(forget, R.id.forget_updata);
		assertEquals("您还没有填写手机号、验证码或新密码", toast());

		((EditText) forget.findViewById(R.id.forget_phone)).setText("13800000003");
		click(forget, R.id.forget_get);
		waitForToast("验证码已发送");
		// The wrong code is whichever of 000000 and 111111 differs from the real one: if the
		// server sent 000000, 111111 is typed, so the refusal step can never match by chance.
		String code = server.lastCode("13800000003");
		((EditText) forget.findViewById(R.id.forget_pwss)).setText("abc789");

		((EditText) forget.findViewById(R.id.forget_Verify)).setText(code.equals("000000") ? "111111" : "000000");
		click(forget, R.id.forget_updata);
		waitForToast("验证码不正确");
		assertFalse(forget.isFinishing());

		((EditText) forget.findViewById(R.id.forget_Verify)).setText(code);
		click(forget, R.id.forget_updata);
		// Finishing waits on the server's reply, so it is polled rather than asserted.
		waitFor("the screen to close", forget::isFinishing);

		// Logging in with the new password shows that the server stored it.
		submitLogin("13800000003", "abc789");
		next(RepairHomeActivity.class);
	}

	@Test
	public void profileCompletionGoesBackToLogin() {
		PerfectActivity perfect = login("13800000001", PerfectActivity.class);
		// The button is tapped with no fields filled, and it still leads back to login.
		click(perfect, R.id.perfect_next);
		next(LoginActivity.class);
		assertTrue(perfect.isFinishing());
	}
}
