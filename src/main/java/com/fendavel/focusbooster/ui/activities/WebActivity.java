package com.fendavel.focusbooster.ui.activities;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import com.fendavel.focusbooster.R;
import com.fendavel.focusbooster.api.local.PreferencesHelper;
import com.fendavel.focusbooster.ui.base.BaseActivity;

import javax.inject.Inject;

/**
 * Shows the page of the "url" extra under the title of the "ss" extra.
 */
public class WebActivity extends BaseActivity {

    @Inject
    PreferencesHelper preferencesHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getActivityComponent().inject(this);
        // The theme must be set before any view is made.
        if (preferencesHelper.getTheme() == 0)
            setTheme(R.style.AppTheme_NoActionBar);
        else
            setTheme(R.style.BlackTheme);
        setTitle(getIntent().getStringExtra("ss"));

        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        // The toolbar shows the activity's title.
        Toolbar toolbar = new Toolbar(this);
        layout.addView(toolbar, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        WebView webView = new WebView(this);
        // Links open in this view, not in a browser.
        webView.setWebViewClient(new WebViewClient());
        webView.getSettings().setJavaScriptEnabled(true);
        layout.addView(webView, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(layout);
        setSupportActionBar(toolbar);
        webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
