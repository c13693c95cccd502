/*
 * Implements the AppCallbacks lifecycle hooks by delegating to the SocialManager singleton, which
 * is the only state it touches. init starts the manager. The resumed, destroyed, stopped and
 * paused activity hooks each pass the activity to one SocialManager method. attachApplication and
 * setup do nothing.
 */
package app.callback2;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.razerdp.annotations.modules.ServiceImpl;

import ads.plugin.AppCallbacks;

@ServiceImpl
public class LifecycleServiceImpl implements AppCallbacks {
	/**
	 * Public no-argument constructor, so the class can be created without any arguments.
	 */
	public LifecycleServiceImpl() {
	}

	@Override
	public void attachApplication(Application application) {

	}

	@Override
	public void init(Context appContext) {
		SocialManager.getInstance().init();
	}

	@Override
	public void setup(Application application, Context appContext) {

	}

	@Override
	public void onActivityResumed(Activity activity) {
		SocialManager.getInstance().activityOnResume(activity);
	}

	@Override
	public void onActivityDestroyed(Activity activity) {
		SocialManager.getInstance().activityOnDestroy(activity);
	}

	@Override
	public void onActivityStopped(Activity activity) {
		SocialManager.getInstance().activityOnPause(activity);
	}

	@Override
	public void onActivityPaused(Activity activity) {
		SocialManager.getInstance().activityOnCreate(activity);
	}

	@Override
	public void onLowMemory() {
		SocialManager.getInstance();
	}
}
