/*
 * Shows a modal progress dialog inflated from the progress_bar layout, with an optional title. The
 * dialog last shown is kept so callers can reach it through getDialog. The four-argument show does
 * all the work. The shorter overloads pass false for cancelable and no cancel listener.
 */
package com.zenlevio.human_physiology_2.utils

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.view.LayoutInflater
import android.widget.TextView
import com.zenlevio.human_physiology_2.R

class CustomProgressBar {
    /**
     * Null until the first show; each later call replaces it with a new Dialog.
     */
    private var dialog: Dialog? = null
    fun getDialog() = dialog

    fun show(context: Context, title: CharSequence?, cancelable: Boolean,
             cancelListener: DialogInterface.OnCancelListener?
    ): Dialog {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view = inflater.inflate(R.layout.progress_bar, null)
        // A null title leaves the layout's own text in id_title unchanged.
        if (title != null) {
            view.findViewById<TextView>(R.id.id_title).text = title
        }
        dialog = Dialog(context, R.style.NewDialog)
        dialog!!.setContentView(view)
        dialog!!.setCancelable(cancelable)
        dialog!!.setOnCancelListener(cancelListener)
        dialog!!.show()
        return dialog as Dialog
    }

    fun show(context: Context): Dialog {
        return show(context, null, false,
                null)
    }

    fun show(context: Context, title: CharSequence?): Dialog {
        return show(context, title, false,
                null)
    }

    fun show(context: Context, title: CharSequence?,
             cancelable: Boolean): Dialog {
        return show(context, title, cancelable,
                null)
    }
}
