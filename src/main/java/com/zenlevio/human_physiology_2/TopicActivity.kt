package com.zenlevio.human_physiology_2

import android.content.Intent
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zenlevio.human_physiology_2.adapters.TitleAdapter
import com.zenlevio.human_physiology_2.model.chapter.unit.Product
import com.zenlevio.human_physiology_2.model.chapter.unit.Topic
import com.zenlevio.human_physiology_2.viewmodel.TopicViewModel

/**
 * Lists the topics of one unit, chosen by the unit_id extra; a tap opens the topic's text.
 */
class TopicActivity : AppCompatActivity() {

    /**
     * Filled only by the observer below. The adapter holds this same list, so rows change only
     * after notifyDataSetChanged.
     */
    var topicArrayList: ArrayList<Product> = ArrayList()
    var recyclerView: RecyclerView? = null
    var topicViewModel: TopicViewModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        // Either extra may be missing. A null title leaves the action bar without a title.
        val title: String? = intent.getStringExtra("title")
        val unitId: String? = intent.getStringExtra("unit_id")

        supportActionBar?.title = title
        // A null topicTitle gives an empty row rather than an error.
        val topicAdapter = TitleAdapter(this, topicArrayList) { it.topicTitle }
        topicAdapter.setOnItemClick {
            val intent = Intent(this, DetailActivity::class.java)
            intent.putExtra("topic_id", it.topicId)
            intent.putExtra("title", it.topicTitle)
            startActivity(intent)
        }
        recyclerView = findViewById(R.id.shimmer_recycler_view)
        recyclerView?.layoutManager = LinearLayoutManager(this)
        recyclerView?.adapter = topicAdapter

        topicViewModel = ViewModelProvider(this).get(TopicViewModel::class.java)
        // The unit id is written before init so the repository reads it when it builds the
        // request.
        topicViewModel?.getData()?.value = unitId
        topicViewModel?.init(this)
        topicViewModel?.getTopics()?.observe(this, Observer<Topic> { topic ->
            // A failed request delivers null and leaves the list empty.
            topic?.products?.let { topicArrayList.addAll(it) }
            // Every delivery appends and nothing clears the list, so a repeated delivery would
            // list the topics twice.
            topicAdapter.notifyDataSetChanged()
        })
    }
}
