/*
 * Walks the account flows from a logged-out start: registering, logging in by password and by SMS
 * code, resetting or setting a password, editing user info, logging out and cancelling the
 * account. requestCode drives the screen's code button and captcha, waits for the success toast
 * and then reads the issued code from the server, and wrong() produces a code that is sure to be
 * rejected. Checks the screen makes on its own are read at once with toast(); answers from the
 * server are awaited with waitToast. Success is judged by the finished screen, UserDataFactory,
 * AccountModel, the token in LoginModel and what home shows.
 */
package com.sellalix.zhaobiao.user;

import static com.sellalix.zhaobiao.Screens.assertShown;
import static com.sellalix.zhaobiao.Screens.click;
import static com.sellalix.zhaobiao.Screens.next;
import static com.sellalix.zhaobiao.Screens.open;
import static com.sellalix.zhaobiao.Screens.passCaptcha;
import static com.sellalix.zhaobiao.Screens.popup;
import static com.sellalix.zhaobiao.Screens.smsCode;
import static com.sellalix.zhaobiao.Screens.toast;
import static com.sellalix.zhaobiao.Screens.top;
import static com.sellalix.zhaobiao.Screens.type;
import static com.sellalix.zhaobiao.Screens.waitToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.test.core.app.ApplicationProvider;

