/*
 * Launches DetailActivity for topic 31 against the local API server and checks what reaches the
 * WebView: the HTML passed to loadDataWithBaseURL, its MIME type, the action bar title from the
 * extra, and the zoom controls. The second test then posts a null answer, as a failed request
 * would, and expects the WebView to keep its earlier load.
 */
package com.zenlevio.human_physiology_2

import androidx.lifecycle.MutableLiveData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DetailActivityTest {

    @Test
    fun loadsTheTopicsHtmlWithZoomControls() {
        val activity = launch(DetailActivity::class.java, "topic_id" to "31", "title" to "Cardiac Cycle")
        val webView = shadowOf(activity.webView)

        // The answer comes asynchronously, so the main looper runs until a load has been recorded.
        idleUntil { webView.lastLoadDataWithBaseURL != null }
        assertEquals("<h2>Cardiac Cycle</h2><p>Systole and diastole of the atria and ventricles in one heartbeat.</p>",
            webView.lastLoadDataWithBaseURL.data)
        assertEquals("text/html", webView.lastLoadDataWithBaseURL.mimeType)
        assertEquals("Cardiac Cycle", activity.supportActionBar!!.title)
        assertTrue(activity.webView!!.settings.builtInZoomControls)
    }

    @Test
    fun aFailedRequestLoadsNothing() {
        val activity = launch(DetailActivity::class.java, "topic_id" to "31", "title" to "Cardiac Cycle")
        val webView = shadowOf(activity.webView)
        idleUntil { webView.lastLoadDataWithBaseURL != null }
        val loaded = webView.lastLoadDataWithBaseURL
        // DetailRepository delivers null when the request fails
        (activity.detailViewModel!!.getDetail() as MutableLiveData).value = null
        // assertSame shows that no later load replaced the recorded one.
        assertSame(loaded, webView.lastLoadDataWithBaseURL)
    }
}
