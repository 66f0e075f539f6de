/*
 * Runs the sign-up screen: it validates the form, sends the details to SignupPresenter, and reacts
 * to the presenter's answers through the SignupView callbacks. The requests form a chain.
 * signUpUser leads to signUpSuccess, which calls login on success; loginSuccess stores the tokens
 * and calls userDetails; userSaved stores the user's limits and default timer settings and opens
 * TimerActivity. A progress dialog is shown before each request and hidden when the next callback
 * arrives. onCreate must inject before it binds views or attaches the presenter.
 */
package com.fendavel.focusbooster.ui.activities;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fendavel.focusbooster.R;
import com.fendavel.focusbooster.api.DataManager;
import com.fendavel.focusbooster.api.local.PreferencesHelper;
import com.fendavel.focusbooster.api.model.LoginModel;
import com.fendavel.focusbooster.api.model.LoginResponse;
import com.fendavel.focusbooster.api.model.SignUpUserModel;
import com.fendavel.focusbooster.api.model.SignupModel;
import com.fendavel.focusbooster.api.model.SignupResponseModel;
import com.fendavel.focusbooster.api.model.user.UserResponse;
import com.fendavel.focusbooster.presenter.SignupPresenter;
import com.fendavel.focusbooster.ui.base.BaseActivity;
import com.fendavel.focusbooster.ui.views.SignupView;
import com.fendavel.focusbooster.utils.Constants;
import com.fendavel.focusbooster.utils.HelperClass;

import javax.inject.Inject;

