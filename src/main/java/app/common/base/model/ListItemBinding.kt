package app.common.base.model

import app.viewmodel.base.BaseViewModel

/** The content page's view model ([app.ui.fragment.ContentFragment]); the page reads nothing from it. */
class ListItemBinding : BaseViewModel()
