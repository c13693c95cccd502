package app.widget.list.adapter

import com.chad.library.adapter.base.BaseQuickAdapter

/** A list adapter as its click listeners receive it: the recycler-view helper library's quick adapter. */
typealias BaseItemAdapter = BaseQuickAdapter<*, *>
