package app.ui.list

/**
 * 将 String 转换为 CharSequence 的映射函数（恒等函数）。
 */
object StringIdentityFunction : (String) -> CharSequence {
    override fun invoke(str: String): CharSequence = str
}
