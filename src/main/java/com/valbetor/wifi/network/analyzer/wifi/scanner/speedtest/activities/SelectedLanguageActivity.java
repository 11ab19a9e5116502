/*
 * Screen that lists the languages from ShareUtils, saves the chosen one to shared preferences and
 * then decides where to go next. The boolean "fromSplash" intent extra picks the mode. On the
 * startup path, continue and back both lead to onboarding or MainActivity through navigateNext.
 * From settings, an interstitial is shown and LANGUAGE_CHANGED is returned to the caller. A native
 * ad or high banner in infoRow is loaded in onCreate, and adapter callbacks can refresh it through
 * onRefresh.
 */
package com.valbetor.wifi.network.analyzer.wifi.scanner.speedtest.activities;

import adapters.SelectableAdapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.ItemProfileBinding2;

import app.model.Language;

import ads.AdUtilsKt;
import ads.ShareUtils;

import app.ads.AppSettings;
import app.ads.InterstitialSplashLoader;
import app.ads.SingleNativeRequestConfig;

import app.ads2.HighBannerAdActivity;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;

import listeners.AdEventListener;

import analytics.Analytics;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class SelectedLanguageActivity extends SelectedLanguageBaseActivity implements AdEventListener {
    /**
     * Fetched once at construction. onCreate submits this same list to the adapter, and
     * onLanguageApply searches it by code, so positions match the rows shown.
     */
    public final ArrayList languages;

    /**
     * Inflated on the first getBinding() call, which is setContentView in onCreate, once the
     * layout inflater is usable.
     */
    public final Lazy binding;

    /**
     * Assigned from outside this class. The getter throws an uninitialized-property exception
     * while it is still null.
     */
    public SingleNativeRequestConfig addSingleNativeRequestConfig;

    public SelectableAdapter selectLanguageAdapter;
    /**
     * False until onCreate reads the intent extra. It is also false when the caller omits the
     * extra, as SettingActivity's launch does.
     */
    public boolean fromSplash;

    public SelectedLanguageActivity() {
        super();
        this.binding = LazyKt.lazy(() -> createBinding(this));
        this.languages = ShareUtils.INSTANCE.getLanguages();
    }

    
    private void onContinueClick(View view) {
        Analytics.INSTANCE.logEvent("Language_cont_btn");
        this.onLanguageApply();
    }

    
    private void onBackClick(View view) {
        
        this.onBackNavigate();
    }

    /**
     * Preloads the small native ad that matches the screen navigateNext will open. Mode 0 uses the
     * home key, and mode 2 uses the onboarding key. In mode 1 it uses onboarding before onboarding
     * has appeared and home after it. For example, mode 1 on a first launch loads the onboarding
     * ad, and navigateNext then opens OnBoardingActivity. Any other mode value loads nothing.
     */
    private void loadStartupAd() {
        int onboardingMode = AppSettings.INSTANCE.getMaxLoadAttempts();
        if(onboardingMode != 0){
            if(onboardingMode != 1){
                if(onboardingMode == 2){
                    this.getAddSingleNativeRequestConfig().load(this.getActivity(), AppSettings.INSTANCE.getClickTracking(), "NATIVE_KEY_FOR_ONBOARDING_SMALL");
                }
            }else {
                if(!this.getSharePreference().isOnboardAppeared()) {
                    this.getAddSingleNativeRequestConfig().load(this.getActivity(), AppSettings.INSTANCE.getClickTracking(), "NATIVE_KEY_FOR_ONBOARDING_SMALL");
                }else {
                    this.getAddSingleNativeRequestConfig().load(this.getActivity(), AppSettings.INSTANCE.getSplashFirst(), "NATIVE_KEY_FOR_HOME_SMALL");
                }
            }
        }else {
            this.getAddSingleNativeRequestConfig().load(this.getActivity(), AppSettings.INSTANCE.getSplashFirst(), "NATIVE_KEY_FOR_HOME_SMALL");
        }
    }

    /**
     * In mode 1 the preference flag is set before the onboarding screen is started, so onboarding
     * appears only once. On the next launch the same mode opens MainActivity instead.
     */
    private void navigateNext() {

        int onboardingMode = AppSettings.INSTANCE.getMaxLoadAttempts();
        switch (onboardingMode) {
            case 0:
                this.openMain();
                break;
            case 1:
                if (!this.getSharePreference().isOnboardAppeared()) {
                    this.getSharePreference().setOnboardAppeared(true);
                    this.startActivity(new Intent(this.getActivity(), OnBoardingActivity.class));
                } else {
                    this.openMain();
                }
                break;
            case 2:
                this.startActivity(new Intent(this.getActivity(), OnBoardingActivity.class));
                break;
        }
        // finish runs for every mode value, including unlisted ones, for which no next screen is
        // started.
        this.finish();

    }

    public static ItemProfileBinding2 createBinding(SelectedLanguageActivity selectedLanguageActivity) {
        return ItemProfileBinding2.inflate(selectedLanguageActivity.getLayoutInflater());
    }

    /**
     * Interstitial completion callback for the settings back path. It closes the screen without
     * setting a result, so SettingActivity does not recreate. adShown is ignored.
     */
    public static Unit closeActivity(SelectedLanguageActivity selectedLanguageActivity, boolean adShown) {
        selectedLanguageActivity.finish();
        return Unit.INSTANCE;
    }

    /**
     * Callback passed to initHighBannerData. Mask 6 forces reloadOnResume and isRefresh to false.
     */
    public static Unit loadLanguageAd(SelectedLanguageActivity selectedLanguageActivity) {
        loadNativeAdWithDefaults(selectedLanguageActivity, "NATIVE_KEY_FOR_LANGUAGE_SMALL", false, false, 6, null);
        return Unit.INSTANCE;
    }

    /**
     * Sets the language-changed flag that SettingActivity.onResultAdDismissed reads and then clears to
     * decide whether to return LANGUAGE_CHANGED to MainActivity, and returns LANGUAGE_CHANGED to
     * SettingActivity, which recreates itself in the new language.
     */
    public static Unit openSettings(SelectedLanguageActivity selectedLanguageActivity, boolean adShown) {
        AdUtilsKt.setLanguageChanged(true);
        selectedLanguageActivity.setResult(-1, new Intent().putExtra("LANGUAGE_CHANGED", true));
        selectedLanguageActivity.finish();
        return Unit.INSTANCE;
    }

    private void openMain() {
        this.startActivity(new Intent(this.getActivity(), MainActivity.class));
    }


    public void setupRecyclerView() {
        final RecyclerView recyclerView = this.getBinding().listView;
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(this.getSelectLanguageAdapter());
    }

    /**
     * The adapter's selected code is compared with the stored code. Only when they differ does it
     * search the list and persist the language's name and code. For example, with "en" stored and
     * the code at position 3 selected, foundIndex becomes 3 and both preferences are updated. If
     * no entry matches, nothing is saved, but the interstitial path still receives true.
     */
    public void onLanguageApply() {
        final boolean isSameLanguage = Intrinsics.areEqual(getSelectLanguageAdapter().getSelectedValue(), getSharePreference().getSelectedLanguageCode());


        int foundIndex = -1;
        // Incremented before each comparison, so it equals the position of the item being tested.
        var index = -1;
        if (!isSameLanguage) {
            loop:
            for (Object item : languages) {
                ++index;
                if (Intrinsics.areEqual(((Language) item).getCode(), getSelectLanguageAdapter().getSelectedValue())) {
                    foundIndex = index;
                    break loop;
                }
            }

            if (foundIndex != -1) {
                Object entry = languages.get(foundIndex);
                Intrinsics.checkNotNullExpressionValue(entry, "get(...)");
                Language language = (Language) entry;


                Analytics.INSTANCE.logEvent("User_select_" + language.getName());
                getSharePreference().setSelectedLanguage(language.getName());
                getSharePreference().setSelectedLanguageCode(language.getCode());
            }
        }

        showInterstitialThen(!isSameLanguage);
    }

    /**
     * isRefresh marks a refresh load and also switches the analytics tag from "Language_Screen" to
     * "Refresh_language".
     */
    public void loadNativeAd(String adKey, boolean reloadOnResume, boolean isRefresh) {
        final AppSettings settings = AppSettings.INSTANCE;
        final boolean openInline = settings.getOpenInline();
        LinearLayout adFrame = this.getBinding().infoRow;
        Intrinsics.checkNotNullExpressionValue(adFrame, "adFrame");
        final String adType = isRefresh ? "Refresh_language" : "Language_Screen";
        initSingleIdNativeAd(adKey, openInline, adFrame, settings.getBannerCount(), adType, isRefresh, reloadOnResume);
    }
    /**
     * Default-argument helper: bit 2 of mask resets reloadOnResume and bit 4 resets isRefresh.
     * Callers pass 6, so both become false.
     */
    public static void loadNativeAdWithDefaults(SelectedLanguageActivity selectedLanguageActivity, String adKey, boolean reloadOnResume, boolean isRefresh, int mask, Object marker) {
        if ((mask & 2) != 0) {
            reloadOnResume = false;
        }
        if ((mask & 4) != 0) {
            isRefresh = false;
        }
        selectedLanguageActivity.loadNativeAd(adKey, reloadOnResume, isRefresh);
    }

    /**
     * Refreshes only on the startup path with interstitial loading off, which is the case where
     * loadAd chose a plain native ad rather than the high banner. The refresh uses reloadOnResume
     * true and the "Refresh_language" analytics tag.
     */
    @Override
    public void onRefresh(int position, Object adType, Object value, Object extra) {
        boolean inLoadingType = AppSettings.INSTANCE.getInterstitialLoading();
        if(fromSplash && !inLoadingType) {
            this.loadNativeAd("NATIVE_KEY_FOR_REFRESH", true, true);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        final ItemProfileBinding2 binding;
        super.onCreate(bundle);
        setContentView(this.getBinding().getRoot());

        ConstraintLayout bgMain = this.getBinding().mediaLayout;
        Intrinsics.checkNotNullExpressionValue(bgMain, "bgMain");
        AdUtilsKt.applyInsetPadding(bgMain);
        // Adapter events reach this activity's AdEventListener methods, including onRefresh.
        getSelectLanguageAdapter().setListener(this);

        Analytics.INSTANCE.logEvent("Language_screen_launch");
        // Must come before loadAd and the visibility check, since both branch on it.
        fromSplash = getIntent().getBooleanExtra("fromSplash", false);
        binding = this.getBinding();
        loadAd();
        startArrowAnimation();
        // On the startup path the back button is hidden, and the startup ad for the next screen is
        // preloaded.
        if(fromSplash){
            this.loadStartupAd();
            binding.avatarView.setVisibility(View.GONE);
        }else {
            binding.avatarView.setVisibility(View.VISIBLE);
        }
        this.setupRecyclerView();
        // The adapter was attached in setupRecyclerView, so the list appears as soon as it is
        // submitted.
        this.getSelectLanguageAdapter().submitList(languages);
        binding.nameView.setOnClickListener(view -> onContinueClick(view));
        binding.avatarView.setOnClickListener(view -> onBackClick(view));
    }

    /**
     * nameView slides 30 px to the right over 950 ms, then reverses, repeating until the view is
     * detached.
     */
    public void startArrowAnimation() {
        // Manual translate animation ← ke → tak
        var anim = new TranslateAnimation(0, 30, 0, 0);
        anim.setDuration(950);
        anim.setRepeatCount(Animation.INFINITE);
        anim.setRepeatMode(Animation.REVERSE);
        this.getBinding().nameView.startAnimation(anim);
    }

    /**
     * throwUninitializedPropertyAccessException always throws, so the null return is never
     * reached.
     */
    public SingleNativeRequestConfig getAddSingleNativeRequestConfig() {
        SingleNativeRequestConfig singleNativeRequestConfig = this.addSingleNativeRequestConfig;
        if (singleNativeRequestConfig != null) {
            return singleNativeRequestConfig;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mAddSingleNativeRequestConfig");
        return null;
    }

    public ItemProfileBinding2 getBinding() {
        return (ItemProfileBinding2) this.binding.getValue();
    }

    public SelectableAdapter getSelectLanguageAdapter() {
        SelectableAdapter selectableAdapter = this.selectLanguageAdapter;
        if (selectableAdapter != null) {
            return selectableAdapter;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mSelectLanguageAdapter");
        return null;
    }

    /**
     * From settings, back shows an interstitial and then closes without a result. On the startup
     * path it calls navigateNext directly, skipping onLanguageApply, so no selection is saved.
     */
    @Override
    public void onBackNavigate() {
        Analytics.INSTANCE.logEvent("Language_screen_backpress");
        if (!this.fromSplash) {
            getInterController().showSplashAd(
                    this.getActivity(),
                    "INTERSTITIAL_KEY_FOR_SPEED_TEST_SCREEN_BACK",
                    false,
                    AppSettings.INSTANCE.getCacheMs(),
                    "Language_change_Setting_back",
                    value -> closeActivity(this, value.booleanValue())
            );
        }
        else {
            this.navigateNext();
        }
    }
    /**
     * On the startup path languageChanged is ignored: completed setup goes to MainActivity, otherwise
     * navigateNext runs. From settings, a changed language shows the interstitial and then returns
     * LANGUAGE_CHANGED to SettingActivity. An unchanged one just closes.
     */
    public void showInterstitialThen(boolean languageChanged) {
        if (fromSplash) {
            if (getSharePreference().isAppPurchase()) {
                this.startActivity(new Intent(this.getActivity(), MainActivity.class));
                this.finish();
                return;
            }
            this.navigateNext();
            return;
        }
        if (languageChanged) {

            InterstitialSplashLoader loader = this.getInterController();
            Activity activity = this.getActivity();
            String adUnitKey = "INTERSTITIAL_KEY_FOR_SPEED_TEST_SCREEN_BACK";
            boolean z2 = AppSettings.INSTANCE.getDebugOverlay();
            String adUnitKey2 = "Language_apply";

            loader.showSplashAd(activity, adUnitKey, z2, AppSettings.INSTANCE.getCacheMs(), adUnitKey2,
                    value -> openSettings(this, value.booleanValue()));

        } else {
            this.finish();
        }
    }

    /**
     * There are three ad paths. On the startup path with interstitial loading on, it shows a high
     * banner with the language native ad as its callback. On the startup path otherwise, it loads
     * the language native ad directly. From settings, it loads the common native ad.
     */
    public void loadAd() {
        if(fromSplash){
            final AppSettings settings = AppSettings.INSTANCE;
            if(settings.getInterstitialLoading()){
                boolean inline = settings.getOpenInline();
                LinearLayout adFrame = this.getBinding().infoRow;
                Intrinsics.checkNotNullExpressionValue(adFrame, "adFrame");
                this.initHighBannerData(inline, adFrame, false, true, () -> SelectedLanguageActivity.loadLanguageAd(this));
            }else {
                SelectedLanguageActivity.loadNativeAdWithDefaults(this, "NATIVE_KEY_FOR_LANGUAGE_SMALL", false, false, 6, null);
            }
        }else {
            SelectedLanguageActivity.loadNativeAdWithDefaults(this, "NATIVE_KEY_COMMON_2", false, false, 6, null);
        }
    }

}
