/*
 * Defines integer codes 0 to 5 for the states a player can be in, from idle through error and
 * completed.
 */
package app.download.params;

// 播放器状态常量定义
public class PlayerState {
    // 无状态
    public static final int STATE_IDLE;
    
    // 正在播放
    public static final int STATE_PLAYING = 1;
    
    // 已暂停
    public static final int STATE_PAUSED = 2;
    
    // 已停止
    public static final int STATE_STOPPED = 3;
    
    // 出现错误
    public static final int STATE_ERROR = 4;
    
    // 播放完成
    public static final int STATE_COMPLETED;

    static {
        // These two values are assigned here instead of inline. That makes STATE_IDLE and
        // STATE_COMPLETED non-constant expressions, so they cannot be switch case labels, unlike
        // codes 1 to 4.
        STATE_IDLE = 0;
        STATE_COMPLETED = 5;
    }
}
