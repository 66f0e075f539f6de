/*
 * Runs the sign-in screen: it reads a username and password, checks them and the network, and
 * sends a password-grant login request through the injected presenter. The presenter answers
 * through the view callbacks: loginFailed shows an error; loginSuccess stores the tokens and
 * requests user details; userSaved stores account limits, resets timer settings and opens the
 * timer screen. One Realm instance is opened in onCreate and closed in onDestroy. The activity
 * clears the remembered login name before each attempt and writes it back only after a successful
 * login. Injection must come before the theme check, and setContentView must come before
 * initialize looks up the views.
 */
package com.fendavel.focusbooster.ui.activities;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AlertDialog.Builder;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.fendavel.focusbooster.R;
import com.fendavel.focusbooster.api.local.PreferencesHelper;
import com.fendavel.focusbooster.api.model.LoginModel;
import com.fendavel.focusbooster.api.model.LoginResponse;
import com.fendavel.focusbooster.api.model.prefill.LoginPrefill;
import com.fendavel.focusbooster.api.model.user.UserResponse;
import com.fendavel.focusbooster.presenter.LoginPresenter;
import com.fendavel.focusbooster.ui.base.BaseActivity;
import com.fendavel.focusbooster.ui.views.LoginView;
import com.fendavel.focusbooster.utils.Constants;

import io.realm.Realm;
import io.realm.RealmResults;

