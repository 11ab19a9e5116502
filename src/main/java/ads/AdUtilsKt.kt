/*
 * Top-level Android helpers that the rest of the app calls directly: debounced clicks, unit and
 * toast helpers, notification channel setup, adaptive banner sizing, installed-app listing and
 * visibility toggles. The main path is native ad display. addAdView fills a frame with a
 * placeholder: an unbound ad layout inside a shimmer layout. populateNativeAd later clears the
 * same frame and adds a fresh layout bound to a loaded NativeAd. Both go through createAdBinding,
 * whose mapping from AdType to binding class must stay in step with the casts in bindLargeAd and
 * bindSmallAd. The JvmName annotation fixes the class name that Java callers use to reach these
 * functions.
 */
@file:JvmName("AdUtilsKt")

package ads

import app.R
import app.ads.AdType
import app.ads.AppSettings
import app.binding.NativeAdBinding
import app.binding.NativeAdBinding2
import app.binding.NativeAdItemBinding
import app.binding.NativeAdLargeBinding
import app.binding.NativeAdLayoutBinding
import app.binding.ShimmerLayoutBinding
import app.model.BlockAppsModel
import app.prefs.AppPreferences

import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding

import android.app.Activity
import android.app.ActivityManager
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Build
import android.os.PowerManager
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Toast

import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.nativead.NativeAd

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import me.drakeet.support.toast.ToastCompat

import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

/**
 * These top-level vars are single process-wide values with no synchronization, so every reader and
 * writer in the app shares the same copy.
 */
var tag = ""
var adShowing = false
var adLoading = false
var appRulesChanged = false
var batterySettingsOpened = false

/**
 * Wraps a click handler so that a click disables the view for debounceTime milliseconds, one
 * second by default, which drops repeated taps made in that window.
 */
fun View.setOnClickWithDebounce(debounceTime: Long = 1_000L, onClick: (View) -> Unit) {
    setOnClickListener(object : View.OnClickListener {
        override fun onClick(v: View) {
            clickDebounce(this@setOnClickWithDebounce, onClick, debounceTime, v)
        }
    })
}

/**
 * The view is disabled before the action runs, so a second tap during the action is ignored.
 * Re-enabling needs a view-tree lifecycle owner. Without one, the safe calls skip the launch and
 * the view stays disabled. Because the coroutine runs in lifecycleScope, it is cancelled if that
 * lifecycle is destroyed before the delay ends.
 */
private fun clickDebounce(
    view: View,
    action: (View) -> Unit,
    debounceTime: Long,
    v: View
) {
    view.isEnabled = false
    action(v)
    // Re-enable the view once the debounce delay has passed
    view.findViewTreeLifecycleOwner()?.lifecycleScope?.launch(Dispatchers.Main) {
        delay(debounceTime)
        view.isEnabled = true
    }
}

/**
 * Converts sp to pixels using the font-scaled density. The added 0.5 rounds only once a caller
 * truncates: 14 sp at scale 2.1 gives 29.4 + 0.5 = 29.9, which truncates to 29. With the same
 * truncation, 14 sp at scale 2.0 gives 28.5, which truncates to 28.
 */
fun spToPx(sp: Float, context: Context): Float {
    val scale = context.resources.displayMetrics.scaledDensity
    return sp * scale + 0.5f
}

/**
 * The duration 0 equals Toast.LENGTH_SHORT. Only API 25 (N_MR1) is routed through the ToastCompat
 * wrapper; every other version uses the platform Toast.
 */
fun showToast(context: Context, message: String) {
    if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {
        ToastCompat.makeText(context, message, 0).show()
    } else {
        Toast.makeText(context, message, 0).show()
    }
}

/**
 * Shows a loading placeholder in adFrame. The ad layout for adType is inflated without data,
 * nested inside the shimmer root, and becomes the frame's only child. populateNativeAd later
 * replaces it by clearing the same frame.
 */
