package utils

import android.content.Context

/** Receiver form of ads.showToast, as the screens call it. */
fun Context.showToast(message: String) = ads.showToast(this, message)
