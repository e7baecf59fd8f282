/*
 * Gson model of one topic in a unit's topic list. It has the same fields as the detail model
 * except for description.
 */
package com.zenlevio.human_physiology_2.model.chapter.unit

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Product {

    @SerializedName("topic_id")
    @Expose
    var topicId: String? = null

    @SerializedName("topic_title")
    @Expose
    var topicTitle: String? = null

    @SerializedName("fav_flag")
    @Expose
    var favFlag: String? = null

    @SerializedName("like_flag")
    @Expose
    var likeFlag: String? = null

    /**
     * Counts stay strings here too, and any key missing from the JSON stays null.
     */
    @SerializedName("likes")
    @Expose
    var likes: String? = null

    @SerializedName("view_count")
    @Expose
    var viewCount: String? = null

}