fun addAdView(context: Context, adFrame: LinearLayout, adType: AdType) {
    val adWaterfallBinding = createAdBinding(context, adType)
    val shimmerLayoutBinding = ShimmerLayoutBinding.inflate(LayoutInflater.from(context))
    try {
        (shimmerLayoutBinding.root.getParent() as ViewGroup?)?.removeAllViews()
    } catch (_: Exception) {
    }
    // The frame is made visible before the placeholder is added, so the placeholder shows even
    // when the frame was hidden earlier.
    adFrame.visibility = View.VISIBLE
    try {
        adFrame.removeAllViews()
    } catch (_: Exception) {
    }
    // The shimmer root must be a ViewGroup for this call. The ad layout becomes its child, so the
    // shimmer wraps the whole ad shape.
    shimmerLayoutBinding.root.addView(adWaterfallBinding.root)
    adFrame.addView(shimmerLayoutBinding.root)
}

/**
 * Maps each AdType to its layout binding. LARGE_NATIVE_BOTTOM_CTA and MEDIUM_RECTANGLE share
 * NativeAdBinding. Every type not listed, such as SMALL_NATIVE, gets NativeAdBinding2. The casts
 * in bindLargeAd and bindSmallAd depend on this table. Inflating with a null parent and
 * attachToRoot false leaves the root unattached, so it can be added to any frame.
 */
private fun createAdBinding(context: Context, layoutType: AdType): ViewBinding {
    return when (layoutType) {
        AdType.SMALL_BOTTOM_CTA -> NativeAdItemBinding.inflate(
            LayoutInflater.from(context),
            null,
            false
        )

        AdType.LARGE_NATIVE_BOTTOM_CTA, AdType.MEDIUM_RECTANGLE -> NativeAdBinding.inflate(
            LayoutInflater.from(context), null, false
        )

        AdType.SMALL_NATIVE_MEDIA_VIEW -> NativeAdLargeBinding.inflate(
            LayoutInflater.from(context), null, false
        )

        AdType.ADAPTIVE_BANNER -> NativeAdLayoutBinding.inflate(
            LayoutInflater.from(context), null, false
        )

        else -> NativeAdBinding2.inflate(LayoutInflater.from(context))
    }
}

/**
 * Builds a fresh layout for adType, fills it from the NativeAd and makes it the only child of
 * adFrame. SMALL_BOTTOM_CTA, SMALL_NATIVE and ADAPTIVE_BANNER are bound by bindSmallAd; every
 * other type is bound by bindLargeAd. A type that bindLargeAd does not list falls into its empty
 * branch, and its layout is added without ad data.
 */
fun populateNativeAd(
    context: Context,
    adFrame: LinearLayout,
    ad: NativeAd,
    adType: AdType,
    myPref: AppPreferences
) {
    val adWaterfallBinding = createAdBinding(context, adType)
    (adWaterfallBinding.root.parent as ViewGroup?)?.removeAllViews()

    when (adType) {
        AdType.SMALL_BOTTOM_CTA, AdType.SMALL_NATIVE, AdType.ADAPTIVE_BANNER -> {
            bindSmallAd(
                ad,
                adWaterfallBinding,
                adType,
                myPref
            )
        }

        else -> {
            bindLargeAd(
                ad,
                adWaterfallBinding,
                adType,
                myPref
            )
        }
    }
    // Clearing the frame removes the shimmer placeholder left by addAdView, so exactly one ad
    // layout remains.
    adFrame.removeAllViews()
    // With its default argument, showIf sets the frame to VISIBLE.
    adFrame.showIf()
    adFrame.addView(adWaterfallBinding.root)
}

/**
 * Binds the two layouts that carry a media view. For each one, it registers the asset views on the
 * NativeAdView, fills or hides each asset, and calls setNativeAd last, so the SDK receives views
 * that are already registered and filled.
 */
