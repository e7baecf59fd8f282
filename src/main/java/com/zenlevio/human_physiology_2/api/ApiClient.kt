/*
 * Declares the three Retrofit GET requests the app uses, each resolved against the service's base
 * URL with one query parameter. Each returns a Call that the repositories enqueue to get a parsed
 * response body.
 */
package com.zenlevio.human_physiology_2.api

import com.zenlevio.human_physiology_2.model.chapter.Chapter
import com.zenlevio.human_physiology_2.model.chapter.detail.Detail
import com.zenlevio.human_physiology_2.model.chapter.unit.Topic
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

interface ApiClient {

    @GET("get_edu_chapters.php")
    fun getChapters(
        @Query("sub_id") subId: String
    ): Call<Chapter>

    @GET("get_edu_topics.php")
    fun getTopics(
        @Query("unit_id") unitId: String
    ): Call<Topic>

    @GET("get_edu_detail.php")
    fun getDetail(
        @Query("topic_id") topicId: String
    ): Call<Detail>

}