import uk.co.chrisjenx.calligraphy.CalligraphyConfig;
import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class SignUpActivity extends BaseActivity implements SignupView {

    @BindView(R.id.tvSignin)
    protected TextView tvSignin;

    @BindView(R.id.etFullname)
    protected EditText etFullname;

    @BindView(R.id.etEmail)
    protected EditText etEmail;

    @BindView(R.id.etUserName)
    protected EditText etUserName;

    @BindView(R.id.etPassword)
    protected EditText etPassword;

    @BindView(R.id.btnSignup)
    protected Button btnSignup;

    @BindView(R.id.cbTermsConditions)
    protected CheckBox cbTermsConditions;

    @BindView(R.id.tvTermsConditions)
    protected TextView tvTermsConditions;

    @BindView(R.id.cbEmailSub)
    protected CheckBox cbEmailSub;

    @BindView(R.id.tvEmailSub)
    protected TextView tvEmailSub;

    @Inject
    DataManager dataManager;

    @Inject
    SignupPresenter signupPresenter;

    @Inject
    PreferencesHelper preferencesHelper;

    /**
     * Reused across taps: each sign-up attempt overwrites these fields and wraps the user model in
     * signupModel again before sending.
     */
    SignUpUserModel signUpUserModel;
    SignupModel signupModel;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection comes first because signupPresenter is used below. ButterKnife.bind needs the
        // layout from setContentView, so that order matters too.
        getActivityComponent().inject(this);
        setContentView(R.layout.activity_sign_up);

        ButterKnife.bind(this);

        // Attached so the presenter can call the SignupView methods below; onDestroy detaches it.
        signupPresenter.attachView(this);

        signUpUserModel = new SignUpUserModel();
        signupModel = new SignupModel();

        String color = "#666666";
        String urlColor = "#5cdae3";
        // Inline font tags give the two parts their colors and underline the link part. SPANNABLE
        // keeps the spans that Html.fromHtml produces.
        String signinText = "<font color='" + color +
                "'>Already a member?</font><u><font color='#5cdae3'>   Sign in here.</font></u></font>";
        tvSignin.setText(Html.fromHtml(signinText), TextView.BufferType.SPANNABLE);

        tvSignin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(getApplicationContext(), SignInActivity.class);
                // CLEAR_TOP together with finish() means that moving to sign in drops this screen
                // instead of stacking it.
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i);
                finish();
            }
        });



        // Builds the terms and privacy links; LinkMovementMethod below makes them tappable inside
        // the text view.
        String termsConditions = "<a href='https://www.vendor.example/terms-and-conditions' color='" + urlColor +
                "'>Terms and Conditions</a>";
        String privacyPolicy = "<a href='https://www.vendor.example/privacy-policy' color='" + urlColor +
                "'>Privacy Policy</a>";
        tvTermsConditions.setText(Html.fromHtml("I agree to the " + termsConditions + " and " + privacyPolicy));
        tvTermsConditions.setMovementMethod(LinkMovementMethod.getInstance());


        // Clears the error that validate() puts on the label once the box is ticked, so the
        // message goes away without another sign-up tap.
        cbEmailSub.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    tvEmailSub.setError(null);
                }
            }
        });

        // Same clearing for the terms label.
        cbTermsConditions.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    tvTermsConditions.setError(null);
                }
            }
        });

        btnSignup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The network check runs before validation, so with no active network the user
                // sees only the dialog and no field errors.
                if(isNetworkConnected()){
                    if (validate()) {
                        // Stays up until signUpSuccess or signUpFailed hides it.
                        showProgressDialog("Please wait...");

                        // Sent trimmed, as validate() checked them.
                        signUpUserModel.setEmail(etEmail.getText().toString().trim());
                        signUpUserModel.setName(etFullname.getText().toString().trim());
                        signUpUserModel.setUsername(etUserName.getText().toString().trim());
                        // The password is sent as typed, while validate() checked only its trimmed
                        // length; signUpSuccess rereads it the same way for login.
                        signUpUserModel.setPassword(etPassword.getText().toString());
                        signUpUserModel.setAgreedMarketing(cbEmailSub.isChecked());

                        signupModel.setSignUpUserModel(signUpUserModel);

                        signupPresenter.signUpUser(signupModel);

                    }
                } else {
                    showDialog(Constants.NO_INTERNET_TITLE, Constants.NO_INTERNET_MSG, "Close");
                }

            }
        });

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels a request still in flight, so its answer does not reach this finished screen.
        signupPresenter.detachView();
    }

    /**
     * True when ConnectivityManager reports an active network. No request is made to test whether
     * the network works.
     */
    private boolean isNetworkConnected(){
        ConnectivityManager cm = (ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm.getActiveNetworkInfo() != null;
    }

    /**
     * Checks the fields in a fixed order and stops at the first problem: it sets an error on that
     * view, focuses it and returns false. It returns true only when every check passes. For
     * example, a blank name together with a bad email shows only the name error. Name, email,
     * password and username are judged by their trimmed text, so "   " counts as empty, and both
     * checkboxes must be ticked.
     */
    private boolean validate() {
        boolean valid = false;

        if (etFullname.getText().toString().trim().length() == 0) {
            etFullname.setError("Please enter a Name");
            etFullname.requestFocus();
        } else if (etEmail.getText().toString().trim().length() == 0) {
            etEmail.setError("Please enter an email.");
            etEmail.requestFocus();
        } else if (!HelperClass.isValidEmail(etEmail.getText().toString().trim())) {
            etEmail.setError("Please enter a valid email.");
            etEmail.requestFocus();
        } else if (etPassword.getText().toString().trim().length() == 0) {
            etPassword.setError("Please enter a password");
            etPassword.requestFocus();
        } else if (etUserName.getText().toString().trim().length() == 0) {
            etUserName.setError("Please enter a username.");
            etUserName.requestFocus();
        } else if (!cbTermsConditions.isChecked()) {
            // The error is set on the text label next to the box; ticking the box clears it
            // through the listener in onCreate.
            tvTermsConditions.setError("You must agree to this before you can sign up.");
            tvTermsConditions.requestFocus();
        }  else if (!cbEmailSub.isChecked()) {
            tvEmailSub.setError("You must agree to this before you can sign up.");
            tvEmailSub.requestFocus();
        } else {
            valid = true;
        }
        return valid;
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context so Calligraphy can apply fonts. initDefault then sets the default
        // font file and the attribute that picks a font for each view.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));

        CalligraphyConfig.initDefault(new CalligraphyConfig.Builder()
                .setDefaultFontPath("fonts/MuseoSansRounded-300.ttf")
                .setFontAttrId(R.attr.fontPath)
                .build()
        );
    }

    @Override
    public void signUpSuccess(SignupResponseModel signupResponseModel) {

        hideProgressDialog();
        // The server's success flag arrives as a string. Only exactly "false" is treated as an
        // email or username already in use; any other value goes on to login.
        if(signupResponseModel.getSuccess().equals("false")){
            new AlertDialog.Builder(SignUpActivity.this)
                    .setMessage("User with this email/username already exists.")
                    .setNegativeButton("Close", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                        }
                    })
                    .setCancelable(false)
                    .show();


        } else {
            // Logs in with the username as client_id and the password as client_secret under the
            // password grant. Both are reread from the form fields, not from signUpUserModel.
            showProgressDialog("Signing in...");

            LoginModel loginModel = new LoginModel();
            loginModel.setClient_id(etUserName.getText().toString().trim());
            loginModel.setClient_secret(etPassword.getText().toString());
            loginModel.setGrant_type("password");

            signupPresenter.login(loginModel);
        }
    }

    /**
     * Left empty: this screen calls showProgressDialog and hideProgressDialog directly around each
     * request instead.
     */
    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    /**
     * Shows a dialog with a single button that only dismisses it; it is used for the no-network
     * case and for sign-up failure.
     */
    private void showDialog(String title, String message, String btnText){
        new android.support.v7.app.AlertDialog.Builder(this).setTitle(title)
                .setPositiveButton(btnText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                }).setMessage(message)
                .show();
    }

    @Override
    public void signUpFailed() {
        // Closes the progress dialog from the sign-up tap before showing the failure message.
        hideProgressDialog();
        showDialog("Sign up failed...", "Please try again.", "Close");
    }

    @Override
    public void loginSuccess(LoginResponse loginResponse) {
        // Replaces the sign-in dialog with a new one before the third request.
        hideProgressDialog();
        showProgressDialog("Fetching user details...");

        // The token and its details are stored before userDetails is called with the same access
        // token.
        preferencesHelper.saveToken(loginResponse.getAccessToken());
        preferencesHelper.putString("token_type", loginResponse.getTokenType());
        preferencesHelper.putString("id", loginResponse.getId());
        preferencesHelper.putString("refresh_token", loginResponse.getRefreshToken());

        signupPresenter.userDetails(loginResponse.getAccessToken());
    }

    @Override
    public void userSaved(UserResponse userResponse) {
        hideProgressDialog();

        preferencesHelper.putString("name", userResponse.getUsername());
        preferencesHelper.putBoolean("have_clients", userResponse.getFunctionality().getDoesHave().getClients());
        // The session limit is compared by its string form. A value that prints as
        // "POSITIVE_INFINITY" is stored as "infinity", and any other value is stored as its own
        // text. Only the limited case also writes payment as false.
        if(userResponse.getFunctionality().getCanHave().getSessions().toString().equals("POSITIVE_INFINITY")) {
            preferencesHelper.putString("max-sessions", "infinity");
        } else {
            preferencesHelper.putString("max-sessions", userResponse.getFunctionality().getCanHave().getSessions().toString());
            preferencesHelper.putBoolean("payment", false);
        }
        // Defaults for a new account: 0 sessions, session value 25, break value 5, and setting 1
        // for each of the four sound keys.
        preferencesHelper.setSessions(0);
        preferencesHelper.setSessionValue(25L);
        preferencesHelper.setBreakValue(5);


        preferencesHelper.putInt(PreferencesHelper.SESSION_TICK_SOUND, 1);
        preferencesHelper.putInt(PreferencesHelper.SESSION_COMPLETE_SOUND, 1);
        preferencesHelper.putInt(PreferencesHelper.BREAK_TICK_SOUND, 1);
        preferencesHelper.putInt(PreferencesHelper.BREAK_COMPLETE_SOUND, 1);

        // finish() takes sign-up off the back stack, so Back from the timer does not return here.
        startActivity(new Intent(getApplicationContext(), TimerActivity.class));
        finish();
    }
}
