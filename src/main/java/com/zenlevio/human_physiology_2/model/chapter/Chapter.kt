package com.zenlevio.human_physiology_2.model.chapter

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Gson model for the API's answer: the units of one subject; null when the JSON omits it.
 */
class Chapter {

    @SerializedName("products")
    @Expose
    var products: List<Product>? = null
}