private fun bindLargeAd(
    ad: NativeAd,
    adWaterfallBinding: ViewBinding,
    layoutType: AdType,
    myPref: AppPreferences
) {
    when (layoutType) {
        AdType.SMALL_NATIVE_MEDIA_VIEW -> {
            // The cast holds only because createAdBinding inflates NativeAdLargeBinding for
            // this type; changing one mapping without the other throws ClassCastException here.
            val binding = adWaterfallBinding as NativeAdLargeBinding

            if (myPref.isDarkTheme()) {
            } else {
            }
            val nativeAdView = binding.adView
            nativeAdView.mediaView = binding.mediaView
            nativeAdView.headlineView = binding.titleText
            nativeAdView.callToActionView = binding.button

            // When the media view adds an ImageView child for image content, adjustViewBounds lets
            // the child size itself to the image's aspect ratio. Other child types are skipped by
            // the safe cast.
            binding.mediaView.setOnHierarchyChangeListener(object :
                ViewGroup.OnHierarchyChangeListener {
                override fun onChildViewAdded(parent: View?, child: View?) {
                    val iv = child as? ImageView ?: return
                    iv.adjustViewBounds = true
                }

                override fun onChildViewRemoved(parent: View?, child: View?) {
                }
            })

            // A missing asset sets its view to GONE, so the layout leaves no empty space for it.
            if (ad.headline == null) {
                binding.titleText.visibility = View.GONE
            } else {
                binding.titleText.visibility = View.VISIBLE
                binding.titleText.text = ad.headline
            }
            if (ad.callToAction == null) {
                binding.button.visibility = View.GONE
            } else {
                binding.button.visibility = View.VISIBLE
                binding.button.text = ad.callToAction
            }
            nativeAdView.setNativeAd(ad)
        }

        AdType.LARGE_NATIVE_BOTTOM_CTA, AdType.MEDIUM_RECTANGLE -> {
            val binding = adWaterfallBinding as NativeAdBinding
            // In dark theme the container takes colorText, and in light theme it takes
            // colorBackground. Color.parseColor throws IllegalArgumentException for a string it
            // cannot parse, and here that exception reaches the caller.
            if (myPref.isDarkTheme()) {
                binding.adContainer.setBackgroundColor(Color.parseColor(AppSettings.instance.colorText))
            } else {
                binding.adContainer.setBackgroundColor(Color.parseColor(AppSettings.instance.colorBackground))
            }


            val nativeAdView = binding.nativeAdView
            nativeAdView.mediaView = binding.mediaView
            nativeAdView.headlineView = binding.headlineText
            nativeAdView.bodyView = binding.captionText
            nativeAdView.callToActionView = binding.callToAction
            nativeAdView.iconView = binding.imageView

            binding.mediaView.setOnHierarchyChangeListener(object :
                ViewGroup.OnHierarchyChangeListener {
                override fun onChildViewAdded(parent: View?, child: View?) {
                    val iv = child as? ImageView ?: return
                    iv.adjustViewBounds = true
                }

                override fun onChildViewRemoved(parent: View?, child: View?) {
                }
            })

            if (ad.body == null) {
                binding.captionText.visibility = View.GONE
            } else {
                binding.captionText.visibility = View.VISIBLE
                binding.captionText.text = ad.body
            }
            if (ad.headline == null) {
                binding.headlineText.visibility = View.GONE
            } else {
                binding.headlineText.visibility = View.VISIBLE
                binding.headlineText.text = ad.headline
            }
            // The card that wraps the icon is hidden together with the icon image further down, so
            // no empty frame is left when the ad has no icon.
            if (ad.icon == null) {
                binding.cardView.visibility = View.GONE
            } else {
                binding.cardView.visibility = View.VISIBLE
            }
            if (ad.callToAction == null) {
                binding.callToAction.visibility = View.GONE
            } else {
                binding.callToAction.visibility = View.VISIBLE
                binding.callToAction.text = ad.callToAction
            }

            // If colorPrimary cannot be parsed, the exception is swallowed and the button keeps
            // the tint from its layout.
            try {
                binding.callToAction.backgroundTintList =
                    ColorStateList.valueOf(Color.parseColor(AppSettings.instance.colorPrimary))
            } catch (_: Exception) {
            }
            if (ad.icon == null) {
                binding.imageView.visibility = View.GONE
            } else {
                // icon is read again after the null check; the !! relies on it returning the same
                // non-null value.
                binding.imageView.setImageDrawable(ad.icon!!.drawable)
                binding.imageView.visibility = View.VISIBLE
            }
            nativeAdView.setNativeAd(ad)
        }

        else -> {}
    }
}

