/*
 * Checks the sign-up screen under Robolectric against the API server that the inherited base test
 * provides. The five tests cover a full valid sign-up, the order in which fields are validated,
 * refusal of a taken username or email, failure dialogs (including replies that arrive after the
 * screen is gone), and the offline path with the link back to sign-in. The signUp helper builds
 * the activity, fills every field validly and clicks the button. It keeps the controller in screen
 * so a test can tear the activity down while its request is still running.
 */
package com.fendavel.focusbooster;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.CheckBox;
import android.widget.TextView;

import com.fendavel.focusbooster.api.local.PreferencesHelper;
import com.fendavel.focusbooster.api.model.LoginResponse;
import com.fendavel.focusbooster.api.model.SignupResponseModel;
import com.fendavel.focusbooster.stub.ApiServer;
import com.fendavel.focusbooster.ui.activities.SignInActivity;
import com.fendavel.focusbooster.ui.activities.SignUpActivity;
import com.fendavel.focusbooster.ui.activities.TimerActivity;
import com.fendavel.focusbooster.ui.views.SignupView;
import com.fendavel.focusbooster.utils.Constants;
import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class SignUpTest extends AppTest {

    /**
     * Casts to TextView so setText and getError are available; EditText and CheckBox both pass
     * this cast.
     */
    private static TextView v(Activity a, int id) {
        return (TextView) a.findViewById(id);
    }

    /** The screen signUp opened last. */
    private ActivityController<SignUpActivity> screen;

    /** Fills the form validly, with the given username and email, and submits it. */
    private Activity signUp(String username, String email) {
        // setup() drives the activity through create, start and resume, so its views exist and
        // take clicks; the controller is kept for the later destroy in
        // failuresShowAndAScreenLeftMidRequestGetsNoAnswer.
        screen = Robolectric.buildActivity(SignUpActivity.class).setup();
        Activity a = screen.get();
        v(a, R.id.etFullname).setText("Cy Doe");
        v(a, R.id.etEmail).setText(email);
        v(a, R.id.etUserName).setText(username);
        v(a, R.id.etPassword).setText("secret1");
        ((CheckBox) a.findViewById(R.id.cbTermsConditions)).setChecked(true);
        ((CheckBox) a.findViewById(R.id.cbEmailSub)).setChecked(true);
        // When online, the click starts a request whose reply comes later, so callers wait with
        // await or answerAfter before checking anything.
        a.findViewById(R.id.btnSignup).performClick();
        return a;
    }

    @Test
    public void newAccountIsCreatedSignedInAndOpensTimer() {
        // A tick sound and session length other than the defaults are stored first, so the last
        // two asserts prove sign-up resets them to 25 minutes and sound 1.
        prefs.putInt(PreferencesHelper.SESSION_TICK_SOUND, 2);
        prefs.setSessionValue(40);
        Activity a = signUp("cy", "cy@example.com");
        // The screen finishing is the sign of success; the asserts below only hold once it has.
        await(a::isFinishing);
        follow(TimerActivity.class);
        assertFalse(prefs.getToken().isEmpty());
        assertFalse(prefs.getString("id", "").isEmpty());
        assertEquals("cy", prefs.getString("name", ""));
        assertTrue(prefs.getBoolean("have_clients", false));
        // max-sessions is stored as a string; it is parsed as a double with delta 0, so both "7"
        // and "7.0" match a FREE_SESSIONS of 7.
        assertEquals(ApiServer.FREE_SESSIONS, Double.parseDouble(prefs.getString("max-sessions", "")), 0);
        // The default true makes a missing key fail, so the flag must really have been written as
        // false.
        assertFalse(prefs.getBoolean("payment", true));
        assertEquals(25, prefs.getSessionValue());
        assertEquals(1, prefs.getInt(PreferencesHelper.SESSION_TICK_SOUND, 0));
    }

    @Test
    public void validateChecksSevenFieldsInOrder() {
        Activity a = launch(SignUpActivity.class);
        TextView email = v(a, R.id.etEmail);
        // The email field fills two slots because the empty check and the format check both mark
        // it, which keeps f[i] in line with errors[i].
        TextView[] f = {v(a, R.id.etFullname), email, email, v(a, R.id.etPassword), v(a, R.id.etUserName),
                v(a, R.id.tvTermsConditions), v(a, R.id.tvEmailSub)};
        String agree = "You must agree to this before you can sign up.";
        String[] errors = {"Please enter a Name", "Please enter an email.", "Please enter a valid email.",
                "Please enter a password", "Please enter a username.", agree, agree};
        String[] fixes = {"Cy", "cy@", "cy@example.com", "secret1", "cy"};
        int[] boxes = {R.id.cbTermsConditions, R.id.cbEmailSub};
        // The password holds only spaces, and the fourth click must still report it missing, so
        // whitespace counts as no password.
        f[3].setText("  ");
        for (int i = 0; i < 7; i++) {
            a.findViewById(R.id.btnSignup).performClick();
            assertEquals(errors[i], String.valueOf(f[i].getError()));
            // Every later field that is a different view must carry no error, so each click
            // reports only the first failing field; errors[j] names the one that wrongly did.
            for (int j = i + 1; j < 7; j++) if (f[j] != f[i]) assertNull(errors[j], f[j].getError());
            // The first five steps fix a field by text; the last two tick the checkbox that
            // belongs to the label carrying the error.
            if (i < 5) {
                f[i].setText(fixes[i]);
            } else {
                ((CheckBox) a.findViewById(boxes[i - 5])).setChecked(true);
                // Ticking the box must clear the label's error at once, before any further click.
                assertNull(f[i].getError());
            }
        }
        // The last box is ticked after the seventh click and no click follows, so every click
        // failed validation and no request dialog ever showed.
        assertNull("no request", ShadowDialog.getLatestDialog());
    }

    @Test
    public void takenUsernameOrEmailIsRefused() {
        server.addAccount("Bo", "bo@example.com", "bo", "secret1", false, 7);
        for (String[] login : new String[][]{{"bo", "new@example.com"}, {"bo2", "bo@example.com"}}) {
            Activity a = signUp(login[0], login[1]);
            answerAfter(null);
            assertEquals("User with this email/username already exists.", dialogMessage());
            ShadowDialog.getLatestDialog().dismiss();
            // Clears the recorded dialogs so the second attempt's answer is not read from the
            // first one's.
            ShadowDialog.reset();
            assertFalse(a.isFinishing());
        }
        // Neither refused attempt may store a token or start another screen.
        assertEquals("", prefs.getToken());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void failuresShowAndAScreenLeftMidRequestGetsNoAnswer() {
        // With the server down, the first request fails at the network level.
        server.stop();
        Activity a = signUp("cy", "cy@example.com");
        Dialog failed = answerAfter(null);
        assertEquals("Sign up failed...", title(failed));
        // Restarted at the same base URL, so the calls that follow reach it again.
        server = ApiServer.start(app.getString(R.string.base_url));
        // Signed up, then the sign-in or the profile fetch refused.
        ((SignupView) a).signUpSuccess(new Gson().fromJson("{\"success\":\"true\"}", SignupResponseModel.class));
        // answerAfter is given the previous dialog so that it picks the newer one; the sign-in
        // after the faked success is refused because "cy" was never created.
        failed = answerAfter(failed);
        assertEquals("Sign up failed...", title(failed));
        ((SignupView) a).loginSuccess(new Gson().fromJson("{\"access_token\":\"stale\"}", LoginResponse.class));
        assertEquals("Sign up failed...", title(answerAfter(failed)));

        // Emptied so the final check shows whether the second sign-up stored a token.
        prefs.saveToken("");
        signUp("di", "di@example.com");
        // The screen is destroyed while the "di" request is still in flight.
        screen.pause().stop().destroy();
        // Two seconds of real time give a late reply the chance to land before the checks.
        long end = System.currentTimeMillis() + 2000;
        await(() -> System.currentTimeMillis() > end);
        assertEquals("", prefs.getToken());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void offlineShowsNoInternetAndSignInHereReturns() {
        Activity a = launch(SignUpActivity.class);
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network is how the app sees being offline.
        shadowOf(cm).setActiveNetworkInfo(null);
        a.findViewById(R.id.btnSignup).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        assertEquals(Constants.NO_INTERNET_TITLE, title(d));
        assertEquals(Constants.NO_INTERNET_MSG, dialogMessage());
        // The fields are empty yet carry no error, so connectivity is checked before validation.
        assertNull("validate() not run", v(a, R.id.etFullname).getError());

        a.findViewById(R.id.tvSignin).performClick();
        // Only peeked, so follow can still take the same intent afterwards.
        Intent i = shadowOf(app).peekNextStartedActivity();
        follow(SignInActivity.class);
        // CLEAR_TOP lets an existing sign-in screen below be reused instead of stacking a new one,
        // and sign-up finishes itself.
        assertTrue((i.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        assertTrue(a.isFinishing());
    }
}
