/*
 * Provides the app's shared helpers: showing ads through a key-indexed registry of ad managers,
 * binding native ads from two ad libraries into views, switching the locale, creating notification
 * channels, sizing adaptive banners, listing installed apps and converting Uri values to and from
 * JSON. Ad flows start at showAd or showAdWithTimeout. Each finds or creates an AdsManager for a
 * key in adLoaders and gives it a dismiss listener that runs the caller's callback.
 * inflateAdIntoFrame picks a layout from the ad type and size flag, then fills it through the
 * populate and bind methods. For Google ads it also keeps the view themed by observing
 * adLoadingState. All state sits in fields of a singleton object, so every caller shares the same
 * registry and flags.
 */
package com.valbetor.wifi.network.analyzer.wifi.scanner.speedtest.utils

import ads.AdsManager
import ads.AdsManagerEntry
import ads.AdsShowListener
import ads.GoogleMobileAdsConsentManager
import ads.SplashController

import android.app.Activity
import android.app.ActivityManager
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.pm.ApplicationInfo
import android.net.Uri
import android.os.Build
import android.os.PowerManager
import android.util.DisplayMetrics
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData

import com.facebook.ads.AdOptionsView
import com.facebook.ads.MediaView
import com.facebook.ads.NativeAd
import com.facebook.ads.NativeAdLayout
import com.facebook.ads.NativeBannerAd
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.android.gms.ads.nativead.MediaView as GoogleMediaView
import com.google.android.gms.ads.nativead.NativeAd as GoogleNativeAd
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer

import com.valbetor.wifi.network.analyzer.wifi.scanner.speedtest.R

import connectivity.InternetConnection

import java.lang.reflect.Type
import java.util.Locale

import model.AppInfo
import model.ButtonTheme
import model.ThemeColor

import prefs.MyPref

import theme.ThemeUtils

import toast.CustomToast

object KtConstants {

    var adIndex = 0

    /**
     * Registry of ad managers keyed by string. showAd and showAdWithTimeout append an entry only
     * when none with the same key exists, and nothing here removes entries. Each key therefore
     * maps to at most one manager, which stays for the life of this object.
     */
    val adLoaders: ArrayList<AdsManagerEntry> = ArrayList()
    var adsEnabled: Boolean = false

    var packageList: ArrayList<Any> = ArrayList()

    var language: String = "en"
    /**
     * Filter mode codes. getFilteredAppInfos compares against the literal 1 and against
     * filterAllApps, so reassigning filterAllApps changes which mode value lists every app.
     * filterSystemApps and filterUserApps are not read there.
     */
    var filterSystemApps: Int = 1
    var filterUserApps: Int = 2
    var filterAllApps: Int = 3


    /**
     * Observed by each Google native ad inflated through inflateAdIntoFrame. Posting a new value
     * re-runs the theming of every such view whose lifecycle owner is still active. It starts as
     * true, so applyButtonTheme styles the button on the first delivery.
     */
    var adLoadingState = MutableLiveData(true)

