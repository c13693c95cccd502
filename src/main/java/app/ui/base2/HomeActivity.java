/*
 * Final subclass of CoroutineViewModel that declares no members.
 */
package app.ui.base2;

public final class HomeActivity extends CoroutineViewModel {
}
