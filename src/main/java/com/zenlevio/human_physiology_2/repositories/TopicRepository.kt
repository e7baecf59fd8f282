/*
 * Requests the topic list of one unit in the background and shows a loading dialog until the call
 * settles. The returned LiveData starts empty and is filled by the callback.
 */
package com.zenlevio.human_physiology_2.repositories

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.zenlevio.human_physiology_2.api.ApiClient
import com.zenlevio.human_physiology_2.model.chapter.unit.Topic
import com.zenlevio.human_physiology_2.retrofit.RetrofitService
import com.zenlevio.human_physiology_2.utils.CustomProgressBar
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class TopicRepository {

    private val progressBar = CustomProgressBar()
    private var apiClient: ApiClient? = null
    private var topicRepository: TopicRepository? = null

    /**
     * The first call creates a TopicRepository and caches it in this object's field. Repeat calls
     * on this object return the cached one.
     */
    fun getInstance(): TopicRepository {
        if (topicRepository == null) {
            topicRepository = TopicRepository()
        }
        return topicRepository!!
    }

    fun getTopics(context: Context, unitId: String): MutableLiveData<Topic> {
        progressBar.show(context, "Please wait while loading..")

        apiClient = RetrofitService.createService(ApiClient::class.java)
        val liveTopics = MutableLiveData<Topic>()

        // Asynchronous: getTopics returns before either callback runs.
        apiClient?.getTopics(unitId)?.enqueue(object : Callback<Topic> {
            override fun onResponse(call: Call<Topic>, response: Response<Topic>) {
                // Only a successful response stores a value. A server error emits nothing.
                if (response.isSuccessful) {
                    liveTopics.value = response.body()
                }
                progressBar.getDialog()?.dismiss()
            }

            override fun onFailure(call: Call<Topic>, t: Throwable) {
                // A failed network call or failed parse emits null.
                liveTopics.value = null
                // Dismissal happens in both callbacks, so the dialog always closes once the
                // request ends.
                progressBar.getDialog()?.dismiss()
            }
        })

        return liveTopics
    }
}
