/*
 * Keeps the ad module's configuration and runtime flags in public static fields, reached through
 * one shared object whose getters and setters read and write those statics. Because every field is
 * static, every AppSettings object and any code that writes a field directly see the same values,
 * so one setter call changes what all later readers get. The values are plain booleans, ints,
 * longs and color strings, and no setter checks or clamps what it stores.
 * AdSessionState.recordShowTime writes the current time through setLastShowTime. A few getters
 * read another setting's field, so one setter can change the result of two getters.
 */
package app.ads;

/**
 * The class is final, so it cannot be subclassed, but its implicit public constructor still allows
 * more objects, and all of them share the static state.
 */
public final class AppSettings {
    /**
     * This field has no initializer, so it reads false while the field initializers below run; the
     * static block at the end of the field list sets it to true.
     */
    public static boolean adsEnabled;
    /**
     * It starts false for the same reason as adsEnabled and becomes true when the static block
     * runs.
     */
    public static boolean loggingEnabled;

    /**
     * This object is created during class initialization, before the static block runs; the
     * default constructor reads no fields, so creating it this early does not capture any half-set
     * value.
     */
    public static final AppSettings instance = new AppSettings();
    /**
     * This is a second name for the same object as instance, so instance == INSTANCE holds and a
     * setter called through either one has the same effect.
     */
    public static final AppSettings INSTANCE = instance;
    /**
     * Colors are stored as '#'-prefixed hex strings, and their setters store whatever reference
     * they get without checking the format, so null or a malformed string is kept and returned as
     * it is.
     */
    public static String colorPrimary = "#0091dc";
    /**
     * It starts equal to colorPrimary, but the two are separate fields; getColorSmallAccent
     * returns this field, so setColorAccent also changes that getter's result.
     */
    public static String colorAccent = "#0091dc";
    /**
     * It starts equal to colorSecondaryBg, but the two are independent fields and differ once
     * either setter is called.
     */
    public static String colorBackground = "#E0E0E0";
    /**
     * It starts equal to colorSecondaryText, and the two change independently through their own
     * setters.
     */
    public static String colorText = "#3C3D37";
    /**
     * getColorSmallBackground returns this field, so setColorSecondaryBg changes both getters'
     * results.
     */
    public static String colorSecondaryBg = "#E0E0E0";
    public static String colorSecondaryText = "#3C3D37";
    /**
     * Most of the flags below start true, but interstitialEnabled, bannerEnabled, nativeEnabled,
     * rewardEnabled and appOpenEnabled have no initializer and read false until their setters are
     * called.
     */
    public static boolean splashEnabled = true;
    public static boolean splashLoadingEnabled = true;
    public static boolean interstitialEnabled;
    public static boolean bannerEnabled;
    public static boolean nativeEnabled;
    /**
     * openEnabled and appOpenEnabled are different fields, so setting one has no effect on the
     * other.
     */
    public static boolean openEnabled = true;
    public static boolean rewardEnabled;
    public static boolean appOpenEnabled;
    /**
     * Both getDebugMode and getAdShowing read this field, so a value written for either purpose
     * shows up through both getters.
     */
    public static boolean debugMode;
    /**
     * splashVisible starts true, while the interstitial, banner and native visibility flags that
     * follow start false.
     */
    public static boolean splashVisible = true;
    public static boolean interstitialVisible;
    public static boolean bannerVisible;
    public static boolean nativeVisible;
    /**
     * This general loading flag is separate from the per-format loading flags further down; none
     * of them is derived from another.
     */
    public static boolean adLoading;
    /**
     * Every loaded, loading, shown and failed flag from here down starts false and changes only
     * through its setter or a direct write; nothing in this class resets them as a group.
     */
    public static boolean splashLoaded;
    public static boolean fullScreenAdLoaded;
    public static boolean interstitialLoaded;
    public static boolean nativeLoaded;
    public static boolean bannerLoaded;
    public static boolean rewardLoaded;
    public static boolean appOpenLoaded;
    /**
     * openLoaded and appOpenLoaded are separate fields: getOpenLoaded reads this one and
     * setAppOpenLoaded writes the other.
     */
    public static boolean openLoaded;
    public static boolean verboseLog;
    public static boolean mainInterSettingEnabled;
    /**
     * adFailed is independent of the per-format failed flags below, so setting interstitialFailed,
     * for example, does not change getAdFailed.
     */
    public static boolean adFailed;
    public static boolean splashFailed;
    public static boolean interstitialLoading;
    public static boolean nativeLoading;
    public static boolean bannerLoading;
    public static boolean rewardLoading;
    public static boolean openLoading;
    public static boolean splashAttempted;
    public static boolean splashShown;
    public static boolean nativeShown;
    public static boolean bannerShown;
    public static boolean interstitialShown;
    public static boolean appOpenShown;
    public static boolean rewardShown;
    public static boolean nativeFailed;
    public static boolean interstitialFailed;
    public static boolean bannerFailed;
    public static boolean rewardFailed;
    public static boolean appOpenFailed;
    /**
     * This runtime flag is separate from the splashLoadingEnabled setting declared near the top,
     * even though their names are alike.
     */
    public static boolean splashLoading;
    /**
     * It is zero until setLastShowTime runs; AdSessionState.recordShowTime stores
     * System.currentTimeMillis here, which is milliseconds since the Unix epoch.
     */
    public static long lastShowTime;
    /**
     * It is zero until setLastAdTime runs, and it is kept apart from lastShowTime, so writing one
     * leaves the other unchanged.
     */
    public static long lastAdTime;
    /**
     * These behavior switches all start true; each one has its own field and changes only through
     * its setter or a direct write.
     */
    public static boolean bannerAutoRefresh = true;
    public static boolean interstitialAutoReload = true;
    public static boolean nativeAutoRefresh = true;
    public static boolean rewardAutoReload = true;
    public static boolean openAutoShow = true;
    public static boolean splashAutoShow = true;
    public static boolean bannerOnTop = true;
    public static boolean nativeOnTop = true;
    public static boolean interstitialPreload = true;
    public static boolean rewardPreload = true;
    public static boolean openPreload = true;
    public static boolean splashPreload = true;
    public static boolean nativePreload = true;
    public static boolean bannerPreload = true;
    public static boolean bannerFirst = true;
    public static boolean nativeFirst = true;
    public static boolean interstitialFirst = true;
    public static boolean rewardFirst = true;
    public static boolean openFirst = true;
    public static boolean splashFirst = true;
    public static boolean logEvents = true;
    public static boolean showOnResume = true;
    public static boolean showOnLaunch = true;
    public static boolean consentRequired = true;
    public static boolean personalized = true;
    public static boolean childDirected = true;
    public static boolean testMode = true;
    /**
     * It starts at 1; setMinIntervalSec stores any int, including zero or a negative number, with
     * no clamping.
     */
    public static int minIntervalSec = 1;
    /**
     * It starts at 1, and its setter takes any int unchecked, just as setMinIntervalSec does.
     */
    public static int maxLoadAttempts = 1;
    public static boolean cacheEnabled = true;
    public static boolean reloadOnFail = true;
    public static boolean timeoutEnabled = true;
    public static boolean retryEnabled = true;
    public static boolean fallbackEnabled = true;
    public static boolean bannerInline = true;
    public static boolean nativeInline = true;
    public static boolean interstitialInline = true;
    public static boolean rewardInline = true;
    public static boolean openInline = true;
    public static boolean splashInline = true;
    public static boolean reportAdRevenue = true;
    public static boolean clickTracking = true;
    public static boolean impressionTracking = true;
    public static boolean adaptiveBanner = true;
    public static boolean collapsibleBanner = true;
    public static boolean rewardServerSide = true;
    public static boolean nativeSmallLayout = true;
    public static boolean interstitialRateLimit = true;
    public static boolean openRateLimit = true;
    /**
     * The three per-format timeouts start at 1, 15 and 2, and this class converts no units; each
     * one is stored exactly as given.
     */
    public static long splashTimeoutMs = 1;
    public static long interstitialTimeoutMs = 15;
    public static long bannerTimeoutMs = 2;
    /**
     * This field has a getter but no setter, so it stays at 5000 unless some code writes the
     * public field directly.
     */
    public static long adRefreshMs = 5000;
    /**
     * The retry limits start at 2, except nativeMaxRetry, which starts at 1; each setter
     * overwrites its own limit only.
     */
    public static int bannerMaxRetry = 2;
    public static int nativeMaxRetry = 1;
    public static int interstitialMaxRetry = 2;
    public static int rewardMaxRetry = 2;
    public static int openMaxRetry = 2;
    public static int splashMaxRetry = 2;
    /**
     * Every refresh interval starts at 2, and each one has a separate field, so changing one
     * format's value leaves the others alone.
     */
    public static int bannerRefreshSec = 2;
    public static int nativeRefreshSec = 2;
    public static int interstitialRefreshSec = 2;
    public static int rewardRefreshSec = 2;
    public static int openRefreshSec = 2;
    public static int splashRefreshSec = 2;
    /**
     * The counters start at 0, and their setters overwrite instead of adding, so a caller
     * increments by reading and writing back: if getBannerCount() returns 2, then
     * setBannerCount(3) counts one more.
     */
    public static int bannerCount;
    public static int nativeCount;
    public static int interstitialCount;
    public static int rewardCount;
    public static int openCount;
    /**
     * It starts at 2; nothing in this class compares the per-format counters against it.
     */
    public static int maxAdsPerSession = 2;
    /**
     * It starts at 15, like interstitialTimeoutMs, but it is a separate field, and setTimeoutMs
     * leaves the per-format timeouts alone.
     */
    public static long timeoutMs = 15;
    /**
     * retryDelayMs and cacheMs both start at 1 and are stored unchecked by their setters.
     */
    public static long retryDelayMs = 1;
    public static long cacheMs = 1;
    /**
     * These four switches start true and are independent of logEvents, loggingEnabled and the
     * tracking flags declared above.
     */
    public static boolean remoteConfigOn = true;
    public static boolean analyticsOn = true;
    public static boolean crashReporting = true;
    public static boolean debugOverlay = true;

