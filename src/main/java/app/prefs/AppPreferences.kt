/*
 * Keeps the app's settings in one private SharedPreferences store: DNS, theme, language,
 * onboarding, purchase and service flags, plus generic accessors that take a caller-supplied key.
 * Every write goes through one shared Editor and ends with apply(), so it reaches the in-memory
 * store at once and reaches disk asynchronously. Reads go straight to prefs. The saved Wi-Fi
 * password list is kept as a single serialized string under "wifiResponse". It is loaded and
 * merged on the IO dispatcher.
 */
package app.prefs

import android.content.Context
import android.content.SharedPreferences
import app.wifi.map.parseWifiPasswords
import app.wifi.map.serializeWifiPasswords
import com.valbetor.wifi.network.analyzer.wifi.scanner.speedtest.R
import com.valbetor.wifi.network.analyzer.wifi.scanner.speedtest.wifiMap.wifi_map.MyWifiPasswordModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AppPreferences(context: Context) {
    /**
     * The store is named after the app_name string resource, so changing that resource points the
     * class at a different, empty store.
     */
    private var prefs: SharedPreferences = context.getSharedPreferences(context.getString(R.string.app_name), Context.MODE_PRIVATE)
    /**
     * Each setter reuses this one Editor and applies right after its put.
     */
    val editor: SharedPreferences.Editor = prefs.edit()
    fun setLastDns(lastDns: String) {
        editor.putString("lastDns", lastDns).apply()
    }

    fun getLastDns(): String {
        return prefs.getString("lastDns" , "8.8.8.8") ?: "8.8.8.8"
    }
    fun setVpnDialogShowed(vpnDialogShowed: Boolean) {
        editor.putBoolean("vpnDialogShowed", vpnDialogShowed).apply()
    }
    fun isVpnDialogShowed(): Boolean {
        return prefs.getBoolean("vpnDialogShowed", false)
    }
    fun setDarkTheme(isDarkTheme: Boolean) {
        editor.putBoolean("isDarkTheme", isDarkTheme).apply()
    }
    fun isDarkTheme(): Boolean {
        return prefs.getBoolean("isDarkTheme", false)
    }
    fun setMeterStyleSelection(style: String?) {
        editor.putString("meter_style_selection", style).apply()
    }
    fun getBoolean(key: String? ,defaultValue: Boolean): Boolean {
        return prefs.getBoolean(key, defaultValue)
    }
    /**
     * Callers get "1" rather than null when the key is missing.
     */
    fun getStringOrOne(key: String?): String? {
        return prefs.getString(key, "1")
    }

    fun setLangAppeared(langAppeared: Boolean) {
        editor.putBoolean("langAppeared", langAppeared).apply()
    }

    fun isLangAppeared(): Boolean {
        return prefs.getBoolean("langAppeared", false)
    }

    /**
     * The language code and its display name are stored under separate keys, so setting one leaves
     * the other unchanged.
     */
    fun setSelectedLanguageCode(code: String?) {
        editor.putString("selectedLanguageCode", code).apply()
    }

    fun getSelectedLanguageCode(): String? {
        return prefs.getString("selectedLanguageCode", "en")
    }
    fun setSelectedLanguage(code: String?) {
        editor.putString("selectedLanguage", code).apply()
    }

    fun getSelectedLanguage(): String? {
        return prefs.getString("selectedLanguage", "English")
    }
    fun setOnboardAppeared(onboardingAppeared: Boolean) {
        editor.putBoolean("onboardAppeared", onboardingAppeared).apply()
    }

    fun isOnboardAppeared(): Boolean {
        return prefs.getBoolean("onboardAppeared", false)
    }
    fun setAppPurchase(pruchase: Boolean) {
        editor.putBoolean("isAppPurhcase", pruchase).apply()
    }

    /**
     * This reads the exact key literal that setAppPurchase writes, so the two must change
     * together.
     */
    fun isAppPurchase(): Boolean {
        return prefs.getBoolean("isAppPurhcase", false)
    }
    fun putBoolean(key: String? , value: Boolean) {
        editor.putBoolean(key, value).apply()
    }

    fun isServiceEnabled(): Boolean {
        return prefs.getBoolean("ServiceEnabled", false ?: false)
    }
    /**
     * A missing key yields -1, so a stored -1 cannot be told apart from an absent value.
     */
    fun getInt(key: String?,): Int {
        return prefs.getInt(key, -1)
    }
    fun putInt(key: String?, value: Int) {
        editor.putInt(key, value).apply()
    }
    fun putString(key: String?,value: String?) {
        editor.putString(key, value).apply()
    }
    suspend fun loadWifiResponse(): List<MyWifiPasswordModel> =
        withContext(Dispatchers.IO) {
            // A missing entry becomes an empty string before parsing.
            val stored = prefs.getString("wifiResponse", "") ?: ""
            parseWifiPasswords(stored)
        }
    fun getSuffixedString(key: String): String? {
        // The lookup key has ":123" appended, so a value saved under "ssid:123" is read by passing
        // "ssid"; "123" comes back when nothing is stored.
        return prefs.getString("$key:123", "123")
    }
    fun putStringEntry(key: String?, value: String?){
        editor.putString(key, value).apply()
    }
    fun setServiceEnabled(serviceEnabled: Boolean) {
        editor.putBoolean("ServiceEnabled", serviceEnabled).apply()
    }
    suspend fun mergeWifiPasswords(
        existing: List<MyWifiPasswordModel>,
        incoming: List<MyWifiPasswordModel>
    ) = withContext(Dispatchers.IO) {
        // The lists are joined in the order existing, incoming, stored. distinctBy keeps the first
        // entry for each latitude/longitude pair, so if existing and incoming both hold (1.0,
        // 2.0), the existing entry survives. The result then replaces the whole "wifiResponse"
        // string.
        val mergedAll = (existing + incoming + loadWifiResponse()).distinctBy { it.latLng.latitude to it.latLng.longitude }
        val mergedList = mergedAll.toMutableList()
        editor.putString("wifiResponse", serializeWifiPasswords(mergedList)).apply()
    }
}
