/*
 * Stand-in for the androidx.databinding runtime (databinding-runtime), which no registry serves.
 * The component the generated bindings hand around; this app declares no binding adapters that need one.
 */
package androidx.databinding;

public interface DataBindingComponent {
}
