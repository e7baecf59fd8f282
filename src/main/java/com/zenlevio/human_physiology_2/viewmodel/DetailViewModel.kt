/*
 * Holds the detail LiveData for a screen, built in init from DetailRepository. The key is whatever
 * string data holds at that moment. Callers must set that key through getData before calling init,
 * or getDetail returns null. Once a LiveData is built, further init calls keep it.
 */
package com.zenlevio.human_physiology_2.viewmodel

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zenlevio.human_physiology_2.model.chapter.detail.Detail
import com.zenlevio.human_physiology_2.repositories.DetailRepository

class DetailViewModel : ViewModel() {

    private var mutableLiveData: MutableLiveData<Detail>? = null
    private var detailRepository: DetailRepository? = null
    lateinit var context: Context

    fun getData(): MutableLiveData<String> {
        return data
    }


    /**
     * init only reads this key when it is called, so changing it afterwards starts no new fetch.
     */
    private val data: MutableLiveData<String> = MutableLiveData()

    fun init(ctx: Context) {

        context = ctx

        // If data was empty earlier, this stays null, so a later init tries again.
        if (mutableLiveData != null) {
            return
        }
        detailRepository = DetailRepository().getInstance()
        // Stays null until a value has been posted to data
        mutableLiveData = data.value?.let { detailRepository!!.getDetail(ctx, it) }
    }

    fun getDetail(): LiveData<Detail>? {
        return mutableLiveData
    }
}
