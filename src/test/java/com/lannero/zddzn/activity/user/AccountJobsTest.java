/*
 * Runs the account screens against a CloudServer started before and stopped after each test, with
 * no user logged in beforehand. Tests seed the cloud with users, SMS codes or WeChat codes, type
 * into the screens, press their buttons and check the next activity started and the UID and token
 * SPHelper saved. The WeChat test feeds answers the way WXEntryActivity passes them on, delivering
 * the intent it started to the screen already running.
 */
package com.lannero.zddzn.activity.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static com.lannero.zddzn.Jobs.nextStarted;
import static com.lannero.zddzn.Jobs.type;
import static com.lannero.zddzn.Jobs.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.lannero.zddzn.Jobs;
import com.lannero.zddzn.R;
import com.lannero.zddzn.activity.MainActivity;
import com.lannero.zddzn.utils.SPHelper;
import com.lannero.zddzn.utils.Utils;
import com.lannero.zddzn.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import standin.cloud.CloudServer;

/** U2 to U5: log in (with a phone, and with WeChat), register, reset a forgotten password and change it, against the cloud stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {
    private static final String PHONE = "13800000001";
    private CloudServer cloud;

    @Before
    public void startCloud() throws Exception {
        // No login here: each test registers or logs in through the screens itself, or calls
        // Jobs.logIn.
        cloud = Jobs.startCloud();
    }

    @After
    public void stopCloud() throws Exception {
        Jobs.stopCloud(cloud);
    }

    @Test
    public void logInSavesTokenAndOpensMain() throws Exception {
        // The stored password is md5 of md5(password) followed by _qish, so typing secret1 on the
        // login screen must produce this same value for the cloud to accept it.
        String uid = cloud.addUser(PHONE, Utils.md5(Utils.md5("secret1") + "_qish"));
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.et_phone, PHONE);
        type(login, R.id.et_password, "secret1");
        login.findViewById(R.id.btn_login).performClick();
        assertEquals(MainActivity.class.getName(), nextStarted(login).getComponent().getClassName());
        // A successful login leaves the cloud's uid and token in SPHelper.
        assertEquals(uid, SPHelper.getString(SPHelper.UID, ""));
        assertEquals(cloud.tokenOf(PHONE), SPHelper.getString(SPHelper.TOKEN, ""));
    }

    @Test
    public void registerWithSmsCodeThenLogIn() throws Exception {
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        type(register, R.id.et_phone, PHONE);
        register.findViewById(R.id.tv_verification_code).performClick();
        // The cloud records the code it sends; the test reads it back and types it in as a user
        // would.
        waitFor(() -> cloud.sentSmsCode(PHONE) != null);
        type(register, R.id.et_verification, cloud.sentSmsCode(PHONE));
        type(register, R.id.et_password, "secret1");
        register.findViewById(R.id.bt_register).performClick();
        assertEquals(LoginActivity.class.getName(), nextStarted(register).getComponent().getClassName());
        // The cloud holds a token for the phone once registration went through.
        assertNotNull(cloud.tokenOf(PHONE));
    }

    @Test
    public void forgottenPasswordIsResetThenChanged() throws Exception {
        cloud.addUser(PHONE, Utils.md5(Utils.md5("secret1") + "_qish"));
        ForgetActivity forget = Robolectric.buildActivity(ForgetActivity.class).setup().get();
        type(forget, R.id.et_phone, PHONE);
        forget.findViewById(R.id.tv_verification_code).performClick();
        waitFor(() -> cloud.sentSmsCode(PHONE) != null);
        type(forget, R.id.et_verification, cloud.sentSmsCode(PHONE));
        forget.findViewById(R.id.bt_next).performClick();
        // This intent carries what the change screen needs, so that screen is built with it rather
        // than with an empty one.
        Intent next = nextStarted(forget);
        assertEquals(ChangePasswordActivity.class.getName(), next.getComponent().getClassName());

        ChangePasswordActivity change = Robolectric.buildActivity(ChangePasswordActivity.class, next).setup().get();
        type(change, R.id.et_new_password, "secret9");
        type(change, R.id.et_new_password_confirm, "secret9");
        change.findViewById(R.id.btn_commit).performClick();
        waitFor(change::isFinishing);

        // Logging in with the new password shows the change reached the cloud.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.et_phone, PHONE);
        type(login, R.id.et_password, "secret9");
        login.findViewById(R.id.btn_login).performClick();
        assertEquals(MainActivity.class.getName(), nextStarted(login).getComponent().getClassName());
    }

    /** U2, U6: a WeChat answer binds the account from the personal screen; later ones log it in, or refuse an unbound one. */
    @Test
    public void weChatAnswerBindsThenLogsIn() throws Exception {
        // Logged in first, since the binding is made from the personal screen of a signed-in user.
        Jobs.logIn(cloud, PHONE);
        // Each WeChat code maps to a unionid and a nickname the cloud returns when the app
        // exchanges that code.
        cloud.putWxCode("code-bind", "union-1", "Wx Name");
        ActivityController<PersonalActivity> personal = Robolectric.buildActivity(PersonalActivity.class).setup();
        // newIntent delivers the answer to the screen that is already running, as when WeChat
        // returns to it.
        personal.newIntent(weChatAnswer("code-bind"));
        // The bind is complete once SPHelper holds this code's unionid.
        waitFor(() -> "union-1".equals(SPHelper.getString("unionid", "")));
        personal.pause().stop().destroy();

        // union-2 belongs to no user, so its code must be refused; code-login maps to the unionid
        // just bound.
        cloud.putWxCode("code-stranger", "union-2", "Other");
        cloud.putWxCode("code-login", "union-1", "Wx Name");
        ActivityController<LoginActivity> login = Robolectric.buildActivity(LoginActivity.class).setup();
        login.newIntent(weChatAnswer("code-stranger"));
        waitFor(() -> Jobs.showsText(login.get().getWindow().getDecorView(), "no user is bound to this WeChat account"));
        login.newIntent(weChatAnswer("code-login"));
        assertEquals(MainActivity.class.getName(), nextStarted(login.get()).getComponent().getClassName());
        assertEquals(cloud.tokenOf(PHONE), SPHelper.getString(SPHelper.TOKEN, ""));
    }

    /** WeChat's answer with the code, as WXEntryActivity hands it on to the screen on top. */
    private static Intent weChatAnswer(String code) {
        // Only created; onResp is then called directly with a prepared answer.
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class).create().get();
        SendAuth.Resp answer = new SendAuth.Resp();
        answer.errCode = BaseResp.ErrCode.ERR_OK;
        answer.code = code;
        entry.onResp(answer);
        // The intent WXEntryActivity started with the answer is what the screens receive through
        // newIntent.
        return shadowOf(entry).getNextStartedActivity();
    }
}
