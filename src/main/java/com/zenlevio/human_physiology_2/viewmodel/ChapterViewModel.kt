/*
 * Holds the chapter LiveData for a screen, fetched once from ChapterRepository for
 * AppConstants.APP_ID. getChapters returns null until init has run. A later init only replaces the
 * stored context and keeps the first LiveData.
 */
package com.zenlevio.human_physiology_2.viewmodel

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zenlevio.human_physiology_2.model.chapter.Chapter
import com.zenlevio.human_physiology_2.repositories.ChapterRepository
import com.zenlevio.human_physiology_2.utils.AppConstants

class ChapterViewModel : ViewModel() {

    private var mutableLiveData: MutableLiveData<Chapter>? = null
    private var chapterRepository: ChapterRepository? = null
    private var context: Context? = null

    fun init(ctx: Context) {

        context = ctx

        // Because of this guard, the fetch runs once per ViewModel instance, which outlives
        // configuration changes.
        if (mutableLiveData != null) {
            return
        }
        chapterRepository = ChapterRepository().getInstance()
        mutableLiveData = chapterRepository!!.getChapters(ctx,
            AppConstants.APP_ID)
    }

    fun getChapters(): LiveData<Chapter>? {
        return mutableLiveData
    }
}