import com.sellalix.zhaobiao.R;
import com.sellalix.zhaobiao.Screens;
import com.sellalix.zhaobiao.StandIn;
import com.sellalix.zhaobiao.bean.AccountModel;
import com.sellalix.zhaobiao.bean.consts.UserType;
import com.sellalix.zhaobiao.bean.model.LoginModel;
import com.sellalix.zhaobiao.home.HomeActivity;
import com.sellalix.zhaobiao.rxjava.UserDataFactory;
import com.sellalix.zhaobiao.user.fragment.CancellationFragment;
import com.sellalix.zhaobiao.user.fragment.InformationFragment;
import com.sellalix.zhaobiao.user.fragment.LoginFragment;
import com.sellalix.zhaobiao.user.fragment.ModifyPasswordFragment;
import com.sellalix.zhaobiao.user.fragment.RegisterFragment;
import com.sellalix.zhaobiao.user.fragment.SetupFragment;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Account: register, log in by password and by code, one-key fallback, reset password, user info, log out, cancel. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    /**
     * The rule's server issues the SMS codes and holds the user records checked at the end.
     */
    @Rule
    public StandIn standIn = new StandIn();

    private final Application app = ApplicationProvider.getApplicationContext();

    @Before
    public void loggedOut() throws ReflectiveOperationException {
        // Only reset runs here, so each test starts with nobody logged in.
        Screens.reset();
    }

    private HomeActivity myTab() {
        // Home opens on the 我的 tab, where the login entry points and the settings list live.
        HomeActivity home = open(HomeActivity.class, HomeActivity.newInstance(app));
        click(home.bottomTabBar, "我的");
        return home;
    }

    /** Asks for the SMS code as the screen does (its button, the captcha page) and reads it from the stand-in. */
    private String requestCode(Activity screen, int button, String phone) {
        // The code is read only after the success toast, once the server has issued it for this
        // phone.
        screen.findViewById(button).performClick();
        passCaptcha(((FragmentActivity) screen).getSupportFragmentManager());
        waitToast("发送验证码成功");
        return smsCode(standIn.server, phone);
    }

    private static String wrong(String code) {
        // Example: if the code is 111111 this returns 222222, and for any other code it returns
        // 111111, so the result never equals the code.
        return code.equals("111111") ? "222222" : "111111";
    }

    @Test
    public void loggedOutUserGoesThroughOneKeyLoginToTheLoginPageAndRegistersWithTheSmsCode() {
        HomeActivity home = myTab();
        home.findViewById(R.id.my_follow).performClick();
        // the app asks first whether it may read the phone number; yes starts one-key login, which fails here
        View ask = popup(home.getSupportFragmentManager(), R.layout.dialog_location_rermissions);
        // The phone-state permission is granted before the dialog's button is tapped; the one-key
        // login it starts fails, and the login page opens instead.
        shadowOf(app).grantPermissions("android.permission.READ_PHONE_STATE");
        ask.findViewById(R.id.clean).performClick();
        Activity login = next(home);
        assertTrue(top(login) instanceof LoginFragment);

        login.findViewById(R.id.tv_register).performClick();
        Activity register = next(login);
        assertTrue(top(register) instanceof RegisterFragment);
        String phone = "13700000007";
        type(register.getWindow().getDecorView(), R.id.et_register_phone, phone);
        String code = requestCode(register, R.id.bt_register_code, phone);
        // A wrong code is typed first so the local checks can be passed one by one: the agreement,
        // then the matching passwords, and only then the server's code check.
        type(register.getWindow().getDecorView(), R.id.et_register_code, wrong(code));
        type(register.getWindow().getDecorView(), R.id.et_login_password, "abc123");

        register.findViewById(R.id.bt_register).performClick();
        // With the agreement unticked the screen refuses before any request is made.
        assertEquals("请先勾选同意用户协议", toast());
        ((CheckBox) register.findViewById(R.id.v_radio)).setChecked(true);
        register.findViewById(R.id.bt_register).performClick();
        // The confirmation field is still empty at this point, so the two passwords differ.
        assertEquals("两次输入的密码不一致", toast());
        type(register.getWindow().getDecorView(), R.id.et_login_password_confirm, "abc123");
        register.findViewById(R.id.bt_register).performClick();
        waitToast("验证码错误");
        // A rejected code leaves the user logged out.
        assertFalse(UserDataFactory.isLogin());

        type(register.getWindow().getDecorView(), R.id.et_register_code, code);
        register.findViewById(R.id.bt_register).performClick();
        // A successful registration finishes the screen and logs in: the phone is stored, a token
        // is set, and home shows the phone as the user name.
        StandIn.idleUntil(register::isFinishing);
        assertEquals(phone, UserDataFactory.getUserEntity().getPhone());
        assertTrue(AccountModel.getInstance().isLogin());
        assertNotEquals("", LoginModel.getInstance().getToken());
        assertEquals(phone, ((TextView) home.findViewById(R.id.tv_user_name)).getText().toString());
    }

    @Test
    public void passwordLoginRejectsAnEmptyAndAWrongPasswordAndAForgottenOneIsResetByCode() {
        Activity login = open(UserActivity.class, UserActivity.Companion.newInstance((Activity) myTab(), UserType.USER_LOGIN));
        View root = login.getWindow().getDecorView();
        ((CheckBox) login.findViewById(R.id.v_radio)).setChecked(true);
        // The switch moves from code login to password login.
        login.findViewById(R.id.tv_switch_login_type).performClick();
        assertShown(root, "账号密码登录");
        type(root, R.id.et_login_phone, "13800000000");
        login.findViewById(R.id.bt_login).performClick();
        assertEquals("请输入密码", toast());
        // 654321 is not yet this account's password, so the server rejects it.
        type(root, R.id.et_login_password, "654321");
        login.findViewById(R.id.bt_login).performClick();
        waitToast("密码错误");
        assertFalse(UserDataFactory.isLogin());

        login.findViewById(R.id.tv_forget_pwd).performClick();
        Activity reset = next(login);
        assertTrue(top(reset) instanceof ModifyPasswordFragment);
        View form = reset.getWindow().getDecorView();
        type(form, R.id.et_modify_phone, "13800000000");
        String code = requestCode(reset, R.id.bt_modify_code, "13800000000");
        // The wrong code is rejected before the correct one resets the password to 654321.
        type(form, R.id.et_modify_code, wrong(code));
        type(form, R.id.et_modify_password, "654321");
        reset.findViewById(R.id.bt_confirm).performClick();
        waitToast("验证码错误");
        type(form, R.id.et_modify_code, code);
        reset.findViewById(R.id.bt_confirm).performClick();
        waitToast("密码修改成功，请重新登录");
        assertTrue(reset.isFinishing());

        // The login fields still hold the phone and 654321, so tapping login again now succeeds
        // with the new password.
        login.findViewById(R.id.bt_login).performClick();
        StandIn.idleUntil(login::isFinishing);
        assertEquals("13800000000", UserDataFactory.getUserEntity().getPhone());
        assertTrue(AccountModel.getInstance().isLogin());
    }

    @Test
    public void codeLoginChecksTheSmsCodeAndAnAccountWithoutPasswordSetsOne() {
        // 13600000003 was made by SMS code: it has no password
        String phone = "13600000003";
        HomeActivity home = myTab();
        Activity login = open(UserActivity.class, UserActivity.Companion.newInstance((Activity) home, UserType.USER_LOGIN));
        View root = login.getWindow().getDecorView();
        ((CheckBox) login.findViewById(R.id.v_radio)).setChecked(true);
        type(root, R.id.et_login_phone, phone);
        // With no code typed, login asks for one, which shows the page starts in code mode.
        login.findViewById(R.id.bt_login).performClick();
        assertEquals("请输入验证码", toast());
        String code = requestCode(login, R.id.bt_login_code, phone);
        type(root, R.id.et_login_code, wrong(code));
        login.findViewById(R.id.bt_login).performClick();
        waitToast("验证码错误");
        type(root, R.id.et_login_code, code);
        login.findViewById(R.id.bt_login).performClick();
        StandIn.idleUntil(login::isFinishing);
        assertTrue(UserDataFactory.isLogin());

        // its settings offer 设置密码 instead of 修改密码; the password is set with a code
        click(home.findViewById(R.id.recycle), "设置");
        Activity setup = next(home);
        // For an account without a password the set-password row is shown and the change-password
        // row is hidden.
        StandIn.idleUntil(() -> setup.findViewById(R.id.rl_setup_password).isShown());
        assertFalse(setup.findViewById(R.id.rl_update_password).isShown());
        setup.findViewById(R.id.rl_setup_password).performClick();
        Activity set = next(setup);
        // The set-password page fills in the logged-in phone from the user data, so the wait is on
        // that field.
        StandIn.idleUntil(() -> phone.equals(((TextView) set.findViewById(R.id.input_phone)).getText().toString()));
        type(set.getWindow().getDecorView(), R.id.input_password_code, requestCode(set, R.id.bt_password_code, phone));
        type(set.getWindow().getDecorView(), R.id.input_new_password, "abc123");
        set.findViewById(R.id.baocun).performClick();
        waitToast("密码修改成功");
        // User 5003 is the record for this phone; the server now stores abc123 as its password.
        assertEquals("abc123", Screens.user(standIn.server, "5003").getString("password"));
    }

    @Test
    public void userInfoIsUpdatedAndLogOutAndCancellationEndTheLogin() {
        // The signed-in seeded user is named 张伟 and belongs to the company checked on the info
        // page.
        Screens.signIn();
        HomeActivity home = myTab();
        StandIn.idleUntil(() -> "张伟".equals(((TextView) home.findViewById(R.id.tv_user_name)).getText().toString()));

        home.findViewById(R.id.my_feedback).performClick();
        Activity info = next(home);
        assertTrue(top(info) instanceof InformationFragment);
        View form = info.getWindow().getDecorView();
        StandIn.idleUntil(() -> "测试建设集团有限公司".equals(((TextView) info.findViewById(R.id.gongsi)).getText().toString()));
        // An empty name makes the save refuse with the incomplete-info toast.
        type(form, R.id.name, "");
        info.findViewById(R.id.baocun).performClick();
        assertEquals("请完善您的全部信息，再保存吧!", toast());
        type(form, R.id.name, "李四");
        info.findViewById(R.id.baocun).performClick();
        StandIn.idleUntil(info::isFinishing);
        // Saving finishes the info page, and home then shows the new name.
        StandIn.idleUntil(() -> "李四".equals(((TextView) home.findViewById(R.id.tv_user_name)).getText().toString()));

        click(home.findViewById(R.id.recycle), "设置");
        Activity setup = next(home);
        assertTrue(top(setup) instanceof SetupFragment);
        setup.findViewById(R.id.logout).performClick();
        // Logout asks for confirmation in dialog_logout, and its define button confirms it.
        popup(((FragmentActivity) setup).getSupportFragmentManager(), R.layout.dialog_logout).findViewById(R.id.define).performClick();
        StandIn.idleUntil(setup::isFinishing);
        assertFalse(AccountModel.getInstance().isLogin());
        assertEquals("", LoginModel.getInstance().getToken());
        // After logout the token is empty and home shows its login prompt again.
        assertEquals(View.VISIBLE, home.findViewById(R.id.tv_click_login).getVisibility());

        // The user signs in again because logout cleared the login, and the cancellation page is
        // then opened directly.
        Screens.signIn();
        Activity cancel = open(UserActivity.class, UserActivity.Companion.newInstance((Activity) home, UserType.CANCELLATION));
        assertTrue(top(cancel) instanceof CancellationFragment);
        // The page fills in the signed-in phone, and requestCode sends the code to it.
        StandIn.idleUntil(() -> "13800000000".equals(((TextView) cancel.findViewById(R.id.phone)).getText().toString()));
        cancel.findViewById(R.id.cancellation).performClick();
        assertEquals("请输入验证码", toast());
        String code = requestCode(cancel, R.id.buttontime, "13800000000");
        type(cancel.getWindow().getDecorView(), R.id.et_code, code);
        // With the correct code the cancellation succeeds, closes the page and clears both the
        // login and the token.
        cancel.findViewById(R.id.cancellation).performClick();
        waitToast("注销成功");
        assertTrue(cancel.isFinishing());
        assertFalse(UserDataFactory.isLogin());
        assertEquals("", LoginModel.getInstance().getToken());
    }
}