    /**
     * Sets the ad card background and the headline and body text colors of a Google native ad
     * view. It also stores the current theme's button color in ThemeUtils.buttonColor. Both theme
     * lookups use the saved theme value as their key.
     */
    private fun applyThemeColors(context: Context, myPref: MyPref, view: View, it: Boolean) {
        val themeColor = (ThemeUtils.getThemeColors(context)[myPref.getSelectedTheme()] as ThemeColor).color
        ThemeUtils.buttonColor = (ThemeUtils.getButtonThemes(context)[myPref.getSelectedTheme()] as ButtonTheme).color
        view.findViewById<CardView>(R.id.cardAd).setBackgroundColor(
            ContextCompat.getColor(
                context,
                R.color.app_bar_color
            )
        )
        if (myPref.getSelectedTheme() == 1) {
            view.findViewById<AppCompatTextView>(R.id.primary).setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.white_res_0x7f06021b
                )
            )
            view.findViewById<AppCompatTextView>(R.id.body).setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.white_res_0x7f06021b
                )
            )
        } else {
            view.findViewById<AppCompatTextView>(R.id.primary).setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.white_res_0x7f06021b
                )
            )
            view.findViewById<AppCompatTextView>(R.id.body).setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.white_res_0x7f06021b
                )
            )
        }
    }

    /**
     * Acts only while the observed value is true: it refreshes ThemeUtils.buttonColor from the
     * saved theme and gives the call-to-action button the rounded primary background. A false
     * value leaves the button as it was last styled.
     */
    private fun applyButtonTheme(context: Context, myPref: MyPref, view: View, it: Boolean) {
        if (!it) return
        val cta = view.findViewById<AppCompatButton>(R.id.cta)
        ThemeUtils.buttonColor = (ThemeUtils.getButtonThemes(context)[myPref.getSelectedTheme()] as ButtonTheme).color
        cta.setBackgroundResource(R.drawable.round_button_primary)
    }

    /**
     * Shows the ad registered under the given key, creating its manager if needed
     *
     * @param mContext        Activity context
     * @param pref            Preferences
     * @param adsKey          Ad key
     * @param isConnected     Whether ads may be shown
     * @param adEvent         Ad event name
     * @param internetConnection Internet connection checker
     * @param googleMobileAdsConsentManager Consent manager
     * @param splashController Splash controller
     * @param callback        Called when the ad flow is finished
     */
    fun showAd(
        mContext: Activity,
        pref: MyPref,
        adsKey: String,
        isConnected: kotlin.Boolean,
        adEvent: String,
        internetConnection: InternetConnection,
        googleMobileAdsConsentManager: GoogleMobileAdsConsentManager,
        splashController: SplashController,
        callback: () -> Unit
    ) {
        // Any exception during lookup, creation or the manager's show call lands in the catch
        // below. That catch runs the callback, so the caller's flow still continues.
        try {
            // Purchased users, and callers that pass isConnected as false, skip ads entirely and
            // continue at once.
            if (!isConnected || pref.isPurchased()) {
                callback()
                return
            }

            // Linear search by key. A value of -1 means no manager has been registered for this
            // key yet.
            var index = -1
            for (i in adLoaders.indices) {
                if (adLoaders[i].key == adsKey) {
                    index = i
                    break
                }
            }

            // A new manager is created only when the live connection check passes. When offline,
            // index stays -1 and the else branch below continues without an ad.
            if (index == -1) {
                if (internetConnection.isConnected()) {
                    adLoaders.add(
                        AdsManagerEntry(
                            AdsManager(
                                pref,
                                internetConnection,
                                googleMobileAdsConsentManager,
                                splashController
                            ),
                            adsKey
                        )
                    )

                    // Find the index of the newly added AdLoader
                    for (i in adLoaders.indices) {
                        // The entry was appended last and no earlier entry had this key, so this
                        // second scan lands on the new entry. For example, with two entries
                        // already present, index becomes 2.
                        if (adLoaders[i].key == adsKey) {
                            index = i
                            break
                        }
                    }
                }
            }

            if (index != -1) {
                // From here on the callback runs only through AdDismissCallback.onAdDismissed,
                // because onAdShown does nothing.
                adLoaders[index].manager
                    .showAd(mContext, isConnected, AdDismissCallback(callback), adsKey, adEvent)
            } else {
                callback()
            }
        } catch (e: Exception) {
            callback()

        }
    }


    /**
     * Shows the ad registered under the given key with a timeout
     *
     * @param mContext        Activity context
     * @param pref            Preferences
     * @param internetConnection Internet connection checker
     * @param googleMobileAdsConsentManager Consent manager
     * @param adsKey          Ad key
     * @param isConnected     Whether ads may be shown
     * @param timeOut         Timeout
     * @param adEvent         Ad event name
     * @param splashController Splash controller
     * @param callback        Called when the ad flow is finished
     */
    fun showAdWithTimeout(
        mContext: Activity,
        pref: MyPref,
        internetConnection: InternetConnection,
        googleMobileAdsConsentManager: GoogleMobileAdsConsentManager,
        adsKey: String,
        isConnected: kotlin.Boolean,
        timeOut: Long,
        adEvent: String,
        splashController: SplashController,
        callback: () -> Unit
    ) {
        // Preconditions
        try {
            // Same lookup-or-create flow as showAd. The only differences are the manager's timeout
            // variant and the AdDismissCallbackSecondary wrapper.
            if (!isConnected || pref.isPurchased()) {
                callback()
                return
            }

            // Find the ad loader with the matching ad key
            var index = -1
            for (i in adLoaders.indices) {
                if (adLoaders[i].key == adsKey) {
                    index = i
                    break
                }
            }

            // If the ad loader is not found, create a new one
            if (index == -1) {
                if (internetConnection.isConnected()) {
                    adLoaders.add(
                        AdsManagerEntry(
                            AdsManager(
                                pref,
                                internetConnection,
                                googleMobileAdsConsentManager,
                                splashController
                            ),
                            adsKey
                        )
                    )

                    // Find the index of the newly added ad loader
                    for (i in adLoaders.indices) {
                        if (adLoaders[i].key == adsKey) {
                            index = i
                            break
                        }
                    }
                }
            }

            // If we found a valid ad loader, show the ad
            if (index != -1) {
                // timeOut is passed on unchanged; its unit and handling belong to the manager.
                adLoaders[index].manager.showAdWithTimeout(
                    mContext,
                    isConnected,
                    AdDismissCallbackSecondary(callback),
                    adsKey,
                    timeOut,
                    adEvent
                )
            } else {
                callback()
            }
        } catch (e: Exception) {
            callback()
        }
    }


    /**
     * Creates a context that uses the given language
     */
    fun createLocalizedContext(context: Context, languageCode: String): Context {
        // Codes in resource-folder form map to the two Chinese locale constants. Any other string,
        // such as "fr", becomes Locale("fr") with no country.
        val locale = when (languageCode) {
            "zh_rCN" -> Locale.SIMPLIFIED_CHINESE
            "zh_rTW" -> Locale.TRADITIONAL_CHINESE
            else -> Locale(languageCode)
        }
        // Also changes the JVM-wide default locale, so locale-sensitive formatting anywhere in the
        // process follows the chosen language.
        Locale.setDefault(locale)

        val config = context.resources.configuration
        config.setLocale(locale)
        // Setting the layout direction from the locale makes right-to-left languages such as "ar"
        // mirror layouts in the returned context.
        config.setLayoutDirection(locale)

        // Create a new context with the updated configuration
        return context.createConfigurationContext(config)
    }

    /**
     * Create localized context for older Android versions
     */
    @Suppress("DEPRECATION")
    fun createLocalizedContextLegacy(context: Context, languageCode: String): Context {
        val locale = when (languageCode) {
            "zh_rCN" -> Locale.SIMPLIFIED_CHINESE
            "zh_rTW" -> Locale.TRADITIONAL_CHINESE
            else -> Locale(languageCode)
        }

        Locale.setDefault(locale)
        val resources = context.resources
        val config = resources.configuration
        // On older API levels, updateConfiguration changes the resources of the passed context
        // itself. That is why the same context is returned.
        config.locale = locale
        config.setLayoutDirection(locale)

        resources.updateConfiguration(config, resources.displayMetrics)
        return context
    }

    /**
     * Shows a short toast with the given message
     */
    fun showToast(context: Context, message: String?) {
        CustomToast.makeText(context, message, 0).show()
    }

    /**
     * Chooses a layout from two inputs. With isSmallNativeAd true, a com.facebook.ads NativeAd
     * gets fb_2_native_ad_layout_ios and a Google ad gets b_2_big_native_ad_layout_ios. With it
     * false, a NativeBannerAd gets fb_3_native_ad_layout_ios and a Google ad gets
     * b_2_small_native_ad_layout_ios. Any other combination, such as a NativeBannerAd with the
     * flag true, leaves adFrame untouched. Every branch clears adFrame before adding, so the frame
     * holds only the newest ad.
     */
    fun inflateAdIntoFrame(
        context: Context,
        adFrame: LinearLayout,
        ad: Any,
        isSmallNativeAd: kotlin.Boolean,
        lifecycleOwner: LifecycleOwner,
        myPref: MyPref
    ) {
        if (isSmallNativeAd) {
            if (ad is NativeAd) {
                // Use activity context
                val adView = LayoutInflater.from(context)
                    .inflate(R.layout.fb_2_native_ad_layout_ios, null)
                // The view is inflated with no root, so it starts detached; it is added to adFrame
                // at the end of this branch.
                try {
                    (adView.parent as ViewGroup?)?.removeAllViews()  // Remove current ad from any parent
                    adFrame.removeAllViews()  // Clear previous ads
                } catch (ignored: Exception) {
                }
                // The view is filled before it is attached, and the ad registers itself against
                // adView here.
                populateNativeAdView(context, adView, ad)
                adFrame.visibility = View.VISIBLE
                try {
                    adFrame.removeAllViews()
                } catch (ignored: Exception) {
                }
                adFrame.addView(adView)
            } else if (ad is GoogleNativeAd) {
                val adView = LayoutInflater.from(context)
                    .inflate(R.layout.b_2_big_native_ad_layout_ios, null)

                try {
                    (adView.parent as ViewGroup?)?.removeAllViews()
                } catch (ignored: Exception) {
                }

                // Each call adds a new observer bound to lifecycleOwner, which LiveData removes
                // when that owner is destroyed. The observer also fires at once with the current
                // value when the owner is started.
                adLoadingState.observe(lifecycleOwner) { loading ->
                    applyThemeColors(
                        context,
                        myPref,
                        adView,
                        loading
                    )
                }
                // Passing true makes bindUnifiedNativeAd register the media view and its crop
                // listener. This layout must therefore contain a view with id R.id.media.
                bindUnifiedNativeAd(ad, adView.findViewById(R.id.nativeAdView), isSmallNativeAd)
                adFrame.visibility = View.VISIBLE
                try {
                    adFrame.removeAllViews()
                } catch (ignored: Exception) {
                }
                adFrame.addView(adView)
            }
        } else {
            if (ad is NativeBannerAd) {
                // The root of the fb_3 layout must be a NativeAdLayout; otherwise the cast fails.
                // populateNativeBannerAdView needs that layout for the ad options view.
                val adView = LayoutInflater.from(context)
                    .inflate(R.layout.fb_3_native_ad_layout_ios, null) as NativeAdLayout

                try {
                    (adView.parent as ViewGroup?)?.removeAllViews()
                    adFrame.removeAllViews()
                } catch (ignored: Exception) {
                }

                populateNativeBannerAdView(context, ad, adView)
                adFrame.visibility = View.VISIBLE
                adFrame.addView(adView)
            } else if (ad is GoogleNativeAd) {
                val adView = LayoutInflater.from(context)
                    .inflate(R.layout.b_2_small_native_ad_layout_ios, null)

                try {
                    (adView.parent as ViewGroup?)?.removeAllViews()
                } catch (ignored: Exception) {
                }

                // Same per-call observer as in the small branch, but it only restyles the
                // call-to-action button while the value is true.
                adLoadingState.observe(lifecycleOwner) { loading ->
                    applyButtonTheme(
                        context,
                        myPref,
                        adView,
                        loading
                    )
                }

                val nativeAdView =
                    adView.findViewById<NativeAdView>(R.id.nativeAdViewSmall)
                // isSmallNativeAd is false here, so no media view is registered; only the
                // headline, body, call to action and icon are bound.
                bindUnifiedNativeAd(ad, nativeAdView, isSmallNativeAd)

                adFrame.visibility = View.VISIBLE
                try {
                    adFrame.removeAllViews()
                } catch (ignored: Exception) {
                }
                adFrame.addView(adView)
            }
        }
    }


    fun isIgnoringBatteryOptimizations(
        mPowerManager: PowerManager,
        context: Context
    ): kotlin.Boolean {
        // Returns false below API 23 (M), where the per-app battery optimization check does not
        // exist. Otherwise it asks PowerManager about this app's own package.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val result = mPowerManager.isIgnoringBatteryOptimizations(
                context.packageName
            )
            return result
        }
        return false
    }


    /**
     * Creates a high-importance channel whose ID and name are both the channel_name_wifi string,
     * plus a quiet monitor channel. Below API 26 channels do not exist, so nothing is done.
     */
    fun createNotificationChannels(manager: NotificationManager?, context: Context) {
        // Check if NotificationManager is null or if SDK version is below O (Oreo)
        if (manager == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return
        }

        // Retrieve the channel name for notifications
        val channelName = context.getString(R.string.channel_name_wifi)

        // The ID comes from a string resource. If that string has translations, each language
        // produces a different channel ID.
        val notificationChannel = NotificationChannel(
            context.getString(R.string.channel_name_wifi),
            channelName, NotificationManager.IMPORTANCE_HIGH
        )

        // Create Monitor Service Notification Channel
        val monitorChannel = NotificationChannel(
            "MONITOR_CHANNEL_ID_Wifi_App",
            "MONITOR_CHANNEL_NAME_Wifi_App", NotificationManager.IMPORTANCE_DEFAULT
        )
        // The monitor channel is made silent: no vibration, sound or lights, no launcher badge. It
        // is also allowed through Do Not Disturb.
        monitorChannel.enableVibration(false)
        monitorChannel.setSound(null, null)
        monitorChannel.enableLights(false)
        monitorChannel.setBypassDnd(true)
        monitorChannel.setShowBadge(false)

        // Create a list of notification channels to be added
        val channelList = ArrayList<NotificationChannel>()
        // For IDs that already exist, Android only updates the name and description, so running
        // this on every start does not create duplicate channels.
        channelList.add(notificationChannel)
        channelList.add(monitorChannel)

        // Create the notification channels using the list
        manager.createNotificationChannels(channelList)
    }


    /**
     * Converts the window width from pixels to dp for the adaptive banner. For example, 1080 px at
     * density 2.75 gives 392 dp after truncation.
     */
    fun getAdaptiveBannerSize(activity: Activity): AdSize {
        // API 30 and later read the current window bounds, which follow split-screen and resizing.
        // Older versions read the display metrics instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val windowMetrics = activity.windowManager.currentWindowMetrics
            val adWidthPixels = windowMetrics.getBounds().width()
            val density = activity.resources.displayMetrics.density
            return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, (adWidthPixels / density).toInt())
        } else {
            val display = activity.windowManager.defaultDisplay
            val outMetrics = DisplayMetrics()
            display.getMetrics(outMetrics)
            val widthPixels = outMetrics.widthPixels
            val density = outMetrics.density
            return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, (widthPixels / density).toInt())
        }
    }

    /**
     * Wraps every installed package in an AppInfo together with its two saved toggles. For package
     * p the keys are "wifi_"+p and "other_"+p, both defaulting to false; the fourth argument is
     * true when either is set. On Android 11 and later, the list holds only packages visible to
     * this app under package-visibility rules.
     */
    fun getAllAppInfos(
        context: Context,
        myPref: MyPref
    ): List<AppInfo> {
        val appInfoList: MutableList<AppInfo> = ArrayList()
        val packageManager = context.packageManager
        val packages =
            packageManager.getInstalledPackages(0)

        for (packageInfo in packages) {
            // Fetch the preference values (false by default)
            val isWifiChecked =
                myPref.getBoolean("wifi_" + packageInfo.packageName, false)
            val isOtherChecked =
                myPref.getBoolean("other_" + packageInfo.packageName, false)

            // Add the app info to the list
            val appInfo = AppInfo(
                packageInfo,
                isWifiChecked,
                isOtherChecked,

                isWifiChecked || isOtherChecked,
                context
            )
            appInfoList.add(appInfo)
        }

        // The order comes from AppInfo's own compareTo, because sort() requires a Comparable
        // element type.
        appInfoList.sort()

        return appInfoList
    }

    /**
     * Does the same per-package work as getAllAppInfos but keeps packages according to filterMode.
     * With the default fields, 1 keeps system apps, 3 or 0 keeps all apps, and 2 or any other
     * value, such as 5, keeps non-system apps.
     */
    fun getFilteredAppInfos(
        context: Context,
        myPref: MyPref,
        filterMode: Int
    ): List<AppInfo> {
        val appInfoList: MutableList<AppInfo> = ArrayList()
        val packageManager = context.packageManager
        val packages =
            packageManager.getInstalledPackages(0)

        for (packageInfo in packages) {
            // Fetch the preference values (false by default)
            val isWifiChecked =
                myPref.getBoolean("wifi_" + packageInfo.packageName, false)
            val isOtherChecked =
                myPref.getBoolean("other_" + packageInfo.packageName, false)

            // Mode 1 keeps system apps, 0 or filterAllApps keeps every app, and any other value
            // keeps only non-system apps.
            when (filterMode) {
                1 -> { // System apps only
                    // FLAG_SYSTEM is the lowest bit, so the masked value is exactly 1 for system
                    // packages.
                    if (((packageInfo.applicationInfo.flags and ApplicationInfo.FLAG_SYSTEM) == 1)) {
                        val appInfo = AppInfo(
                            packageInfo,
                            isWifiChecked,
                            isOtherChecked,
                            isWifiChecked || isOtherChecked,
                            context
                        )
                        appInfoList.add(appInfo)
                    }
                }

                // filterAllApps is read each time the when runs. If it were set to 1, the first
                // branch would still win, because when checks its branches in order.
                0, filterAllApps -> { // All apps
                    val appInfo = AppInfo(
                        packageInfo,
                        isWifiChecked,
                        isOtherChecked,
                        isWifiChecked || isOtherChecked,
                        context
                    )
                    appInfoList.add(appInfo)
                }

                else -> { // User apps only
                    // A masked value of 0 means the system bit is clear for this package.
                    if (((packageInfo.applicationInfo.flags and ApplicationInfo.FLAG_SYSTEM) == 0)) {
                        val appInfo = AppInfo(
                            packageInfo,
                            isWifiChecked,
                            isOtherChecked,
                            isWifiChecked || isOtherChecked,
                            context
                        )

                        appInfoList.add(appInfo)
                    }
                }
            }
        }

        appInfoList.sort()

        return appInfoList
    }


    /**
     * Binds a com.facebook.ads NativeAd into an inflated layout containing the fb_6_* views.
     * unregisterView runs first, so the same ad can be bound again to a new view.
     */
    fun populateNativeAdView(
        context: Context,
        adView: View,
        nativeAd: NativeAd
    ) {
        nativeAd.unregisterView()

        // Create native UI using the ad metadata.
        val nativeAdLayout =
            adView.findViewById<NativeAdLayout>(R.id.fb_6_native_ad_container)
        val adChoicesContainer =
            adView.findViewById<LinearLayout>(R.id.fb_6_ad_choices_container)
        // The ad options view needs the NativeAdLayout container. It is inserted at index 0 after
        // the container is cleared, so repeated binding leaves a single options view.
        val adOptionsView: AdOptionsView =
            AdOptionsView(context, nativeAd, nativeAdLayout)
        adChoicesContainer.removeAllViews()
        adChoicesContainer.addView(adOptionsView, 0)

        // Create native UI using the ad metadata.
        val nativeAdMedia =
            adView.findViewById<MediaView>(R.id.fb_6_native_ad_media)
        val nativeAdTitle =
            adView.findViewById<TextView>(R.id.fb_6_native_ad_title)
        val nativeAdIcon =
            adView.findViewById<MediaView>(R.id.fb_6_native_ad_icon)
        // The listener crops the icon whenever the ad library adds an ImageView child to this
        // MediaView.
        nativeAdIcon.setOnHierarchyChangeListener(ImageCropListener()) // Run when ad image loaded
        val nativeAdSocialContext =
            adView.findViewById<TextView>(R.id.fb_6_native_ad_social_context)
        val nativeAdBody = adView.findViewById<TextView>(R.id.fb_6_native_ad_body)
        val sponsoredLabel =
            adView.findViewById<TextView>(R.id.fb_6_native_ad_sponsored_label)
        val nativeAdCallToAction =
            adView.findViewById<Button>(R.id.fb_6_native_ad_call_to_action)

        // Set the Texts.
        nativeAdTitle.setText(nativeAd.advertiserName)
        nativeAdBody.setText(nativeAd.adBodyText)
        nativeAdSocialContext.setText(nativeAd.adSocialContext)
        // INVISIBLE rather than GONE keeps the button's space, so the layout does not shift when
        // an ad has no call to action.
        nativeAdCallToAction.setVisibility(if (nativeAd.hasCallToAction()) View.VISIBLE else View.INVISIBLE)
        nativeAdCallToAction.setText(nativeAd.adCallToAction)
        sponsoredLabel.setText(nativeAd.sponsoredTranslation)

        // Register the Title and CTA button to listen for clicks.
        val clickableViews: MutableList<View> =
            ArrayList()
        // Only the title and the call to action react to clicks; the body and social text are not
        // in the list.
        clickableViews.add(nativeAdTitle)
        clickableViews.add(nativeAdCallToAction)

        // Registering the entire view for interaction
        nativeAd.registerViewForInteraction(
            adView,
            nativeAdIcon,
            nativeAdMedia,
            clickableViews
        )
    }

    /**
     * Banner variant: binds the title, social context, sponsored label and call to action, with no
     * icon or body. Its ad-choices container is a RelativeLayout, unlike the LinearLayout in
     * populateNativeAdView.
     */
    fun populateNativeBannerAdView(
        context: Context,
        nativeAd: NativeBannerAd,
        adView: NativeAdLayout
    ) {
        // Unregister last ad
        nativeAd.unregisterView()

        // Create native UI using the ad metadata.
        val adOptionsContainer =
            adView.findViewById<RelativeLayout>(R.id.fb_6_ad_choices_container)
        // adView serves both as the container for AdOptionsView and as the view registered for
        // interaction.
        val adOptionsView: AdOptionsView =
            AdOptionsView(context, nativeAd, adView)
        adOptionsContainer.removeAllViews()
        adOptionsContainer.addView(adOptionsView, 0)

        // Create native UI using the ad metadata.
        val nativeAdTitle =
            adView.findViewById<TextView>(R.id.fb_6_native_ad_title)
        val nativeAdSocialContext =
            adView.findViewById<TextView>(R.id.fb_6_native_ad_social_context)
        val sponsoredLabel =
            adView.findViewById<TextView>(R.id.fb_6_native_ad_sponsored_label)
        val nativeAdMedia =
            adView.findViewById<MediaView>(R.id.fb_6_native_ad_media)
        val nativeAdCallToAction =
            adView.findViewById<Button>(R.id.fb_6_native_ad_call_to_action)

        // Set the Text.
        nativeAdCallToAction.setText(nativeAd.adCallToAction)
        nativeAdCallToAction.setVisibility(
            if (nativeAd.hasCallToAction()) View.VISIBLE else View.INVISIBLE
        )
        nativeAdTitle.setText(nativeAd.advertiserName)
        nativeAdSocialContext.setText(nativeAd.adSocialContext)
        sponsoredLabel.setText(nativeAd.sponsoredTranslation)

        // Create a list of clickable views
        val clickableViews: MutableList<View> =
            ArrayList()
        clickableViews.add(nativeAdTitle)
        clickableViews.add(nativeAdCallToAction)

        // Register the Title, CTA button, and entire native ad view for clicks.
        nativeAd.registerViewForInteraction(adView, nativeAdMedia, clickableViews)
    }


    /**
     * Checks if the given service class is running.
     */
    fun isServiceRunning(activity: Activity, serviceClass: Class<*>): kotlin.Boolean {
        // Matches the service's fully qualified class name against the running services. Since
        // Android 8.0, getRunningServices returns only this app's own services, which is enough to
        // check one of them. Any exception, such as a failed cast, yields false.
        try {
            // Retrieve the ActivityManager service to manage activities and services
            val manager = activity.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager

            // Iterate over the list of running services to check if the desired service is active
            for (service in manager.getRunningServices(Int.MAX_VALUE)) {
                if (serviceClass.name == service.service.className) {
                    return true
                }
            }
        } catch (ignored: Exception) {
        }
        return false
    }

    fun bindUnifiedNativeAd(
        nativeAd: GoogleNativeAd,
        adView: NativeAdView,
        isSmallAd: kotlin.Boolean
    ) {
        // Only small ads get a media view: R.id.media is registered with the ad view and given a
        // crop listener before the shared population step.
        if (isSmallAd) {
            val mediaView = adView.findViewById<GoogleMediaView>(R.id.media)
            adView.setMediaView(mediaView)
            mediaView.setOnHierarchyChangeListener(
                MediaCropListener()
            )
        }
        populateUnifiedAdView(nativeAd, adView)
    }


    fun populateUnifiedAdView(
        nativeAd: GoogleNativeAd,
        adView: NativeAdView
    ) {
        // The asset views are assigned first and setNativeAd comes last, so the library sees the
        // final set of views when the ad is attached. The primary view must be an
        // AppCompatTextView, because the headline cast is not guarded.
        adView.headlineView = adView.findViewById(R.id.primary)
        adView.bodyView = adView.findViewById(R.id.body)
        adView.callToActionView = adView.findViewById(R.id.cta)
        adView.iconView = adView.findViewById(R.id.icon)
        (adView.headlineView as AppCompatTextView).setText(nativeAd.headline)

        // A missing body hides the view with GONE so it takes no space. A present body makes it
        // visible again, which matters when the same view is reused for another ad.
        if (nativeAd.body == null) {
            if (adView.bodyView != null) {
                (adView.bodyView)!!.visibility = View.GONE
            }
        } else {
            if (adView.bodyView != null) {
                (adView.bodyView)!!.visibility = View.VISIBLE
            }
            (adView.bodyView as AppCompatTextView).setText(nativeAd.body)
        }

        if (nativeAd.callToAction == null) {
            if (adView.callToActionView != null) {
                (adView.callToActionView)!!.visibility = View.GONE
            }
        } else {
            if (adView.callToActionView != null) {
                (adView.callToActionView)!!.visibility = View.VISIBLE
            }
            (adView.callToActionView as AppCompatButton).setText(nativeAd.callToAction)
        }

        // A missing icon is only logged, and the icon view keeps whatever it showed before.
        if (nativeAd.icon == null) {
            Log.d("TAG", "populateUnifiedNativeAdViewSmall: ")
        } else {
            (adView.iconView as ImageView).setImageDrawable(
                nativeAd.icon!!.drawable
            )
            if (adView.iconView != null) {
                (adView.iconView)!!.visibility = View.VISIBLE
            }
        }

        // Finally assign the native ad to the NativeAdView.
        adView.setNativeAd(nativeAd)
    }

    /**
     * Applies language to context based on API level
     * 
     * @param context The base context to apply language to
     * @param language The language code to apply
     * @return The context with language applied, or null if context is null
     */
    fun setAppLocale(context: Context?, language: String): Context? {
        // Below API 24 (N), the legacy path changes the given context's resources and returns that
        // context. From API 24 on, a new configuration context is returned. A null context leaves
        // the locale untouched.
        return if (context == null) {
            null
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                createLocalizedContext(context, language)
            } else {
                createLocalizedContextLegacy(context, language)
            }
        }
    }

    /**
     * Used by showAdWithTimeout. It runs the caller's callback only on dismissal and ignores
     * onAdShown.
     */
    class AdDismissCallbackSecondary(private val callback: () -> Unit) : AdsShowListener {
        override fun onAdShown() {
        }

        override fun onAdDismissed() {
            callback()
        }
    }

    /**
     * Attached to the Google media view in bindUnifiedNativeAd. It acts only on ImageView
     * children, so any other child keeps the library's own sizing.
     */
    class MediaCropListener() : ViewGroup.OnHierarchyChangeListener {
        override fun onChildViewAdded(parent: View, child: View) {
            if (child !is ImageView) {
                return
            }
            try {
                // Make the media view expand the ImageView's dimensions
                (child as ImageView).adjustViewBounds = true
                // Scale the media view to fill the dimensions of the ImageView while preserving the image's aspect ratio
                child.scaleType = ImageView.ScaleType.CENTER_CROP
            } catch (ignored: Exception) {
            }
        }

        override fun onChildViewRemoved(parent: View, child: View) {
        }
    }

    /**
     * Used by showAd. The callback fires only on dismissal, once for each dismissal the manager
     * reports.
     */
    class AdDismissCallback(private val callback: () -> Unit) : AdsShowListener {
        override fun onAdShown() {
            // Intentionally left empty
        }

        override fun onAdDismissed() {
            callback()
        }

    }

    /** Native Ads  */
    class ImageCropListener : ViewGroup.OnHierarchyChangeListener {
        /**
         * Same cropping as MediaCropListener, attached to the icon MediaView in
         * populateNativeAdView.
         */
        override fun onChildViewAdded(parent: View, child: View) {
            if (child !is ImageView) {
                return
            }
            try {
                // Make the media view expand the ImageView's dimensions
                (child as ImageView).adjustViewBounds = true
                // Scale the media view to fill the dimensions of the ImageView while preserving the image's aspect ratio
                child.scaleType = ImageView.ScaleType.CENTER_CROP
            } catch (ignored: Exception) {
            }
        }

        override fun onChildViewRemoved(parent: View, child: View) {
        }
    }

    /**
     * Custom deserializer for Uri
     */
    class UriDeserializer : JsonDeserializer<Uri?> {
        @Throws(JsonParseException::class)
        override fun deserialize(
            json: JsonElement,
            typeOfT: Type,
            context: JsonDeserializationContext
        ): Uri {
            // An object or array element makes asString throw, and that exception reaches Gson's
            // caller. Uri.parse does not validate, so any string becomes a Uri.
            val uriAsString = json.asString
            return Uri.parse(uriAsString)
        }

        /**
         * Custom serializer for Uri
         */
        class UriSerializer : JsonSerializer<Uri?> {
            override fun serialize(
                src: Uri?,
                typeOfSrc: Type?,
                context: JsonSerializationContext?
            ): JsonElement {
                // Writes the Uri's string form. A null src becomes the text "null", because
                // toString on a null Kotlin reference returns that text.
                return JsonPrimitive(src.toString())
            }
        }
    }
}
