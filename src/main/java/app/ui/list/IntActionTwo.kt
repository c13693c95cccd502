/*
 * Accepts an Int and ignores it, with no effect or result.
 */
package app.ui.list

object IntActionTwo : Function1<Int, Unit> {
    override fun invoke(value: Int) {
        // empty
    }
}
