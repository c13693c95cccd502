package app.base.support

import androidx.fragment.app.Fragment

/**
 * What the router hands back for a page request: the page's fragment.
 */
abstract class NavRequest : Fragment()
