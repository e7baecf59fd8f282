package com.zenlevio.human_physiology_2

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The app's start, not a test (surefire's default patterns skip it): `mvn test -Dtest=AppStart`
 * starts the API replacement from stubs/, launches the launcher activity under Robolectric, waits
 * for the chapters and prints what the screen shows.
 */
@RunWith(RobolectricTestRunner::class)
class AppStart {

    @Test
    fun start() {
        val activity = launch(ChapterActivity::class.java)
        // Chapters arrive only after the server answers and the looper runs, so printing at once
        // would show no rows.
        idleUntil { rowTitles(activity.recyclerView!!).isNotEmpty() }
        println(activity.supportActionBar!!.title)
        rowTitles(activity.recyclerView!!).forEach { println("  $it") }
    }
}
