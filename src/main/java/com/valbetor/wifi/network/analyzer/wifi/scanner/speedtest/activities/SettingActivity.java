/*
 * Settings screen that shows the stored language name and an app title line, loads a native ad
 * into linearLayout, and routes each row's click to a separate action. These actions are premium,
 * language selection, feedback, privacy, a rating dialog, sharing and the developer page. Language
 * selection runs through languageLauncher: SelectedLanguageActivity returns LANGUAGE_CHANGED, and
 * onLanguageResult recreates this screen in the new language. Back shows an interstitial, and
 * onResultAdDismissed then passes the shared language-changed flag on to the caller as a result.
 */
package com.valbetor.wifi.network.analyzer.wifi.scanner.speedtest.activities;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.ads2.AdaptiveBannerActivity;

import app.binding.CardLayoutBinding;
import app.binding.RatingItemBinding;

import app.activity.BaseNativeAdActivity;

import app.ads.AppSettings;

import ads.AdUtilsKt;

import analytics.Analytics;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;

import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;

import java.util.Arrays;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import kotlin.text.StringsKt;

public final class SettingActivity extends AdaptiveBannerActivity {
    public final Lazy binding;

    /**
     * Registered in the constructor because the activity-result API requires registration before
     * the activity starts. openLanguageSelection launches it.
     */
    public final ActivityResultLauncher languageLauncher;
    /**
     * Holds the most recent rating dialog. showRateDialog replaces it, and dismissRateDialog reads
     * it.
     */
    public AlertDialog dialog;

    public SettingActivity() {
        super();

        this.binding = LazyKt.lazy(this::createBinding);
        this.languageLauncher = this.registerForActivityResult(new StartActivityForResult(),
                result -> onLanguageResult(this, (ActivityResult) result));
    }

