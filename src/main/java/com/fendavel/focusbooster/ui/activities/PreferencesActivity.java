/*
 * Settings screen for the session length, the break length, four sound switches and a dark theme
 * switch, each read from and written straight to the injected PreferencesHelper. onCreate picks
 * the theme and layout from the stored theme value and wires the views in initialize.
 * setPreviousValue then restores the saved switch states before attaching their change listeners.
 * It also asks the presenter for user details, and the reply arrives in userSaved. Length rows
 * open a number-picker dialog that saves on confirm, tick switches can start or stop sound
 * services, and a downward swipe or back press returns to TimerActivity.
 */
package com.fendavel.focusbooster.ui.activities;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import biz.kasual.materialnumberpicker.MaterialNumberPicker;

import com.fendavel.focusbooster.R;
import com.fendavel.focusbooster.api.local.PreferencesHelper;
import com.fendavel.focusbooster.api.model.LoginResponse;
import com.fendavel.focusbooster.api.model.user.UserResponse;
import com.fendavel.focusbooster.presenter.LoginPresenter;
import com.fendavel.focusbooster.ui.base.BaseActivity;
import com.fendavel.focusbooster.ui.service.SessionTickSound;
import com.fendavel.focusbooster.ui.service.UpdaterService;
import com.fendavel.focusbooster.ui.views.LoginView;
import com.github.pwittchen.swipe.library.Swipe;
import com.github.pwittchen.swipe.library.SwipeListener;

