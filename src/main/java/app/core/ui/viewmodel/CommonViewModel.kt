package app.core.ui.viewmodel

import app.viewmodel.base.BaseViewModel

/** The start-up page's view model ([app.startup.ui.StartupFragment]); the page reads nothing from it. */
class CommonViewModel : BaseViewModel()
