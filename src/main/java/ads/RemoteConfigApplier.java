/*
 * Copies Firebase Remote Config values into the shared AppSettings singleton, plus one value into
 * IpAddressFormatter.instance. RemoteConfigLoader calls applyRemoteConfig after a fetch completes,
 * whether or not that fetch succeeded. RemoteConfigUpdateHandler calls it after a real-time update
 * is activated. Each call re-reads every key from the config and overwrites the matching setting.
 * The calls run in a fixed order, and an exception from any of them stops the rest, leaving
 * earlier settings new and later ones old; the loader's call swallows such an exception.
 */
package ads;

import kotlin.jvm.internal.Intrinsics;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import app.ads.AppSettings;

import util.IpAddressFormatter;

/** Maps Firebase Remote Config values to AppSettings. */
public abstract class RemoteConfigApplier {

    /**
     * Holds no state of its own; everything it writes lives in the two singletons. Each get call
     * reads the active value first, then the in-app default from the loader's defaults XML, then
     * the library's static default (0 for longs, false for booleans). Nothing here locks, so a
     * thread reading AppSettings during a run can see some settings updated and others not.
     */
    public static void applyRemoteConfig(FirebaseRemoteConfig firebaseRemoteConfig) {
        // A null config fails here, before any setting is touched.
        Intrinsics.checkNotNullParameter(firebaseRemoteConfig, "firebaseRemoteConfig");
        // This is the one value routed outside AppSettings, and it is passed as a full long with
        // no int cast.
        IpAddressFormatter.instance.setSplashTime(firebaseRemoteConfig.getLong("SPLASH_TIME"));
        // Fetched once and reused, so every write below lands on the same shared instance.
        AppSettings appSettings = AppSettings.instance;
        // The (int) cast keeps only the low 32 bits: 30 stays 30, but 4294967326 (2^32 + 30) also
        // becomes 30, and 2147483648 becomes -2147483648. No range check follows, so zero or
        // negative config values are stored as they are.
        appSettings.setMinIntervalSec((int) firebaseRemoteConfig.getLong("langAppear"));
        // Keys and setters are paired only by these lines, not by matching names. A key renamed in
        // the console but not here reads its in-app default instead, or 0 if it has none.
        appSettings.setMaxLoadAttempts((int) firebaseRemoteConfig.getLong("onboardAppear"));
        // A non-numeric value for a long key does not throw; the library falls back to the
        // default, then to 0.
        appSettings.setBannerCount((int) firebaseRemoteConfig.getLong("LANGUAGE_NATIVE_TYPE"));
        appSettings.setBannerRefreshSec((int) firebaseRemoteConfig.getLong("WIFI_CHANNELS_NATIVE_TYPE"));
        appSettings.setRewardMaxRetry((int) firebaseRemoteConfig.getLong("DEVICE_DETAILS_NATIVE_TYPE"));
        appSettings.setOpenRefreshSec((int) firebaseRemoteConfig.getLong("WIFI_ANALYZER_NATIVE_TYPE"));
        appSettings.setOpenMaxRetry((int) firebaseRemoteConfig.getLong("HISTORY_NATIVE_TYPE"));
        // Order among these calls matters only on failure: a throw here leaves the settings above
        // updated and those below not.
        appSettings.setNativeCount((int) firebaseRemoteConfig.getLong("MAIN_NATIVE_TYPE"));
        appSettings.setInterstitialCount((int) firebaseRemoteConfig.getLong("ONBOARDING_NATIVE_TYPE"));
        appSettings.setRewardRefreshSec((int) firebaseRemoteConfig.getLong("WHO_CONNECTED_NATIVE_TYPE"));
        appSettings.setOpenCount((int) firebaseRemoteConfig.getLong("SELECT_SERVER_NATIVE_TYPE"));
        appSettings.setInterstitialMaxRetry((int) firebaseRemoteConfig.getLong("SETTINGS_NATIVE_TYPE"));
        appSettings.setInterstitialRefreshSec((int) firebaseRemoteConfig.getLong("SIGNAL_RESULT_NATIVE_TYPE"));
        appSettings.setBannerMaxRetry((int) firebaseRemoteConfig.getLong("SPEED_TEST_RESULT_NATIVE_TYPE"));
        appSettings.setNativeRefreshSec((int) firebaseRemoteConfig.getLong("WIFI_INFO_NATIVE_TYPE"));
        appSettings.setSplashMaxRetry((int) firebaseRemoteConfig.getLong("WIFI_DETAIL_NATIVE_TYPE"));
        appSettings.setNativeMaxRetry((int) firebaseRemoteConfig.getLong("SPEED_TEST_NATIVE_TYPE"));
        appSettings.setRewardCount((int) firebaseRemoteConfig.getLong("BLOCK_APPS_NATIVE_TYPE"));
        appSettings.setSplashRefreshSec((int) firebaseRemoteConfig.getLong("WIFI_PASS_LIST_NATIVE_TYPE"));
        // This is the last of the int-cast values; the same truncation applies to every cast
        // above.
        appSettings.setMaxAdsPerSession((int) firebaseRemoteConfig.getLong("SIGNAL_STRENGTH_NATIVE_TYPE"));
        // Boolean keys start here. A key with no active or default value reads false, so a missing
        // key switches its setting off rather than leaving it as it was.
        appSettings.setBannerEnabled(firebaseRemoteConfig.getBoolean("INTER_LOADING_ENABLE"));
        appSettings.setLoggingEnabled(firebaseRemoteConfig.getBoolean("OPEN_AD_ENABLE"));
        appSettings.setAppOpenLoaded(firebaseRemoteConfig.getBoolean("INTER_WIFI_MAIN_ENABLE"));
        // A value that does not parse as a boolean falls through to the default, then to false,
        // rather than throwing.
        appSettings.setConsentRequired(firebaseRemoteConfig.getBoolean("SPEED_TEST_COLLAPSIBLE_ENABLE"));
        appSettings.setOpenLoaded(firebaseRemoteConfig.getBoolean("INTER_SIGNAL_STRENGTH_BACK_ENABLE"));
        appSettings.setNativeShown(firebaseRemoteConfig.getBoolean("INTER_WHO_IS_USING_BACK_ENABLE"));
        appSettings.setBannerShown(firebaseRemoteConfig.getBoolean("INTER_WIFI_INFORMATION_BACK_ENABLE"));
        appSettings.setInterstitialShown(firebaseRemoteConfig.getBoolean("INTER_WIFI_ANALYZER_BACK_ENABLE"));
        appSettings.setSplashLoadingEnabled(firebaseRemoteConfig.getBoolean("INTER_SPEED_TEST_RESTART_ENABLE"));
        appSettings.setFullScreenAdLoaded(firebaseRemoteConfig.getBoolean("INTER_BEST_CHANNEL_BACK_ENABLE"));
        appSettings.setOpenEnabled(firebaseRemoteConfig.getBoolean("INTER_BLOCK_APPS_DATA_BACK_ENABLE"));
        appSettings.setNativeFailed(firebaseRemoteConfig.getBoolean("INTER_SPEED_TEST_BACK_ENABLE"));
        appSettings.setSplashFailed(firebaseRemoteConfig.getBoolean("INTER_WIFI_DETAILS_BACK_ENABLE"));
        appSettings.setSplashVisible(firebaseRemoteConfig.getBoolean("INTER_BLOCK_APPS_BACK_ENABLE"));
        appSettings.setBannerAutoRefresh(firebaseRemoteConfig.getBoolean("INTER_SPEED_TEST_START_CLICK_ENABLE"));
        appSettings.setInterstitialAutoReload(firebaseRemoteConfig.getBoolean("INTER_SIGNAL_STRENGTH_START_CLICK_ENABLE"));
        appSettings.setBannerVisible(firebaseRemoteConfig.getBoolean("INTER_WIFI_SETTING_BACK_ENABLE"));
        appSettings.setInterstitialVisible(firebaseRemoteConfig.getBoolean("INTER_FRAGMENT_REPLACE_BACK_ENABLE"));
        appSettings.setNativeAutoRefresh(firebaseRemoteConfig.getBoolean("INTER_THEME_ENABLE"));
        appSettings.setRewardAutoReload(firebaseRemoteConfig.getBoolean("INTER_SPLASH_ENABLE"));
        appSettings.setRewardInline(firebaseRemoteConfig.getBoolean("HISTORY_NATIVE_SMALL_ENABLE"));
        appSettings.setOpenInline(firebaseRemoteConfig.getBoolean("LANGUAGE_NATIVE_SMALL_ENABLE"));
        // Keys named as a top-or-bottom choice are still read with getBoolean, so the setting only
        // ever receives true or false.
        appSettings.setRewardShown(firebaseRemoteConfig.getBoolean("IS_MAIN_NATIVE_TOP_OR_BOTTOM"));
        appSettings.setOpenFirst(firebaseRemoteConfig.getBoolean("EXIT_NATIVE_ENABLE"));
        appSettings.setAppOpenEnabled(firebaseRemoteConfig.getBoolean("SPLASH_NATIVE_ENABLE"));
        appSettings.setRetryEnabled(firebaseRemoteConfig.getBoolean("DEVICE_DETAIL_NATIVE_ENABLE"));
        appSettings.setFallbackEnabled(firebaseRemoteConfig.getBoolean("DEVICE_DETAIL_BANNER_ENABLE"));
        appSettings.setSplashAutoShow(firebaseRemoteConfig.getBoolean("SECURITY_COLLAPSABLE_ENABLE"));
        appSettings.setInterstitialFirst(firebaseRemoteConfig.getBoolean("SPEED_TEST_COLLAPSABLE_ENABLE"));
        appSettings.setBannerLoaded(firebaseRemoteConfig.getBoolean("SPEED_TEST_RESULT_COLLAPSABLE_ENABLE"));
        appSettings.setRewardFirst(firebaseRemoteConfig.getBoolean("WIFI_TUTORIAL_COLLAPSABLE_ENABLE"));
        appSettings.setAdLoading(firebaseRemoteConfig.getBoolean("DEVICE_DETAILS_COLLAPSABLE_ENABLE"));
        appSettings.setNativeFirst(firebaseRemoteConfig.getBoolean("SERVER_SELECTION_COLLAPSABLE_ENABLE"));
        appSettings.setBannerFirst(firebaseRemoteConfig.getBoolean("WIFI_CHANNEL_COLLAPSABLE_ENABLE"));
        appSettings.setSplashEnabled(firebaseRemoteConfig.getBoolean("WIFI_ANALYZER_COLLAPSABLE_ENABLE"));
        // Key suffixes such as _AB or _ENABLE change nothing here; every boolean key is read the
        // same way.
        appSettings.setRewardEnabled(firebaseRemoteConfig.getBoolean("SPEED_UP_NATIVE_COLLAPSIBLE_AB"));
        appSettings.setBannerOnTop(firebaseRemoteConfig.getBoolean("WIFI_INFORMATION_COLLAPSABLE_ENABLE"));
        appSettings.setNativeOnTop(firebaseRemoteConfig.getBoolean("WIFI_DETAILS_COLLAPSABLE_ENABLE"));
        appSettings.setInterstitialPreload(firebaseRemoteConfig.getBoolean("SPEED_UP_COLLAPSABLE_ENABLE"));
        appSettings.setRewardPreload(firebaseRemoteConfig.getBoolean("WIFI_MAP_COLLAPSABLE_ENABLE"));
        appSettings.setOpenPreload(firebaseRemoteConfig.getBoolean("NET_OPTIMIZER_SERVER_ITEM_REWARD_ENABLE"));
        appSettings.setSplashPreload(firebaseRemoteConfig.getBoolean("PASSWORD_DETAIL_REWARD_ENABLE"));
        appSettings.setNativePreload(firebaseRemoteConfig.getBoolean("SHOW_PASSWORD_REWARD_ENABLE"));
        appSettings.setBannerPreload(firebaseRemoteConfig.getBoolean("WIFI_PASS_COLLAPSABLE_ENABLE"));
        appSettings.setSplashShown(firebaseRemoteConfig.getBoolean("WIFI_SIGNAL_RESULT_COLLAPSABLE_ENABLE"));
        appSettings.setAppOpenShown(firebaseRemoteConfig.getBoolean("WIFI_SIGNAL_COLLAPSABLE_ENABLE"));
        appSettings.setOpenAutoShow(firebaseRemoteConfig.getBoolean("MAIN_COLLAPSABLE_ENABLE"));
        appSettings.setSplashFirst(firebaseRemoteConfig.getBoolean("HOME_NATIVE_SMALL_ENABLE"));
        appSettings.setInterstitialEnabled(firebaseRemoteConfig.getBoolean("HOME_NATIVE_COLLAPSIBLE_ENABLE"));
        appSettings.setShowOnLaunch(firebaseRemoteConfig.getBoolean("SPEED_TEST_NATIVE_SMALL_ENABLE"));
        appSettings.setShowOnResume(firebaseRemoteConfig.getBoolean("WIFI_DETAILS_NATIVE_SMALL_ENABLE"));
        appSettings.setLogEvents(firebaseRemoteConfig.getBoolean("SECURITY_NATIVE_SMALL_ENABLE"));
        appSettings.setPersonalized(firebaseRemoteConfig.getBoolean("GRAPH_NATIVE_SMALL_ENABLE"));
        appSettings.setChildDirected(firebaseRemoteConfig.getBoolean("SPEED_UP_NATIVE_AD_ENABLE"));
        appSettings.setRemoteConfigOn(firebaseRemoteConfig.getBoolean("GRAPH_BANNER_ENABLE"));
        appSettings.setNativeLoaded(firebaseRemoteConfig.getBoolean("IS_WIFI_SECURITY_NATIVE_TOP_OR_BOTTOM"));
        appSettings.setSplashInline(firebaseRemoteConfig.getBoolean("BLOCK_APPS_DATA_NATIVE_SMALL_ENABLE"));
        appSettings.setReportAdRevenue(firebaseRemoteConfig.getBoolean("WIFI_PASS_LIST_NATIVE_ENABLE"));
        appSettings.setCacheEnabled(firebaseRemoteConfig.getBoolean("SHOW_IN_APP_ON_BLOCK"));
        appSettings.setSplashLoaded(firebaseRemoteConfig.getBoolean("IS_WIFI_HISTORY_NATIVE_TOP_OR_BOTTOM"));
        appSettings.setRewardFailed(firebaseRemoteConfig.getBoolean("IS_WIFI_INFO_NATIVE_TOP_OR_BOTTOM"));
        appSettings.setSplashAttempted(firebaseRemoteConfig.getBoolean("IS_WIFI_GRAPH_NATIVE_TOP_OR_BOTTOM"));
        appSettings.setTimeoutEnabled(firebaseRemoteConfig.getBoolean("WIFI_INFO_NATIVE_SMALL_ENABLE"));
        // Each setting is written independently, and no key is checked against the related ones
        // written nearby.
        appSettings.setNativeVisible(firebaseRemoteConfig.getBoolean("BEST_CHANNEL_INTER"));
        appSettings.setRewardLoading(firebaseRemoteConfig.getBoolean("BLOCK_APPS_INTER_ENABLE"));
        // A group of longs follows, passed without a cast, so the full 64-bit value is kept and a
        // missing key stores 0.
        appSettings.setBannerTimeoutMs(firebaseRemoteConfig.getLong("BLOCK_APPS_COUNTER"));
        // As in the call above there is no cast, so a large value such as 86400000 survives
        // intact.
        appSettings.setRetryDelayMs(firebaseRemoteConfig.getLong("MAIN_COUNTER_VALUE"));
        appSettings.setCacheMs(firebaseRemoteConfig.getLong("BACK_INTER_COUNTER_VALUE"));
        // Stored as the raw number read; this method applies no unit conversion to it.
        appSettings.setTimeoutMs(firebaseRemoteConfig.getLong("minInterDelay"));
        // The setting receives the configured value on every run, replacing whatever it held
        // before.
        appSettings.setLastAdTime(firebaseRemoteConfig.getLong("SETTING_COUNTER_VALUE"));
        // Booleans resume after the group of longs.
        appSettings.setBannerInline(firebaseRemoteConfig.getBoolean("BEST_CHANNEL_NATIVE"));
        appSettings.setClickTracking(firebaseRemoteConfig.getBoolean("ONBOARDING_NATIVE_SMALL_ENABLE"));
        appSettings.setNativeSmallLayout(firebaseRemoteConfig.getBoolean("SIGNAL_STRENGTH_BANNER_ENABLE"));
        appSettings.setInterstitialRateLimit(firebaseRemoteConfig.getBoolean("SIGNAL_STRENGTH_COLLAPSIBLE_BANNER_ENABLE"));
        appSettings.setImpressionTracking(firebaseRemoteConfig.getBoolean("SPEED_TEST_RESULT_NATIVE_SMALL_ENABLE"));
        appSettings.setOpenRateLimit(firebaseRemoteConfig.getBoolean("SIGNAL_STRENGTH_NATIVE_ENABLE"));
        appSettings.setAdaptiveBanner(firebaseRemoteConfig.getBoolean("SPEED_TEST_RESULT_BANNER_SMALL_ENABLE"));
        appSettings.setCollapsibleBanner(firebaseRemoteConfig.getBoolean("SIGNAL_STRENGTH_RESULT_NATIVE_SMALL_ENABLE"));
        appSettings.setRewardServerSide(firebaseRemoteConfig.getBoolean("SIGNAL_STRENGTH_RESULT_BANNER_SMALL_ENABLE"));
        appSettings.setRewardLoaded(firebaseRemoteConfig.getBoolean("EXP_TIME_BASE_AD_APP_OPEN_ENABLE"));
        appSettings.setNativeInline(firebaseRemoteConfig.getBoolean("SELECT_SERVER_NATIVE"));
        appSettings.setInterstitialInline(firebaseRemoteConfig.getBoolean("SELECT_SERVER_BANNER"));
        // Passed on as read: a config value of 5 reaches the setter as 5, with no scaling done in
        // this method.
        appSettings.setSplashTimeoutMs(firebaseRemoteConfig.getLong("open_ad_delay_in_seconds"));
        // Same raw pass-through as the call above, into a separate setter.
        appSettings.setInterstitialTimeoutMs(firebaseRemoteConfig.getLong("open_ad_add_in_seconds"));
        // Colour strings are stored as read and are not parsed or validated here. A null from getString
        // fails this check and skips every setter below it.
        String remoteConfigValue = firebaseRemoteConfig.getString("ADS_MEDIUM_CTA_BUTTON_COLOR");
        Intrinsics.checkNotNullExpressionValue(remoteConfigValue, "getString(...)");
        // The string is stored unchanged; for a key with no active or default value, that is the
        // library's static string default.
        appSettings.setColorPrimary(remoteConfigValue);
        String remoteConfigValue2 = firebaseRemoteConfig.getString("ADS_SMALL_CTA_BUTTON_COLOR");
        Intrinsics.checkNotNullExpressionValue(remoteConfigValue2, "getString(...)");
        appSettings.setColorAccent(remoteConfigValue2);
        String remoteConfigValue3 = firebaseRemoteConfig.getString("ADS_NATIVE_MEDIUM_BACKGROUND_COLOR");
        Intrinsics.checkNotNullExpressionValue(remoteConfigValue3, "getString(...)");
        appSettings.setColorBackground(remoteConfigValue3);
        String remoteConfigValue4 = firebaseRemoteConfig.getString("ADS_NATIVE_MEDIUM_DARK_BACKGROUND_COLOR");
        Intrinsics.checkNotNullExpressionValue(remoteConfigValue4, "getString(...)");
        appSettings.setColorText(remoteConfigValue4);
        String remoteConfigValue5 = firebaseRemoteConfig.getString("ADS_NATIVE_SMALL_BACKGROUND_COLOR");
        Intrinsics.checkNotNullExpressionValue(remoteConfigValue5, "getString(...)");
        appSettings.setColorSecondaryBg(remoteConfigValue5);
        String remoteConfigValue6 = firebaseRemoteConfig.getString("ADS_NATIVE_SMALL_DARK_BACKGROUND_COLOR");
        Intrinsics.checkNotNullExpressionValue(remoteConfigValue6, "getString(...)");
        appSettings.setColorSecondaryText(remoteConfigValue6);
        appSettings.setOpenLoading(firebaseRemoteConfig.getBoolean("LANGUAGE_NATIVE_BANNER_AB"));
        appSettings.setInterstitialLoading(firebaseRemoteConfig.getBoolean("LANGUAGE_BANNER_HIGH_ECPM"));
        // From here to the end the keys are booleans again, each read and stored without regard to
        // the others.
        appSettings.setReloadOnFail(firebaseRemoteConfig.getBoolean("IS_INTER_SHOW_MAIN_ITEM_CLICK"));
        appSettings.setVerboseLog(firebaseRemoteConfig.getBoolean("SETTING_NATIVE_ENABLE"));
        appSettings.setMainInterSettingEnabled(firebaseRemoteConfig.getBoolean("MAIN_INTER_SETTING_ENABLE"));
        appSettings.setNativeLoading(firebaseRemoteConfig.getBoolean("WIFI_MAP_BACK_ENABLE"));
        appSettings.setBannerLoading(firebaseRemoteConfig.getBoolean("WIFI_PASSWORD_BACK_ENABLE"));
        appSettings.setAnalyticsOn(firebaseRemoteConfig.getBoolean("INTER_WHO_IS_USING_MORE_DETAIL_ENABLE"));
        appSettings.setBannerFailed(firebaseRemoteConfig.getBoolean("SPEED_UP_BACK_ENABLE"));
        appSettings.setCrashReporting(firebaseRemoteConfig.getBoolean("LANGUAGE_SELECT_SCREEN_BACK_ENABLE"));
        // This is the last write of a run; once it returns normally, every setting above holds the
        // value read during this call.
        appSettings.setDebugOverlay(firebaseRemoteConfig.getBoolean("LANGUAGE_SELECT_SCREEN_CONTINUE"));
    }
}
