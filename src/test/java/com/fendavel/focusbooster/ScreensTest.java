/*
 * Checks two pieces of shared UI. The first test requires each listed screen to open with
 * BlackTheme once the stored theme is 1. The second requires CustomEditBoxDialog to show the
 * labels, title and hints it is given, and to let the positive listener read what was typed.
 */
package com.fendavel.focusbooster;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.fendavel.focusbooster.ui.activities.AccountActivity;
import com.fendavel.focusbooster.ui.activities.ClientsActivity;
import com.fendavel.focusbooster.ui.activities.LabelsActivity;
import com.fendavel.focusbooster.ui.activities.PreferencesActivity;
import com.fendavel.focusbooster.ui.activities.SignInActivity;
import com.fendavel.focusbooster.ui.activities.TimerActivity;
import com.fendavel.focusbooster.ui.activities.WebActivity;
import com.fendavel.focusbooster.utils.CustomEditBoxDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class ScreensTest extends AppTest {

    @Test
    public void everyScreenOpensDarkWhenTheThemeIsOne() {
        signIn("dan", true, 10);
        prefs.setTheme(1);
        for (Class<? extends Activity> screen : Arrays.asList(SignInActivity.class, TimerActivity.class,
                LabelsActivity.class, ClientsActivity.class, PreferencesActivity.class, AccountActivity.class, WebActivity.class)) {
            // The screen's simple name is the assertion message, so a failure names the screen
            // that kept another theme.
            assertEquals(screen.getSimpleName(), R.style.BlackTheme, (int) shadowOf(launch(screen)).callGetThemeResId());
        }
    }

    @Test
    public void editBoxDialogShowsWithTheButtonsGivenAndReturnsTheTypedValues() {
        CustomEditBoxDialog box = new CustomEditBoxDialog(launch(AccountActivity.class));
        // An array lets the lambda record the three values even though it can only capture
        // effectively final locals.
        String[] typed = new String[3];
        box.setPositiveButton("Add", v -> {
            typed[0] = box.getEditText1Value();
            typed[1] = box.getEditText2Value();
            typed[2] = box.getEditText3Value();
            box.close();
        });
        box.setNegativeButton("Skip", v -> box.close());
        box.show();
        // The box shows a platform Dialog, taken here as the latest one so its views can be read
        // directly.
        Dialog shown = ShadowDialog.getLatestDialog();
        assertTrue(shown.isShowing());
        TextView add = (TextView) shown.findViewById(R.id.positiveButton);
        TextView skip = (TextView) shown.findViewById(R.id.negativeButton);
        assertEquals("Add", add.getText().toString());
        assertEquals("Skip", skip.getText().toString());
        // Before any hints are set the third field is hidden. After the hints below, all three
        // fields show.
        assertFalse(shown.findViewById(R.id.editBox3).isShown());
        skip.performClick();
        assertFalse(shown.isShowing());

        box.setTitle("New client");
        box.setEditText1Hint("Name");
        box.setEditText2Hint("Rate");
        box.setEditText3Hint("Note");
        box.show();
        // The views found on the first show are read again after the second, so the box shows the
        // same Dialog each time.
        assertEquals("New client", ((TextView) shown.findViewById(R.id.title_text)).getText().toString());
        int[] boxes = {R.id.editTextDialogUserInput, R.id.rate, R.id.editBox3};
        String[] hints = {"Name", "Rate", "Note"};
        for (int i = 0; i < 3; i++) {
            TextView field = (TextView) shown.findViewById(boxes[i]);
            assertTrue(hints[i], field.isShown());
            assertEquals(hints[i], field.getHint().toString());
        }
        ((TextView) shown.findViewById(R.id.editTextDialogUserInput)).setText("Acme");
        ((TextView) shown.findViewById(R.id.rate)).setText("12");
        ((TextView) shown.findViewById(R.id.editBox3)).setText("weekly");
        // Clicking Add runs the listener, which reads the three fields in order and closes the
        // box.
        add.performClick();
        assertArrayEquals(new String[]{"Acme", "12", "weekly"}, typed);
        assertFalse(shown.isShowing());
        box.hideNegativeButton();
        // GONE means the Skip view takes no space in the layout, unlike INVISIBLE.
        assertEquals(View.GONE, skip.getVisibility());
    }
}
