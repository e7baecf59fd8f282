package com.zenlevio.human_physiology_2.utils

import android.content.Context
import android.net.ConnectivityManager

object InternetConnection {

    /**
     * True when the device has an active network that is connected.
     */
    fun checkConnection(context: Context): Boolean {
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // With no network, activeNetworkInfo is null, which yields false rather than a crash.
        return connectivityManager.activeNetworkInfo?.isConnected == true
    }
}
