/*
 * Shows the account screen: the user's stored name, the app version, links to help, web
 * dashboards, subscription management and the store rating page, and a sign-out button. onCreate
 * injects dependencies, applies the saved theme, inflates the layout and opens a Realm instance.
 * It then calls initialize, which binds the views that the rest of onCreate wires up. Signing out
 * clears preferences and deletes the locally stored labels, clients and label sort models before
 * opening the sign-in screen. A swipe-up, fed by dispatchTouchEvent and guarded by isSlide,
 * returns to the timer screen, as do the close and user icons.
 */
package com.fendavel.focusbooster.ui.activities;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fendavel.focusbooster.R;
import com.fendavel.focusbooster.api.local.PreferencesHelper;
import com.fendavel.focusbooster.api.model.LabelSortModel;
import com.fendavel.focusbooster.api.model.LabelsModel;
import com.fendavel.focusbooster.api.model.clients.ClientList;
import com.fendavel.focusbooster.ui.base.BaseActivity;
import com.github.pwittchen.swipe.library.Swipe;
import com.github.pwittchen.swipe.library.SwipeListener;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.Arrays;

import javax.inject.Inject;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class AccountActivity extends BaseActivity {
    @Inject
    PreferencesHelper preferencesHelper;
    ImageView cross;
    Button btnsignout,btSubscribe;
    Context context;
    TextView email,versionName,website,rate,support,timesheets,dashboards,username;
    Swipe swipe;
    LinearLayout layout;
    Realm realm;
    ImageView user;
    /**
     * Set to true once a swipe-up has launched the timer screen, so later swipe-up events do not
     * start it again. It is reset in onResume.
     */
    boolean isSlide=false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come first because the theme choice below reads preferencesHelper.
        getActivityComponent().inject(this);
        // Theme 0 selects the light no-action-bar style and any other value selects the black one.
        // setTheme has to run before setContentView for the inflated views to use it.
        if(preferencesHelper.getTheme()==0)
            setTheme(R.style.AppTheme_NoActionBar);
        else
            setTheme(R.style.BlackTheme);
        setContentView(R.layout.activity_account);
        context = this;
        // Closed in onDestroy.
        realm = Realm.getDefaultInstance();
        // Must run before the listeners below, since it assigns user, btnsignout and layout;
        // setting a listener earlier would hit a null field.
        initialize();
        cross = (ImageView) findViewById(R.id.tool_text);

        cross.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent iMain = new Intent(getApplicationContext(), TimerActivity.class);
                // CLEAR_TOP reuses an existing TimerActivity in the task by clearing the
                // activities above it, and finish removes this screen as well.
                iMain.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(iMain);
                finish();
            }
        });
        user.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i=new Intent(AccountActivity.this,TimerActivity.class);
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(i);
                finish();
            }
        });
        btnsignout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // In the black theme the screen background is darkened before the confirmation
                // dialog is shown.
                if(preferencesHelper.getTheme()==1){
                    layout.setBackgroundColor(getResources().getColor(R.color.dark));
                }
                // The dialog is not cancelable, so back or an outside touch does not close it;
                // only Logout or Cancel does.
                new AlertDialog.Builder(AccountActivity.this)
                        .setMessage("If you sign out all your data will be temporarily removed from this device.")
                        .setPositiveButton("Logout", new DialogInterface.OnClickListener()

                        {
                            public void onClick(DialogInterface dialog, int which) {
                                // Preferences are cleared first, then the three Realm tables are
                                // emptied, and finally the task is replaced by the sign-in screen.
                                preferencesHelper.clear();
                                // The results are queried before the transaction starts and
                                // captured as final so the transaction body can delete them.
                                final RealmResults<LabelsModel> labels = realm.where(LabelsModel.class).findAll();
                                final RealmResults<ClientList> clients=realm.where(ClientList.class).findAll();
                                final RealmResults<LabelSortModel> sortModels=realm.where(LabelSortModel.class).findAll();
                                // executeTransaction cannot begin while a transaction is already
                                // open on this Realm, so any leftover one is cancelled and its
                                // changes dropped.
                                if (realm.isInTransaction())
                                    realm.cancelTransaction();
                                realm.executeTransaction(new Realm.Transaction() {

                                    @Override
                                    public void execute(Realm realm) {
                                        // Delete all
                                        labels.deleteAllFromRealm();
                                        clients.deleteAllFromRealm();
                                        sortModels.deleteAllFromRealm();
                                    }
                                });
                                Intent iLogin = new Intent(getApplicationContext(), SignInActivity.class);
                                // CLEAR_TASK with NEW_TASK empties the back stack, so pressing
                                // back from sign-in cannot return to this screen.
                                iLogin.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK| Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(iLogin);
                                finish();
                                dialog.dismiss();
                            }
                        }

                        )
                        .setNegativeButton("Cancel", new DialogInterface.OnClickListener()

                        {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }

                        )
                        .setCancelable(false).show();

            }
        });

        // Only onSwipedUp acts; every other gesture callback is left empty.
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
                if(!isSlide) {
                    isSlide=true;
                    final Intent i = new Intent(getApplicationContext(), TimerActivity.class);
                    // Unlike the icons, this clears the whole task before starting the timer
                    // screen, and the transition makes it slide up from the bottom.
                    i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                            | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(i);
                    overridePendingTransition(R.animator.bottom_up, R.animator.still);
                    finish();
                }
            }

            @Override
            public void onSwipingDown(MotionEvent event) {

            }

            @Override
            public void onSwipedDown(MotionEvent event) {

            }
        });
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Every touch goes to the swipe detector first and then through normal dispatch. Swipes
        // are therefore seen even when they start on a clickable child, and children still get
        // their clicks.
        swipe.dispatchTouchEvent(event);
        return super.dispatchTouchEvent(event);
    }
    @Override
    public void onResume() {
        // Cleared when the screen becomes active again, so a swipe-up works after returning to it.
        isSlide=false;
        super.onResume();
    }
    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context with Calligraphy so inflated text views can use its fonts.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    private void initialize() {
        btnsignout = (Button) findViewById(R.id.btnsignout);
        layout = (LinearLayout) findViewById(R.id.linearLayout);
        username =(TextView) findViewById(R.id.username);
        versionName = (TextView) findViewById(R.id.versionname);
        rate = (TextView) findViewById(R.id.rate);
        support = (TextView) findViewById(R.id.support);
        website = (TextView) findViewById(R.id.website);
        timesheets = (TextView) findViewById(R.id.timesheets);
        dashboards = (TextView) findViewById(R.id.dashboards);
        btSubscribe=(Button)findViewById(R.id.btSucbscribe);
        user=(ImageView)findViewById(R.id.user);
        //Version name
        PackageManager manager = getPackageManager();
        // If the package lookup fails, the exception is swallowed and the version label keeps
        // whatever text the layout gave it.
        try {
            // Produces text such as "v2.3 build 41" from versionName 2.3 and versionCode 41. The
            // local versionName shadows the TextView field, hence this.versionName.
            PackageInfo info = manager.getPackageInfo(getPackageName(), 0);
            int versionCode = info.versionCode;
            String versionName = info.versionName;
            this.versionName.setText("v" + versionName + " build " + versionCode);
        } catch (PackageManager.NameNotFoundException e) {
        }

        support.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(getApplicationContext(), WebActivity.class);
                // Support, website and subscribe open WebActivity with a "url" extra and an "ss"
                // string, while timesheets and dashboards open outside the app through openLink.
                i.putExtra("url", "http://help.timer-vendor.example/");
                i.putExtra("ss", "Support section");
                startActivity(i);
            }
        });

        website.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(getApplicationContext(), WebActivity.class);
                i.putExtra("url", "https://hq.timer-vendor.example/");
                i.putExtra("ss", "timer app");
                startActivity(i);
            }
        });

        timesheets.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openLink("https://hq.timer-vendor.example/app#/index");
            }
        });

        dashboards.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openLink("https://hq.timer-vendor.example/app/reports#/dashboard");
            }
        });

        btSubscribe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(getApplicationContext(), WebActivity.class);
                i.putExtra("url", "https://hq.timer-vendor.example/app/preferences#/subscription/manage");
                i.putExtra("ss", "Subscribe");
                startActivity(i);
            }
        });

        rate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Keeps at most the first five dot-separated parts of the package name, so
                // "a.b.c.d.e.f" becomes "a.b.c.d.e" and a shorter name stays whole.
                String[] parts = context.getPackageName().split("\\.");
                String playstoreId = TextUtils.join(".", Arrays.copyOf(parts, Math.min(5, parts.length)));
                // The market: scheme targets an installed store app. If none handles it,
                // startActivity throws ActivityNotFoundException and the catch opens the same id
                // as a web page.
                Uri uri = Uri.parse("market://details?id=" + playstoreId);
                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                // NO_HISTORY keeps the store page off the back stack once the user leaves it.
                // NEW_DOCUMENT with MULTIPLE_TASK opens it as a separate task on each tap.
                goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                        Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                        Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                try {
                    startActivity(goToMarket);
                } catch (ActivityNotFoundException e) {
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("http://play.google.com/store/apps/details?id=" + playstoreId)));
                }
            }
        });

        // Shows an empty name when none is stored under "name".
        username.setText(preferencesHelper.getString("name",""));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with getDefaultInstance in onCreate; the logout transaction uses this same
        // instance.
        realm.close();
    }

    /**
     * Opens the URL in an external viewer, first restricting it to one fixed browser package. If
     * that package is not installed, the restriction is removed and the system picks any app that
     * handles the URL.
     */
    void openLink(String url) {
        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // NEW_TASK starts the viewer in its own task rather than on top of this screen.
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        i.setPackage("com.android.chrome");
        try {
            startActivity(i);
        } catch (ActivityNotFoundException e) {
            i.setPackage(null);
            startActivity(i);
        }
    }

}
