/*
 * Single-method callback through which platform operations deliver their ReportInfo.
 */
package app.callback2;

public interface ResultCallback {
	public void onResult(ReportInfo reportInfo);
}