    static {
        loggingEnabled = true;
        adsEnabled = true;
    }


    /**
     * This instance method reads a static field, so instance, INSTANCE and any other AppSettings
     * object all return the same value.
     */
    public final boolean getAdsEnabled() {
        return adsEnabled;
    }

    /**
     * The field is static, so the new value is seen at once by every caller, whichever object it
     * was set through.
     */
    public final void setAdsEnabled(boolean z) {
        adsEnabled = z;
    }

    public final boolean getLoggingEnabled() {
        return loggingEnabled;
    }

    /**
     * loggingEnabled is separate from logEvents and verboseLog; setting it changes neither of
     * them.
     */
    public final void setLoggingEnabled(boolean z) {
        loggingEnabled = z;
    }

    public final String getColorPrimary() {
        return colorPrimary;
    }

    /**
     * The reference is stored as given; getColorPrimary then returns that same value, even if it
     * is null.
     */
    public final void setColorPrimary(String string) {
        colorPrimary = string;
    }

    public final String getColorAccent() {
        return colorAccent;
    }

    public final void setColorAccent(String string) {
        // getColorSmallAccent returns this same field, so this setter also changes it; the class
        // has no separate setter for the small accent color.
        colorAccent = string;
    }

    public final String getColorBackground() {
        return colorBackground;
    }

