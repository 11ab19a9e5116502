/*
 * Displays a fixed web page in a WebView, with a progress indicator that is hidden once a page
 * finishes loading. onCreate inflates the lazy binding, configures the WebView and starts loading,
 * then sets the header caption. The caption reads as FAQ when the launching intent carries
 * IsFromScreen as true, and as privacy policy otherwise. The WebView is resumed, paused and
 * destroyed along with the activity. Back navigation goes through the page history before closing.
 */
package com.valbetor.wifi.network.analyzer.wifi.scanner.speedtest.activities;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.activity.BaseActivity;

import app.binding.WebProgressBinding;

import ads.AdUtilsKt;

import com.valbetor.wifi.network.analyzer.wifi.scanner.speedtest.R;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class PrivacyPolicyActivity extends BaseActivity {

    public final Lazy<WebProgressBinding> binding;

    public PrivacyPolicyActivity() {
        binding = LazyKt.lazy(() -> WebProgressBinding.inflate(getLayoutInflater()));
    }

    public final WebProgressBinding getBinding() {
        return binding.getValue();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getBinding().getRoot());
        setupWebView();
        WebProgressBinding screen = getBinding();
        AdUtilsKt.applyInsetPadding(screen.rootLayout);
        screen.includedLayout.thumbnailImage.setOnClickListener(view -> onBackClick());
        Bundle extras = getIntent().getExtras();
        if (extras != null && extras.getBoolean("IsFromScreen")) {
            screen.includedLayout.captionText.setText(getString(R.string.title_faq));
        } else {
            screen.includedLayout.captionText.setText(getString(R.string.title_privacy_policy));
        }
    }

    public final void setupWebView() {
        WebProgressBinding screen = getBinding();
        WebSettings settings = screen.webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setPluginState(WebSettings.PluginState.ON);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setSupportMultipleWindows(true);
        // Multiple windows are allowed, but scripts may not open them on their own.
        settings.setJavaScriptCanOpenWindowsAutomatically(false);
        screen.webView.setWebChromeClient(new ChromeClient());
        screen.webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Runs on every finished load, including pages reached later through links, so the
                // indicator is already gone after the first page.
                hideProgress();
            }
        });
        screen.webView.loadUrl("https://policy.example/home");
    }

    public final void hideProgress() {
        // Exceptions from the visibility change are swallowed, which lets onDestroy call this
        // after the WebView has been destroyed.
        try {
            getBinding().progressIndicator.setVisibility(View.GONE);
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        getBinding().webView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        getBinding().webView.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        getBinding().webView.destroy();
        hideProgress();
    }

    @Override
    public void exitOnBack() {
        WebProgressBinding screen = getBinding();
        // Back first steps through pages visited inside the WebView, and closes the activity only
        // when there is no earlier page.
        if (screen.webView.canGoBack()) {
            screen.webView.goBack();
        } else {
            finish();
        }
    }
}