    /**
     * Recreates only when the result code is -1 (Activity.RESULT_OK) and the extra is true. A
     * canceled result, or one without data, leaves the screen as it is.
     */
    public static void onLanguageResult(SettingActivity activity, ActivityResult result) {
        Intrinsics.checkNotNullParameter(result, "result");
        if (result.getResultCode() == -1) {
            Intent data = result.getData();
            if (data != null) {
                boolean languageChanged = data.getBooleanExtra("LANGUAGE_CHANGED", false);
                if (languageChanged) {
                    activity.recreate();
                }
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(this.getBinding().getRoot());

        ConstraintLayout bgMain = this.getBinding().mainLayout;
        Intrinsics.checkNotNullExpressionValue(bgMain, "settingMain");
        AdUtilsKt.applyInsetPadding(bgMain);

        final AppSettings settings = AppSettings.INSTANCE;
        boolean verboseAds = settings.getVerboseLog();
        LinearLayout adFrame = this.getBinding().linearLayout;
        Intrinsics.checkNotNullExpressionValue(adFrame, "adFrame");
        this.initSingleIdNativeAd(
                "NATIVE_KEY_COMMON",
                verboseAds,
                adFrame,
                settings.getInterstitialMaxRetry(),
                "setting_screen",
                false,
                false
        );
        Analytics.INSTANCE.logEvent("Setting_screen_launch");
        settings.setNativeEnabled(false);



        CardLayoutBinding settingBinding = this.getBinding();
        settingBinding.titleText.setText(this.getSharePreference().getSelectedLanguage());

        String appVersion = this.getString(R.string.app_name_title);
        Intrinsics.checkNotNullExpressionValue(appVersion, "getString(...)");
        // Mask 2 replaces the null versionName with the default literal, so the status text
        // becomes the app title, a newline, then that literal.
        String whoIs = formatVersionTitleWithDefaults(this, appVersion, null, 2, null);
        settingBinding.statusText.setText(whoIs);
        settingBinding.thumbnail.imageContainer.setOnClickListener(this::onHelpClick);
        settingBinding.thumbnail.thumbnailText.setText(this.getString(R.string.title_settings));
        settingBinding.headerPanel.setOnClickListener(this::onPremiumClick);
        settingBinding.mainCard.setOnClickListener(this::onLanguageClick);
        settingBinding.titleIcon.setOnClickListener(this::onFeedbackClick);
        settingBinding.likeIcon.setOnClickListener(this::onPrivacyClick);
        settingBinding.leftIcon.setOnClickListener((v) -> onRateClick(v));
        settingBinding.rightIcon.setOnClickListener((v) -> onShareClick(v));
        settingBinding.shareBtn.setOnClickListener(this::onDeveloperClick);
    }

    @Override
    public void onResume() {
        super.onResume();

        this.getBinding();
        // Checked in onResume rather than onCreate, so that returning from PurchaseActivity after
        // a purchase hides the premium row.
        if(this.getSharePreference().isAppPurchase()){
            this.getBinding().headerPanel.setVisibility(View.GONE);
        }else {
            this.getBinding().headerPanel.setVisibility(View.VISIBLE);
        }
    }

    
    private void onRateDismiss(View view){
        dismissRateDialog();
    }

    
    /**
     * The dialog is dismissed first. A rating of at least one star opens the store listing for
     * this package when some app can handle it. A zero rating shows a toast instead. Any exception
     * thrown here is caught and ignored.
     */
    private void onRateSubmit(RatingItemBinding rateBinding, View it) {

        try {
            this.dismissRateDialog();
            if (rateBinding.ratingBar.getRating() >= 1.0F) {
                Intent openURL = new Intent("android.intent.action.VIEW");
                String storeUrl = "https://play.google.com/store/apps/details?id=";
                String uriStr = storeUrl + this.getPackageName();
                Uri uri = Uri.parse(uriStr);
                openURL.setData(uri);
                if (openURL.resolveActivity(this.getPackageManager()) != null) {
                    this.startActivity(openURL);
                }
            } else {
                AdUtilsKt.showToast(this.getActivity(), "Please Select the star");
            }
        } catch (Exception e) {
        }

    }

    
    void onFeedbackClick(View it) {
        this.openActivity(FeedBackActivity.class);
    }

    
    private void onPrivacyClick(View it) {
        this.openActivity(PrivacyPolicyActivity.class);
    }

    
    private void onRateClick(View it) {
        this.showRateDialog();
    }

    
    private void onShareClick(View it) {
        this.shareApp();
    }

    
    private void onDeveloperClick(View it) {
        this.openDeveloperPageIfOnline();
    }

    
    private void onHelpClick(View it) {
        this.handleBack();
    }

    
    private void onPremiumClick(View it) {
        Analytics.INSTANCE.logEvent("Setting_premium_btn");
        this.openActivity(PurchaseActivity.class);
    }

    
    private void onLanguageClick(View it) {
        Analytics.INSTANCE.logEvent("Setting_language_btn");
        this.openLanguageSelection();
    }

    /**
     * Formats as appName, a newline, then versionName. For example, "Speed" and "1.0" give
     * "Speed\n1.0". versionStart is the first occurrence of versionName in that string, and the
     * result is the plain text of the spannable.
     */
    public String formatVersionTitle(String appName, String versionName) {
        StringCompanionObject stringCompanion = StringCompanionObject.INSTANCE;
        String pattern = "%s\n%s";
        Object[] formatArgs = new Object[]{appName, versionName};
        String formatted = String.format(pattern, Arrays.copyOf(formatArgs, 2));
        Intrinsics.checkNotNullExpressionValue(formatted, "format(...)");
        String formatTitle = formatted;
        SpannableString spannable = new SpannableString(formatTitle);
        spannable.setSpan(new AbsoluteSizeSpan(16, true), 0, appName.length(), 33);
        int versionStart = formatTitle.indexOf(versionName);
        spannable.setSpan(new AbsoluteSizeSpan(10, true), versionStart, formatTitle.length(), 33);
        String result = spannable.toString();
        Intrinsics.checkNotNullExpressionValue(result, "toString(...)");
        return result;
    }

    /**
     * Bit 2 of mask substitutes the default version literal. The marker argument is ignored.
     */
    public static String formatVersionTitleWithDefaults(SettingActivity activity, String appName, String versionName, int mask, Object marker) {
        if ((mask & 2) != 0) {
            versionName = "3.2.7";
        }

        return activity.formatVersionTitle(appName, versionName);
    }

    private CardLayoutBinding createBinding() {
        return  CardLayoutBinding.inflate(this.getLayoutInflater());
    }

    /**
     * Consumes the language-changed flag set by SelectedLanguageActivity.openSettings. When it is set,
     * this returns LANGUAGE_CHANGED to MainActivity, which recreates itself, and clears it. Either
     * way it closes this screen.
     */
    public static Unit onResultAdDismissed(SettingActivity activity, boolean adShown) {
        if (AdUtilsKt.getLanguageChanged()) {
            activity.setResult(-1, new Intent().putExtra("LANGUAGE_CHANGED", true));
            AdUtilsKt.setLanguageChanged(false);
            activity.finish();
        } else {
            activity.finish();
        }
        return Unit.INSTANCE;
    }

    /**
     * The interstitial callback always ends in onResultAdDismissed, which forwards
     * LANGUAGE_CHANGED when the shared flag is set.
     */
    @Override
    public void onBackNavigate() {

        Analytics.INSTANCE.logEvent("Setting_screen_backpress");
        this.getInterController().showSplashAd(
                this.getActivity(),
                "INTERSTITIAL_KEY_FOR_WHO_IS_USING_SCREEN_BACK",
                AppSettings.INSTANCE.getBannerVisible(),
                AppSettings.INSTANCE.getCacheMs(),
                "Setting_back",
                value -> onResultAdDismissed( this,value.booleanValue())
        );
    }

    public CardLayoutBinding getBinding() {
        return (CardLayoutBinding)this.binding.getValue();
    }

    /**
     * When online, it opens the developer listing only if an app resolves the VIEW intent. When
     * offline, it shows the no-internet toast.
     */
    public void openDeveloperPage() {
        if (this.getInternetConnection().isOnline()) {
            Intent intent = new Intent("android.intent.action.VIEW");
            String developerUrl = "https://play.google.com/store/apps/developer?id=Sample+Studio";
            Uri uri = Uri.parse(developerUrl);
            intent.setData(uri);
            if (intent.resolveActivity(this.getPackageManager()) != null) {
                this.startActivity(intent);
            }
        } else {
            String message = this.getString(R.string.setting_no_internet);
            Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
            AdUtilsKt.showToast(this.getActivity(), message);
        }

    }

    /**
     * Shows the toast when offline. Otherwise it delegates, and openDeveloperPage checks
     * connectivity again.
     */
    public void openDeveloperPageIfOnline() {
        this.getBinding();
        if(!this.getInternetConnection().isOnline()){

            String message = this.getString(R.string.setting_no_internet);
            Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
            AdUtilsKt.showToast(this.getActivity(), message);
        }else{
            this.openDeveloperPage();
        }
    }

    public void openActivity(Class activityClass) {
        this.startActivity(new Intent(this.getActivity(), activityClass));
    }

    /**
     * No "fromSplash" extra is added, so SelectedLanguageActivity runs in settings mode and
     * returns its result to languageLauncher.
     */
    public void openLanguageSelection() {
        Intent intent = new Intent(this.getActivity(), SelectedLanguageActivity.class);
        this.languageLauncher.launch(intent);
    }

    /**
     * setCancelable(false) on the builder is overridden later by the dialog's own
     * setCancelable(true), so back and outside touches close the dialog.
     */
    public void showRateDialog() {
        RatingItemBinding binding = RatingItemBinding.inflate(this.getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(this.getActivity(), R.style.RateDialogTheme);
        builder.setCancelable(false);
        builder.setView(binding.getRoot());
        dialog = builder.create();

        binding.actionButton.setOnClickListener(view -> onRateSubmit(binding, view));

        binding.imageView.setOnClickListener(view -> onRateDismiss(view));

        binding.ratingBar.setOnRatingBarChangeListener(
                (ratingBar, rating, fromUser) -> onRatingChanged(ratingBar, rating, fromUser));


        Dialog dialogs = dialog;
        if (dialogs != null) {
            dialogs.setCancelable(true);
            dialogs.setCanceledOnTouchOutside(true);
            // The dialog is shown only while the activity is alive and the dialog is not already
            // showing, which avoids showing it on a window that is gone.
            if(!dialogs.isShowing() && !this.isFinishing() && !this.isDestroyed()){
                dialogs.show();
            }

        }

    }

    public static void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {

    }

    /**
     * Dismisses only a showing dialog on a live activity, so it can be called from any click
     * without checking first.
     */
    public void dismissRateDialog() {

        AlertDialog dialogs = this.dialog;
        if(dialogs != null){
            if(dialogs.isShowing() && !this.isFinishing() && !this.isDestroyed()) {
                dialogs.dismiss();
            }
        }


    }

    /**
     * The chooser opens only if some app handles the text SEND intent. Any exception thrown while
     * building or starting it is caught and ignored.
     */
    public void shareApp() {
        try {
            Intent share = new Intent("android.intent.action.SEND");
            share.setType("text/plain");
            share.putExtra("android.intent.extra.SUBJECT", this.getString(R.string.share_subject));
            String schemeUrl = "https://play.google.com/store/apps/details?id=";
            String shareText = schemeUrl + this.getPackageName();
            share.putExtra("android.intent.extra.TEXT", shareText);
            if (share.resolveActivity(this.getPackageManager()) != null) {
                String chooserTitle = "Share via";
                this.startActivity(Intent.createChooser(share, chooserTitle));
            }
        } catch (Exception e) {
        }

    }


}
