/*
 * Pairs a name with an integer count in two public, mutable fields; neither value is checked when
 * set.
 */
package app.events2;

import app.core.text.codec.strings.TextDecoder;
import com.support.text.StringDecoder;

public class NamedCount {
    public String name;
    public int count;

    public NamedCount(String name, int count) {
        this.name = name;
        this.count = count;
    }

    @Override
    public String toString() {
        // A null name prints as "null" through string concatenation, and the count appears in
        // decimal.
        return StringDecoder.decode(new byte[]{}, 152)
                + name + "'" + TextDecoder.decode(new byte[]{}, 105) + count + "}";
    }
}
