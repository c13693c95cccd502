/*
 * Callback contract for the outcomes of launching a mini program or an external app.
 */
package app.callback2;

public interface LaunchResultListener {
	public void onLaunchMiniProgramResult(int errCode,String resultErrCode,String errStr);
	public void onLaunchAppResult(String status,int returnKey,String launchFromScheme,String extMsg);
}
