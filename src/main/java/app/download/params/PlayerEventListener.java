package app.download.params;

import java.util.Map;

/**
 * 事件通知接口
 */
public interface PlayerEventListener {
    /**
     * 错误回调
     */
    void onError(String errorMessage);


    //播放进度
    void  onSeek(int pos);

    //视频播放速度
    void setSpeed(int speed);


    /**
     * 音量设置
     */
    void setVolume(int vol);

    /**
     * 上报事件
     */
    void reportEvent(String type, Map<String, String> info);

    
}