    public final void setColorBackground(String string) {
        colorBackground = string;
    }

    public final String getColorText() {
        return colorText;
    }

    public final void setColorText(String string) {
        colorText = string;
    }

    public final String getColorSecondaryBg() {
        return colorSecondaryBg;
    }

    public final void setColorSecondaryBg(String string) {
        // This also changes what getColorSmallBackground returns, because that getter reads this
        // same field.
        colorSecondaryBg = string;
    }

    /** The small native ad's light background: ADS_NATIVE_SMALL_BACKGROUND_COLOR. */
    public final String getColorSmallBackground() {
        // With the default values this equals getColorBackground's result, but only until
        // setColorBackground or setColorSecondaryBg is called.
        return colorSecondaryBg;
    }

    /** The small native ad's button: ADS_SMALL_CTA_BUTTON_COLOR. */
    public final String getColorSmallAccent() {
        // With the default values this equals getColorPrimary's result, but setColorPrimary does
        // not change it.
        return colorAccent;
    }

    public final String getColorSecondaryText() {
        return colorSecondaryText;
    }

    public final void setColorSecondaryText(String string) {
        colorSecondaryText = string;
    }

    public final boolean getSplashEnabled() {
        return splashEnabled;
    }

    public final void setSplashEnabled(boolean z) {
        splashEnabled = z;
    }

