/*
 * Abstract page-state handler adding a public EventDispatcher field and resume, stop, navigate and
 * destroy callbacks on top of BaseStateManager's shared page helpers.
 */
package app.lifecycle.page;

import ad.base.ActivityBridge;
import ad.base.AdSlot2;

public abstract class ActionStateHandler extends BaseStateManager {

  public EventDispatcher dispatcher;

  public abstract void onResumeWith(AdSlot2 adSlot, ActivityBridge needResult);

  public abstract void onStopPage(AdSlot2 adSlot);

  public abstract void onNavigate(String id, String className, String packageName, String callback);

  public abstract void onDestroyPage();
}
