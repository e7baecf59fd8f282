/*
 * Stand-in for the shimmer library's ShimmerRecyclerView, which no registry here serves: a
 * RecyclerView whose showShimmerAdapter() shows plain grey placeholder rows until the real adapter
 * is set.
 */
package com.cooltechworks.views.shimmer

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class ShimmerRecyclerView(context: Context, attrs: AttributeSet?) : RecyclerView(context, attrs) {

    fun showShimmerAdapter() {
        if (layoutManager == null) layoutManager = LinearLayoutManager(context)
        adapter = object : Adapter<ViewHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
                val row = View(parent.context)
                row.layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 120)
                    .apply { setMargins(16, 16, 16, 16) }
                row.setBackgroundColor(Color.LTGRAY)
                return object : ViewHolder(row) {}
            }

            override fun onBindViewHolder(holder: ViewHolder, position: Int) {}

            override fun getItemCount(): Int = 10
        }
    }
}
