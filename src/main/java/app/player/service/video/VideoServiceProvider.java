/*
 * ARouter service that builds a VideoStateProvider from a Context and a NamedRecord of app
 * metadata.
 */
package app.player.service.video;

import android.content.Context;

import app.scheduling.model.NamedRecord;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface VideoServiceProvider extends IProvider {

	VideoStateProvider createVideoPlayer(Context context, NamedRecord appMeta);
	
}
