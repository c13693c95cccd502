package app.common.ui.viewmodel

import app.viewmodel.base.BaseViewModel

/** The view model of a page that keeps no state of its own. */
class PageViewModel : BaseViewModel()
