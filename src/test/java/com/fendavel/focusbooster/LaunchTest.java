/*
 * Checks where the app opens. On a first run with no stored token, the splash screen finishes and
 * goes to sign-in. Once a token is saved, the splash screen goes to the timer instead.
 */
package com.fendavel.focusbooster;

import com.fendavel.focusbooster.ui.activities.SignInActivity;
import com.fendavel.focusbooster.ui.activities.SplashActivity;
import com.fendavel.focusbooster.ui.activities.TimerActivity;

import org.junit.Test;

import static org.junit.Assert.assertTrue;

public class LaunchTest extends AppTest {

    @Test
    public void newInstallOpensSignInAndStoredTokenOpensTimer() {
        assertTrue(launch(SplashActivity.class).isFinishing());
        follow(SignInActivity.class);

        prefs.saveToken("some-token");
        launch(SplashActivity.class);
        follow(TimerActivity.class);
    }
}
