/*
 * Plain stand-in for the Google Mobile Ads classes that the app calls; ads are not rebuilt here.
 * Nothing goes to the network: initialize calls its listener back at once, an InterstitialAd is
 * loaded by loadAd, and show() shows it once as a plain dialog.
 */
package com.google.android.gms.ads

import android.app.AlertDialog
import android.content.Context
import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener

object MobileAds {
    fun initialize(context: Context, listener: OnInitializationCompleteListener) {
        listener.onInitializationComplete(object : InitializationStatus {})
    }
}

class AdRequest private constructor() {
    class Builder {
        fun build() = AdRequest()
    }
}

class InterstitialAd(private val context: Context) {
    var adUnitId: String? = null
    var isLoaded = false
        private set

    fun loadAd(request: AdRequest) {
        // Loaded at once here. The real InterstitialAd loads asynchronously over the network.
        isLoaded = true
    }

    fun show() {
        if (!isLoaded) return
        isLoaded = false
        AlertDialog.Builder(context).setMessage("Ad").show()
    }
}
