package com.zenlevio.human_physiology_2.model.chapter.detail

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Gson model for the API's answer: the one topic with its description; null when the JSON omits it.
 */
class Detail {

    @SerializedName("products")
    @Expose
    var products: List<Product>? = null
}