    /**
     * This is the configured switch, which starts true; it is separate from the runtime
     * splashLoading flag.
     */
    public final boolean getSplashLoadingEnabled() {
        return splashLoadingEnabled;
    }

    public final void setSplashLoadingEnabled(boolean z) {
        splashLoadingEnabled = z;
    }

    /**
     * It starts false, unlike getSplashEnabled, which starts true.
     */
    public final boolean getInterstitialEnabled() {
        return interstitialEnabled;
    }

    public final void setInterstitialEnabled(boolean z) {
        interstitialEnabled = z;
    }

    public final boolean getBannerEnabled() {
        return bannerEnabled;
    }

    public final void setBannerEnabled(boolean z) {
        bannerEnabled = z;
    }

    public final boolean getNativeEnabled() {
        return nativeEnabled;
    }

    public final void setNativeEnabled(boolean z) {
        nativeEnabled = z;
    }

    /**
     * This writes openEnabled and does not touch appOpenEnabled, which getAppOpenEnabled reads.
     */
    public final void setOpenEnabled(boolean z) {
        openEnabled = z;
    }

    public final boolean getRewardEnabled() {
        return rewardEnabled;
    }

    public final void setRewardEnabled(boolean z) {
        rewardEnabled = z;
    }

    /**
     * This returns appOpenEnabled, which starts false, so setOpenEnabled never changes the result.
     */
    public final boolean getAppOpenEnabled() {
        return appOpenEnabled;
    }

    public final void setAppOpenEnabled(boolean z) {
        appOpenEnabled = z;
    }

    public final boolean getDebugMode() {
        return debugMode;
    }

    /** debugMode is true while a full-screen ad is on screen. */
    public final boolean getAdShowing() {
        return debugMode;
    }

    /**
     * A single write here changes the results of both getDebugMode and getAdShowing.
     */
    public final void setDebugMode(boolean z) {
        debugMode = z;
    }

    public final boolean getSplashVisible() {
        return splashVisible;
    }

    /**
     * It starts true, so a caller has to clear it explicitly; no other setter here changes it as a
     * side effect.
     */
    public final void setSplashVisible(boolean z) {
        splashVisible = z;
    }

    public final boolean getInterstitialVisible() {
        return interstitialVisible;
    }

    public final void setInterstitialVisible(boolean z) {
        interstitialVisible = z;
    }

    public final boolean getBannerVisible() {
        return bannerVisible;
    }

    public final void setBannerVisible(boolean z) {
        bannerVisible = z;
    }

    public final boolean getNativeVisible() {
        return nativeVisible;
    }

    public final void setNativeVisible(boolean z) {
        nativeVisible = z;
    }

    /**
     * This returns only the general flag; per-format setters such as setInterstitialLoading leave
     * it as it was.
     */
    public final boolean getAdLoading() {
        return adLoading;
    }

    public final void setAdLoading(boolean z) {
        adLoading = z;
    }

    public final boolean getSplashLoaded() {
        return splashLoaded;
    }

    public final void setSplashLoaded(boolean z) {
        splashLoaded = z;
    }

    /**
     * setAppOpenLoaded writes a different field, so it never changes this result.
     */
    public final boolean getOpenLoaded() {
        return openLoaded;
    }

    public final void setOpenLoaded(boolean z) {
        openLoaded = z;
    }

    public final boolean getVerboseLog() {
        return verboseLog;
    }

    public final void setVerboseLog(boolean z) {
        verboseLog = z;
    }

    public final boolean getMainInterSettingEnabled() {
        return mainInterSettingEnabled;
    }

    public final void setMainInterSettingEnabled(boolean z) {
        mainInterSettingEnabled = z;
    }

    /**
     * fullScreenAdLoaded is not derived from interstitialLoaded or rewardLoaded; each of the three
     * changes only when it is set directly.
     */
    public final boolean getFullScreenAdLoaded() {
        return fullScreenAdLoaded;
    }

    public final void setFullScreenAdLoaded(boolean z) {
        fullScreenAdLoaded = z;
    }

    public final boolean getInterstitialLoaded() {
        return interstitialLoaded;
    }

    public final void setInterstitialLoaded(boolean z) {
        interstitialLoaded = z;
    }

    public final boolean getNativeLoaded() {
        return nativeLoaded;
    }

    public final void setNativeLoaded(boolean z) {
        nativeLoaded = z;
    }

    public final boolean getBannerLoaded() {
        return bannerLoaded;
    }

