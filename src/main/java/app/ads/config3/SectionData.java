/*
 * Holds a section title and a list of TaskItem entries, each field tagged with the Label
 * annotation.
 */
package app.ads.config3;

import java.util.Collection;
import java.util.List;

public final class SectionData {

    @Label("q1")
    private List<TaskItem> items;
    @Label("r1")
    private String title = "";

    public final void setItems(List<TaskItem> items) {
        this.items = items;
    }

    /**
     * Treats a null list and an empty list alike, returning true only when at least one item is
     * present.
     */
    public final boolean hasItems() {
        Collection collection = this.items;
        return !(collection == null || collection.isEmpty());
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    /**
     * Returns null until setItems has been called; hasItems covers both the null and the empty
     * case.
     */
    public final List<TaskItem> getItems() {
        return items;
    }

    public final String getTitle() {
        return title;
    }

}
