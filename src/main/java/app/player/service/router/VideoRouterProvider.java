/*
 * ARouter service that wraps a video fragment and starts playback for a channel and program. It
 * also builds a VideoPlayer from app and device identity strings.
 */
package app.player.service.router;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface VideoRouterProvider extends IProvider {
	Fragment wrapFragment(Fragment videoFragment);
	
	void startPlayer(Context context, String channelId, String programId, String targetUrl, boolean history);
	
	VideoPlayer createVideoService(String appName, String appVersion, String packageName, String channel, String deviceId, String appId);
}
