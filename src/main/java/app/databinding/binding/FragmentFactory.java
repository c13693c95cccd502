/*
 * Chooses the fragment to show for the registered modules: it throws when there are none, returns
 * a shared PageFragment for more than one, and otherwise returns the single PageItem's own
 * fragment.
 */
package app.databinding.binding;

import androidx.fragment.app.Fragment;

import app.databinding3.ModuleRegistry;
import app.ui.page.PageItem;
import app.crypto2.Decryptor;

public final class FragmentFactory {
    public static final FragmentFactory instance = new FragmentFactory();

    private FragmentFactory() {

    }

    // A single module shows its own fragment; several share a tabbed page.
    public final Fragment createFragment() {
        if (ModuleRegistry.COMPANION.getInstance().createModules().isEmpty()) {
            throw new RuntimeException(Decryptor.decrypt(new byte[]{}, 243));
        }
        if (ModuleRegistry.COMPANION.getInstance().createModules().size() > 1) {
            return new PageFragment();
        }
        // Reached only with exactly one module, which must be a PageItem or the cast throws
        // ClassCastException.
        PageItem item = (PageItem) ModuleRegistry.COMPANION.getInstance().createModules().get(0);
        return item.createFragment();
    }
}
