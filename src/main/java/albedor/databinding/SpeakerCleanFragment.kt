/*
 * Hosts a binding-based screen whose setup is fully inherited; onViewCreated only delegates to the
 * base class, so any added view wiring belongs after the super call.
 */
package albedor.databinding

import android.os.Bundle
import android.view.View
import app.livedata.BaseBindingFragment
import app.livedata.CoroutineViewModel
import albedor.databinding.layout.AlbeDorUiBindingBase

class SpeakerCleanFragment : BaseBindingFragment<AlbeDorUiBindingBase, CoroutineViewModel>() {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }
}
