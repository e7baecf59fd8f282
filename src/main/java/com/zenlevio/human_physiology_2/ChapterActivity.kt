/*
 * Shows a two-column grid of chapters, opens each one in TopicActivity and spaces interstitial ads
 * between taps. If a connection is found at creation, onCreate starts the ad SDK, asks
 * ChapterViewModel for chapters, observes them and builds the grid; otherwise it only shows a
 * toast and the screen stays empty. The observer appends into chapterArrayList, which is the same
 * list handed to ChapterAdapter, so notifying the adapter is enough to show new rows. Each tap
 * advances count, which decides when an ad is requested and when showAd displays it. The options
 * menu offers sharing, a privacy page and an email form.
 */
package com.zenlevio.human_physiology_2

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager

import com.cooltechworks.views.shimmer.ShimmerRecyclerView
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.InterstitialAd
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener
import com.zenlevio.human_physiology_2.adapters.ChapterAdapter
import com.zenlevio.human_physiology_2.model.chapter.Chapter
import com.zenlevio.human_physiology_2.model.chapter.Product
import com.zenlevio.human_physiology_2.utils.CustomToast
import com.zenlevio.human_physiology_2.utils.InternetConnection
import com.zenlevio.human_physiology_2.viewmodel.ChapterViewModel

class ChapterActivity : AppCompatActivity() {

    /**
     * Shared by reference with ChapterAdapter, and the observer only ever adds to it, so the grid
     * shows every chapter received since creation.
     */
    var chapterArrayList: ArrayList<Product> = ArrayList()
    /**
     * Assigned only in the connected branch of onCreate; only the tap handler and showAd read it,
     * and that handler is installed only in the same branch.
     */
    private lateinit var mInterstitialAd: InterstitialAd
    var recyclerView: ShimmerRecyclerView? = null
    var chapterAdapter: ChapterAdapter? = null
    var chapterViewModel: ChapterViewModel? = null

    /**
     * Tap counter that drives the ad cycle in the item click handler.
     */
    var count: Int = 0
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)


        // Connectivity is checked once here; when offline, no view model, observer or adapter is
        // set up, and nothing retries when the connection returns.
        if (InternetConnection.checkConnection(this)) {
            // The completion callback is empty, and the code below goes on without waiting for
            // initialization to finish.
            MobileAds.initialize(this,
                object : OnInitializationCompleteListener {
                    override fun onInitializationComplete(status: InitializationStatus?) {
                    }
                })

            mInterstitialAd = InterstitialAd(this)
            mInterstitialAd.adUnitId = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX"

            recyclerView = findViewById(R.id.shimmer_recycler_view)
            recyclerView?.showShimmerAdapter()
            chapterViewModel = ViewModelProvider(this).get(ChapterViewModel::class.java)
            chapterViewModel?.init(this)
            // LiveData delivers values only once the activity is started, so the adapter created
            // by setupRecyclerView below already exists when onChanged first runs.
            chapterViewModel?.getChapters()?.observe(this,
                object : Observer<Chapter> {
                    override fun onChanged(chapter: Chapter?) {
                        // Each emission is appended, not replaced, so a repeated emission
                        // duplicates the chapters. A failed request delivers null and adds none.
                        chapter?.products?.let { chapterArrayList.addAll(it) }
                        chapterAdapter?.notifyDataSetChanged()
                    }
                })
            setupRecyclerView()

        } else {
            CustomToast.showToast(
                this,
                "Please check your Internet connection",
                R.drawable.network_check
            )
        }
    }

    private fun setupRecyclerView() {

        // On the single call from onCreate the adapter is still null, so the true branch runs; the
        // false branch only refreshes an existing adapter.
        when (chapterAdapter == null) {
            true -> {
                chapterAdapter = ChapterAdapter(this, chapterArrayList)
                recyclerView?.layoutManager = GridLayoutManager(this, 2)
                recyclerView?.adapter = chapterAdapter
                recyclerView?.itemAnimator = DefaultItemAnimator()
                recyclerView?.isNestedScrollingEnabled = true

                chapterAdapter?.setOnItemClick {

                    // Connectivity is checked again on each tap, so a tap while offline neither
                    // opens a topic nor advances count.
                    if (InternetConnection.checkConnection(this)) {
                        val intent = Intent(this, TopicActivity::class.java)
                        intent.putExtra("unit_id", it.unitId)
                        intent.putExtra("title", it.unitTitle)
                        startActivity(intent)
                        Log.d("TAG", it.unitId)

                        // Cycle from count 0: taps one and two raise it to 2; tap three requests
                        // an ad and leaves 3; tap four calls showAd, resets to 0, and the
                        // increment leaves 1; after that, every third tap loads an ad and the next
                        // tap shows it. Loading is asynchronous, so a show can find the ad not yet
                        // loaded and only log.
                        if (count == 2) {

                            val adRequest = AdRequest.Builder().build()
                            mInterstitialAd.loadAd(adRequest)
                        } else if (count == 3) {

                            showAd()
                            count = 0
                        }
                        count++


                    } else {

                        CustomToast.showToast(
                            this,
                            "Please check your Internet connection",
                            R.drawable.network_check
                        )
                    }
                }
            }
            false -> chapterAdapter!!.notifyDataSetChanged()
        }
    }


    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {

            R.id.share -> {
                // Any failure while building or launching the chooser is swallowed, and the item
                // is still reported as handled.
                try {
                    val intent = Intent(Intent.ACTION_SEND)
                    intent.type = "text/plain"
                    intent.putExtra(
                        Intent.EXTRA_SUBJECT,
                        resources.getString(R.string.app_name)
                    )
                    val shareMessage =
                        "\nLet me recommend you this application\n\n" + "https://play.google.com/store/apps/details?id=com.zenlevio.human_physiology_2\n\n"
                    intent.putExtra(Intent.EXTRA_TEXT, shareMessage)
                    startActivity(Intent.createChooser(intent, "choose one"))
                } catch (e: Exception) {
                }
                true
            }

            R.id.privacy -> {
                val intent = Intent(Intent.ACTION_VIEW)
                intent.data = Uri.parse("http://publisher-site.example/privacy-policy.html")
                startActivity(intent)

                true
            }
            R.id.email -> {
                sendEmail()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    private fun sendEmail() {
        // ACTION_SENDTO with a mailto URI limits the choices to apps that handle email addresses.
        val emailIntent = Intent(Intent.ACTION_SENDTO)

        val data = Uri.parse(
            "mailto:" + "contact@publisher-site.example "
        )
        emailIntent.data = data

        emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Your Query...")

        emailIntent.putExtra(Intent.EXTRA_TEXT, "My email's body")

        // If no app can take the intent, the ActivityNotFoundException becomes a short toast
        // instead of a crash.
        try {
            //start email intent
            startActivity(Intent.createChooser(emailIntent, "Send email using..."))
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(this, "No email clients installed.", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Shows the interstitial only if the earlier loadAd has finished; otherwise the tap passes
     * with only a log line.
     */
    fun showAd() {
        if (mInterstitialAd.isLoaded) {
            mInterstitialAd.show()
        } else {
            Log.d("TAG", "The interstitial wasn't loaded yet.")
        }
    }
}
