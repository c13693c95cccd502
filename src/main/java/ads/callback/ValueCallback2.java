/*
 * Generic outcome callback; Result is a type parameter, not a class, so success carries whatever
 * type the user binds and error carries only a message.
 */
package ads.callback;

public interface ValueCallback2<Result> {
    void onSuccess(Result result);
    void onError(String message);
}