/**
 * Binds the compact layouts: SMALL_BOTTOM_CTA uses NativeAdItemBinding, and all other types
 * reaching here use NativeAdBinding2. Each branch registers views, fills or hides each asset, and
 * calls setNativeAd last.
 */
private fun bindSmallAd(
    ad: NativeAd,
    adWaterfallBinding: ViewBinding,
    layoutType: AdType,
    myPref: AppPreferences
) {
    when (layoutType) {
        AdType.SMALL_BOTTOM_CTA -> {
            val binding = adWaterfallBinding as NativeAdItemBinding

            // Dark theme uses colorSecondaryText for the footer and light theme uses
            // colorSmallBackground. As elsewhere, an unparsable color string throws out of this
            // function.
            if (myPref.isDarkTheme()) {
                binding.footer.setBackgroundColor(Color.parseColor(AppSettings.instance.colorSecondaryText))
            } else {
                binding.footer.setBackgroundColor(Color.parseColor(AppSettings.instance.colorSmallBackground))
            }

            val nativeAdView = binding.adView
            // The fields are crossed: headline text goes into body and body text into title, matching
            // these headline and body registrations.
            nativeAdView.headlineView = binding.body
            nativeAdView.bodyView = binding.title
            nativeAdView.callToActionView = binding.actionButton
            nativeAdView.iconView = binding.image

            // When the ad has no icon, both the card and the image inside it are set to GONE.
            if (ad.icon == null) {
                binding.card.visibility = View.GONE
            } else {
                binding.card.visibility = View.VISIBLE
            }
            if (ad.body == null) {
                binding.title.visibility = View.GONE
            } else {
                binding.title.visibility = View.VISIBLE
                binding.title.text = ad.body
            }
            if (ad.headline == null) {
                binding.body.visibility = View.GONE
            } else {
                binding.body.visibility = View.VISIBLE
                binding.body.text = ad.headline
            }
            if (ad.callToAction == null) {
                binding.actionButton.visibility = View.GONE
            } else {
                binding.actionButton.visibility = View.VISIBLE
                binding.actionButton.text = ad.callToAction
            }

            // The accent tint is optional: if colorSmallAccent cannot be parsed, the button keeps
            // its layout tint.
            try {
                binding.actionButton.backgroundTintList =
                    ColorStateList.valueOf(Color.parseColor(AppSettings.instance.colorSmallAccent))
            } catch (_: Exception) {
            }
            if (ad.icon == null) {
                binding.image.visibility = View.GONE
            } else {
                binding.image.setImageDrawable(ad.icon!!.drawable)
                binding.image.visibility = View.VISIBLE
            }
            nativeAdView.setNativeAd(ad)
        }

        else -> {
            // The else branch of createAdBinding inflates NativeAdBinding2; the adaptive banner's
            // NativeAdLayoutBinding holds the same ids, so its root binds as one.
            val binding = adWaterfallBinding as? NativeAdBinding2 ?: NativeAdBinding2.bind(adWaterfallBinding.root)
            if (myPref.isDarkTheme()) {
                binding.contentLayout.setBackgroundColor(Color.parseColor(AppSettings.instance.colorSecondaryText))
            } else {
                binding.contentLayout.setBackgroundColor(Color.parseColor(AppSettings.instance.colorSmallBackground))
            }


            val nativeAdView = binding.nativeAdView
            // This branch uses the same crossing as the bottom-CTA layout: the headline is shown
            // in bodyText and the body in titleText, matching these registrations.
            nativeAdView.headlineView = binding.bodyText
            nativeAdView.bodyView = binding.titleText
            nativeAdView.callToActionView = binding.actionButton
            nativeAdView.iconView = binding.iconImage

            // Each asset is filled only when the ad supplies it; a null asset hides its view.
            if (ad.body == null) {
                binding.titleText.visibility = View.GONE
            } else {
                binding.titleText.visibility = View.VISIBLE
                binding.titleText.text = ad.body
            }
            if (ad.icon == null) {
                binding.cardView.visibility = View.GONE
            } else {
                binding.cardView.visibility = View.VISIBLE
            }
            if (ad.headline == null) {
                binding.bodyText.visibility = View.GONE
            } else {
                binding.bodyText.visibility = View.VISIBLE
                binding.bodyText.text = ad.headline
            }
            if (ad.callToAction == null) {
                binding.actionButton.visibility = View.GONE
            } else {
                binding.actionButton.visibility = View.VISIBLE
                binding.actionButton.text = ad.callToAction
            }

            // A parse failure here is swallowed, so the action button keeps its default tint.
            try {
                binding.actionButton.backgroundTintList =
                    ColorStateList.valueOf(Color.parseColor(AppSettings.instance.colorSmallAccent))
            } catch (_: Exception) {
            }
            if (ad.icon == null) {
                binding.iconImage.visibility = View.GONE
            } else {
                binding.iconImage.setImageDrawable(ad.icon!!.drawable)
                binding.iconImage.visibility = View.VISIBLE
            }
            nativeAdView.setNativeAd(ad)
        }
    }
}

