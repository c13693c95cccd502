/*
 * Single-method callback that receives one message string; as a one-method interface it can be
 * supplied as a lambda.
 */
package ads.callback;

public interface MessageListener {
    void onMessage(String message);
}
