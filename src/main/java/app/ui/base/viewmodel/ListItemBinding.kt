package app.ui.base.viewmodel

import app.viewmodel.base.BaseViewModel

/** The view model of the container activity that shows one page; the page keeps its own state. */
class ListItemBinding : BaseViewModel()
