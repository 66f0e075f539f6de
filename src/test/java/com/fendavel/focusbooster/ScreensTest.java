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
            assertEquals(screen.getSimpleName(), R.style.BlackTheme, (int) shadowOf(launch(screen)).callGetThemeResId());
        }
    }

    @Test
    public void editBoxDialogShowsWithTheButtonsGivenAndReturnsTheTypedValues() {
        CustomEditBoxDialog box = new CustomEditBoxDialog(launch(AccountActivity.class));
        String[] typed = new String[2];
        box.setPositiveButton("Add", v -> {
            typed[0] = box.getEditText1Value();
            typed[1] = box.getEditText2Value();
            box.close();
        });
        box.setNegativeButton("Skip", v -> box.close());
        box.show();
        Dialog shown = ShadowDialog.getLatestDialog();
        assertTrue(shown.isShowing());
        TextView add = (TextView) shown.findViewById(R.id.positiveButton);
        TextView skip = (TextView) shown.findViewById(R.id.negativeButton);
        assertEquals("Add", add.getText().toString());
        assertEquals("Skip", skip.getText().toString());
        skip.performClick();
        assertFalse(shown.isShowing());

        box.show();
        ((TextView) shown.findViewById(R.id.editTextDialogUserInput)).setText("Acme");
        ((TextView) shown.findViewById(R.id.rate)).setText("12");
        add.performClick();
        assertArrayEquals(new String[]{"Acme", "12"}, typed);
        assertFalse(shown.isShowing());
        box.hideNegativeButton();
        assertEquals(View.GONE, skip.getVisibility());
    }
}
