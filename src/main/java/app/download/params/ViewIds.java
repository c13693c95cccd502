/*
 * Holds a single fixed view id, PLAYER_VIEW, assigned in a static initializer.
 */
package app.download.params;

// 资源ID常量定义类（模拟R类）
public final class ViewIds {
    // 私有构造函数，防止实例化
    private ViewIds() {}

    // 视图资源ID
    public static final int PLAYER_VIEW;

    static {
        PLAYER_VIEW = 2131363647;
    }
}
