package com.zenlevio.human_physiology_2.adapters

import android.content.Context
import com.zenlevio.human_physiology_2.model.chapter.Product

/**
 * The chapter grid's adapter: one row per chapter with its unit title.
 */
class ChapterAdapter(context: Context, chapters: ArrayList<Product>) :
    TitleAdapter<Product>(context, chapters, { it.unitTitle })
