/*
 * Returns the given String unchanged, typed as a CharSequence for callers.
 */
package app.ui.list

object StringIdentityFormatter : Function1<String, CharSequence> {
    override fun invoke(value: String): CharSequence {
        return value
    }
}