    public final void setBannerLoaded(boolean z) {
        bannerLoaded = z;
    }

    public final boolean getRewardLoaded() {
        return rewardLoaded;
    }

    public final void setRewardLoaded(boolean z) {
        rewardLoaded = z;
    }

    /**
     * appOpenLoaded is a separate field from openLoaded, so this call does not change
     * getOpenLoaded.
     */
    public final void setAppOpenLoaded(boolean z) {
        appOpenLoaded = z;
    }

    public final boolean getAdFailed() {
        return adFailed;
    }

    public final void setAdFailed(boolean z) {
        adFailed = z;
    }

    /**
     * splashFailed is independent of adFailed, so a caller that wants both flags set has to call
     * both setters.
     */
    public final boolean getSplashFailed() {
        return splashFailed;
    }

    public final void setSplashFailed(boolean z) {
        splashFailed = z;
    }

    public final void setInterstitialFailed(boolean z) {
        interstitialFailed = z;
    }

    public final boolean getInterstitialLoading() {
        return interstitialLoading;
    }

    public final void setInterstitialLoading(boolean z) {
        interstitialLoading = z;
    }

    public final boolean getNativeLoading() {
        return nativeLoading;
    }

    public final void setNativeLoading(boolean z) {
        nativeLoading = z;
    }

    public final boolean getBannerLoading() {
        return bannerLoading;
    }

    public final void setBannerLoading(boolean z) {
        bannerLoading = z;
    }

    public final boolean getRewardLoading() {
        return rewardLoading;
    }

    public final void setRewardLoading(boolean z) {
        rewardLoading = z;
    }

    public final void setOpenLoading(boolean z) {
        openLoading = z;
    }

    /**
     * splashAttempted is tracked apart from splashLoading and splashLoaded, so the three can hold
     * any mix of values at once.
     */
    public final boolean getSplashAttempted() {
        return splashAttempted;
    }

    public final void setSplashAttempted(boolean z) {
        splashAttempted = z;
    }

    public final void setSplashShown(boolean z) {
        splashShown = z;
    }

    public final boolean getNativeShown() {
        return nativeShown;
    }

    public final void setNativeShown(boolean z) {
        nativeShown = z;
    }

    public final void setBannerShown(boolean z) {
        bannerShown = z;
    }

    public final void setInterstitialShown(boolean z) {
        interstitialShown = z;
    }

    public final void setAppOpenShown(boolean z) {
        appOpenShown = z;
    }

    public final boolean getRewardShown() {
        return rewardShown;
    }

    public final void setRewardShown(boolean z) {
        rewardShown = z;
    }

    public final void setNativeFailed(boolean z) {
        nativeFailed = z;
    }

    public final void setBannerFailed(boolean z) {
        bannerFailed = z;
    }

    public final boolean getRewardFailed() {
        return rewardFailed;
    }

    public final void setRewardFailed(boolean z) {
        rewardFailed = z;
    }

    public final boolean getAppOpenFailed() {
        return appOpenFailed;
    }

    public final void setAppOpenFailed(boolean z) {
        appOpenFailed = z;
    }

    public final boolean getSplashLoading() {
        return splashLoading;
    }

    /**
     * This writes the runtime flag, while getSplashLoadingEnabled keeps returning the separate
     * setting.
     */
    public final void setSplashLoading(boolean z) {
        splashLoading = z;
    }

    /**
     * Any long value is stored; AdSessionState.recordShowTime passes the current wall-clock time
     * in milliseconds.
     */
    public final void setLastShowTime(long j) {
        lastShowTime = j;
    }

    /**
     * This leaves lastShowTime unchanged; the two timestamps are written independently.
     */
    public final void setLastAdTime(long j) {
        lastAdTime = j;
    }

    public final boolean getBannerAutoRefresh() {
        return bannerAutoRefresh;
    }

    public final void setBannerAutoRefresh(boolean z) {
        bannerAutoRefresh = z;
    }

    public final boolean getInterstitialAutoReload() {
        return interstitialAutoReload;
    }

    public final void setInterstitialAutoReload(boolean z) {
        interstitialAutoReload = z;
    }

    public final boolean getNativeAutoRefresh() {
        return nativeAutoRefresh;
    }

    public final void setNativeAutoRefresh(boolean z) {
        nativeAutoRefresh = z;
    }

