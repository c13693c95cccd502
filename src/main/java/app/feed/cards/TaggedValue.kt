package app.feed.cards

import app.request.state.DialogResultCode

data class TaggedValue<T>                       // generic payload holding a value, its state code, and a label
    (val value: T, val item: DialogResultCode, val label: String = "")   // value, state code, and optional label
