/*
 * Runs a countdown session followed by a break on one screen, with the play view as the single
 * control. Phase and timing live in PreferencesHelper: "sessionOn" for the running phase, "isON"
 * for what the next tap does, "lastSession" for the phase length in minutes and a start time in
 * seconds. Because of this the CountDownTimers are cancelled in onPause and rebuilt in onResume
 * from the elapsed time. A finished session moves on to the break, and a stopped one offers to
 * save its minutes through SessionPresenter or to Realm for SyncService. AlarmManager alarms and a
 * session-limit dialog cover an expiry away from the screen and a reached limit.
 */
package com.fendavel.focusbooster.ui.activities;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fendavel.focusbooster.R;
import com.fendavel.focusbooster.api.local.PreferencesHelper;
import com.fendavel.focusbooster.api.model.LabelSortModel;
import com.fendavel.focusbooster.api.model.SaveTimeResponse;
import com.fendavel.focusbooster.api.model.user.SaveTimeModelRealm;
import com.fendavel.focusbooster.presenter.SessionPresenter;
import com.fendavel.focusbooster.ui.base.BaseActivity;
import com.fendavel.focusbooster.ui.service.BreakExpiredReceiver;
import com.fendavel.focusbooster.ui.service.BreakService;
import com.fendavel.focusbooster.ui.service.SessionTickSound;
import com.fendavel.focusbooster.ui.service.SyncService;
import com.fendavel.focusbooster.ui.service.TimerExpiredReceiver;
import com.fendavel.focusbooster.ui.service.UpdaterService;
import com.fendavel.focusbooster.ui.views.SessionView;
import com.fendavel.focusbooster.utils.HelperClass;
import com.github.lzyzsd.circleprogress.DonutProgress;
import com.github.pwittchen.swipe.library.Swipe;
import com.github.pwittchen.swipe.library.SwipeListener;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.Calendar;

import javax.inject.Inject;

import org.joda.time.DateTime;

import uk.co.chrisjenx.calligraphy.CalligraphyConfig;
import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

/**
 * Also serves as the SessionView for SessionPresenter: saveTime and respOnline show the saved
 * banner, and errOnline and makePayment halt all timing behind the upgrade dialog.
 */
public class TimerActivity extends BaseActivity implements SessionView {


    public static final String BROADCAST_ACTION_PAUSE = "com.digitnoir.clockwise.pause";
    public static final String BROADCAST_ACTION_PAUSE_ANTI = "com.digitnoir.anticlockwise.pause";
    /**
     * Set true when a session starts; being static, it outlives this activity instance.
     */
    public static Boolean isClicked = false;
    private static final int TIMER_LENGHT = 1;
    /**
     * Minutes left as two-digit text, rewritten on every tick of either countdown; the stop branch
     * parses it to work out rem.
     */
    String min = "0";
    /**
     * Length in minutes of the phase being timed. It holds the session length at start and is
     * replaced by the break length when the break begins. onResume reloads it from "lastSession".
     */
    int lastSessionTime = 1;
    int lastBreakTime = 1;
    String sessionTime = "1";
    String breakTime = "1";
    int sessionValueCurr = 1;
    BroadcastReceiver recieverAntiClockwise = null;
    @BindView(R.id.settings)
    ImageView settings;
    @BindView(R.id.user)
    ImageView user;
    @BindView(R.id.saveLayout)
    LinearLayout llSaveLayout;
    @BindView(R.id.llParentlayout)
    LinearLayout llParentlayout;
    @BindView(R.id.savLayout)
    LinearLayout llSavLayout;
    @Inject
    PreferencesHelper preferencesHelper;
    /**
     * Minutes the stopped session actually ran; the save dialog offers this number, and
     * sendTimeOnline and sendTimeOffline store it.
     */
    int rem = 1;
    TextView time_tv;
    LinearLayout llLabel;
    LinearLayout llClient;
    TextView tvlabel;
    TextView etClient;
    TextView etLabel;
    ImageView imPlay;

    LinearLayout linearLayoutLabels;
    DonutProgress circularProgressBar;
    GestureDetector gestureDetector;
    String client_id;
    /**
     * Set by the first swipe callback so that one drag opens only one screen; onResume clears it.
     */
    boolean isSlide = false;
    Swipe swipe;
    long mins;
    String time;

    Realm realm;
    MediaPlayer mediaPlayer;

    /**
     * One record per activity instance. It is filled in when a session starts and again when it
     * stops, then written to Realm or sent through the presenter.
     */
    SaveTimeModelRealm saveTimeModel;
    /**
     * Local date-time text of the session start, copied into the record and into the alarm intent.
     */
    String start_time;
    private CountDownTimer mCountDownTimer;
    /**
     * Seconds left when the session countdown was built; the progress formula uses it to count the
     * time that had already passed before a resume.
     */
    private long mTimeToGo;
    private CountDownTimer breakCountDownTimer;
    /**
     * Seconds left when the break countdown was built; it plays the same role for the break ring.
     */
    private long breakToGo;
    LinearLayout llLayout;
    private TimerState mState;
    int breakValue;
    int sessionValue;
    Intent serviceIntent;

    @Inject
    SessionPresenter sessionPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to come first: preferencesHelper and sessionPresenter stay null until
        // then, and the theme choice below already reads preferences.
        getActivityComponent().inject(this);
        // The theme must be applied before setContentView so the inflated layout picks it up.
        if (preferencesHelper.getTheme() == 0)
            setTheme(R.style.AppTheme_NoActionBar);
        else
            setTheme(R.style.BlackTheme);
        saveTimeModel = new SaveTimeModelRealm();
        setContentView(R.layout.activity_timer);
        // ButterKnife fills the @BindView fields that the listeners below use. initialize then
        // fills the remaining views by id, and the dark-theme colours further down need etLabel
        // and etClient from it.
        ButterKnife.bind(this);
        initialize();
        sessionPresenter.attachView(this);
        realm = Realm.getDefaultInstance();
        // A new instance starts with "isON" 0, so a tap would start a session. onResume restores 1
        // or 3 when a stored phase still has time left.
        preferencesHelper.putInt("isON", 0);
        circularProgressBar = (DonutProgress) findViewById(R.id.yourCircularProgressbar);
        circularProgressBar.setShowText(false);
        if (preferencesHelper.getTheme() == 0)
            circularProgressBar.setUnfinishedStrokeColor(ContextCompat.getColor(this, R.color.defaul_pr));
        else {
            circularProgressBar.setUnfinishedStrokeColor(ContextCompat.getColor(this, R.color.dark_progress_color));


            etLabel.setTextColor(getResources().getColor(R.color.sky));
            etClient.setTextColor(getResources().getColor(R.color.sky));
        }
        circularProgressBar.setUnfinishedStrokeWidth(getResources().getDimension(R.dimen.progressBarWidth));
        time_tv = (TextView) findViewById(R.id.textView);
        // Both running flags start false on every creation; initTimer and initBreaKTimer set them
        // true again when a countdown resumes.
        preferencesHelper.putBoolean("isTimerOn", false);
        preferencesHelper.putBoolean("isBreakTimerOn", false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Tabular figures give every digit the same width, so the countdown text does not
            // jitter; the call exists from API 21.
            time_tv.setFontFeatureSettings("tnum");
        }
        // Pads a one-digit session length, so 5 shows as "05:00" and 25 as "25:00".
        if (String.valueOf(preferencesHelper.getSessionValue()).length() == 1) {
            time_tv.setText("0" + preferencesHelper.getSessionValue() + ":00");
        } else
            time_tv.setText(preferencesHelper.getSessionValue() + ":00");

