/*
 * Gson model of one topic in the detail response: id, title, body text, flags and counters.
 */
package com.zenlevio.human_physiology_2.model.chapter.detail

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Product {

    @SerializedName("topic_id")
    @Expose
    var topicId: String? = null

    @SerializedName("topic_title")
    @Expose
    var topicTitle: String? = null

    @SerializedName("description")
    @Expose
    var description: String? = null

    /**
     * The flags and the counts all arrive as strings, so callers must parse them before comparing
     * or doing arithmetic.
     */
    @SerializedName("fav_flag")
    @Expose
    var favFlag: String? = null

    @SerializedName("like_flag")
    @Expose
    var likeFlag: String? = null

    @SerializedName("likes")
    @Expose
    var likes: String? = null

    @SerializedName("view_count")
    @Expose
    var viewCount: String? = null

}
