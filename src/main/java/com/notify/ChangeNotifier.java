package com.notify;

/** Where the SDK says that its stored settings changed; nothing in the app observes that change. */
public final class ChangeNotifier {
    private ChangeNotifier() {
    }

    public static void notifyChange() {
    }
}
