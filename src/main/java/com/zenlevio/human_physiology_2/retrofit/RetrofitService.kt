/*
 * Builds one shared Retrofit client for AppConstants.API_URL with a Gson converter. createService
 * turns any service interface into a working implementation backed by that client.
 */
package com.zenlevio.human_physiology_2.retrofit

import com.zenlevio.human_physiology_2.utils.AppConstants
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object RetrofitService {
    private val retrofit = Retrofit.Builder().baseUrl(AppConstants.API_URL)
        .addConverterFactory(GsonConverterFactory.create())
        .build()

    fun <S> createService(serviceClass: Class<S>): S {
        return retrofit.create(serviceClass)
    }
}
