/*
 * Describes an item with an id and a non-null name. The nested IdentifiableDefaults helpers ignore
 * their argument and each return an empty string.
 */
package app.model;

import org.jetbrains.annotations.NotNull;

public interface Identifiable {

    Object getId();

    @NotNull
    String getName();

    final class IdentifiableDefaults {

        public static Object defaultItem(Identifiable item) {
            return "";
        }

        public static Object defaultKey(Identifiable item) {
            return "";
        }

        public static Object defaultName(Identifiable item) {
            return "";
        }
    }

}
