/*
 * Plain stand-in for the Google Mobile Ads initialization types (see ../Ads.kt).
 */
package com.google.android.gms.ads.initialization

interface InitializationStatus

interface OnInitializationCompleteListener {
    fun onInitializationComplete(status: InitializationStatus?)
}
