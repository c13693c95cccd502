/*
 * Fragment that hands its view model to the base class and sets up no views.
 */
package app.ui.main

import androidx.lifecycle.ViewModelProvider
import app.calendar.binding.view.ChartCalendarBinding
import app.calendar.binding.main.CalendarMainBinding
import app.ui.base.BaseBindingFragment
import com.xxz.sjzhfd.R

class MainFragment : BaseBindingFragment<ChartCalendarBinding, CalendarMainBinding>(R.layout.eq4) {
    override fun createViewModel(): CalendarMainBinding {
        // NewInstanceFactory calls the no-argument constructor, and scoping to this fragment
        // returns the same instance across configuration changes.
        return ViewModelProvider(this, ViewModelProvider.NewInstanceFactory()).get(CalendarMainBinding::class.java)
    }

    override fun initViews() {

    }
}
