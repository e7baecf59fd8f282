package com.zenlevio.human_physiology_2

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zenlevio.human_physiology_2.utils.AppConstants
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.ApiServer
import java.time.Duration

/** Points the app at the API replacement in stubs/ and starts the activity with these extras. */
fun <T : Activity> launch(activity: Class<T>, vararg extras: Pair<String, String>): T {
    // Set before setup() runs onCreate. Reading url also starts the server on first use.
    AppConstants.API_URL = ApiServer.url
    val intent = Intent(RuntimeEnvironment.getApplication(), activity)
    extras.forEach { (name, value) -> intent.putExtra(name, value) }
    return Robolectric.buildActivity(activity, intent).setup().get()
}

/** Runs the main looper, as a phone would, until the condition holds (10 s at most). */
fun idleUntil(condition: () -> Boolean) {
    val deadline = System.currentTimeMillis() + 10_000
    while (!condition()) {
        check(System.currentTimeMillis() < deadline) { "timed out waiting for the screen" }
        // The sleep lets the server thread answer. idleFor then runs what that answer posted to
        // the paused main looper.
        Thread.sleep(10)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
    }
}

/** The titles that the list shows on the screen, top to bottom. */
fun rowTitles(list: RecyclerView): List<String> =
    (0 until list.childCount).mapNotNull { (list.getChildAt(it) as? TextView)?.text?.toString() }
