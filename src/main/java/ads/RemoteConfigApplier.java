package ads;

import f7.Intrinsics;

import remoteconfig.FirebaseRemoteConfig;

import app.ads.AppSettings;

import util.IpAddressFormatter;

/** Maps Firebase Remote Config values to AppSettings. */
public abstract class RemoteConfigApplier {

    /**
     * Reads every key and pushes it to its setter on each call, both after the first fetch and on
     * later updates. Setters run in order. If a read throws, settings above it are already updated
     * and those below keep their older values.
     */
    public static void applyRemoteConfig(FirebaseRemoteConfig firebaseRemoteConfig) {
        Intrinsics.checkNotNullParameter(firebaseRemoteConfig, "firebaseRemoteConfig");
        // SPLASH_TIME goes to IpAddressFormatter rather than AppSettings, and it is passed without
        // a cast.
        IpAddressFormatter.instance.setSplashTime(firebaseRemoteConfig.p("SPLASH_TIME"));
        AppSettings appSettings = AppSettings.instance;
        // Key names do not follow setter names, so pair keys and setters only by this table. These
        // values are cast to int, which keeps the low 32 bits of a wider value: 4294967301 becomes
        // 5.
        appSettings.setMinIntervalSec((int) firebaseRemoteConfig.p("langAppear"));
        appSettings.setMaxLoadAttempts((int) firebaseRemoteConfig.p("onboardAppear"));
        appSettings.setBannerCount((int) firebaseRemoteConfig.p("LANGUAGE_NATIVE_TYPE"));
        appSettings.setBannerRefreshSec((int) firebaseRemoteConfig.p("WIFI_CHANNELS_NATIVE_TYPE"));
        appSettings.setRewardMaxRetry((int) firebaseRemoteConfig.p("DEVICE_DETAILS_NATIVE_TYPE"));
        appSettings.setOpenRefreshSec((int) firebaseRemoteConfig.p("WIFI_ANALYZER_NATIVE_TYPE"));
        appSettings.setOpenMaxRetry((int) firebaseRemoteConfig.p("HISTORY_NATIVE_TYPE"));
        appSettings.setNativeCount((int) firebaseRemoteConfig.p("MAIN_NATIVE_TYPE"));
        appSettings.setInterstitialCount((int) firebaseRemoteConfig.p("ONBOARDING_NATIVE_TYPE"));
        appSettings.setRewardRefreshSec((int) firebaseRemoteConfig.p("WHO_CONNECTED_NATIVE_TYPE"));
        appSettings.setOpenCount((int) firebaseRemoteConfig.p("SELECT_SERVER_NATIVE_TYPE"));
        appSettings.setInterstitialMaxRetry((int) firebaseRemoteConfig.p("SETTINGS_NATIVE_TYPE"));
        appSettings.setInterstitialRefreshSec((int) firebaseRemoteConfig.p("SIGNAL_RESULT_NATIVE_TYPE"));
        appSettings.setBannerMaxRetry((int) firebaseRemoteConfig.p("SPEED_TEST_RESULT_NATIVE_TYPE"));
        appSettings.setNativeRefreshSec((int) firebaseRemoteConfig.p("WIFI_INFO_NATIVE_TYPE"));
        appSettings.setSplashMaxRetry((int) firebaseRemoteConfig.p("WIFI_DETAIL_NATIVE_TYPE"));
        appSettings.setNativeMaxRetry((int) firebaseRemoteConfig.p("SPEED_TEST_NATIVE_TYPE"));
        appSettings.setRewardCount((int) firebaseRemoteConfig.p("BLOCK_APPS_NATIVE_TYPE"));
        appSettings.setSplashRefreshSec((int) firebaseRemoteConfig.p("WIFI_PASS_LIST_NATIVE_TYPE"));
        appSettings.setMaxAdsPerSession((int) firebaseRemoteConfig.p("SIGNAL_STRENGTH_NATIVE_TYPE"));
        // Each key from here feeds exactly one setter. Several keys have near-identical names
        // (COLLAPSIBLE and COLLAPSABLE both appear), so check the exact string before moving or
        // editing a line.
        appSettings.setBannerEnabled(firebaseRemoteConfig.l("INTER_LOADING_ENABLE"));
        appSettings.setLoggingEnabled(firebaseRemoteConfig.l("OPEN_AD_ENABLE"));
        appSettings.setAppOpenLoaded(firebaseRemoteConfig.l("INTER_WIFI_MAIN_ENABLE"));
        appSettings.setConsentRequired(firebaseRemoteConfig.l("SPEED_TEST_COLLAPSIBLE_ENABLE"));
        appSettings.setOpenLoaded(firebaseRemoteConfig.l("INTER_SIGNAL_STRENGTH_BACK_ENABLE"));
        appSettings.setNativeShown(firebaseRemoteConfig.l("INTER_WHO_IS_USING_BACK_ENABLE"));
        appSettings.setBannerShown(firebaseRemoteConfig.l("INTER_WIFI_INFORMATION_BACK_ENABLE"));
        appSettings.setInterstitialShown(firebaseRemoteConfig.l("INTER_WIFI_ANALYZER_BACK_ENABLE"));
        appSettings.setSplashLoadingEnabled(firebaseRemoteConfig.l("INTER_SPEED_TEST_RESTART_ENABLE"));
        appSettings.setFullScreenAdLoaded(firebaseRemoteConfig.l("INTER_BEST_CHANNEL_BACK_ENABLE"));
        appSettings.setOpenEnabled(firebaseRemoteConfig.l("INTER_BLOCK_APPS_DATA_BACK_ENABLE"));
        appSettings.setNativeFailed(firebaseRemoteConfig.l("INTER_SPEED_TEST_BACK_ENABLE"));
        appSettings.setSplashFailed(firebaseRemoteConfig.l("INTER_WIFI_DETAILS_BACK_ENABLE"));
        appSettings.setSplashVisible(firebaseRemoteConfig.l("INTER_BLOCK_APPS_BACK_ENABLE"));
        appSettings.setBannerAutoRefresh(firebaseRemoteConfig.l("INTER_SPEED_TEST_START_CLICK_ENABLE"));
        appSettings.setInterstitialAutoReload(firebaseRemoteConfig.l("INTER_SIGNAL_STRENGTH_START_CLICK_ENABLE"));
        appSettings.setBannerVisible(firebaseRemoteConfig.l("INTER_WIFI_SETTING_BACK_ENABLE"));
        appSettings.setInterstitialVisible(firebaseRemoteConfig.l("INTER_FRAGMENT_REPLACE_BACK_ENABLE"));
        appSettings.setNativeAutoRefresh(firebaseRemoteConfig.l("INTER_THEME_ENABLE"));
        appSettings.setRewardAutoReload(firebaseRemoteConfig.l("INTER_SPLASH_ENABLE"));
        appSettings.setRewardInline(firebaseRemoteConfig.l("HISTORY_NATIVE_SMALL_ENABLE"));
        appSettings.setOpenInline(firebaseRemoteConfig.l("LANGUAGE_NATIVE_SMALL_ENABLE"));
        // TOP_OR_BOTTOM keys are read with l, the same as the ENABLE keys.
        appSettings.setRewardShown(firebaseRemoteConfig.l("IS_MAIN_NATIVE_TOP_OR_BOTTOM"));
        appSettings.setOpenFirst(firebaseRemoteConfig.l("EXIT_NATIVE_ENABLE"));
        appSettings.setAppOpenEnabled(firebaseRemoteConfig.l("SPLASH_NATIVE_ENABLE"));
        appSettings.setRetryEnabled(firebaseRemoteConfig.l("DEVICE_DETAIL_NATIVE_ENABLE"));
        appSettings.setFallbackEnabled(firebaseRemoteConfig.l("DEVICE_DETAIL_BANNER_ENABLE"));
        appSettings.setSplashAutoShow(firebaseRemoteConfig.l("SECURITY_COLLAPSABLE_ENABLE"));
        appSettings.setInterstitialFirst(firebaseRemoteConfig.l("SPEED_TEST_COLLAPSABLE_ENABLE"));
        appSettings.setBannerLoaded(firebaseRemoteConfig.l("SPEED_TEST_RESULT_COLLAPSABLE_ENABLE"));
        appSettings.setRewardFirst(firebaseRemoteConfig.l("WIFI_TUTORIAL_COLLAPSABLE_ENABLE"));
        appSettings.setAdLoading(firebaseRemoteConfig.l("DEVICE_DETAILS_COLLAPSABLE_ENABLE"));
        appSettings.setNativeFirst(firebaseRemoteConfig.l("SERVER_SELECTION_COLLAPSABLE_ENABLE"));
        appSettings.setBannerFirst(firebaseRemoteConfig.l("WIFI_CHANNEL_COLLAPSABLE_ENABLE"));
        appSettings.setSplashEnabled(firebaseRemoteConfig.l("WIFI_ANALYZER_COLLAPSABLE_ENABLE"));
        appSettings.setRewardEnabled(firebaseRemoteConfig.l("SPEED_UP_NATIVE_COLLAPSIBLE_AB"));
        appSettings.setBannerOnTop(firebaseRemoteConfig.l("WIFI_INFORMATION_COLLAPSABLE_ENABLE"));
        appSettings.setNativeOnTop(firebaseRemoteConfig.l("WIFI_DETAILS_COLLAPSABLE_ENABLE"));
        appSettings.setInterstitialPreload(firebaseRemoteConfig.l("SPEED_UP_COLLAPSABLE_ENABLE"));
        appSettings.setRewardPreload(firebaseRemoteConfig.l("WIFI_MAP_COLLAPSABLE_ENABLE"));
        appSettings.setOpenPreload(firebaseRemoteConfig.l("NET_OPTIMIZER_SERVER_ITEM_REWARD_ENABLE"));
        appSettings.setSplashPreload(firebaseRemoteConfig.l("PASSWORD_DETAIL_REWARD_ENABLE"));
        appSettings.setNativePreload(firebaseRemoteConfig.l("SHOW_PASSWORD_REWARD_ENABLE"));
        appSettings.setBannerPreload(firebaseRemoteConfig.l("WIFI_PASS_COLLAPSABLE_ENABLE"));
        appSettings.setSplashShown(firebaseRemoteConfig.l("WIFI_SIGNAL_RESULT_COLLAPSABLE_ENABLE"));
        appSettings.setAppOpenShown(firebaseRemoteConfig.l("WIFI_SIGNAL_COLLAPSABLE_ENABLE"));
        appSettings.setOpenAutoShow(firebaseRemoteConfig.l("MAIN_COLLAPSABLE_ENABLE"));
        appSettings.setSplashFirst(firebaseRemoteConfig.l("HOME_NATIVE_SMALL_ENABLE"));
        appSettings.setInterstitialEnabled(firebaseRemoteConfig.l("HOME_NATIVE_COLLAPSIBLE_ENABLE"));
        appSettings.setShowOnLaunch(firebaseRemoteConfig.l("SPEED_TEST_NATIVE_SMALL_ENABLE"));
        appSettings.setShowOnResume(firebaseRemoteConfig.l("WIFI_DETAILS_NATIVE_SMALL_ENABLE"));
        appSettings.setLogEvents(firebaseRemoteConfig.l("SECURITY_NATIVE_SMALL_ENABLE"));
        appSettings.setPersonalized(firebaseRemoteConfig.l("GRAPH_NATIVE_SMALL_ENABLE"));
        appSettings.setChildDirected(firebaseRemoteConfig.l("SPEED_UP_NATIVE_AD_ENABLE"));
        appSettings.setRemoteConfigOn(firebaseRemoteConfig.l("GRAPH_BANNER_ENABLE"));
        appSettings.setNativeLoaded(firebaseRemoteConfig.l("IS_WIFI_SECURITY_NATIVE_TOP_OR_BOTTOM"));
        appSettings.setSplashInline(firebaseRemoteConfig.l("BLOCK_APPS_DATA_NATIVE_SMALL_ENABLE"));
        appSettings.setReportAdRevenue(firebaseRemoteConfig.l("WIFI_PASS_LIST_NATIVE_ENABLE"));
        appSettings.setCacheEnabled(firebaseRemoteConfig.l("SHOW_IN_APP_ON_BLOCK"));
        appSettings.setSplashLoaded(firebaseRemoteConfig.l("IS_WIFI_HISTORY_NATIVE_TOP_OR_BOTTOM"));
        appSettings.setRewardFailed(firebaseRemoteConfig.l("IS_WIFI_INFO_NATIVE_TOP_OR_BOTTOM"));
        appSettings.setSplashAttempted(firebaseRemoteConfig.l("IS_WIFI_GRAPH_NATIVE_TOP_OR_BOTTOM"));
        appSettings.setTimeoutEnabled(firebaseRemoteConfig.l("WIFI_INFO_NATIVE_SMALL_ENABLE"));
        appSettings.setNativeVisible(firebaseRemoteConfig.l("BEST_CHANNEL_INTER"));
        appSettings.setRewardLoading(firebaseRemoteConfig.l("BLOCK_APPS_INTER_ENABLE"));
        // These values reach their setters without a cast or any unit change. A key holding 5 is
        // stored as 5, whatever unit the setter name suggests.
        appSettings.setBannerTimeoutMs(firebaseRemoteConfig.p("BLOCK_APPS_COUNTER"));
        appSettings.setRetryDelayMs(firebaseRemoteConfig.p("MAIN_COUNTER_VALUE"));
        appSettings.setCacheMs(firebaseRemoteConfig.p("BACK_INTER_COUNTER_VALUE"));
        appSettings.setTimeoutMs(firebaseRemoteConfig.p("minInterDelay"));
        appSettings.setLastAdTime(firebaseRemoteConfig.p("SETTING_COUNTER_VALUE"));
        appSettings.setBannerInline(firebaseRemoteConfig.l("BEST_CHANNEL_NATIVE"));
        appSettings.setClickTracking(firebaseRemoteConfig.l("ONBOARDING_NATIVE_SMALL_ENABLE"));
        appSettings.setNativeSmallLayout(firebaseRemoteConfig.l("SIGNAL_STRENGTH_BANNER_ENABLE"));
        appSettings.setInterstitialRateLimit(firebaseRemoteConfig.l("SIGNAL_STRENGTH_COLLAPSIBLE_BANNER_ENABLE"));
        appSettings.setImpressionTracking(firebaseRemoteConfig.l("SPEED_TEST_RESULT_NATIVE_SMALL_ENABLE"));
        appSettings.setOpenRateLimit(firebaseRemoteConfig.l("SIGNAL_STRENGTH_NATIVE_ENABLE"));
        appSettings.setAdaptiveBanner(firebaseRemoteConfig.l("SPEED_TEST_RESULT_BANNER_SMALL_ENABLE"));
        appSettings.setCollapsibleBanner(firebaseRemoteConfig.l("SIGNAL_STRENGTH_RESULT_NATIVE_SMALL_ENABLE"));
        appSettings.setRewardServerSide(firebaseRemoteConfig.l("SIGNAL_STRENGTH_RESULT_BANNER_SMALL_ENABLE"));
        appSettings.setRewardLoaded(firebaseRemoteConfig.l("EXP_TIME_BASE_AD_APP_OPEN_ENABLE"));
        appSettings.setNativeInline(firebaseRemoteConfig.l("SELECT_SERVER_NATIVE"));
        appSettings.setInterstitialInline(firebaseRemoteConfig.l("SELECT_SERVER_BANNER"));
        // Both keys are named in seconds while the setters are named in Ms. Nothing here converts,
        // so 5 from open_ad_delay_in_seconds is stored as 5.
        appSettings.setSplashTimeoutMs(firebaseRemoteConfig.p("open_ad_delay_in_seconds"));
        appSettings.setInterstitialTimeoutMs(firebaseRemoteConfig.p("open_ad_add_in_seconds"));
        // Colour strings are stored as read and are not parsed or validated here. A null from r
        // fails this check and skips every setter below it.
        String remoteConfigValue = firebaseRemoteConfig.r("ADS_MEDIUM_CTA_BUTTON_COLOR");
        Intrinsics.checkNotNullExpressionValue(remoteConfigValue, "getString(...)");
        appSettings.setColorPrimary(remoteConfigValue);
        String remoteConfigValue2 = firebaseRemoteConfig.r("ADS_SMALL_CTA_BUTTON_COLOR");
        Intrinsics.checkNotNullExpressionValue(remoteConfigValue2, "getString(...)");
        appSettings.setColorAccent(remoteConfigValue2);
        String remoteConfigValue3 = firebaseRemoteConfig.r("ADS_NATIVE_MEDIUM_BACKGROUND_COLOR");
        Intrinsics.checkNotNullExpressionValue(remoteConfigValue3, "getString(...)");
        appSettings.setColorBackground(remoteConfigValue3);
        String remoteConfigValue4 = firebaseRemoteConfig.r("ADS_NATIVE_MEDIUM_DARK_BACKGROUND_COLOR");
        Intrinsics.checkNotNullExpressionValue(remoteConfigValue4, "getString(...)");
        appSettings.setColorText(remoteConfigValue4);
        String remoteConfigValue5 = firebaseRemoteConfig.r("ADS_NATIVE_SMALL_BACKGROUND_COLOR");
        Intrinsics.checkNotNullExpressionValue(remoteConfigValue5, "getString(...)");
        appSettings.setColorSecondaryBg(remoteConfigValue5);
        String remoteConfigValue6 = firebaseRemoteConfig.r("ADS_NATIVE_SMALL_DARK_BACKGROUND_COLOR");
        Intrinsics.checkNotNullExpressionValue(remoteConfigValue6, "getString(...)");
        appSettings.setColorSecondaryText(remoteConfigValue6);
        // Flags read after the colour strings are applied only if all six colour reads succeed.
        appSettings.setOpenLoading(firebaseRemoteConfig.l("LANGUAGE_NATIVE_BANNER_AB"));
        appSettings.setInterstitialLoading(firebaseRemoteConfig.l("LANGUAGE_BANNER_HIGH_ECPM"));
        appSettings.setReloadOnFail(firebaseRemoteConfig.l("IS_INTER_SHOW_MAIN_ITEM_CLICK"));
        appSettings.setVerboseLog(firebaseRemoteConfig.l("SETTING_NATIVE_ENABLE"));
        appSettings.setMainInterSettingEnabled(firebaseRemoteConfig.l("MAIN_INTER_SETTING_ENABLE"));
        appSettings.setNativeLoading(firebaseRemoteConfig.l("WIFI_MAP_BACK_ENABLE"));
        appSettings.setBannerLoading(firebaseRemoteConfig.l("WIFI_PASSWORD_BACK_ENABLE"));
        appSettings.setAnalyticsOn(firebaseRemoteConfig.l("INTER_WHO_IS_USING_MORE_DETAIL_ENABLE"));
        appSettings.setBannerFailed(firebaseRemoteConfig.l("SPEED_UP_BACK_ENABLE"));
        appSettings.setCrashReporting(firebaseRemoteConfig.l("LANGUAGE_SELECT_SCREEN_BACK_ENABLE"));
        appSettings.setDebugOverlay(firebaseRemoteConfig.l("LANGUAGE_SELECT_SCREEN_CONTINUE"));
    }
}
