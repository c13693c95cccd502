package app.download.params;

// 播放事件通知接口
public interface PlaybackListener {
    // 播放开始
    void onStart();
    
    // 播放停止
    void onStop();
}
