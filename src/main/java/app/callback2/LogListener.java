/*
 * Callback interface that receives each log message as one string.
 */
package app.callback2;

public interface LogListener{
	public void onMessage(String message);
}
