/*
 * Builds and shows a toast whose view is a plain TextView, with the given drawable resource drawn
 * at the start of the message.
 */
package com.zenlevio.human_physiology_2.utils

import android.content.Context
import android.view.Gravity
import android.widget.TextView
import android.widget.Toast

object CustomToast {

    /**
     * Shows a long toast with the icon before the message.
     */
    fun showToast(context: Context, message: String, icon: Int) {
        val view = TextView(context)
        view.text = message
        view.gravity = Gravity.CENTER_VERTICAL
        // The gap is 16 raw pixels and is not scaled by screen density.
        view.compoundDrawablePadding = 16
        view.setCompoundDrawablesWithIntrinsicBounds(icon, 0, 0, 0)
        val toast = Toast(context)
        toast.duration = Toast.LENGTH_LONG
        toast.view = view
        toast.show()
    }
}
