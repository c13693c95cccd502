/*
 * Abstract page or tab entry that supplies position, title, icon and fragment, and caches one
 * fragment through setFragment and getFragment.
 */
package app.ui.page;

import androidx.fragment.app.Fragment;

public abstract class PageItem {
    public PageItem() {
    }

    /**
     * The int argument is ignored.
     */
    public PageItem(int i) {
    }

    public abstract int getPosition();
    public abstract int getTitleRes();
    public abstract String getTitle();
    public abstract int getIconRes();
    public abstract Fragment createFragment();
    public boolean isEnabled(){
        return true;
    }
    private Fragment tab;
    public final void setFragment(Fragment tab) {
        this.tab = tab;
    }
    public final Fragment getFragment() {
        return tab;
    }
    public int getLabelRes(){
        return 0;
    }

    /** The tab's icon while another tab is selected. */
    public int getUnselectedIcon() {
        // By default the title resource here and the position below are reused, so subclasses that
        // want real icons override both.
        return getTitleRes();
    }

    /** The tab's icon while it is selected. */
    public int getSelectedIcon() {
        return getPosition();
    }
}
