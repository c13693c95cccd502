/*
 * Exposes video state and data as LiveData and creates the fragment that shows the video.
 */
package app.player.service.video;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;

public interface VideoStateProvider {
	LiveData<Object> getVideoState();
	
	LiveData<Object> getVideoData();
	
	Fragment createFragment() throws RuntimeException;
}
