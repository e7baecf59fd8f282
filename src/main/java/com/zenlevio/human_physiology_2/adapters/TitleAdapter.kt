/*
 * Binds a list of items to rows made of one TextView, taking each row's text from the titleOf
 * function passed in, and hands a tapped row's item to the single listener stored in onItemClick.
 * The listener can be set after rows are bound, because each click handler reads onItemClick only
 * when the tap happens.
 */
package com.zenlevio.human_physiology_2.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zenlevio.human_physiology_2.R

/**
 * Shows one row with a title for each item; a tap hands the item to the listener set by
 * setOnItemClick.
 */
open class TitleAdapter<T>(
    private val context: Context,
    private val items: List<T>,
    private val titleOf: (T) -> String?
) : RecyclerView.Adapter<TitleAdapter.ViewHolder>() {

    private var onItemClick: ((T) -> Unit)? = null

    class ViewHolder(val title: TextView) : RecyclerView.ViewHolder(title)

    fun setOnItemClick(listener: (T) -> Unit) {
        onItemClick = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_title, parent, false)
        return ViewHolder(view.findViewById(R.id.title))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        holder.title.text = titleOf(item)
        // A new handler is set on every bind, so a recycled row reports the item it shows now, not
        // the one it showed before.
        holder.title.setOnClickListener { onItemClick?.invoke(item) }
    }

    override fun getItemCount(): Int = items.size
}
