package app.binding.mapper2

/** A network change a receiver handler read from a broadcast: the flag it reports, the network's name, and when. */
data class NetworkState(
    val isAirplaneMode: Boolean,
    val networkGeneration: String,
    val timestamp: Long
)