        etClient.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(getApplicationContext(), ClientsActivity.class);
                // Request code 2 marks the client picker and 1 the label picker; onActivityResult
                // tells the two results apart by these numbers.
                startActivityForResult(i, 2);
            }
        });
        etLabel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(getApplicationContext(), LabelsActivity.class);
                startActivityForResult(i, 1);
            }
        });

        user.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getApplicationContext(), AccountActivity.class));
                overridePendingTransition(R.animator.top_down, R.animator.skide_out);
            }
        });

        settings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e("Settings", "Clicked");
                startActivity(new Intent(getApplicationContext(), PreferencesActivity.class));
                overridePendingTransition(R.animator.bottom_up, R.animator.still);
            }
        });
        // Swipe turns the touch events passed in from dispatchTouchEvent into direction callbacks.
        // Only the swiping-up and swiping-down callbacks do anything.
        swipe = new Swipe();

        swipe.setListener(new SwipeListener() {
            @Override
            public void onSwipingLeft(final MotionEvent event) {

            }

            @Override
            public void onSwipedLeft(final MotionEvent event) {

            }

            @Override
            public void onSwipingRight(final MotionEvent event) {

            }

            @Override
            public void onSwipedRight(final MotionEvent event) {

            }

            @Override
            public void onSwipingUp(final MotionEvent event) {
                // The swiping callback fires many times during one drag, so isSlide lets only the
                // first one open settings through its click listener.
                if (!isSlide) {
                    isSlide = true;
                    settings.callOnClick();
                }
            }

            @Override
            public void onSwipedUp(final MotionEvent event) {

            }

            @Override
            public void onSwipingDown(final MotionEvent event) {
                // Swiping down opens the account screen the same way, through the user view's
                // click listener.
                if (!isSlide) {
                    isSlide = true;
                    user.callOnClick();
                }
            }

            @Override
            public void onSwipedDown(final MotionEvent event) {

            }

        });
    }

    private void initialize() {
        etClient = (TextView) findViewById(R.id.etClient);
        etLabel = (TextView) findViewById(R.id.etLabel);
        imPlay = (ImageView) findViewById(R.id.imPlay);
        llLayout = (LinearLayout) findViewById(R.id.llLayout);
        llClient = (LinearLayout) findViewById(R.id.llClient);
        llLabel = (LinearLayout) findViewById(R.id.llLabel);
        tvlabel = (TextView) findViewById(R.id.tvBreak);
        if (preferencesHelper.getBoolean("have_clients", true))
            llClient.setVisibility(View.VISIBLE);
        else
            llClient.setVisibility(View.INVISIBLE);
        etClient.setClickable(true);
        etLabel.setClickable(true);
        System.out.print("have_clients " + preferencesHelper.getBoolean("have_clients", true) + "\n");
    }

    /**
     * Every touch reaches the Swipe detector before normal dispatch, so a swipe is seen even when
     * it starts over a child view that would consume it.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        swipe.dispatchTouchEvent(event);
        return super.dispatchTouchEvent(event);
    }

    /**
     * Rebuilds the screen from preferences. It retries a pending record, refreshes labels and
     * clients, and starts SyncService two seconds later. It then restores the running session, the
     * running break or the idle layout according to "sessionOn".
     */
    @Override
    protected void onResume() {
        isSlide = false;
        super.onResume();
        // Opened on every resume and closed in onPause. The reference taken in onCreate lasts until
        // onDestroy, so onActivityResult, which runs before onResume, finds it open.
        realm = Realm.getDefaultInstance();
        // A record with tempSave true is one the break countdown wrote just before showing the
        // session-limit dialog. It is resent only while that dialog is not open.
        SaveTimeModelRealm sessions = realm.where(SaveTimeModelRealm.class).equalTo("tempSave", true)
                .findFirst();
        if (sessions != null && !preferencesHelper.getBoolean("paymentDialog", false))
            sessionPresenter.saveTimeOnline(sessions);
        sessionPresenter.getLabels(preferencesHelper.getToken());
        sessionPresenter.getClients(preferencesHelper.getToken());

        if (preferencesHelper.getTheme() == 0)

            circularProgressBar.setFinishedStrokeColor(ContextCompat.getColor(this, R.color.defaul_pr));
        else {
            circularProgressBar.setFinishedStrokeColor(ContextCompat.getColor(this, R.color.dark_progress_color));


            etLabel.setTextColor(getResources().getColor(R.color.sky));
            etClient.setTextColor(getResources().getColor(R.color.sky));
            etLabel.setHintTextColor(getResources().getColor(R.color.sky));
            etClient.setHintTextColor(getResources().getColor(R.color.sky));
        }
        circularProgressBar.setUnfinishedStrokeWidth(getResources().getDimension(R.dimen.backgroundProgressBarWidth));
        // The sync service starts two seconds after the screen resumes, through a Handler posting
        // to this thread.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent serviceIntent = new Intent(TimerActivity.this.getApplicationContext(), SyncService.class);
                startService(serviceIntent);
            }
        }, 2000);


        // "lastSession" holds the length of the phase that was running: the session length, or the
        // break length once the break has begun; -1 when nothing is stored.
        lastSessionTime = preferencesHelper.getInt("lastSession", -1);
        if (String.valueOf(preferencesHelper.getSessionValue()).length() == 1) {
            time_tv.setText("0" + preferencesHelper.getSessionValue() + ":00");
        } else
            time_tv.setText(preferencesHelper.getSessionValue() + ":00");
        System.out.println("breaktimer" + preferencesHelper.getStartTime());
        Log.e("sessiononType", "" + preferencesHelper.getInt("sessionOn", 100));

        // "sessionOn" is 1 while a session runs, 2 while a break runs, and -1 or 0 when idle.
        if (preferencesHelper.getInt("sessionOn", -1) == 1) {
            // Restarts the countdown from the stored start time, or leaves it stopped if the
            // session ran out while the screen was away.
            initTimer();

            if (preferencesHelper.getLabel().length() > 0) {

                llLabel.setVisibility(View.VISIBLE);

                etLabel.setText(preferencesHelper.getLabel());
            } else
                etLabel.setVisibility(View.INVISIBLE);
            if (preferencesHelper.getBoolean("have_clients", true))
                if (preferencesHelper.getClientId().length() > 0) {
                    llClient.setVisibility(View.VISIBLE);

                    etClient.setText(preferencesHelper.getClient());
                } else
                    llClient.setVisibility(View.INVISIBLE);

        } else if (preferencesHelper.getInt("sessionOn", -1) == 2) {
            // lastSessionTime already holds the break length here, so the break is measured from
            // its own start.
            initBreaKTimer();

        } else if (preferencesHelper.getInt("sessionOn", -1) == -1 || preferencesHelper.getInt("sessionOn", -1) == 0) {

            // Idle: show the play icon, unlock the label and client pickers and show their stored
            // values.
            imPlay.setImageResource(R.drawable.ic_play);
            etClient.setEnabled(true);
            etLabel.setEnabled(true);

            if (String.valueOf(preferencesHelper.getSessionValue()).length() == 1) {
                time_tv.setText("0" + preferencesHelper.getSessionValue() + ":00");
            } else
                time_tv.setText(preferencesHelper.getSessionValue() + ":00");
            if (preferencesHelper.getTheme() == 0) {
                circularProgressBar.setFinishedStrokeColor(ContextCompat.getColor(this, R.color.defaul_pr));
                etLabel.setTextColor(getResources().getColor(R.color.sky));
                etClient.setTextColor(getResources().getColor(R.color.sky));
                etLabel.setHintTextColor(getResources().getColor(R.color.sky));
                etClient.setHintTextColor(getResources().getColor(R.color.sky));
            } else {
                circularProgressBar.setFinishedStrokeColor(ContextCompat.getColor(this, R.color.dark_progress_color));
                etLabel.setTextColor(getResources().getColor(R.color.sky));
                etClient.setTextColor(getResources().getColor(R.color.sky));
                etLabel.setHintTextColor(getResources().getColor(R.color.sky));
                etClient.setHintTextColor(getResources().getColor(R.color.sky));
            }
            circularProgressBar.setUnfinishedStrokeWidth(getResources().getDimension(R.dimen.backgroundProgressBarWidth));
            llLabel.setVisibility(View.VISIBLE);
            if (preferencesHelper.getBoolean("have_clients", true))
                llClient.setVisibility(View.VISIBLE);
            else
                llClient.setVisibility(View.INVISIBLE);
            etLabel.setVisibility(View.VISIBLE);
            tvlabel.setVisibility(View.INVISIBLE);
            if (preferencesHelper.getClient().length() > 0) {
                etClient.setText(preferencesHelper.getClient());
            }
            if (preferencesHelper.getLabel().length() > 0) {
                etLabel.setText(preferencesHelper.getLabel());
            }

        }

    }

    @Override
    protected void onPause() {
        // Countdowns stop while the screen is hidden; onResume works out what is left from the
        // stored start time, so no elapsed time is lost.
        super.onPause();
        if (mediaPlayer != null)
            mediaPlayer.pause();

        if (preferencesHelper.getInt("sessionOn", -1) == 1) {
            // Null when the session ran out while away, so initTimer started no countdown.
            if (mCountDownTimer != null)
                mCountDownTimer.cancel();

        } else if (preferencesHelper.getInt("sessionOn", -1) == 2) {
            if (breakCountDownTimer != null)
                breakCountDownTimer.cancel();
        }
        realm.close();
    }

    /**
     * Current time in whole seconds since the epoch, the unit of every start time stored in
     * preferences.
     */
    private long getNow() {
        Calendar rightNow = Calendar.getInstance();
        return rightNow.getTimeInMillis() / 1000;
    }

    /**
     * Time left is the phase length in seconds minus the seconds since the stored start. For
     * example, a 25-minute session started 300 s ago leaves 1500 - 300 = 1200 s, so the countdown
     * resumes with "isON" 1. At 0 or below the full length is kept and "isON" becomes 0, so the
     * next tap starts a fresh session. A start time of 0, stored after a stop, counts as no
     * session.
     */
    private void initTimer() {
        long startSeconds = preferencesHelper.getStartTime();
        if (startSeconds > 0) {
            mTimeToGo = (lastSessionTime * 60) - (getNow() - startSeconds);

            if (mTimeToGo <= 0) {
                mTimeToGo = lastSessionTime * 60;

                preferencesHelper.putBoolean("isTimerOn", false);
                preferencesHelper.putInt("isON", 0);
            } else {
                preferencesHelper.putInt("isON", 1);
                startTimer();

                preferencesHelper.putBoolean("isTimerOn", true);
            }
        } else {
            mTimeToGo = lastSessionTime * 60;
            preferencesHelper.putBoolean("isTimerOn", false);
        }
    }

    /**
     * Same arithmetic for the break. lastSessionTime was loaded from "lastSession" and so holds
     * the break length. An expired break stores "isON" -1, which the click handler treats like
     * idle and uses to start a new session.
     */
    private void initBreaKTimer() {
        long startSeconds = preferencesHelper.getStartTime();
        if (startSeconds > 0) {
            breakToGo = (lastSessionTime * 60) - (getNow() - startSeconds);

            if (breakToGo <= 0) {
                preferencesHelper.putInt("isON", -1);
            } else {
                preferencesHelper.putBoolean("isBreakTimerOn", true);
                preferencesHelper.putInt("isON", 3);
                startBreakTimer();
            }
        } else {
            breakToGo = lastSessionTime * 60;
            preferencesHelper.putBoolean("isBreakTimerOn", false);
        }
    }

    /**
     * Runs the session countdown for mTimeToGo seconds, ticking every 100 ms, and locks the
     * pickers while it runs. The ring's maximum is the full length in hundredths of a second, so a
     * 25-minute session gives 150000 and each tick moves the ring.
     */
    private void startTimer() {

        etClient.setEnabled(false);
        etLabel.setEnabled(false);
        circularProgressBar.setMax(lastSessionTime * 60 * 100);
        mCountDownTimer = new CountDownTimer(mTimeToGo * 1000, 100) {
            public void onTick(long millisUntilFinished) {
                // Whole seconds left. For example, 1,199,950 ms gives 1199 s, shown as "19:59".
                long secondsLeft = millisUntilFinished / 1000;

                min = String.format("%02d", (secondsLeft / 60));
                time = String.format("%02d", (secondsLeft / 60)) + ":" + String.format("%02d", (secondsLeft % 60));

                time_tv.setText(time);
                // The two terms add up to full length minus time left, that is the hundredths
                // elapsed since the session began, also after a resume. Example: a 25-minute
                // session resumed with 1200 s left, at 1,200,000 ms left, gives (120000 - 120000)
                // + (150000 - 120000) = 30000, a fifth of the ring.
                int progress = (int) (mTimeToGo * 100 - (millisUntilFinished / 10)) + (int) ((lastSessionTime * 60 * 100) - (mTimeToGo * 100));

                System.out.println("progress" + progress + "m" + mTimeToGo + "t");
                imPlay.setImageResource(R.drawable.ic_stop);
                if (preferencesHelper.getTheme() == 0)
                    circularProgressBar.setUnfinishedStrokeColor(ContextCompat.getColor(getApplicationContext(), R.color.defaul_pr));
                else
                    circularProgressBar.setUnfinishedStrokeColor(ContextCompat.getColor(getApplicationContext(), R.color.dark_progress_color));
                circularProgressBar.setFinishedStrokeWidth(getResources().getDimension(R.dimen.backgroundProgressBarWidth));
                // Dividing by the length in seconds maps progress 0..max onto table indexes
                // 0..100; in the example 30000 / 1500 gives 20.
                circularProgressBar.setFinishedStrokeColor(Color.parseColor(colorList(progress / (lastSessionTime * 60))));
                circularProgressBar.setProgress(progress);
            }

            // At the end the pickers unlock and, in most cases, the ring fills and the break
            // begins. With no network, "payment" stored false and no payment dialog open, every
            // timer, service and alarm stops instead and the limit dialog appears.
            public void onFinish() {
                etClient.setEnabled(true);
                etLabel.setEnabled(true);
                if (mediaPlayer != null)
                    mediaPlayer.pause();
                circularProgressBar.setFinishedStrokeColor(ContextCompat.getColor(getApplicationContext(), R.color.sky));

                mCountDownTimer.cancel();
                // Break length in seconds, set before the branch so startBreakTimer has it; a
                // 5-minute break gives 300.
                breakToGo = preferencesHelper.getBreakValue() * 60;
                if (HelperClass.isNetworkAvailable(getApplicationContext())) {
                    // Cleared so that the break countdown's limit check stays off until the flag
                    // is set true again.
                    preferencesHelper.putBoolean("saveApiHit", false);
                    circularProgressBar.setProgress(circularProgressBar.getMax());
                    // From here on the running phase is the break. "sessionOn" becomes 2, the break
                    // length is stored under "lastSession" and the break start as the start time,
                    // so a resume counts the break from its own start.
                    preferencesHelper.putInt("sessionOn", 2);
                    preferencesHelper.putInt("lastSession", preferencesHelper.getBreakValue());
                    preferencesHelper.setStartTime(getNow());

                    lastSessionTime = preferencesHelper.getBreakValue();

                    startBreakTimer();
                } else if (!preferencesHelper.getBoolean("payment", true) && !preferencesHelper.getBoolean("paymentDialog", false)) {
                    if (breakCountDownTimer != null)
                        breakCountDownTimer.cancel();
                    makePayment();
                    stopService(new Intent(getApplicationContext(), UpdaterService.class));
                    removeAlarm();
                    removeBreakAlarm();

                    mCountDownTimer.cancel();
                } else {
                    // In every other case the saved banner shows, and the switch to the break
                    // happens exactly as on the online path.
                    saveTime();
                    circularProgressBar.setProgress(circularProgressBar.getMax());
                    preferencesHelper.putInt("sessionOn", 2);
                    preferencesHelper.putInt("lastSession", preferencesHelper.getBreakValue());
                    preferencesHelper.setStartTime(getNow());

                    lastSessionTime = preferencesHelper.getBreakValue();

                    startBreakTimer();
                }

            }
        }.start();

    }

    /**
     * Shows the break caption, hides the pickers and stores "isON" 3, so the next tap ends the
     * break. It sizes the ring from lastSessionTime, which every caller has already set to the
     * break length.
     */
    private void startBreakTimer() {
        tvlabel.setText("Your break finishes in...");
        tvlabel.setVisibility(View.VISIBLE);
        llClient.setVisibility(View.INVISIBLE);
        etLabel.setVisibility(View.GONE);
        preferencesHelper.putInt("isON", 3);
        circularProgressBar.setMax(lastSessionTime * 60 * 100);

        breakCountDownTimer = new CountDownTimer(breakToGo * 1000, 100) {


            public void onTick(long millisUntilFinished) {
                long secondsLeft = millisUntilFinished / 1000;
                // One-shot: when "showSuccess" is true the saved banner shows once and the flag is
                // cleared at once, so later ticks skip it.
                if (preferencesHelper.getBoolean("showSuccess", false)) {
                    preferencesHelper.putBoolean("showSuccess", false);
                    saveTime();
                }

                // When these three flags line up, all timing, services and alarms stop and the
                // session is written to Realm with tempSave true, so onResume can send it later.
                // makePayment then sets "paymentDialog", which keeps this block from running again
                // while the dialog is up.
                if (!preferencesHelper.getBoolean("payment", false) && !preferencesHelper.getBoolean("paymentDialog", false) && preferencesHelper.getBoolean("saveApiHit", false)) {
                    breakCountDownTimer.cancel();
                    stopService(new Intent(getApplicationContext(), UpdaterService.class));
                    removeAlarm();
                    removeBreakAlarm();
                    if (mCountDownTimer != null)
                        mCountDownTimer.cancel();
                    realm.executeTransaction(new Realm.Transaction() {
                        @Override
                        public void execute(Realm realm) {
                            if (preferencesHelper.getLabel().length() > 0)
                                saveTimeModel.setLabel(preferencesHelper.getLabel());
                            else
                                saveTimeModel.setLabel(null);
                            if (preferencesHelper.getClient().length() > 0) {
                                saveTimeModel.setClient_id(preferencesHelper.getClientId());
                                System.out.println("clientid" + preferencesHelper.getClientId());
                            } else
                                saveTimeModel.setClient_id(null);

                            // The full session length is stored as the minutes, and the session is
                            // marked completed, because the session ran out before the break
                            // began.
                            saveTimeModel.setMinutes((int) preferencesHelper.getSessionValue());
                            saveTimeModel.setKey(HelperClass.getTodaysEpochTime());
                            saveTimeModel.setTempSave(true);
                            saveTimeModel.setSessionCompleted(true);
                            saveTimeModel.setSessionStarted(start_time);
                            realm.copyToRealmOrUpdate(saveTimeModel);
                        }
                    });
                    makePayment();

                }
                min = String.format("%02d", (secondsLeft / 60));
                time = String.format("%02d", (secondsLeft / 60)) + ":" + String.format("%02d", (secondsLeft % 60));

                time_tv.setText(time);
                // Same elapsed-hundredths formula as the session, using breakToGo and the break
                // length.
                int progress = (int) (breakToGo * 100 - (millisUntilFinished / 10)) + (int) ((lastSessionTime * 60 * 100) - (breakToGo * 100));
                System.out.println("progress" + progress + "m" + breakToGo + "t" + lastSessionTime);
                imPlay.setImageResource(R.drawable.ic_stop);

                circularProgressBar.setFinishedStrokeWidth(getResources().getDimension(R.dimen.backgroundProgressBarWidth));
                circularProgressBar.setFinishedStrokeColor(ContextCompat.getColor(getApplicationContext(), R.color.sky));
                // The break ring runs backwards, max minus elapsed, so it empties as the break
                // passes. A fresh 5-minute break with 120 s gone shows 30000 - 12000 = 18000.
                circularProgressBar.setProgress(circularProgressBar.getMax() - progress);
            }


            // Puts back the idle layout, stores "sessionOn" -1 and recreates the activity. The new
            // onCreate resets "isON" to 0 and both running flags.
            public void onFinish() {

                if (mediaPlayer != null)
                    mediaPlayer.pause();
                circularProgressBar.setProgress(0);
                if (preferencesHelper.getTheme() == 0)

                    circularProgressBar.setUnfinishedStrokeColor(ContextCompat.getColor(getApplicationContext(), R.color.defaul_pr));
                else
                    circularProgressBar.setUnfinishedStrokeColor(ContextCompat.getColor(getApplicationContext(), R.color.dark_progress_color));

                if (String.valueOf(preferencesHelper.getSessionValue()).length() == 1) {
                    time_tv.setText("0" + preferencesHelper.getSessionValue() + ":00");
                } else
                    time_tv.setText(preferencesHelper.getSessionValue() + ":00");
                imPlay.setImageResource(R.drawable.ic_play);
                breakCountDownTimer.cancel();

                llLabel.setVisibility(View.VISIBLE);
                if (preferencesHelper.getBoolean("have_clients", true))
                    llClient.setVisibility(View.VISIBLE);
                tvlabel.setVisibility(View.INVISIBLE);
                if (preferencesHelper.getClient().length() > 0) {
                    etClient.setText(preferencesHelper.getClient());
                }
                if (preferencesHelper.getLabel().length() > 0) {
                    etLabel.setText(preferencesHelper.getLabel());
                }
                preferencesHelper.putInt("sessionOn", -1);
                recreate();

            }
        }.start();

    }

    /**
     * The play view's only handler; the stored "isON" picks the action. 0 or -1 start a session, 1
     * stops it and offers to save, and 2 ends the break. 3 and 4 reset and then re-enter with 5,
     * and 5 resets everything to idle.
     */
    @OnClick(R.id.imPlay)
    public void onButtonClicked() {

        AudioManager am =
                (AudioManager) getApplicationContext().getSystemService(Context.AUDIO_SERVICE);

        AudioManager.OnAudioFocusChangeListener afChangeListener = new AudioManager.OnAudioFocusChangeListener() {
            public void onAudioFocusChange(int focusChange) {

            }
        };

        // Asks for music-stream focus with a listener that ignores changes; if the request is
        // refused the tap does nothing at all.
        int result = am.requestAudioFocus(afChangeListener, AudioManager.STREAM_MUSIC,
                AudioManager.AUDIOFOCUS_GAIN);

        if (result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {


            // Anything but 0 and -1 means a phase is running or has just stopped; 0 and -1 fall
            // through to the start branch at the end.
            if (preferencesHelper.getInt("isON", 0) != 0 && preferencesHelper.getInt("isON", 0) != -1) {
                if (preferencesHelper.getInt("isON", 0) == 1) {
                    // Stopping a session: the tick sound, alarm and countdown end, the record is
                    // marked not completed and given an end time, and the icon turns to back.
                    stopService(new Intent(getApplicationContext(), SessionTickSound.class));
                    if (mediaPlayer != null)
                        mediaPlayer.pause();
                    removeAlarm();
                    mCountDownTimer.cancel();
                    tvlabel.setVisibility(View.INVISIBLE);
                    preferencesHelper.putInt("sessionOn", -1);
                    saveTimeModel.setSessionCompleted(false);
                    DateTime dt = DateTime.now();
                    saveTimeModel.setSessionEnded(dt.toLocalDateTime().toString());
                    pause();
                    imPlay.setImageResource(R.drawable.ic_back);

                    // Minutes run is the length minus the whole minutes left. For example, a
                    // 25-minute session stopped at 19:59 has min "19", so rem is 6 and the dialog
                    // offers 6:00.
                    rem = lastSessionTime - Integer.parseInt(min);


                    // Both buttons cancel the countdown, clear the start time and store "isON" 5,
                    // so the next tap resets the screen. The dialog can't be cancelled, so one of
                    // them has to be chosen.
                    new AlertDialog.Builder(TimerActivity.this)
                            .setMessage("Would you like to save " + rem + ":00 to your timesheet? ")
                            .setNegativeButton("NO", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int whichButton) {
                                    mCountDownTimer.cancel();
                                    preferencesHelper.setStartTime(0);
                                    imPlay.setImageResource(R.drawable.ic_back);
                                    preferencesHelper.putInt("isON", 5);
                                    llSaveLayout.setVisibility(View.GONE);
                                    dialog.dismiss();

                                }
                            }).setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {
                            mCountDownTimer.cancel();
                            preferencesHelper.setStartTime(0);


                            // Yes sends the record through the presenter when a network is up;
                            // otherwise it writes the record to Realm and leaves the upload to
                            // SyncService.
                            if (HelperClass.isNetworkAvailable(getApplicationContext()))
                                sendTimeOnline();
                            else
                                sendTimeOffline();

                            imPlay.setImageResource(R.drawable.ic_back);
                            preferencesHelper.putInt("isON", 5);
                            llSaveLayout.setVisibility(View.GONE);
                            dialog.dismiss();


                        }
                    }).setCancelable(false).show();

                } else if (preferencesHelper.getInt("isON", -1) == 2) {
                    // Ends the break without recreating: the break service and countdown stop, the
                    // pickers show again and "isON" becomes 0, so the next tap starts a session.
                    stopService(new Intent(getApplicationContext(), BreakService.class));

                    if (mediaPlayer != null)
                        mediaPlayer.pause();

                    llSavLayout.setVisibility(View.GONE);
                    breakCountDownTimer.cancel();
                    tvlabel.setVisibility(View.INVISIBLE);
                    etLabel.setVisibility(View.VISIBLE);
                    if (preferencesHelper.getBoolean("have_clients", true)) {
                        llClient.setVisibility(View.VISIBLE);
                        etClient.setTextColor(getResources().getColor(R.color.sky));
                    } else
                        llClient.setVisibility(View.INVISIBLE);
                    imPlay.setImageResource(R.drawable.ic_play);
                    preferencesHelper.putInt("isON", 0);
                    if (String.valueOf(sessionValue).length() == 1) {
                        time_tv.setText("0" + preferencesHelper.getSessionValue() + ":00");
                    } else
                        time_tv.setText(preferencesHelper.getSessionValue() + ":00");
                    preferencesHelper.putBoolean("isTimerOn", false);

                } else if (preferencesHelper.getInt("isON", -1) == 3) {
                    stopService(new Intent(getApplicationContext(), UpdaterService.class));

                    stopService(new Intent(getApplicationContext(), BreakService.class));


                    if (mediaPlayer != null)
                        mediaPlayer.pause();
                    // Runs the break's own end steps directly: they reset the layout, store
                    // "sessionOn" -1 and call recreate. The lines after this clear the alarms,
                    // services and stored state within the same call.
                    breakCountDownTimer.onFinish();
                    circularProgressBar.setProgress(0);
                    removeAlarm();
                    removeBreakAlarm();
                    tvlabel.setVisibility(View.INVISIBLE);
                    pauseAntiCLockwiseTimer();
                    imPlay.setImageResource(R.drawable.ic_play);
                    preferencesHelper.putBoolean("isBreakTimerOn", false);
                    etLabel.setVisibility(View.VISIBLE);
                    etLabel.setTextColor(getResources().getColor(R.color.sky));
                    if (preferencesHelper.getBoolean("have_clients", true)) {
                        llClient.setVisibility(View.VISIBLE);
                        etClient.setTextColor(getResources().getColor(R.color.sky));
                        etClient.setEnabled(true);
                    }
                    user.setEnabled(true);
                    settings.setEnabled(true);
                    etLabel.setEnabled(true);
                    etClient.setClickable(true);
                    etLabel.setClickable(true);
                    if (preferencesHelper.getClientId().length() < 1)
                        etClient.setText("");
                    else
                        etClient.setText(preferencesHelper.getClient());
                    if (preferencesHelper.getLabel().length() < 1)
                        etLabel.setText("");
                    else
                        etLabel.setText(preferencesHelper.getLabel());
                    etClient.setTextColor(getResources().getColor(R.color.sky));
                    etLabel.setTextColor(getResources().getColor(R.color.sky));
                    stopService(new Intent(getApplicationContext(), UpdaterService.class));

                    if (mediaPlayer != null)
                        mediaPlayer.pause();
                    breakCountDownTimer.cancel();


                    imPlay.setImageResource(R.drawable.ic_play);
                    preferencesHelper.setStartTime(0);
                    preferencesHelper.putInt("sessionOn", -1);
                    preferencesHelper.putInt("isON", 0);

                    if (preferencesHelper.getTheme() == 0)

                        circularProgressBar.setUnfinishedStrokeColor(ContextCompat.getColor(this, R.color.defaul_pr));
                    else {
                        circularProgressBar.setUnfinishedStrokeColor(ContextCompat.getColor(this, R.color.dark_progress_color));
                        etLabel.setTextColor(getResources().getColor(R.color.sky));
                        etClient.setTextColor(getResources().getColor(R.color.sky));
                        etLabel.setHintTextColor(getResources().getColor(R.color.sky));
                        etClient.setHintTextColor(getResources().getColor(R.color.sky));
                    }
                    if (String.valueOf(preferencesHelper.getSessionValue()).length() == 1) {
                        time_tv.setText("0" + preferencesHelper.getSessionValue() + ":00");
                    } else
                        time_tv.setText(preferencesHelper.getSessionValue() + ":00");


                    preferencesHelper.putBoolean("isBreakTimerOn", false);
                    // "isON" 5 plus a synthetic tap carries control through the reset branch below
                    // before this handler returns.
                    preferencesHelper.putInt("isON", 5);
                    imPlay.callOnClick();


                } else if (preferencesHelper.getInt("isON", -1) == 4) {

                    // Restores the pickers and the stored client and label, clears the start time
                    // and phase, then hands off to the 5 branch exactly as the break stop does.
                    llLabel.setVisibility(View.VISIBLE);
                    etLabel.setVisibility(View.VISIBLE);
                    etLabel.setTextColor(getResources().getColor(R.color.sky));
                    if (preferencesHelper.getBoolean("have_clients", true)) {
                        llClient.setVisibility(View.VISIBLE);
                        etClient.setTextColor(getResources().getColor(R.color.sky));
                        etClient.setEnabled(true);
                    }
                    user.setEnabled(true);
                    settings.setEnabled(true);
                    etLabel.setEnabled(true);
                    etClient.setClickable(true);
                    etLabel.setClickable(true);
                    if (preferencesHelper.getClientId().length() < 1)
                        etClient.setText("");
                    else
                        etClient.setText(preferencesHelper.getClient());
                    if (preferencesHelper.getLabel().length() < 1)
                        etLabel.setText("");
                    else
                        etLabel.setText(preferencesHelper.getLabel());
                    etClient.setTextColor(getResources().getColor(R.color.sky));
                    etLabel.setTextColor(getResources().getColor(R.color.sky));
                    stopService(new Intent(getApplicationContext(), UpdaterService.class));

                    if (mediaPlayer != null)
                        mediaPlayer.pause();
                    breakCountDownTimer.cancel();


                    imPlay.setImageResource(R.drawable.ic_play);
                    preferencesHelper.setStartTime(0);
                    preferencesHelper.putInt("sessionOn", -1);
                    preferencesHelper.putInt("isON", 0);
                    if (preferencesHelper.getTheme() == 0)

                        circularProgressBar.setUnfinishedStrokeColor(ContextCompat.getColor(this, R.color.defaul_pr));
                    else {
                        circularProgressBar.setUnfinishedStrokeColor(ContextCompat.getColor(this, R.color.dark_progress_color));
                        etLabel.setTextColor(getResources().getColor(R.color.sky));
                        etClient.setTextColor(getResources().getColor(R.color.sky));
                        etLabel.setHintTextColor(getResources().getColor(R.color.sky));
                        etClient.setHintTextColor(getResources().getColor(R.color.sky));
                    }
                    if (String.valueOf(preferencesHelper.getSessionValue()).length() == 1) {
                        time_tv.setText("0" + preferencesHelper.getSessionValue() + ":00");
                    } else
                        time_tv.setText(preferencesHelper.getSessionValue() + ":00");


                    preferencesHelper.putInt("isON", 5);
                    imPlay.callOnClick();
                } else if (preferencesHelper.getInt("isON", -1) == 5) {
                    // Full reset to idle. Both countdowns are cancelled if present and the pickers
                    // and texts are restored. The start time is cleared, "sessionOn" becomes -1
                    // and "isON" 0, and the ring is emptied.
                    preferencesHelper.putBoolean("saveApiHit", false);
                    if (mCountDownTimer != null)
                        mCountDownTimer.cancel();
                    if (breakCountDownTimer != null)
                        breakCountDownTimer.cancel();
                    llLabel.setVisibility(View.VISIBLE);
                    etLabel.setVisibility(View.VISIBLE);
                    etLabel.setTextColor(getResources().getColor(R.color.sky));
                    if (preferencesHelper.getBoolean("have_clients", true)) {
                        llClient.setVisibility(View.VISIBLE);
                        etClient.setTextColor(getResources().getColor(R.color.sky));
                        etClient.setEnabled(true);
                    }
                    user.setEnabled(true);
                    settings.setEnabled(true);
                    etLabel.setEnabled(true);
                    etClient.setClickable(true);
                    etLabel.setClickable(true);
                    if (preferencesHelper.getClientId().length() < 1)
                        etClient.setText("");

                    else
                        etClient.setText(preferencesHelper.getClient());

                    if (preferencesHelper.getLabel().length() < 1)
                        etLabel.setText("");

                    else
                        etLabel.setText(preferencesHelper.getLabel());

                    if (mediaPlayer != null)
                        mediaPlayer.pause();
                    imPlay.setImageResource(R.drawable.ic_play);

                    preferencesHelper.setStartTime(0);
                    preferencesHelper.putInt("sessionOn", -1);
                    preferencesHelper.putInt("isON", 0);
                    if (String.valueOf(preferencesHelper.getSessionValue()).length() == 1) {
                        time_tv.setText("0" + preferencesHelper.getSessionValue() + ":00");
                    } else
                        time_tv.setText(preferencesHelper.getSessionValue() + ":00");
                    if (preferencesHelper.getTheme() == 0) {
                        circularProgressBar.setUnfinishedStrokeColor(ContextCompat.getColor(this, R.color.defaul_pr));
                        etClient.setTextColor(getResources().getColor(R.color.sky));
                        etLabel.setTextColor(getResources().getColor(R.color.sky));
                        etLabel.setHintTextColor(getResources().getColor(R.color.sky));
                        etClient.setHintTextColor(getResources().getColor(R.color.sky));
                    } else {
                        circularProgressBar.setUnfinishedStrokeColor(ContextCompat.getColor(this, R.color.dark_progress_color));
                        etClient.setTextColor(getResources().getColor(R.color.sky));
                        etLabel.setTextColor(getResources().getColor(R.color.sky));
                        etLabel.setHintTextColor(getResources().getColor(R.color.sky));
                        etClient.setHintTextColor(getResources().getColor(R.color.sky));
                    }
                    circularProgressBar.setProgress(0);
                    preferencesHelper.putBoolean("isTimerOn", false);
                    preferencesHelper.putBoolean("isBreakTimerOn", false);

                }
            } else {
                // Starting a session: the length goes under "lastSession", with "sessionOn" 1 and
                // the start time in seconds, which is everything onResume needs to rebuild the
                // countdown.
                lastSessionTime = (int) preferencesHelper.getSessionValue();
                preferencesHelper.putInt("lastSession", lastSessionTime);
                preferencesHelper.putInt("sessionOn", 1);
                preferencesHelper.putBoolean("saveApiHit", false);
                preferencesHelper.putBoolean("isTimer", true);
                mTimeToGo = lastSessionTime * 60;

                preferencesHelper.setStartTime(getNow());
                // A second copy of the start time that later phase changes do not overwrite.
                preferencesHelper.setStartTimeTimerOnly(preferencesHelper.getStartTime());
                startTimer();
                // The tick sound runs as a service so it keeps going while this screen is paused.
                startService(new Intent(getApplicationContext(), SessionTickSound.class));
                DateTime dt = DateTime.now();
                saveTimeModel.setAccess_token(preferencesHelper.getToken());
                saveTimeModel.setBSession(true);
                saveTimeModel.setDateFor(dt.toLocalDate().toDateMidnight().toString());
                // UTC offset in minutes: Joda returns milliseconds, so an offset of 19,800,000 ms
                // becomes 330.
                saveTimeModel.setZone(dt.getZone().getOffset(dt) / 60000);
                saveTimeModel.setZoneName(dt.getZone().toString());
                start_time = dt.toLocalDateTime().toString();
                preferencesHelper.putBoolean("showSuccess", false);
                saveTimeModel.setSessionStarted(start_time);
                imPlay.setImageResource(R.drawable.ic_stop);
                preferencesHelper.putInt("isON", 1);
                // Runs after start_time and the stored start time are set, because the alarm reads
                // both of them.
                setAlarm();

                // While the session runs, a chosen label or client is shown greyed and an empty
                // one is hidden.
                if (preferencesHelper.getLabel().length() > 0) {

                    llLabel.setVisibility(View.VISIBLE);
                    etLabel.setTextColor(getResources().getColor(R.color.dark_grey));
                } else {

                    etLabel.setVisibility(View.INVISIBLE);
                }

                if (preferencesHelper.getBoolean("have_clients", true))
                    if (preferencesHelper.getClient().length() > 0) {
                        llClient.setVisibility(View.VISIBLE);
                        etClient.setTextColor(getResources().getColor(R.color.dark_grey));
                    } else
                        llClient.setVisibility(View.INVISIBLE);
                else
                    llClient.setVisibility(View.INVISIBLE);


                tvlabel.setVisibility(View.INVISIBLE);
                isClicked = true;
                preferencesHelper.putBoolean("isTimerOn", true);
            }
        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the context so Calligraphy can apply the default font from assets to inflated
        // text; the default config is installed here too.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
        CalligraphyConfig.initDefault(new CalligraphyConfig.Builder()
                .setDefaultFontPath("fonts/MuseoSansRounded-300.ttf")
                .setFontAttrId(R.attr.fontPath)
                .build()
        );
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // See which child activity is calling us back.
        if (requestCode == 1) {
            if (resultCode == Activity.RESULT_OK) {
                String result = data.getStringExtra("result");

                // An empty result clears the stored label; any other label is saved and gets an
                // upserted LabelSortModel stamped with today's epoch time.
                if (result.equals("")) {
                    etLabel.setText("");
                    preferencesHelper.putString("slabel", "");
                    preferencesHelper.clearLabel();
                } else {
                    etLabel.setText(result);
                    preferencesHelper.saveLabel(result);
                    // Realm does not allow nested transactions, so any open one is cancelled
                    // before beginTransaction.
                    if (realm.isInTransaction())
                        realm.cancelTransaction();
                    realm.beginTransaction();
                    LabelSortModel labelSortModel = new LabelSortModel();
                    labelSortModel.setLast_used(Long.parseLong(HelperClass.getTodaysEpochTime()));
                    labelSortModel.setLabel(result);
                    realm.copyToRealmOrUpdate(labelSortModel);
                    realm.commitTransaction();
                }
            }
        }
        if (requestCode == 2) {
            if (resultCode == Activity.RESULT_OK) {
                String result = data.getStringExtra("result");

                // An empty client result clears the stored name and id; otherwise both the name
                // and the client_id extra are saved.
                if (result.equals("")) {
                    etClient.setText("");
                    preferencesHelper.putString("sclient", "");
                    preferencesHelper.clearClient();
                    preferencesHelper.clearClientId();
                } else {
                    client_id = data.getStringExtra("client_id");
                    etClient.setText(result);
                    preferencesHelper.saveClient(result);
                    preferencesHelper.saveClientId(client_id);
                }
            }
        }
    }

    /**
     * Schedules TimerExpiredReceiver for the session end at (start seconds + length * 60) * 1000
     * ms. For example, a start of 1,000,000 s and 25 minutes gives 1,001,500,000 ms. The intent
     * carries the token, label, client id, length and start time.
     */
    public void setAlarm() {
        long wakeUpTime = (preferencesHelper.getStartTime() + lastSessionTime * 60) * 1000;
        AlarmManager am = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        Intent intent = new Intent(this, TimerExpiredReceiver.class);
        intent.putExtra("token", preferencesHelper.getToken());
        if (preferencesHelper.getLabel().length() > 0)

            intent.putExtra("label", preferencesHelper.getLabel());
        if (preferencesHelper.getClient().length() > 0) {
            intent.putExtra("client", preferencesHelper.getClientId());
            System.out.println("clientid" + preferencesHelper.getClientId());
        }
        intent.putExtra("time", lastSessionTime);
        intent.putExtra("start_time", start_time);
        // FLAG_CANCEL_CURRENT cancels any earlier pending intent for the same receiver and request
        // code 0 before building this one with fresh extras.
        PendingIntent sender = PendingIntent.getBroadcast(this, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT);

        // From API 21 an exact alarm-clock alarm is used; older versions set an RTC_WAKEUP alarm
        // that wakes the device.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            am.setAlarmClock(new AlarmManager.AlarmClockInfo(wakeUpTime, sender), sender);
        } else {
            am.set(AlarmManager.RTC_WAKEUP, wakeUpTime, sender);
        }
    }

    /**
     * Builds a pending intent that matches setAlarm's (same receiver and request code; extras play
     * no part in matching) and cancels its alarm.
     */
    public void removeAlarm() {
        Intent intent = new Intent(this, TimerExpiredReceiver.class);
        PendingIntent sender = PendingIntent.getBroadcast(this, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT);
        AlarmManager am =
                (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        am.cancel(sender);
    }

    /**
     * Same as setAlarm, but for BreakExpiredReceiver, with lastSessionTime as the break length and
     * no start time extra.
     */
    public void setBreakAlarm() {
        long wakeUpTime = (preferencesHelper.getStartTime() + lastSessionTime * 60) * 1000;
        AlarmManager am = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        Intent intent = new Intent(this, BreakExpiredReceiver.class);
        intent.putExtra("token", preferencesHelper.getToken());
        if (preferencesHelper.getLabel().length() > 0)

            intent.putExtra("label", preferencesHelper.getLabel());
        if (preferencesHelper.getClient().length() > 0) {
            intent.putExtra("client", preferencesHelper.getClientId());
            System.out.println("clientid" + preferencesHelper.getClientId());
        }
        intent.putExtra("time", lastSessionTime);
        PendingIntent sender = PendingIntent.getBroadcast(this, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            am.setAlarmClock(new AlarmManager.AlarmClockInfo(wakeUpTime, sender), sender);
        } else {
            am.set(AlarmManager.RTC_WAKEUP, wakeUpTime, sender);
        }
    }

    /**
     * Cancels the BreakExpiredReceiver alarm whose pending intent matches this receiver and
     * request code 99.
     */
    public void removeBreakAlarm() {
        Intent intent = new Intent(this, BreakExpiredReceiver.class);
        PendingIntent sender = PendingIntent.getBroadcast(this, 99, intent, PendingIntent.FLAG_CANCEL_CURRENT);
        AlarmManager am =
                (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        am.cancel(sender);
    }

    /**
     * Returns the "#rrggbb" text at the given index for Color.parseColor; startTimer passes
     * indexes from 0 to 100.
     */
    String colorList(int progress) {
        String[] colors = {
                "#83efa4",
                "#82efa1",
                "#82ef9e",
                "#81ef9b",
                "#81ef98",
                "#80ef95",
                "#7fef92",
                "#7fef8f",
                "#7eef8b",
                "#7eef88",
                "#7def85",
                "#7cef82",
                "#7cef7e",
                "#7bef7b",
                "#7def7b",
                "#80ef7a",
                "#82ef79",
                "#84ef79",
                "#86ef78",
                "#89ef78",
                "#8bef77",
                "#8def76",
                "#90ef76",
                "#92ef75",
                "#94ef75",
                "#97ef74",
                "#99ef73",
                "#9cef73",
                "#9eef72",
                "#a1ef72",
                "#a3ef71",
                "#a6ef70",
                "#a9ef70",
                "#abef6f",
                "#aeef6f",
                "#b1ef6e",
                "#b3ef6d",
                "#b6ef6d",
                "#b9ef6c",
                "#bcef6c",
                "#bfef6b",
                "#c2ef6b",
                "#c4ef6a",
                "#c7ef69",
                "#caef69",
                "#cdef68",
                "#d0ef68",
                "#d3ef67",
                "#d7ef66",
                "#daef66",
                "#ddee65",
                "#e0ee65",
                "#e3ee64",
                "#e6ee63",
                "#eaee63",
                "#edee62",
                "#eeed62",
                "#eee961",
                "#eee660",
                "#eee360",
                "#eedf5f",
                "#eedc5f",
                "#eed85e",
                "#eed55d",
                "#eed15d",
                "#eece5c",
                "#eeca5c",
                "#eec65b",
                "#eec35a",
                "#eebf5a",
                "#eebb59",
                "#eeb859",
                "#eeb458",
                "#eeb057",
                "#eeac57",
                "#eea856",
                "#eea556",
                "#eea155",
                "#ee9d54",
                "#ee9954",
                "#ee9553",
                "#ee9153",
                "#ee8d52",
                "#ee8952",
                "#ee8551",
                "#ee8150",
                "#ee7c50",
                "#ee784f",
                "#ee744f",
                "#ee704e",
                "#ee6c4d",
                "#ee674d",
                "#ee634c",
                "#ee5f4c",
                "#ee5a4b",
                "#ee564a",
                "#ee514a",
                "#ee4d49",
                "#ee4949",
                "#ee484c",
                "#ee484c",
                "#ee484c"};

        return colors[progress];
    }

    private enum TimerState {
        STOPPED, RUNNING
    }

    public void pause() {
    }

    public void pauseAntiCLockwiseTimer() {
    }

    /**
     * Writes the stopped session locally, shows the saved banner, and starts SyncService to upload
     * it later. Label and client are set to null when empty, as in sendTimeOnline.
     */
    private void sendTimeOffline() {

        if (preferencesHelper.getLabel().length() > 0)
            saveTimeModel.setLabel(preferencesHelper.getLabel());
        else
            saveTimeModel.setLabel(null);
        if (preferencesHelper.getClient().length() > 0) {
            saveTimeModel.setClient_id(preferencesHelper.getClientId());
            System.out.println("clientid" + preferencesHelper.getClientId());
        } else
            saveTimeModel.setClient_id(null);

        // Minutes from the stop dialog, not the full length, so a partly run session is saved as
        // partial.
        saveTimeModel.setMinutes(rem);
        saveTimeModel.setKey(HelperClass.getTodaysEpochTime());
        System.out.println("CLIENTSKEY" + saveTimeModel.getKey());
        // executeTransaction opens its own transaction, which can't begin while another is open,
        // so any open one is cancelled first.
        if (realm.isInTransaction())
            realm.cancelTransaction();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                realm.copyToRealmOrUpdate(saveTimeModel);
            }
        });

        // The saved banner shows at once, even though the upload waits for SyncService.
        saveTime();
        Intent i = new Intent(getApplicationContext(), SyncService.class);
        startService(i);
    }

    /**
     * Fills label, client, minutes and key the same way as sendTimeOffline, then hands the record
     * to the presenter, which reports back through respOnline or errOnline.
     */
    private void sendTimeOnline() {
        if (preferencesHelper.getLabel().length() > 0)
            saveTimeModel.setLabel(preferencesHelper.getLabel());
        else
            saveTimeModel.setLabel(null);
        if (preferencesHelper.getClient().length() > 0) {
            saveTimeModel.setClient_id(preferencesHelper.getClientId());
            System.out.println("clientid" + preferencesHelper.getClientId());
        } else
            saveTimeModel.setClient_id(null);

        saveTimeModel.setMinutes(rem);
        saveTimeModel.setKey(HelperClass.getTodaysEpochTime());
        System.out.println("CLIENTSKEY" + saveTimeModel.getKey());
        sessionPresenter.saveTimeOnline(saveTimeModel);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        realm.close();
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    /**
     * Slides the saved banner in and hides it again three seconds later through a Handler on this
     * thread.
     */
    @Override
    public void saveTime() {
        llSavLayout.setVisibility(View.VISIBLE);
        llSavLayout.startAnimation(AnimationUtils.loadAnimation(this, R.anim.top_down));

        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                llSavLayout.setVisibility(View.GONE);
            }
        }, 3000);
    }

    /**
     * Shows the same banner when an online save succeeds; the response itself is not read.
     */
    @Override
    public void respOnline(SaveTimeResponse response) {
        llSavLayout.setVisibility(View.VISIBLE);
        llSavLayout.startAnimation(AnimationUtils.loadAnimation(this, R.anim.top_down));

        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                llSavLayout.setVisibility(View.GONE);
            }
        }, 3000);
    }

    /**
     * A failed online save halts the update service, both alarms and both countdowns, then shows
     * the session-limit dialog.
     */
    @Override
    public void errOnline() {
        stopService(new Intent(getApplicationContext(), UpdaterService.class));
        removeAlarm();
        removeBreakAlarm();
        if (breakCountDownTimer != null)
            breakCountDownTimer.cancel();
        // A pending session retried by a new screen meets no countdown.
        if (mCountDownTimer != null)
            mCountDownTimer.cancel();

        makePayment();
    }

    @Override
    public void makePayment() {
        // Set before the dialog shows. It keeps onResume from resending the pending record and
        // keeps startTimer and the break countdown from opening the dialog again while it is up.
        preferencesHelper.putBoolean("paymentDialog", true);
        new AlertDialog.Builder(this)
                .setMessage("You're a pomodoro pro! However, you have reached your session limit for the month.\nUpgrade now to start saving any new data.")
                .setNegativeButton("Delete this session", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        tvlabel.setVisibility(View.GONE);
                        if (preferencesHelper.getTheme() == 0)

                            circularProgressBar.setUnfinishedStrokeColor(ContextCompat.getColor(getApplicationContext(), R.color.defaul_pr));
                        else
                            circularProgressBar.setUnfinishedStrokeColor(ContextCompat.getColor(getApplicationContext(), R.color.dark_progress_color));
                        // Either button resets the screen through "isON" 5 and a synthetic tap and
                        // clears "paymentDialog"; the delete button also removes every tempSave
                        // record.
                        preferencesHelper.putInt("isON", 5);
                        imPlay.callOnClick();
                        realm.executeTransaction(new Realm.Transaction() {
                            @Override
                            public void execute(Realm realm) {
                                RealmResults<SaveTimeModelRealm> result = realm.where(SaveTimeModelRealm.class).equalTo("tempSave", true).findAll();
                                result.deleteAllFromRealm();
                            }
                        });
                        preferencesHelper.putBoolean("paymentDialog", false);
                        dialog.dismiss();
                    }
                }).setPositiveButton("Upgrade now", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                tvlabel.setVisibility(View.GONE);
                // Upgrade keeps the tempSave records, so onResume tries to send them again, and
                // then opens WebActivity on the subscription page.
                preferencesHelper.putBoolean("paymentDialog", false);
                preferencesHelper.putInt("isON", 5);
                imPlay.callOnClick();

                Intent i = new Intent(getApplicationContext(), WebActivity.class);
                i.putExtra("url", "https://app.example/app/preferences#/subscription/manage");
                i.putExtra("ss", "Upgrade");
                startActivity(i);
                dialog.dismiss();
            }
        }).setCancelable(false).show();
    }

}
