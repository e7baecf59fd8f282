/*
 * Gson model of one unit entry, holding its id and title.
 */
package com.zenlevio.human_physiology_2.model.chapter

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Product {

    /**
     * Stays null when the JSON lacks this key.
     */
    @SerializedName("unit_id")
    @Expose
    var unitId: String? = null

    @SerializedName("unit_title")
    @Expose
    var unitTitle: String? = null
}
