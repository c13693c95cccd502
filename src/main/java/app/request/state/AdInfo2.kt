package app.request.state

/**
 * An ad request waiting in the page-ad registry: the ad unit it loads, its priority (its position) and the check
 * that says it is settled (then the registry drops it).
 */
class AdInfo2(val priority: Int, val data: AdData) {

    val id: Int get() = data.id

    var sequence: Int = 0
        private set

    var condition: Condition? = null
        private set

    fun setSequence(value: Int) {
        sequence = value
    }

    fun checkPending(check: Condition) {
        condition = check
    }

    fun interface Condition {
        fun apply(): Boolean
    }

    override fun toString(): String = "$data #$id p$priority s$sequence"
}
