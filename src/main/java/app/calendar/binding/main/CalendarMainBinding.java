/*
 * Declares an empty final subclass of BaseViewModel, adding no state or behavior.
 */
package app.calendar.binding.main;

import app.viewmodel.base.BaseViewModel;

public final class CalendarMainBinding extends BaseViewModel {
}
