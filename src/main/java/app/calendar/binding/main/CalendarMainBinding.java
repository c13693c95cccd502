package app.calendar.binding.main;

import app.binding.common.resolveAndOpen.BaseViewModel;

public final class CalendarMainBinding extends BaseViewModel {
}
