/*
 * Shows one topic's HTML description in a zoomable WebView. onCreate reads the title and topic id
 * from the launching intent and puts the title on the action bar. It then writes the id into
 * DetailViewModel's data before calling init, and observes getDetail. Each Detail that arrives
 * loads its first product's description as HTML.
 */
package com.zenlevio.human_physiology_2

import android.os.Bundle
import android.util.Log
import android.webkit.WebView

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider

import com.zenlevio.human_physiology_2.model.chapter.detail.Detail
import com.zenlevio.human_physiology_2.viewmodel.DetailViewModel

class DetailActivity : AppCompatActivity() {

    var webView: WebView? = null
    var detailViewModel: DetailViewModel? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_detail)
        // Either extra may be null; a null title leaves the action bar without a title, and a null
        // topic id is passed on unchanged.
        val title: String? = intent.getStringExtra("title")
        val topicId: String? = intent.getStringExtra("topic_id")

        webView = findViewById(R.id.webView)
        supportActionBar?.title = title
        detailViewModel = ViewModelProvider(this).get(DetailViewModel::class.java)
        detailViewModel?.getData()?.value = topicId
        detailViewModel?.init(this)

        detailViewModel?.getDetail()?.observe(
            this,
            object : androidx.lifecycle.Observer<Detail> {
                override fun onChanged(detail: Detail?) {

                    // Only the first product is used. An empty product list makes get(0) throw;
                    // a failed request delivers null and loads nothing.
                    val description =
                        detail?.products?.get(0)?.description ?: return


                    Log.i("Detail", description)
                    // The zoom settings are applied again on every emission, before the page
                    // loads.
                    webView?.settings?.setSupportZoom(true)
                    webView?.settings?.builtInZoomControls = true
                    webView?.settings?.displayZoomControls = true
                    // With a null base URL, the description is loaded as standalone HTML and
                    // decoded as UTF-8.
                    webView?.loadDataWithBaseURL(null, description, "text/html", "utf-8", null)
                }
            })
    }
}