    public final void setRewardAutoReload(boolean z) {
        rewardAutoReload = z;
    }

    public final void setOpenAutoShow(boolean z) {
        openAutoShow = z;
    }

    public final void setSplashAutoShow(boolean z) {
        splashAutoShow = z;
    }

    public final void setBannerOnTop(boolean z) {
        bannerOnTop = z;
    }

    public final boolean getNativeOnTop() {
        return nativeOnTop;
    }

    public final void setNativeOnTop(boolean z) {
        nativeOnTop = z;
    }

    /**
     * The preload switches all start true, and each format's switch changes only through its own
     * setter.
     */
    public final boolean getInterstitialPreload() {
        return interstitialPreload;
    }

    public final void setInterstitialPreload(boolean z) {
        interstitialPreload = z;
    }

    public final boolean getRewardPreload() {
        return rewardPreload;
    }

    public final void setRewardPreload(boolean z) {
        rewardPreload = z;
    }

    public final boolean getOpenPreload() {
        return openPreload;
    }

    public final void setOpenPreload(boolean z) {
        openPreload = z;
    }

    public final boolean getSplashPreload() {
        return splashPreload;
    }

    public final void setSplashPreload(boolean z) {
        splashPreload = z;
    }

    public final void setNativePreload(boolean z) {
        nativePreload = z;
    }

    public final void setBannerPreload(boolean z) {
        bannerPreload = z;
    }

    /**
     * The "first" switches all start true and are stored per format with no cross-checks between
     * them.
     */
    public final boolean getBannerFirst() {
        return bannerFirst;
    }

    public final void setBannerFirst(boolean z) {
        bannerFirst = z;
    }

    public final boolean getNativeFirst() {
        return nativeFirst;
    }

    public final void setNativeFirst(boolean z) {
        nativeFirst = z;
    }

    public final void setInterstitialFirst(boolean z) {
        interstitialFirst = z;
    }

    public final boolean getRewardFirst() {
        return rewardFirst;
    }

    public final void setRewardFirst(boolean z) {
        rewardFirst = z;
    }

    public final boolean getOpenFirst() {
        return openFirst;
    }

    public final void setOpenFirst(boolean z) {
        openFirst = z;
    }

    public final boolean getSplashFirst() {
        return splashFirst;
    }

    public final void setSplashFirst(boolean z) {
        splashFirst = z;
    }

    /**
     * logEvents, loggingEnabled and analyticsOn are three separate fields; this getter reads only
     * logEvents.
     */
    public final boolean getLogEvents() {
        return logEvents;
    }

    public final void setLogEvents(boolean z) {
        logEvents = z;
    }

    public final boolean getShowOnResume() {
        return showOnResume;
    }

    public final void setShowOnResume(boolean z) {
        showOnResume = z;
    }

    public final boolean getShowOnLaunch() {
        return showOnLaunch;
    }

    public final void setShowOnLaunch(boolean z) {
        showOnLaunch = z;
    }

    /**
     * consentRequired, personalized and childDirected all start true, and their setters accept any
     * combination without checking them against each other.
     */
    public final boolean getConsentRequired() {
        return consentRequired;
    }

    public final void setConsentRequired(boolean z) {
        consentRequired = z;
    }

    public final boolean getPersonalized() {
        return personalized;
    }

    public final void setPersonalized(boolean z) {
        personalized = z;
    }

    public final boolean getChildDirected() {
        return childDirected;
    }

    public final void setChildDirected(boolean z) {
        childDirected = z;
    }

    /**
     * testMode starts true and is separate from debugMode and debugOverlay.
     */
    public final boolean getTestMode() {
        return testMode;
    }

    public final void setTestMode(boolean z) {
        testMode = z;
    }

    public final int getMinIntervalSec() {
        return minIntervalSec;
    }

    /**
     * This stores the value unchecked, so 0 or a negative number is kept as given.
     */
    public final void setMinIntervalSec(int i) {
        minIntervalSec = i;
    }

    public final int getMaxLoadAttempts() {
        return maxLoadAttempts;
    }

    /**
     * No minimum is enforced here, so setMaxLoadAttempts(0) stores 0.
     */
    public final void setMaxLoadAttempts(int i) {
        maxLoadAttempts = i;
    }

    public final boolean getCacheEnabled() {
        return cacheEnabled;
    }

