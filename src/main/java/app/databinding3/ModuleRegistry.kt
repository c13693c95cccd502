/*
 * Builds a fixed set of five page modules and drops any whose labelRes mode conflicts with the
 * current feature state. A lazily created shared instance also keeps a list that register appends
 * to, but getActiveModules works only from createModules. It builds fresh module objects on every
 * call.
 */
package app.databinding3

import app.binding.layout2.FirstModuleService
import app.binding.layout2.SecondModuleService
import app.launch.gate.StateChecker
import app.router.service.RouterFragmentService
import app.routing.service.ToolEntryFragment
import app.ui.page.PageItem
import albedor.databinding.SpeakerCleanTab

class ModuleRegistry {

    private val modules = mutableListOf<PageItem>()

    companion object COMPANION {
        private val instanceLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { ModuleRegistry() }
        val instance: ModuleRegistry by instanceLazy
    }

    fun register(module: PageItem) {
        modules.add(module)
    }

    // Mode 1 is hidden while the feature is enabled, mode 2 while it is disabled
    private fun shouldSkip(candidate: PageItem): Boolean {
        val always = 1
        val fb = 2

        // Any other labelRes value is never skipped. With the feature enabled, a page with
        // labelRes 2 stays and one with 1 is dropped.
        return (candidate.labelRes == always && StateChecker.isFeatureEnabled()) ||
               (candidate.labelRes == fb && !StateChecker.isFeatureEnabled())
    }

    fun getActiveModules(): List<PageItem> {
        val features = createModules()
        val primaryResult = features.filter { !shouldSkip(it) }
        return primaryResult
    }

    fun createModules(): List<PageItem> {
        return mutableListOf(
            RouterFragmentService(),
            ToolEntryFragment(),
            SpeakerCleanTab(),
            FirstModuleService(),
            SecondModuleService()
        )
    }
}
