/*
 * Loads a subject's chapters through ApiClient in the background and shows a loading dialog until
 * the call ends. getChapters returns its MutableLiveData before the request finishes, and the
 * callback fills it in later, so callers must observe it instead of reading value at once.
 */
package com.zenlevio.human_physiology_2.repositories

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.zenlevio.human_physiology_2.api.ApiClient
import com.zenlevio.human_physiology_2.model.chapter.Chapter
import com.zenlevio.human_physiology_2.retrofit.RetrofitService
import com.zenlevio.human_physiology_2.utils.CustomProgressBar
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ChapterRepository {

    private val progressBar = CustomProgressBar()
    private var apiClient: ApiClient? = null
    private var chapterRepository: ChapterRepository? = null

    /**
     * The first call creates a ChapterRepository and caches it in this object's field. Later calls
     * on the same object return that cached one.
     */
    fun getInstance(): ChapterRepository {
        if (chapterRepository == null) {
            chapterRepository = ChapterRepository()
        }
        return chapterRepository!!
    }

    fun getChapters(context: Context, subId: String): MutableLiveData<Chapter> {
        progressBar.show(context, "Please wait while loading..")

        // A service is fetched from RetrofitService again on every request.
        apiClient = RetrofitService.createService(ApiClient::class.java)
        val liveChapters = MutableLiveData<Chapter>()

        apiClient?.getChapters(subId)?.enqueue(object : Callback<Chapter> {
            override fun onResponse(call: Call<Chapter>, response: Response<Chapter>) {
                // A response outside 2xx leaves the LiveData unset, so observers get no emission.
                // Only onFailure pushes null.
                if (response.isSuccessful) {
                    liveChapters.value = response.body()
                }
                // The dialog is dismissed on both paths, so the user is never left on a stuck
                // loader.
                progressBar.getDialog()?.dismiss()
            }

            override fun onFailure(call: Call<Chapter>, t: Throwable) {
                liveChapters.value = null
                progressBar.getDialog()?.dismiss()
            }
        })

        return liveChapters
    }
}
