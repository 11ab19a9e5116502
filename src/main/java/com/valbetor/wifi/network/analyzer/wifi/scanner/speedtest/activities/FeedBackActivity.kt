/*
 * Pressing send refuses blank or whitespace-only text with a toast. Otherwise it builds an
 * ACTION_SENDTO mail intent with the subject and the message, and starts it only when some app can
 * handle it. The screen finishes after any non-blank send, whether or not a mail app was found.
 */
package com.valbetor.wifi.network.analyzer.wifi.scanner.speedtest.activities

import ads.showToast
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import app.activity.BaseActivity
import com.valbetor.wifi.network.analyzer.wifi.scanner.speedtest.R

/**
 * Settings' feedback row: the user writes a message and sends it with their mail app. An empty
 * message is refused with a toast.
 */
class FeedBackActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_feedback)
        findViewById<View>(R.id.feedbackBack).setOnClickListener { onBackClick() }
        val message = findViewById<EditText>(R.id.feedbackText)
        findViewById<Button>(R.id.feedbackSend).setOnClickListener {
            if (message.text.isBlank()) {
                showToast(this, getString(R.string.feedback_empty))
                return@setOnClickListener
            }
            // A bare mailto: URI gives no recipient, and SENDTO limits the choice to apps that
            // handle mailto.
            val mail = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
                .putExtra(Intent.EXTRA_SUBJECT, getString(R.string.feedback_title))
                .putExtra(Intent.EXTRA_TEXT, message.text.toString())
            if (mail.resolveActivity(packageManager) != null) startActivity(mail)
            finish()
        }
    }
}
