/*
 * Holds mutable app-wide values; API_URL joins BASE_URL and SUB_URL once, at initialization.
 */
package com.zenlevio.human_physiology_2.utils

class AppConstants {

    companion object{
        var APP_ID ="177"
        var BASE_URL = "http://notes-api.example/"
        var SUB_URL = "notes/individual/"
        var API_URL = "$BASE_URL$SUB_URL"
    }

}
