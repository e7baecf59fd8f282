package com.zenlevio.human_physiology_2.model.chapter.unit

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Gson model for the API's answer: the topics of one unit; null when the JSON omits it.
 */
class Topic {

    @SerializedName("products")
    @Expose
    var products: List<Product>? = null
}
