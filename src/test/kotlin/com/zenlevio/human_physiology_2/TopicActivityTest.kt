/*
 * Opens the topic list for unit 2, waits for its rows, and checks the titles, the action bar title
 * and that the loading dialog has closed. It then taps the second row and checks the intent that
 * starts DetailActivity.
 */
package com.zenlevio.human_physiology_2

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class TopicActivityTest {

    @Test
    fun listsTheUnitsTopicsAndOpensOne() {
        val activity = launch(TopicActivity::class.java, "unit_id" to "2", "title" to "Blood")
        val list = activity.recyclerView!!

        idleUntil { rowTitles(list).isNotEmpty() }
        assertEquals(listOf("Red Blood Cells", "Haemostasis"), rowTitles(list))
        assertEquals("Blood", activity.supportActionBar!!.title)
        assertFalse(ShadowDialog.getLatestDialog().isShowing)

        // Row 1 is Haemostasis, whose topic id in the API data is 22.
        list.getChildAt(1).performClick()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(DetailActivity::class.java.name, started.component!!.className)
        assertEquals("22", started.getStringExtra("topic_id"))
        assertEquals("Haemostasis", started.getStringExtra("title"))
    }
}