import javax.inject.Inject;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class SignInActivity extends BaseActivity implements LoginView {
    /**
     * Opened in onCreate before initialize, which queries it, and closed in onDestroy; both
     * transactions below run on it.
     */
    Realm realm;
    @Inject
    PreferencesHelper preferencesHelper;
    @Inject
    LoginPresenter loginPresenter;


    ListView list;
    Button btnSignin;
    String LoginURL, email, password, color;
    EditText etEmail, etPassword;
    TextView forgotpass, account, versioname, txtsignin;
    LinearLayout llusername;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills preferencesHelper and loginPresenter; the theme check on the next line would hit a
        // null field if this ran later.
        getActivityComponent().inject(this);
        // setTheme must run before setContentView so the layout inflates with the chosen theme; 0
        // picks the light theme.
        if (preferencesHelper.getTheme() == 0) {
            setTheme(R.style.AppTheme_NoActionBar);
        } else {
            setTheme(R.style.BlackTheme);
        }
        setContentView(R.layout.activity_sign_in);

        // Presenter callbacks reach this activity only while attached; onDestroy detaches it.
        loginPresenter.attachView(this);


        realm = Realm.getDefaultInstance();
        initialize();
        list = (ListView) findViewById(R.id.listView3);

        // The light theme styles both links with HTML font tags, and the dark theme builds the
        // same look from spans with white lead-in text.
        if (preferencesHelper.getTheme() == 0) {
            color = "#666666";
            String text2 = "<font color=" + color + ">Forgotten your password?</font><u><font color='#5cdae3'>  Reset it here.</font></u></font>";
            forgotpass.setText(Html.fromHtml(text2), TextView.BufferType.SPANNABLE);

            String text = "<font color='" + color + "'>Don't have an account?</font><u><font color='#5cdae3'>   Sign up now.</font></u></font>";
            account.setText(Html.fromHtml(text), TextView.BufferType.SPANNABLE);
        } else {

            String txtAcc = "Don't have an account?  Sign-up now.";
            String txtForgot = "Forgotten your password? Reset it here.";

            Spannable wordtoSpan = new SpannableString(txtForgot);
            // "Forgotten your password?" is 24 characters, so indices 0–24 get white and 24 to the
            // end gets the accent colour and underline.
            wordtoSpan.setSpan(new ForegroundColorSpan(Color.WHITE), 0, 24, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            wordtoSpan.setSpan(new ForegroundColorSpan(Color.parseColor("#5cdae3")), 24, txtForgot.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            wordtoSpan.setSpan(new UnderlineSpan(), 24, txtForgot.length(), 0);
            forgotpass.setText(wordtoSpan);

            Spannable wordtoSpan2 = new SpannableString(txtAcc);
            wordtoSpan2.setSpan(new ForegroundColorSpan(Color.WHITE), 0, 21, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            wordtoSpan2.setSpan(new ForegroundColorSpan(Color.parseColor("#5cdae3")), 21, txtAcc.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            wordtoSpan2.setSpan(new UnderlineSpan(), 24, txtAcc.length(), 0);
            account.setText(wordtoSpan2);
            txtsignin.setTextColor(Color.WHITE);


        }
        // Opens sign-up without a connectivity check, unlike the reset link below.
        account.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(getApplicationContext(), SignUpActivity.class);
                startActivity(i);
            }
        });
        forgotpass.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The reset page is passed to WebActivity under the extras "url" and "ss" only
                // when a network is present; otherwise the no-internet dialog shows.
                if (isNetworkConnected()) {
                    Intent i = new Intent(getApplicationContext(), WebActivity.class);
                    i.putExtra("url", "https://hq.timerapp.example/account/reset");
                    i.putExtra("ss", "Forgot password");
                    startActivity(i);
                } else {
                    showInternetConnectionErrorDialog();
                }
            }
        });

        email = etEmail.getText().toString();
        password = etPassword.getText().toString();

        // Keeps the soft keyboard hidden when the screen opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        btnSignin.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {


                // Order of checks: non-blank fields first, then connectivity, then the request;
                // each failure stops the click with a message.
                if (validate()) {
                    if (isNetworkConnected()) {
                        if (!etEmail.getText().toString().isEmpty() && !etPassword.getText().toString().isEmpty()) {
                            email = etEmail.getText().toString();
                            password = etPassword.getText().toString();

                            LoginModel loginModel = new LoginModel();
                            // The username goes in as client id and the password as client secret,
                            // with grant type "password".
                            loginModel.setClient_id(email);
                            loginModel.setClient_secret(password);
                            loginModel.setGrant_type("password");

                            showProgressDialog("Please wait...");
                            // executeTransaction runs synchronously, so every stored LoginPrefill
                            // row is gone before the request starts; a failed login leaves no
                            // remembered name.
                            realm.executeTransaction(new Realm.Transaction() {
                                @Override
                                public void execute(Realm realm) {
                                    RealmResults<LoginPrefill> result = realm.where(LoginPrefill.class).findAll();
                                    result.deleteAllFromRealm();
                                }
                            });
                            // The outcome comes back through loginSuccess or loginFailed.
                            loginPresenter.login(loginModel);
                        } else {
                            Builder alertDialog = new Builder(SignInActivity.this);
                            alertDialog.setTitle("Sign in failed...")
                                    .setPositiveButton("Close", new DialogInterface.OnClickListener() {

                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    })
                                    .setMessage(getResources().getString(R.string.username))
                                    .show();
                        }
                    } else {
                        showInternetConnectionErrorDialog();
                    }
                }

            }
        });

    }

    /**
     * Binds the views, shows the app version and prefills the username; it needs setContentView
     * done and realm open.
     */
    private void initialize() {

        btnSignin = (Button) findViewById(R.id.btnSignin);
        etEmail = (EditText) findViewById(R.id.etEmail);
        txtsignin = (TextView) findViewById(R.id.txtsignin);
        llusername = (LinearLayout) findViewById(R.id.llusername);
        etPassword = (EditText) findViewById(R.id.etPassword);
        versioname = (TextView) findViewById(R.id.versionname);

        // Copies the email field's typeface so both input fields render in the same font.
        etPassword.setTypeface(etEmail.getTypeface());
        etEmail.clearFocus();
        etPassword.clearFocus();

        forgotpass = (TextView) findViewById(R.id.forgotpass);
        account = (TextView) findViewById(R.id.account);

        PackageManager manager = this.getPackageManager();
        PackageInfo info;
        try {
            // With versionName "2.1" and versionCode 14 the label reads "v2.1 build 14"; if the
            // package lookup throws, the label keeps its layout text.
            info = manager.getPackageInfo(this.getPackageName(), 0);
            int versionCode = info.versionCode;
            String vName = info.versionName;
            versioname.setText("v" + vName + " build " + versionCode);

        } catch (PackageManager.NameNotFoundException e) {
        }

        // findFirst returns null when no name is remembered, leaving the field empty; only the
        // login name is prefilled.
        LoginPrefill result = realm.where(LoginPrefill.class).findFirst();
        if (result != null) {
            etEmail.setText(result.getLoginName());
        }
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    protected void onDestroy() {
        // The presenter is detached before realm closes; realm must not be used after this.
        super.onDestroy();
        loginPresenter.detachView();
        realm.close();
    }

    @Override
    public void showProgress() {
        showProgressDialog();
    }

    @Override
    public void hideProgress() {

    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context with Calligraphy so custom fonts apply to this screen's views.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    public void loginFailed() {
        hideProgressDialog();
        Builder alertDialog = new Builder(SignInActivity.this);
        alertDialog.setTitle("Sign in failed...")
                .setPositiveButton("Close", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setMessage(getResources().getString(R.string.username))
                .show();
    }

    @Override
    public void loginSuccess(LoginResponse loginResponse) {
        hideProgressDialog();
        //save token in preferences
        preferencesHelper.saveToken(loginResponse.getAccessToken());
        preferencesHelper.putString("token_type", loginResponse.getTokenType());
        preferencesHelper.putString("id", loginResponse.getId());
        preferencesHelper.putString("refresh_token", loginResponse.getRefreshToken());
        loginPresenter.userDetails(loginResponse.getAccessToken());
        showProgressDialog("Please wait...");
        // Only the login name is remembered; the password is never stored on the device.
        final LoginPrefill loginPrefill = new LoginPrefill();
        loginPrefill.setLoginName(etEmail.getText().toString());
        // Writes the current username back, creating or replacing the stored prefill row that was
        // cleared before the request.
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                realm.copyToRealmOrUpdate(loginPrefill);
            }
        });
    }

    @Override
    public void userSaved(UserResponse userResponse) {
        // Stores the username and the clients flag. Setting payment to false happens only for a
        // finite session limit.
        hideProgressDialog();
        preferencesHelper.putString("name", userResponse.getUsername());
        preferencesHelper.putBoolean("have_clients", userResponse.getFunctionality().getDoesHave().getClients());
        // The session limit is compared by its text: "POSITIVE_INFINITY" is stored as "infinity",
        // and any other value is stored in its own text form.
        if (userResponse.getFunctionality().getCanHave().getSessions().toString().equals("POSITIVE_INFINITY")) {
            preferencesHelper.putString("max-sessions", "infinity");
        } else {
            preferencesHelper.putString("max-sessions", userResponse.getFunctionality().getCanHave().getSessions().toString());
            preferencesHelper.putBoolean("payment", false);
        }
        // Every sign-in resets the timer to 0 sessions, 25 for sessions and 5 for breaks, and sets
        // all four sound preferences to 1.
        preferencesHelper.setSessions(0);
        preferencesHelper.setSessionValue(25);
        preferencesHelper.setBreakValue(5);
        preferencesHelper.putInt(PreferencesHelper.SESSION_TICK_SOUND, 1);
        preferencesHelper.putInt(PreferencesHelper.SESSION_COMPLETE_SOUND, 1);
        preferencesHelper.putInt(PreferencesHelper.BREAK_TICK_SOUND, 1);
        preferencesHelper.putInt(PreferencesHelper.BREAK_COMPLETE_SOUND, 1);
        startActivity(new Intent(getApplicationContext(), TimerActivity.class));
        // Finishing removes sign-in from the back stack, so Back from the timer does not return
        // here.
        finish();
    }

    /**
     * Checks the username first, so at most one field shows an error and gets focus;
     * whitespace-only input counts as empty.
     */
    private boolean validate() {
        boolean valid = false;
        if (etEmail.getText().toString().trim().length() == 0) {
            etEmail.setError("Please enter a username.");
            etEmail.requestFocus();
        } else if (etPassword.getText().toString().trim().length() == 0) {
            etPassword.setError("Please enter a password");
            etPassword.requestFocus();
        } else
            valid = true;
        return valid;
    }

    private boolean isNetworkConnected() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // Returns true whenever any active network is reported, without testing whether the server
        // can be reached.
        return cm.getActiveNetworkInfo() != null;
    }

    private void showInternetConnectionErrorDialog() {
        // Shows the shared no-internet title and message with a single Close button.
        Builder alertDialog = new AlertDialog.Builder(SignInActivity.this);
        alertDialog.setTitle(Constants.NO_INTERNET_TITLE)
                .setPositiveButton("Close", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).setMessage(Constants.NO_INTERNET_MSG).show();
    }
}
