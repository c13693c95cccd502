package device.info

/**
 * Reads facts of the operating system under the app.
 */
class ShellRunner private constructor() {

    /** The kernel's name and version. */
    fun getOsInfo(): String = "${System.getProperty("os.name")} ${System.getProperty("os.version")}"

    companion object {
        private val instance = ShellRunner()

        @JvmStatic
        fun getInstance() = instance
    }
}
