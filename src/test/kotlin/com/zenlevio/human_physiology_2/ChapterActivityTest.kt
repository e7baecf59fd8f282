/*
 * Drives ChapterActivity under Robolectric against the local API server that launch points the app
 * at. It covers the two-column chapter list, a null answer, the offline start and the offline tap,
 * chapter taps with the pacing of the interstitial ad, and the share, privacy and email menu
 * items. Tests that tap rows wait for them through launchWithChapters. Tests that need only the
 * menu or the offline path clear the active network first, so they have no chapter request to wait
 * for.
 */
package com.zenlevio.human_physiology_2

import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.GridLayoutManager
import com.google.android.gms.ads.InterstitialAd
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenu
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkInfo
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ChapterActivityTest {

    /**
     * Shadow of the application's ConnectivityManager, so a test can change what activeNetworkInfo
     * returns to InternetConnection.checkConnection.
     */
    private val connectivity = shadowOf(
        RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java))

    /**
     * Returns only after the chapter answer is bound and at least one row is laid out, so callers
     * can tap rows by index.
     */
    private fun launchWithChapters(): ChapterActivity {
        val activity = launch(ChapterActivity::class.java)
        idleUntil { rowTitles(activity.recyclerView!!).isNotEmpty() }
        return activity
    }

    private fun launchOffline(): ChapterActivity {
        // Must come before launch, because the activity checks the connection while it is being
        // set up, and a null network makes checkConnection return false.
        connectivity.setActiveNetworkInfo(null)
        return launch(ChapterActivity::class.java)
    }

    private fun assertOfflineToast() {
        // The toast's view is the TextView that CustomToast.showToast builds, so its text and its
        // start drawable identify the offline message.
        val toast = ShadowToast.getLatestToast().view as TextView
        assertEquals("Please check your Internet connection", toast.text.toString())
        // compoundDrawables[0] is the left drawable, where showToast places the icon.
        assertEquals(R.drawable.network_check, shadowOf(toast.compoundDrawables[0]).createdFromResId)
    }

    /**
     * Creates the options menu as the framework would, selects the item, requires that the
     * activity reports it as handled, and returns the intent it started, or null if it started
     * none.
     */
    private fun select(activity: ChapterActivity, itemId: Int): Intent? {
        val menu = RoboMenu(activity)
        activity.onCreateOptionsMenu(menu)
        assertTrue(activity.onOptionsItemSelected(menu.findItem(itemId)))
        return shadowOf(activity).nextStartedActivity
    }

    @Test
    fun showsTheSubjectsChaptersInTwoColumnsAndClosesTheLoadingDialog() {
        val activity = launch(ChapterActivity::class.java)
        // shown once; the answer may already have closed it
        val dialog = ShadowDialog.getShownDialogs().single()
        assertEquals("Please wait while loading..", dialog.findViewById<TextView>(R.id.id_title).text.toString())

        idleUntil { rowTitles(activity.recyclerView!!).isNotEmpty() }
        assertEquals(listOf("Cell Physiology", "Blood", "Heart"), rowTitles(activity.recyclerView!!))
        // Two columns here, while TopicActivity lists its rows in a single-column
        // LinearLayoutManager.
        assertEquals(2, (activity.recyclerView!!.layoutManager as GridLayoutManager).spanCount)
        assertEquals("Human Physiology", activity.supportActionBar!!.title)
        // The dialog was captured before the wait, so this checks that the same dialog was
        // dismissed once the chapters arrived.
        assertFalse(dialog.isShowing)
    }

    @Test
    fun aFailedRequestAddsNoChapters() {
        val activity = launchWithChapters()
        // ChapterRepository delivers null when the request fails
        (activity.chapterViewModel!!.getChapters() as MutableLiveData).value = null
        // The three rows from the first answer stay, so a null answer neither clears nor adds
        // rows.
        assertEquals(3, activity.chapterAdapter!!.itemCount)
    }

    @Test
    fun offlineStartShowsTheToastAndNoList() {
        val activity = launchOffline()
        assertOfflineToast()
        // When the first connection check fails, no adapter is ever created.
        assertNull(activity.chapterAdapter)
    }

    @Test
    fun openingAChapterStartsItsTopicsAndPacesTheInterstitial() {
        val activity = launchWithChapters()
        // Child 1 is the second row, Blood, whose unit id in the API data is 2.
        val blood = activity.recyclerView!!.getChildAt(1)

        blood.performClick()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(TopicActivity::class.java.name, started.component!!.className)
        assertEquals("2", started.getStringExtra("unit_id"))
        assertEquals("Blood", started.getStringExtra("title"))

        // requested on the third open, shown on the fourth
        val interstitial = ChapterActivity::class.java.getDeclaredField("mInterstitialAd")
            .apply { isAccessible = true }.get(activity) as InterstitialAd
        blood.performClick()
        assertFalse(interstitial.isLoaded)
        // Third open: the ad gets loaded but is not shown yet, so no alert dialog exists.
        blood.performClick()
        assertTrue(interstitial.isLoaded)
        assertNull(ShadowAlertDialog.getLatestAlertDialog())
        // Fourth open: the loaded ad is shown as an AlertDialog.
        blood.performClick()
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing)
    }

    @Test
    fun openingAChapterWithoutAConnectionShowsTheToastAndStartsNothing() {
        val activity = launchWithChapters()
        // The network exists but is DISCONNECTED, so isConnected is false and checkConnection
        // returns false even though activeNetworkInfo is not null.
        connectivity.setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
            NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_WIFI, 0, true,
            NetworkInfo.State.DISCONNECTED))

        activity.recyclerView!!.getChildAt(0).performClick()
        assertOfflineToast()
        // The tap is refused before any intent is started.
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun shareOffersTheAppWithItsNameAsSubject() {
        // The menu actions don't need the network, so the offline launch avoids waiting for the
        // chapters.
        val chooser = select(launchOffline(), R.id.share)!!
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The real share intent travels inside the chooser as EXTRA_INTENT.
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("text/plain", send.type)
        assertEquals("Human Physiology", send.getStringExtra(Intent.EXTRA_SUBJECT))
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT)!!.contains("Let me recommend you this application"))
    }

    @Test
    fun privacyPolicyOpensThePolicyAddress() {
        val view = select(launchOffline(), R.id.privacy)!!
        assertEquals(Intent.ACTION_VIEW, view.action)
        assertEquals("http://publisher-site.example/privacy-policy.html", view.dataString)
    }

    @Test
    fun emailOffersTheEmailAppsOrSaysThereAreNone() {
        val activity = launchOffline()
        val chooser = select(activity, R.id.email)!!
        val email = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SENDTO, email.action)
        assertEquals("mailto", email.data!!.scheme)
        assertEquals("Your Query...", email.getStringExtra(Intent.EXTRA_SUBJECT))

        // From here on, startActivity fails for any intent that no registered activity handles,
        // and none handles the mail chooser, so the activity takes its no-client path.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true)
        // The item must still count as handled; only the started intent is null.
        assertNull(select(activity, R.id.email))
        assertEquals("No email clients installed.", ShadowToast.getTextOfLatestToast())
    }
}