    public final void setCacheEnabled(boolean z) {
        cacheEnabled = z;
    }

    public final boolean getReloadOnFail() {
        return reloadOnFail;
    }

    public final void setReloadOnFail(boolean z) {
        reloadOnFail = z;
    }

    public final boolean getTimeoutEnabled() {
        return timeoutEnabled;
    }

    public final void setTimeoutEnabled(boolean z) {
        timeoutEnabled = z;
    }

    public final boolean getRetryEnabled() {
        return retryEnabled;
    }

    public final void setRetryEnabled(boolean z) {
        retryEnabled = z;
    }

    public final boolean getFallbackEnabled() {
        return fallbackEnabled;
    }

    public final void setFallbackEnabled(boolean z) {
        fallbackEnabled = z;
    }

    public final boolean getBannerInline() {
        return bannerInline;
    }

    public final void setBannerInline(boolean z) {
        bannerInline = z;
    }

    public final boolean getNativeInline() {
        return nativeInline;
    }

    public final void setNativeInline(boolean z) {
        nativeInline = z;
    }

    public final boolean getInterstitialInline() {
        return interstitialInline;
    }

    public final void setInterstitialInline(boolean z) {
        interstitialInline = z;
    }

    public final boolean getRewardInline() {
        return rewardInline;
    }

    public final void setRewardInline(boolean z) {
        rewardInline = z;
    }

    public final boolean getOpenInline() {
        return openInline;
    }

    public final void setOpenInline(boolean z) {
        openInline = z;
    }

    public final boolean getSplashInline() {
        return splashInline;
    }

    public final void setSplashInline(boolean z) {
        splashInline = z;
    }

    public final boolean getReportAdRevenue() {
        return reportAdRevenue;
    }

    public final void setReportAdRevenue(boolean z) {
        reportAdRevenue = z;
    }

    public final boolean getClickTracking() {
        return clickTracking;
    }

    public final void setClickTracking(boolean z) {
        clickTracking = z;
    }

    public final boolean getImpressionTracking() {
        return impressionTracking;
    }

    public final void setImpressionTracking(boolean z) {
        impressionTracking = z;
    }

    public final boolean getAdaptiveBanner() {
        return adaptiveBanner;
    }

    public final void setAdaptiveBanner(boolean z) {
        adaptiveBanner = z;
    }

    public final boolean getCollapsibleBanner() {
        return collapsibleBanner;
    }

    public final void setCollapsibleBanner(boolean z) {
        collapsibleBanner = z;
    }

    public final boolean getRewardServerSide() {
        return rewardServerSide;
    }

    public final void setRewardServerSide(boolean z) {
        rewardServerSide = z;
    }

    public final void setNativeSmallLayout(boolean z) {
        nativeSmallLayout = z;
    }

    public final boolean getInterstitialRateLimit() {
        return interstitialRateLimit;
    }

    public final void setInterstitialRateLimit(boolean z) {
        interstitialRateLimit = z;
    }

    public final boolean getOpenRateLimit() {
        return openRateLimit;
    }

    public final void setOpenRateLimit(boolean z) {
        openRateLimit = z;
    }

    /**
     * Only splashTimeoutMs changes; timeoutMs and the other per-format timeouts keep their values.
     */
    public final void setSplashTimeoutMs(long j) {
        splashTimeoutMs = j;
    }

    public final void setInterstitialTimeoutMs(long j) {
        interstitialTimeoutMs = j;
    }

    public final void setBannerTimeoutMs(long j) {
        bannerTimeoutMs = j;
    }

    /**
     * This returns 5000 unless the public field has been written directly, since the class has no
     * setter for it.
     */
    public final long getAdRefreshMs() {
        return adRefreshMs;
    }

    public final int getBannerMaxRetry() {
        return bannerMaxRetry;
    }

    /**
     * The limit is stored unchecked; a negative value is kept as given.
     */
    public final void setBannerMaxRetry(int i) {
        bannerMaxRetry = i;
    }

    public final int getNativeMaxRetry() {
        return nativeMaxRetry;
    }

    public final void setNativeMaxRetry(int i) {
        nativeMaxRetry = i;
    }

    public final int getInterstitialMaxRetry() {
        return interstitialMaxRetry;
    }

    public final void setInterstitialMaxRetry(int i) {
        interstitialMaxRetry = i;
    }

