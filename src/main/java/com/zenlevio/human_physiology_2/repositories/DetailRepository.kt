/*
 * Fetches one topic's full detail in the background and shows a loading dialog meanwhile. It hands
 * back LiveData that the Retrofit callback fills once the request completes.
 */
package com.zenlevio.human_physiology_2.repositories

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.zenlevio.human_physiology_2.api.ApiClient
import com.zenlevio.human_physiology_2.model.chapter.detail.Detail
import com.zenlevio.human_physiology_2.retrofit.RetrofitService
import com.zenlevio.human_physiology_2.utils.CustomProgressBar
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class DetailRepository {

    private val progressBar = CustomProgressBar()
    private var apiClient: ApiClient? = null
    private var detailRepository: DetailRepository? = null

    /**
     * The first call builds a DetailRepository and stores it in this instance's field. Later calls
     * on this instance return that stored object.
     */
    fun getInstance(): DetailRepository {
        if (detailRepository == null) {
            detailRepository = DetailRepository()
        }
        return detailRepository!!
    }

    fun getDetail(context: Context, topicId: String): MutableLiveData<Detail> {
        progressBar.show(context, "Please wait while loading..")

        apiClient = RetrofitService.createService(ApiClient::class.java)
        val liveDetail = MutableLiveData<Detail>()

        // enqueue returns at once, so liveDetail is still empty when it is returned below.
        apiClient?.getDetail(topicId)?.enqueue(object : Callback<Detail> {
            override fun onResponse(call: Call<Detail>, response: Response<Detail>) {
                // A 2xx response with an empty body still sets null. An error status sets nothing
                // at all.
                if (response.isSuccessful) {
                    liveDetail.value = response.body()
                }
                progressBar.getDialog()?.dismiss()
            }

            override fun onFailure(call: Call<Detail>, t: Throwable) {
                // Observers see null here, so they must handle a missing Detail.
                liveDetail.value = null
                progressBar.getDialog()?.dismiss()
            }
        })

        return liveDetail
    }
}
