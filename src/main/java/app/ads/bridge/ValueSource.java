/*
 * Supplies a long for each integer position; empty() hands back one shared instance from Holder
 * whose getValue returns 0 for any position, for callers that need a source with no data.
 */
package app.ads.bridge;

import kotlin.jvm.JvmStatic;

public interface ValueSource {
    Holder HOLDER = Holder.INSTANCE;

    static ValueSource empty() {
        return HOLDER.getEmpty();
    }

    long getValue(int position);

    final class Holder {

        public static final Holder INSTANCE = new Holder();

        /**
         * Created once when Holder is loaded, so every empty() call returns this same object.
         */
        private static final ValueSource EMPTY = new EmptyValueSource();

        public final ValueSource getEmpty() {
            return EMPTY;
        }

        private Holder() {
        }


        @JvmStatic
        public static void noop() {
            return;
        }

        public static final class EmptyValueSource implements ValueSource {
            @Override
            public long getValue(int position) {
                return 0;
            }
        }
    }
}
