package ads

import app.ads.AppSettings

/**
 * The splash's view of the remote settings. Each value is the AppSettings field that
 * RemoteConfigApplier fills from the key named beside it.
 */
object RemoteValues {
    /** INTER_SPLASH_ENABLE */
    @JvmStatic
    fun isSplashInterstitialEnabled(): Boolean = AppSettings.rewardAutoReload

    /** onboardAppear: 0 skips onboarding, 1 shows it once, 2 always. */
    @JvmStatic
    fun onboardingScreenMode(): Int = AppSettings.maxLoadAttempts

    /** langAppear: 0 skips the language screen, 1 shows it once, 2 always. */
    @JvmStatic
    fun languageScreenMode(): Int = AppSettings.minIntervalSec

    /** LANGUAGE_NATIVE_SMALL_ENABLE */
    @JvmStatic
    fun isLanguageNativeDisabled(): Boolean = !AppSettings.openInline

    @JvmStatic
    fun languageNativeId(): Int = R.string.native_language

    @JvmStatic
    fun homeNativeId(): Int = R.string.native_home

    @JvmStatic
    fun onboardingNativeId(): Int = R.string.native_onboarding
}
