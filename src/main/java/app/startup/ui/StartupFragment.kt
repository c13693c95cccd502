/*
 * Startup screen that looks up an AdRequestListener and asks it for a consent result. If no
 * listener is registered or consent is refused, it navigates to a routed destination and finishes
 * its activity. When consent is granted, this code takes no further action.
 */
package app.startup.ui

import androidx.lifecycle.ViewModelProvider

import com.secure.text.StringDecoder
import com.xxz.sjzhfd.R

import app.locator.ServiceLocator
import app.ads.callback.AdCallback
import app.ads.callback.AdRequestListener
import app.ui.base.BaseBindingFragment
import app.core.ui.viewmodel.CommonViewModel
import app.binding.main.layout.MainLayoutBinding
import app.router.NavigationRouter

class StartupFragment : BaseBindingFragment<MainLayoutBinding, CommonViewModel>(R.layout.j5m), AdCallback {
    /**
     * Resolved from ServiceLocator on first access and kept by lazy for later calls.
     */
    private val sharedViewModel: AdRequestListener? by lazy {
        ServiceLocator.getInstance(AdRequestListener::class.java) as AdRequestListener?
    }
    fun navigateAndExit() {
        NavigationRouter.getInstance().build(StringDecoder.decode(byteArrayOf(), 44)).navigation()
        // The activity is finished after navigation starts, so the startup screen does not stay
        // behind the next screen.
        requireActivity().finish()
    }
    fun getLazyViewModel(): AdRequestListener? {
        return sharedViewModel;
    }

    override fun createViewModel(): CommonViewModel {
        return ViewModelProvider(this)[CommonViewModel::class.java]
    }

    override fun initViews() {
        if (getLazyViewModel() == null) {
            navigateAndExit()
        } else {
            getLazyViewModel()?.onConsentResult(this) { isConsentGranted ->
                if (!isConsentGranted) {
                    navigateAndExit()
                }
            }
        }

    }

}