/**
 * Replaces the view's padding with the combined insets of the system bars and display cutout,
 * overwriting any padding set in XML. For example, a 63 px status bar and a 126 px navigation bar
 * give padding (0, 63, 0, 126). Returning CONSUMED stops the insets from being passed to child
 * views.
 */
fun View.applyInsetPadding() {
    ViewCompat.setOnApplyWindowInsetsListener(this) { v, insets ->
        val systemBars =
            insets.getInsets(WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.displayCutout())
        v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
        WindowInsetsCompat.CONSUMED
    }
}

/**
 * Returns true when the system lists this app's package as exempt from battery optimizations.
 */
fun isBatteryOptimizationIgnored(mPowerManager: PowerManager, context: Context): Boolean {
    return mPowerManager.isIgnoringBatteryOptimizations(context.packageName)
}

/**
 * Does nothing for a null manager or below API 26, where NotificationChannel does not exist.
 * Calling it again is allowed: for an id that already exists, the system updates the name and
 * keeps settings such as importance.
 */
fun createNotificationChannels(mNotificationManager: NotificationManager?, context: Context) {
    if (mNotificationManager == null)
        return
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        val appName = context.getString(R.string.app_name)
        // The app_name string serves as both the id and the visible name of this high-importance
        // channel.
        val mChannel = NotificationChannel(
            context.getString(R.string.app_name),
            appName,
            NotificationManager.IMPORTANCE_HIGH
        )

        // This default-importance channel turns off vibration, sound, lights and badges. It also
        // asks to bypass Do Not Disturb.
        val checkAppChannel = NotificationChannel(
            "MONITOR_CHANNEL_ID_Wifi_App",
            "MONITOR_CHANNEL_NAME_Wifi_App",
            NotificationManager.IMPORTANCE_DEFAULT
        )
        checkAppChannel.enableVibration(false)
        checkAppChannel.setSound(null, null)
        checkAppChannel.enableLights(false)
        checkAppChannel.setBypassDnd(true)
        checkAppChannel.setShowBadge(false)

        val nnc = ArrayList<NotificationChannel>()
        nnc.add(mChannel)
        nnc.add(checkAppChannel)
        mNotificationManager.createNotificationChannels(nnc)
    }
}

/**
 * Computes the banner width in dp as window width in pixels divided by density. For example, 1080
 * px at density 2.75 gives 392.7, which truncates to 392. The SDK then returns an anchored
 * adaptive size for the current orientation.
 */
fun getAdaptiveBannerSize(activity: Activity): AdSize {

    // From API 30 the width comes from the current window bounds. Older versions read the default
    // display's metrics.
    val adWidth = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        val windowMetrics = activity.windowManager.currentWindowMetrics
        val bounds = windowMetrics.getBounds()
        val bounds1 =
            (bounds.width() / activity.getResources().getDisplayMetrics().density).toInt()
        bounds1

    } else {
        val display = activity.windowManager.defaultDisplay
        val outMetrics = DisplayMetrics()
        display.getMetrics(outMetrics)
        val outMetrics1 =
            (outMetrics.widthPixels / outMetrics.density).toInt()
        outMetrics1

    }
    return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, adWidth)
}