    public final int getRewardMaxRetry() {
        return rewardMaxRetry;
    }

    public final void setRewardMaxRetry(int i) {
        rewardMaxRetry = i;
    }

    public final int getOpenMaxRetry() {
        return openMaxRetry;
    }

    public final void setOpenMaxRetry(int i) {
        openMaxRetry = i;
    }

    public final int getSplashMaxRetry() {
        return splashMaxRetry;
    }

    public final void setSplashMaxRetry(int i) {
        splashMaxRetry = i;
    }

    public final int getBannerRefreshSec() {
        return bannerRefreshSec;
    }

    /**
     * This overwrites only the banner interval; the other formats keep their own refresh values.
     */
    public final void setBannerRefreshSec(int i) {
        bannerRefreshSec = i;
    }

    public final int getNativeRefreshSec() {
        return nativeRefreshSec;
    }

    public final void setNativeRefreshSec(int i) {
        nativeRefreshSec = i;
    }

    public final int getInterstitialRefreshSec() {
        return interstitialRefreshSec;
    }

    public final void setInterstitialRefreshSec(int i) {
        interstitialRefreshSec = i;
    }

    public final int getRewardRefreshSec() {
        return rewardRefreshSec;
    }

    public final void setRewardRefreshSec(int i) {
        rewardRefreshSec = i;
    }

    public final int getOpenRefreshSec() {
        return openRefreshSec;
    }

    public final void setOpenRefreshSec(int i) {
        openRefreshSec = i;
    }

    public final int getSplashRefreshSec() {
        return splashRefreshSec;
    }

    public final void setSplashRefreshSec(int i) {
        splashRefreshSec = i;
    }

    public final int getBannerCount() {
        return bannerCount;
    }

    /**
     * The count is replaced, not added to, so a caller has to compute the new total itself.
     */
    public final void setBannerCount(int i) {
        bannerCount = i;
    }

    public final int getNativeCount() {
        return nativeCount;
    }

    public final void setNativeCount(int i) {
        nativeCount = i;
    }

    public final int getInterstitialCount() {
        return interstitialCount;
    }

    /**
     * setInterstitialCount(0) resets the counter; nothing here resets all the counters together.
     */
    public final void setInterstitialCount(int i) {
        interstitialCount = i;
    }

    public final int getRewardCount() {
        return rewardCount;
    }

    public final void setRewardCount(int i) {
        rewardCount = i;
    }

    public final int getOpenCount() {
        return openCount;
    }

    public final void setOpenCount(int i) {
        openCount = i;
    }

    public final int getMaxAdsPerSession() {
        return maxAdsPerSession;
    }

    /**
     * This stores the new cap; no counter is checked or clamped against it when it changes.
     */
    public final void setMaxAdsPerSession(int i) {
        maxAdsPerSession = i;
    }

    /**
     * This changes only timeoutMs; interstitialTimeoutMs, splashTimeoutMs and bannerTimeoutMs keep
     * their own values.
     */
    public final void setTimeoutMs(long j) {
        timeoutMs = j;
    }

    public final long getRetryDelayMs() {
        return retryDelayMs;
    }

    /**
     * It starts at 1, and any long is stored, including zero or a negative number.
     */
    public final void setRetryDelayMs(long j) {
        retryDelayMs = j;
    }

    public final long getCacheMs() {
        return cacheMs;
    }

    /**
     * cacheMs is independent of the cacheEnabled switch, so setting one leaves the other as it
     * was.
     */
    public final void setCacheMs(long j) {
        cacheMs = j;
    }

    public final boolean getRemoteConfigOn() {
        return remoteConfigOn;
    }

    public final void setRemoteConfigOn(boolean z) {
        remoteConfigOn = z;
    }

    public final boolean getAnalyticsOn() {
        return analyticsOn;
    }

    /**
     * analyticsOn is separate from logEvents and the click and impression tracking flags, so
     * changing it leaves them unchanged.
     */
    public final void setAnalyticsOn(boolean z) {
        analyticsOn = z;
    }

    public final void setCrashReporting(boolean z) {
        crashReporting = z;
    }

    public final boolean getDebugOverlay() {
        return debugOverlay;
    }

    /**
     * debugOverlay is independent of debugMode, so setting it does not change getAdShowing.
     */
    public final void setDebugOverlay(boolean z) {
        debugOverlay = z;
    }
}
