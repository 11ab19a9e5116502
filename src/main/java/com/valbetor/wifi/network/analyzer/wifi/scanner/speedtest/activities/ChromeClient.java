/*
 * WebChromeClient that only passes progress updates on to the default handling; the privacy-policy
 * screen installs it on its WebView.
 */
package com.valbetor.wifi.network.analyzer.wifi.scanner.speedtest.activities;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

public final class ChromeClient extends WebChromeClient {
    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
    }
}
