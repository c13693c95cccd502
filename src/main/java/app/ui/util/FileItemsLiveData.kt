package app.ui.util

import androidx.lifecycle.MutableLiveData

/** Holds the current list of files shown by a page; every posted list reaches the observers. */
class FileItemsLiveData<T> : MutableLiveData<T>()