/**
 * Lists every installed package, including this app, with its two stored flags. A package counts
 * as enabled when either its "wifi_" key or its "other_" key is true. Sorting relies on
 * BlockAppsModel being Comparable.
 */
fun getAllApps(context: Context, myPref: AppPreferences): List<BlockAppsModel> {
    val data = ArrayList<BlockAppsModel>()
    val packageManager = context.packageManager
    val allInstalledPackages = packageManager.getInstalledPackages(0)
    for (p in allInstalledPackages) {
        val wifiMode = myPref.getBoolean("wifi_" + p.packageName, false)
        val otherMode = myPref.getBoolean("other_" + p.packageName, false)
        val enabled = wifiMode || otherMode
        data.add(BlockAppsModel(p, wifiMode, otherMode, enabled, context))
    }
    data.sort()
    return data
}

/**
 * Builds the rule list, skipping this app's own package and any package whose applicationInfo is
 * null. type 0 keeps all packages, 1 keeps only packages flagged FLAG_SYSTEM, and any other value
 * keeps only packages without that flag.
 */
fun getEnableApps(context: Context, myPref: AppPreferences, type: Int): ArrayList<AppRule> {
    val mainAppList = java.util.ArrayList<AppRule>()
    val packageManager: PackageManager = context.packageManager
    val allInstalledPackages: List<PackageInfo> = packageManager.getInstalledPackages(0)
    for (p in allInstalledPackages) {
        if (p.packageName != context.packageName) {
            val wifiMode = myPref.getBoolean("wifi_" + p.packageName, false)
            val otherMode = myPref.getBoolean("other_" + p.packageName, false)
            val applicationInfo = p.applicationInfo
            if (applicationInfo != null) {
                val enabled = if (wifiMode || otherMode) {
                    true
                } else {
                    false
                }
                // The bitwise test checks only the FLAG_SYSTEM bit, so other flag bits have no
                // effect on the result.
                val isSystemPackage = applicationInfo.flags and ApplicationInfo.FLAG_SYSTEM != 0
                when (type) {
                    0 -> mainAppList.add(AppRule(p, wifiMode, otherMode, enabled, context, false, false, ""))
                    1 -> if (isSystemPackage) {
                        mainAppList.add(AppRule(p, wifiMode, otherMode, enabled, context, false, false, ""))
                    }
                    else -> if (!isSystemPackage) {
                        mainAppList.add(AppRule(p, wifiMode, otherMode, enabled, context, false, false, ""))
                    }
                }
            }
        }
    }
    // Sorting relies on AppRule being Comparable.
    mainAppList.sort()
    return mainAppList
}

/**
 * Matches running services by fully qualified class name. Since Android 8.0, getRunningServices
 * returns only the caller's own services. Any exception, such as a SecurityException, is reported
 * as false instead of being thrown.
 */
fun isServiceRunning(activity: Activity, serviceClass: Class<*>): Boolean {
    return try {
        val manager = activity.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        for (runningServiceInfo in manager.getRunningServices(Int.MAX_VALUE)) {
            if (serviceClass.name == runningServiceInfo.service.className) {
                return true
            }
        }
        false
    } catch (e: Exception) {
        false
    }
}

/**
 * Writes visibility only when it changes. A false condition sets GONE rather than INVISIBLE, so
 * the view also gives up its layout space.
 */
fun View.showIf(condition: Boolean = true) {
    if (condition) {
        if (this.visibility != View.VISIBLE) {
            this.visibility = View.VISIBLE
        }
    } else if (this.visibility != View.GONE) {
        this.visibility = View.GONE
    }
}

/**
 * Mirrors showIf: true hides the view with GONE and false makes it VISIBLE, again writing only
 * when the value changes.
 */
fun View.hideIf(condition: Boolean = true) {
    if (condition) {
        if (this.visibility != View.GONE) {
            this.visibility = View.GONE
        }
    } else if (this.visibility != View.VISIBLE) {
        this.visibility = View.VISIBLE
    }
}

/** Set when the language screen returns a language change to Settings, which hands it on to Main. */
var languageChanged = false
