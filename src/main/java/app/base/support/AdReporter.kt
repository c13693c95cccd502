package app.base.support

/**
 * The holder a [BaseFragment] tells when it pauses and resumes.
 */
interface AdReporter {

    fun onPaused(fragment: BaseFragment)

    fun onResumed(fragment: BaseFragment)
}
