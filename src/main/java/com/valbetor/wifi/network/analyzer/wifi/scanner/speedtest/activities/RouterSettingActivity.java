/*
 * Opens the router's admin page in a WebView at the gateway address and shows a non-cancelable
 * loading dialog until a page finishes. The dialog is kept in loadingDialog so that dismissDialog
 * and onDestroy can close it. Each show or dismiss first checks that the activity is not finishing
 * or destroyed, so it never touches a window that is going away. onDestroy clears history and
 * cache, blanks the page and destroys the WebView.
 */
package com.valbetor.wifi.network.analyzer.wifi.scanner.speedtest.activities;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.activity.BaseActivity;

import app.binding.ActivityDetailBinding;

import ads.AdUtilsKt;

import helpers.IpAddressFormatter;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.valbetor.wifi.network.analyzer.wifi.scanner.speedtest.R;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class RouterSettingActivity extends BaseActivity {

    public Dialog loadingDialog;
    public final Lazy<ActivityDetailBinding> binding;

    public RouterSettingActivity() {
        binding = LazyKt.lazy(() -> ActivityDetailBinding.inflate(getLayoutInflater()));
    }

    public final ActivityDetailBinding getBinding() {
        return binding.getValue();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getBinding().getRoot());
        ActivityDetailBinding screen = getBinding();
        AdUtilsKt.applyInsetPadding(screen.containerLayout);
        // Shown before loading starts so it covers the whole first load; this activity is passed
        // as the dialog's context.
        showDialog(this);

        // The router's admin page is served at the gateway address
        WebView webView = screen.webView;
        // Plain http is put in front of whatever address the formatter returns.
        String url = "http://" + IpAddressFormatter.INSTANCE.getGatewayAddress();
        webView.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Skipped while the activity is finishing. dismissDialog repeats that check and
                // also checks for a destroyed activity and a dialog that is no longer showing.
                if (!isFinishing()) {
                    dismissDialog();
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // Links are loaded into this same WebView, so navigation stays inside the screen.
                view.loadUrl(request.getUrl().toString());
                return false;
            }
        });

        WebSettings webSettings = webView.getSettings();
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setJavaScriptEnabled(true);

        webView.loadUrl(url);

        screen.headerBinding.thumbnailImage.setOnClickListener(view -> onBackClick());
        screen.headerBinding.captionText.setText(getString(R.string.routergateway));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closes a dialog that is still open, for example because the page never finished loading,
        // together with the activity.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        WebView webView = getBinding().webView;
        webView.clearHistory();
        webView.clearCache(true);
        // The page is replaced with a blank one and the view is paused before destroy, so nothing
        // from the router page keeps running.
        webView.loadUrl("about:blank");
        webView.onPause();
        webView.removeAllViews();
        webView.destroy();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    public final void dismissDialog() {
        Dialog dialog = loadingDialog;
        if (dialog != null && !isFinishing() && !isDestroyed() && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    public void exitOnBack() {
        // Back steps through the router pages first, then closes the screen.
        if (getBinding().webView.canGoBack()) {
            getBinding().webView.goBack();
        } else {
            finish();
        }
    }

    public final void showDialog(Context context) {
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(context, R.style.CommonAlertDialog);
        builder.setView(LayoutInflater.from(context).inflate(R.layout.layout_loading_alert, null));
        builder.setCancelable(false);
        Dialog mAlertDialog = builder.create();

        loadingDialog = mAlertDialog;
        // The field is set even when the dialog is not shown, so later dismiss calls can still
        // find it; their isShowing check stops them from acting on a hidden dialog.
        if (mAlertDialog != null && !isFinishing() && !isDestroyed()) {
            mAlertDialog.show();
        }
    }
}