import javax.inject.Inject;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class PreferencesActivity extends BaseActivity implements LoginView {


        /**
         * Holds this activity so the anonymous click listeners below can build dialogs with it.
         */
        Context context;
        /**
         * Filled by getActivityComponent().inject in onCreate, so it is null before that call.
         */
        @Inject
        LoginPresenter loginPresenter;
        @Inject
        PreferencesHelper preferencesHelper;
        LinearLayout llsessionTick,llsessionComplete,llbreakTick,llbreakComplete,llSession,llbreak;
        Switch sessionSoundCheck,sessionTick;

        Switch sessionCompleteSoundCheck,sessionComplete;

        Switch breakSoundCheck,breakTick;

        Switch breakCompleteSoundCheck,breakComplete;

        CheckBox checkBox5;
        String[] spinnerValues ={"light","dark"};
        SeekBar breakSeek,sessionSeek;


        TextView tvBreak,tvSession;
        ImageView cross;
        MaterialNumberPicker materialNumberPicker;
        Switch darkOn;
        int sessionValue,breakValue;
        Swipe swipe;
        /**
         * Set on the first downward swipe movement so later movement events of the same gesture
         * don't launch TimerActivity again; reset in onResume.
         */
        boolean isSlide=false;
        boolean isFirst=false;
    Button breakTickingYes,breakTickingNo,sessionTickingYes,sessionTickingNo,breakCompleteYes,breakCompleteNo,sessionCompleteYes,sessionCompleteNo,minWindowYes,minWindowNo;


        Spinner spinner;
    public static int i;


    /**
     * Stored minute values, read once in onCreate only to fill the two summary labels.
     */
    long storeSessionValue,storeBreakValue;
    @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // Injection must run before the theme check below, which already reads
            // preferencesHelper.
            getActivityComponent().inject(this);
        // setTheme has to come before setContentView so the layout inflates with the chosen
        // theme's attributes; 0 means light and any other value dark.
        if (preferencesHelper.getTheme()==0) {
            setTheme(R.style.AppTheme_NoActionBar);
        }else {
            setTheme(R.style.BlackTheme);
        }



        // The light and dark layouts must both define every view id that initialize looks up, or a
        // cast below would fail on null.
        if (preferencesHelper.getTheme()==0) {
            setContentView(R.layout.pref_layout);
        }else {
            setContentView(R.layout.pref_layout_dark);
        }




            // The view is attached before userDetails is requested so the presenter can call back
            // into userSaved.
            loginPresenter.attachView(this);
        context = this;
        // initialize must run first because setPreviousValue uses the switches it finds.
        initialize();
        setPreviousValue();
        // Requests the account details with the stored token; the result is handled asynchronously
        // in userSaved.
        loginPresenter.userDetails(preferencesHelper.getToken());
            storeSessionValue = preferencesHelper.getSessionValue();
            storeBreakValue = preferencesHelper.getBreakValue();

            // Chooses singular or plural: a stored 25 shows "25 minutes", 1 shows "1 minute", and
            // 0 also takes the singular branch.
            if (storeSessionValue>1) {
                tvSession.setText(storeSessionValue + " minutes");
            }else{
                tvSession.setText(storeSessionValue + " minute");
            }
            if (storeBreakValue>1){
                tvBreak.setText(storeBreakValue+" minutes");
            }else {
                tvBreak.setText(storeBreakValue+" minute");
            }


            llSession.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A new dialog is built on every tap; its picker goes into the shared
                    // materialNumberPicker field, which the Yes listener reads back.
                    final Dialog dialog = new Dialog(context);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    if (preferencesHelper.getTheme()==0) {
                        dialog.setContentView(R.layout.layout_picker_light);
                    }else{
                        dialog.setContentView(R.layout.layout_picker_dark);

                    }

                    materialNumberPicker = (MaterialNumberPicker)dialog.findViewById(R.id.sessionPicker);
                    // Session lengths are limited to 1–90 minutes by the picker.
                    materialNumberPicker.setMaxValue(90);
                    materialNumberPicker.setMinValue(1);
                    // The stored long is cast to int for the picker.
                    materialNumberPicker.setValue((int)preferencesHelper.getSessionValue());
                    TextView subText = (TextView) dialog.findViewById(R.id.subtext);
                    subText.setText("Set the session length in minutes");
                    TextView btnYes = (TextView)  dialog.findViewById(R.id.yes);
                    btnYes.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Same plural rule as in onCreate, applied to the value just picked.
                            if (materialNumberPicker.getValue()>1) {


                                tvSession.setText(materialNumberPicker.getValue() + " minutes");
                            }else{
                                tvSession.setText(materialNumberPicker.getValue() + " minute");
                            }
                            // The new length is persisted only on Yes; No dismisses without
                            // saving.
                            preferencesHelper.setSessionValue(materialNumberPicker.getValue());
                            dialog.dismiss();
                        }
                    });
                    TextView btnNo = (TextView) dialog.findViewById(R.id.no);
                    btnNo.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                        }
                    });
                    // The dialog's current window attributes are copied and then widened to full
                    // screen width, centred, with height fitted to content.
                    WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
                    lp.copyFrom(dialog.getWindow().getAttributes());
                    lp.gravity = Gravity.CENTER;
                    lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                    lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
                    dialog.getWindow().setAttributes(lp);
                    dialog.show();

                }
            });

            // Reuses the session picker layout, relabelling its title and subtitle for the break
            // and narrowing the range to 1–30 minutes.
            llbreak.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    final Dialog dialog = new Dialog(context);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    if (preferencesHelper.getTheme()==0) {
                        dialog.setContentView(R.layout.layout_picker_light);
                    }else{
                        dialog.setContentView(R.layout.layout_picker_dark);

                    }
                    TextView timeLength  = (TextView)dialog.findViewById(R.id.timertext);
                    TextView subText = (TextView) dialog.findViewById(R.id.subtext);
                    subText.setText("Set the break length in minutes");
                    timeLength.setText("Break Length");
                    materialNumberPicker = (MaterialNumberPicker)dialog.findViewById(R.id.sessionPicker);
                    materialNumberPicker.setMaxValue(30);
                    materialNumberPicker.setMinValue(1);
                    materialNumberPicker.setValue(preferencesHelper.getBreakValue());

                    TextView btnYes = (TextView)  dialog.findViewById(R.id.yes);
                    btnYes.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (materialNumberPicker.getValue()>1) {
                                tvBreak.setText(materialNumberPicker.getValue() + " minutes");

                            }else{
                                tvBreak.setText(materialNumberPicker.getValue() + " minute");
                            }
                            // Saves the break length, then closes the dialog.
                            preferencesHelper.setBreakValue(materialNumberPicker.getValue());                            dialog.dismiss();
                        }
                    });
                    TextView btnNo = (TextView) dialog.findViewById(R.id.no);
                    btnNo.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                        }
                    });
                    WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
                    lp.copyFrom(dialog.getWindow().getAttributes());
                    lp.gravity = Gravity.CENTER;
                    lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                    lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
                    dialog.getWindow().setAttributes(lp);
                    dialog.show();



                }
            });

            // Gesture detector fed from dispatchTouchEvent; of its callbacks, only onSwipingDown
            // does anything.
            swipe = new Swipe();
        swipe.setListener(new SwipeListener() {
            @Override
            public void onSwipingLeft(MotionEvent event) {

            }

            @Override
            public void onSwipedLeft(MotionEvent event) {

            }

            @Override
            public void onSwipingRight(MotionEvent event) {

            }

            @Override
            public void onSwipedRight(MotionEvent event) {

            }

            @Override
            public void onSwipingUp(MotionEvent event) {

            }

            @Override
            public void onSwipedUp(MotionEvent event) {

            }

            @Override
            public void onSwipingDown(MotionEvent event) {
                // On the first downward movement this opens TimerActivity in a fresh task with the
                // slide animation and finishes this screen.
                if (!isSlide){
                    isSlide=true;
                    Intent i = new Intent(getApplicationContext(), TimerActivity.class);
                    i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                            Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(i);
                    overridePendingTransition(R.animator.top_down, R.animator.skide_out);
                    finish();

                }

            }

            @Override
            public void onSwipedDown(MotionEvent event) {

            }
        });

    }

        @Override
        public boolean dispatchTouchEvent(MotionEvent event) {
            // Each touch goes to the swipe detector first and then to normal dispatch, so child
            // views still get their clicks.
            swipe.dispatchTouchEvent(event);
            return super.dispatchTouchEvent(event);
        }

        @Override
        protected void attachBaseContext(Context newBase) {
            // Wraps the base context with Calligraphy so views inflated by this activity get its
            // font handling.
            super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
        }

        /**
         * Looks up views and adds the row and close-icon click handlers; the switch listeners are
         * attached later in setPreviousValue.
         */
        private void initialize(){
            tvBreak = (TextView)findViewById(R.id.tvBreak);
            tvSession = (TextView)findViewById(R.id.tvSession);
            sessionSoundCheck = (Switch)findViewById(R.id.sessionSoundCheck);
            sessionCompleteSoundCheck = (Switch)findViewById(R.id.sessionCompleteSoundCheck);
            breakSoundCheck = (Switch)findViewById(R.id.breakSoundCheck);
            breakCompleteSoundCheck = (Switch)findViewById(R.id.breakCompleteSoundCheck);
            llsessionComplete = (LinearLayout)findViewById(R.id.llsessionComplete);
            llsessionTick = (LinearLayout)findViewById(R.id.llsessionTick);
            llbreakTick = (LinearLayout)findViewById(R.id.llbreakTick);
            llbreakComplete = (LinearLayout)findViewById(R.id.llbreakComplete);
            darkOn = (Switch) findViewById(R.id.darkOn);
            llSession = (LinearLayout)findViewById(R.id.llSession);
            llbreak = (LinearLayout)findViewById(R.id.llBreak);

            // darkOn has no listener yet at this point, so setting its state here doesn't trigger
            // the theme restart.
            if (preferencesHelper.getTheme()>0){
                darkOn.setChecked(true);
            }else {
                darkOn.setChecked(false);
            }
            // Tapping the whole row flips the switch, which fires the switch's change listener, so
            // the stored value and services update just as if the switch were tapped.
            llsessionTick.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (sessionSoundCheck.isChecked()){
                        sessionSoundCheck.setChecked(false);
                    }else {
                        sessionSoundCheck.setChecked(true);
                    }
                }
            });
            llsessionComplete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (sessionCompleteSoundCheck.isChecked()){
                        sessionCompleteSoundCheck.setChecked(false);
                    }else {
                        sessionCompleteSoundCheck.setChecked(true);
                    }
                }
            });
            llbreakTick.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (breakSoundCheck.isChecked()){
                        breakSoundCheck.setChecked(false);
                    }else {
                        breakSoundCheck.setChecked(true);
                    }

                }
            });
            llbreakComplete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (breakCompleteSoundCheck.isChecked()){
                        breakCompleteSoundCheck.setChecked(false);
                    }else {
                        breakCompleteSoundCheck.setChecked(true);
                    }
                }
            });
            // The close icon goes through onBackPressed, so it also returns to TimerActivity.
            cross = (ImageView)findViewById(R.id.tool_text);
            cross.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onBackPressed();
                }
            });
        }

        // Sound settings are stored as 1 (on) or 2 (off); other values leave the switch as it is.
        private void setPreviousValue(){
            // A missing key yields -1, which matches neither branch and leaves the switch as the
            // layout set it.
            if (preferencesHelper.getInt(PreferencesHelper.SESSION_TICK_SOUND, -1) == 1) {
                sessionSoundCheck.setChecked(true);
            } else if (preferencesHelper.getInt(PreferencesHelper.SESSION_TICK_SOUND, -1) == 2) {
                sessionSoundCheck.setChecked(false);
            }

            if (preferencesHelper.getInt(PreferencesHelper.SESSION_COMPLETE_SOUND, -1) == 1) {
                sessionCompleteSoundCheck.setChecked(true);
            } else if (preferencesHelper.getInt(PreferencesHelper.SESSION_COMPLETE_SOUND, -1) == 2) {
                sessionCompleteSoundCheck.setChecked(false);
            }

            if (preferencesHelper.getInt(PreferencesHelper.BREAK_TICK_SOUND, -1) == 1) {
                breakSoundCheck.setChecked(true);
            } else if (preferencesHelper.getInt(PreferencesHelper.BREAK_TICK_SOUND, -1) == 2) {
                breakSoundCheck.setChecked(false);
            }

            if (preferencesHelper.getInt(PreferencesHelper.BREAK_COMPLETE_SOUND, -1) == 1) {
                breakCompleteSoundCheck.setChecked(true);
            } else if (preferencesHelper.getInt(PreferencesHelper.BREAK_COMPLETE_SOUND, -1) == 2) {
                breakCompleteSoundCheck.setChecked(false);
            }

            // Listeners are attached only after the saved states are restored, so restoring
            // doesn't write the values back or start and stop services.
            sessionSoundCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                    if (isChecked) {
                        preferencesHelper.putInt(PreferencesHelper.SESSION_TICK_SOUND, 1);
                        // The tick sound service is touched only while the stored "isTimerOn" flag
                        // is true; otherwise only the preference changes.
                        if (preferencesHelper.getBoolean("isTimerOn", false)) {
                            Intent intent = new Intent(getApplicationContext(), SessionTickSound.class);
                            // Passes "timer_sound" = "on" to SessionTickSound with the start
                            // request.
                            intent.putExtra("timer_sound", "on");
                            startService(intent);

                        }
                    } else {
                        preferencesHelper.putInt(PreferencesHelper.SESSION_TICK_SOUND, 2);
                        if (preferencesHelper.getBoolean("isTimerOn", false)) {
                            stopService(new Intent(getApplicationContext(), SessionTickSound.class));
                        }
                    }
                }
            });
            // Completion sound switches only store 1 or 2 and start no service.
            sessionCompleteSoundCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        preferencesHelper.putInt(PreferencesHelper.SESSION_COMPLETE_SOUND, 1);
                    } else {
                        preferencesHelper.putInt(PreferencesHelper.SESSION_COMPLETE_SOUND, 2);
                    }
                }
            });
            // The break tick sound uses UpdaterService, gated by the "isBreakTimerOn" flag
            // instead.
            breakSoundCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        preferencesHelper.putInt(PreferencesHelper.BREAK_TICK_SOUND, 1);
                        if (preferencesHelper.getBoolean("isBreakTimerOn", false)) {
                            startService(new Intent(getApplicationContext(), UpdaterService.class));

                        }
                    } else {
                        preferencesHelper.putInt(PreferencesHelper.BREAK_TICK_SOUND, 2);
                        if (preferencesHelper.getBoolean("isBreakTimerOn", false)) {
                            stopService(new Intent(getApplicationContext(), UpdaterService.class));
                        }
                    }
                }
            });

            breakCompleteSoundCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        preferencesHelper.putInt(PreferencesHelper.BREAK_COMPLETE_SOUND, 1);
                    } else {
                        preferencesHelper.putInt(PreferencesHelper.BREAK_COMPLETE_SOUND, 2);
                    }

                }
            });


            // A theme change stores 1 for dark or 0 for light and launches a new
            // PreferencesActivity without animation, so onCreate applies the new theme and layout.
            darkOn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {

                    // The dark branch also finishes this instance before suppressing the
                    // transition.
                    if (isChecked){
                        preferencesHelper.setTheme(1);
                        Intent intent = new Intent(getApplicationContext(), PreferencesActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                        finish();
                        overridePendingTransition(0, 0);


                    }else {
                        preferencesHelper.setTheme(0);
                        Intent intent = new Intent(getApplicationContext(), PreferencesActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                        overridePendingTransition(0, 0);

                    }
                }
            });
        }

        @Override
        public void onResume() {
            super.onResume();
            // Re-arms the downward swipe each time this screen comes back to the foreground.
            isSlide = false;
        }

        @Override
        public void onBackPressed() {
            // The default back handling runs first, then TimerActivity is started explicitly with
            // CLEAR_TOP and NEW_TASK so it is shown even if no such screen is below this one.
            super.onBackPressed();
            Intent intent = new Intent(PreferencesActivity.this, TimerActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);

            finish();



        }

        /**
         * These LoginView callbacks do nothing on this screen; only userSaved acts.
         */
        @Override
        public void showProgress() {

        }

        @Override
        public void hideProgress() {

        }

        @Override
        public void loginSuccess(LoginResponse loginResponse) {

        }

        @Override
        public void loginFailed() {

        }

        @Override
        public void userSaved(UserResponse userResponse) {
            // Stores the username and the client flag from the presenter's user-details reply.
            hideProgressDialog();
            preferencesHelper.putString("name",userResponse.getUsername());
            preferencesHelper.putBoolean("have_clients",userResponse.getFunctionality().getDoesHave().getClients());
            // The session limit is compared as text: the string "POSITIVE_INFINITY" is stored as
            // "infinity", and any other value is stored as its toString form.
            if (userResponse.getFunctionality().getCanHave().getSessions().toString().equals("POSITIVE_INFINITY")){
                    preferencesHelper.putString("max-sessions","infinity");

                }else {
                    preferencesHelper.putString("max-sessions", userResponse.getFunctionality().getCanHave().getSessions().toString());
                // "payment" is written as false only in the finite-limit branch.
                preferencesHelper.putBoolean("payment",false);
                }
        }
}
