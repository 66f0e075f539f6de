/*
 * Drives the sign-in screen against the test server and checks the stored profile, field
 * validation, failure dialogs, offline handling and the links. signInWith opens a fresh sign-in
 * screen, fills both fields and presses the button. The tests then read the results from prefs,
 * Realm, dialogs and the started activities.
 */
package com.fendavel.focusbooster;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.TextView;

import com.fendavel.focusbooster.api.local.PreferencesHelper;
import com.fendavel.focusbooster.api.model.LoginResponse;
import com.fendavel.focusbooster.api.model.prefill.LoginPrefill;
import com.fendavel.focusbooster.ui.activities.SignInActivity;
import com.fendavel.focusbooster.ui.activities.SignUpActivity;
import com.fendavel.focusbooster.ui.activities.TimerActivity;
import com.fendavel.focusbooster.ui.activities.WebActivity;
import com.fendavel.focusbooster.ui.views.LoginView;
import com.fendavel.focusbooster.utils.Constants;
import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import io.realm.Realm;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class SignInTest extends AppTest {

    private Activity signInWith(String user, String pass) {
        // Each call opens a new screen, so the field errors read afterwards come from that screen
        // only.
        Activity a = launch(SignInActivity.class);
        ((TextView) a.findViewById(R.id.etEmail)).setText(user);
        ((TextView) a.findViewById(R.id.etPassword)).setText(pass);
        a.findViewById(R.id.btnSignin).performClick();
        return a;
    }

    @Test
    public void goodLoginStoresProfileOpensTimerAndIsFilledInNextTime() {
        server.addAccount("Ann Lee", "ann@example.com", "ann", "secret1", false, 7);
        // These lengths and sounds are changed before sign-in. The assertions below show sign-in
        // resets them to a 25-minute session, a 5-minute break and all four sounds on.
        prefs.setSessionValue(40);
        prefs.setBreakValue(9);
        prefs.putInt(PreferencesHelper.SESSION_TICK_SOUND, 2);
        prefs.putInt(PreferencesHelper.BREAK_COMPLETE_SOUND, 2);
        Activity a = signInWith("ann", "secret1");
        await(a::isFinishing);
        follow(TimerActivity.class);

        assertFalse(prefs.getToken().isEmpty());
        assertEquals("bearer", prefs.getString("token_type", ""));
        assertEquals("ann", prefs.getString("name", ""));
        assertFalse(prefs.getBoolean("have_clients", true));
        // max-sessions is stored as a string. Parsing it as a double lets both "7" and "7.0" pass.
        assertEquals(7, Double.parseDouble(prefs.getString("max-sessions", "")), 0);
        assertFalse(prefs.getBoolean("payment", true));
        assertEquals(25, prefs.getSessionValue());
        assertEquals(5, prefs.getBreakValue());
        for (String k : new String[]{PreferencesHelper.SESSION_TICK_SOUND, PreferencesHelper.SESSION_COMPLETE_SOUND,
                PreferencesHelper.BREAK_TICK_SOUND, PreferencesHelper.BREAK_COMPLETE_SOUND})
            assertEquals(k, 1, prefs.getInt(k, 0));

        // Exactly one prefill record is kept. It holds the name, so the next sign-in screen fills
        // the name and leaves the password empty.
        List<LoginPrefill> login = Realm.getDefaultInstance().where(LoginPrefill.class).findAll();
        assertEquals(1, login.size());
        assertNull(login.get(0).getLoginPass()); // the name only: no password on the device
        Activity next = launch(SignInActivity.class);
        assertEquals("ann", text(next, R.id.etEmail));
        assertEquals("", text(next, R.id.etPassword));
    }

    @Test
    public void fieldChecksAndWrongCredentialsKeepTheScreen() {
        // An empty name is flagged on the name field. A password of only spaces is flagged on the
        // password field, and the filled name then shows no error. No dialog appears, so no
        // request went out.
        Activity a = signInWith("", "secret1");
        assertEquals("Please enter a username.", String.valueOf(((TextView) a.findViewById(R.id.etEmail)).getError()));
        a = signInWith("ann", "  ");
        assertEquals("Please enter a password", String.valueOf(((TextView) a.findViewById(R.id.etPassword)).getError()));
        assertNull(((TextView) a.findViewById(R.id.etEmail)).getError());
        assertNull("no request", ShadowDialog.getLatestDialog());

        server.addAccount("Ann Lee", "ann@example.com", "ann", "secret1", false, 7);
        // A wrong password brings up the failure dialog with the R.string.username message. The
        // screen stays open, nothing starts and no token is stored.
        a = signInWith("ann", "wrong1");
        Dialog d = answerAfter(null);
        assertEquals("Sign in failed...", title(d));
        assertEquals(app.getString(R.string.username), dialogMessage());
        assertFalse(a.isFinishing());
        assertNull(shadowOf(app).getNextStartedActivity());
        assertEquals("", prefs.getToken());

        // Signed in, but the profile fetch is refused: the same failure, no endless wait.
        a = launch(SignInActivity.class);
        ((LoginView) a).loginSuccess(new Gson().fromJson("{\"access_token\":\"stale\"}", LoginResponse.class));
        // loginSuccess is called directly with a token the server does not accept. The profile
        // fetch is refused, and a failure dialog newer than d appears.
        assertEquals("Sign in failed...", title(answerAfter(d)));
        assertFalse(a.isFinishing());
    }

    @Test
    public void offlineShowsNoInternetForSignInAndReset() {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Null network info makes the device look offline. Both sign-in and the reset link then
        // show the no-internet dialog, a new one each time, and start no screen.
        shadowOf(cm).setActiveNetworkInfo(null);
        server.addAccount("Ann Lee", "ann@example.com", "ann", "secret1", false, 7);
        Activity a = signInWith("ann", "secret1");
        Dialog d = ShadowDialog.getLatestDialog();
        assertEquals(Constants.NO_INTERNET_TITLE, title(d));
        assertEquals(Constants.NO_INTERNET_MSG, dialogMessage());
        d.dismiss();
        a.findViewById(R.id.forgotpass).performClick();
        assertNotSame(d, ShadowDialog.getLatestDialog());
        assertEquals(Constants.NO_INTERNET_MSG, dialogMessage());
        assertNull(shadowOf(app).getNextStartedActivity());
        assertEquals("", prefs.getToken());
    }

    @Test
    public void linksOpenSignUpAndPasswordReset() {
        Activity a = launch(SignInActivity.class);
        // The account link opens sign-up. The reset link opens WebActivity with the reset address
        // in "url" and the title in "ss".
        a.findViewById(R.id.account).performClick();
        follow(SignUpActivity.class);
        a.findViewById(R.id.forgotpass).performClick();
        Intent web = shadowOf(app).peekNextStartedActivity();
        follow(WebActivity.class);
        assertEquals("https://hq.timerapp.example/account/reset", web.getStringExtra("url"));
        assertEquals("Forgot password", web.getStringExtra("ss"));
    }
}
