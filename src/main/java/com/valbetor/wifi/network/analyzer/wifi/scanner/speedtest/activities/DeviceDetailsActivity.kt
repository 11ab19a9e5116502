package com.valbetor.wifi.network.analyzer.wifi.scanner.speedtest.activities

import app.prefs.AppPreferences
import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.valbetor.wifi.network.analyzer.wifi.scanner.speedtest.R

/**
 * One device from the "who is using my Wi-Fi" list (extras type, ip, status, mac: the device's
 * key). The name given here is stored under "$mac:123", where WifiDeviceAdapter reads it.
 */
class DeviceDetailsActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_device_details)
        val preferences = AppPreferences(this)
        val mac = intent.getStringExtra("mac")
        findViewById<TextView>(R.id.deviceType).text = intent.getStringExtra("type")
        findViewById<TextView>(R.id.deviceIp).text = intent.getStringExtra("ip")
        findViewById<TextView>(R.id.deviceStatus).text = intent.getStringExtra("status")
        // The mac extra is the storage key: the device's address while its MAC is unknown.
        findViewById<TextView>(R.id.deviceMac).text = mac.takeIf { it != intent.getStringExtra("ip") }.orEmpty()
        val nameInput = findViewById<EditText>(R.id.deviceName)
        if (mac != null) preferences.getSuffixedString(mac).takeIf { it != "123" }?.let { nameInput.setText(it) }
        findViewById<Button>(R.id.saveButton).setOnClickListener {
            if (mac != null) preferences.putStringEntry("$mac:123", nameInput.text.toString().trim())
            finish()
        }
    }
}
