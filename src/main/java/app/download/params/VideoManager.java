/*
 * Hands out VideoManager objects through a singleton factory. getInstance calls FACTORY.create,
 * which builds a new FileViewLauncher on every call. Each caller therefore gets a separate object,
 * to be set up with initialize and a channel name.
 */
package app.download.params;

import android.content.Context;

import com.s.j.StringDecoder;

import kotlin.jvm.JvmStatic;

public interface VideoManager {
	
	String KEY = StringDecoder.decode(new byte[0],198);
	
	final class VideoManagerFactory {
		
		public static final VideoManagerFactory INSTANCE = new VideoManagerFactory();
		
		public static final String NAME = StringDecoder.decode(new byte[0],75);
		
		private VideoManagerFactory() {
		
		}
		
		@JvmStatic
		public final VideoManager create() {
			return new FileViewLauncher();
		}
	}
	
	VideoManagerFactory FACTORY = VideoManagerFactory.INSTANCE;
	
	@JvmStatic
	static VideoManager getInstance() {
		return FACTORY.create();
	}
	
	void initialize(Context context, String channelName);
}
