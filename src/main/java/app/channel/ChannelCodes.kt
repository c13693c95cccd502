package app.channel

/** The app's distribution channels, by the channel code the app info reports. */
enum class ChannelCodes(private val code: Int) {
    Type1(1),
    Type2(2),
    Type3(3),
    Type4(4),
    Type5(5),
    Type6(6),
    Type7(7),
    Type8(8),
    Type9(9),
    Type10(10);

    fun getCode(): Int = code
}
