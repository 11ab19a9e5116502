package app.ads

import com.google.android.gms.ads.LoadAdError

/** Hears the ad events an AdController forwards. */
interface InjectableBlockDataActivity {
    fun onAdImpression()

    fun onAdLoaded()

    fun onAdFailedToLoad(error: LoadAdError)
}
