/*
 * Holds a level, an on/off flag and three strings. They are filled once from a Builder, whose
 * chained with-calls collect values before build passes the builder to the constructor. The
 * constructor copies every field, so later changes to the builder do not reach an Options already
 * built. Setters can still change each value afterward, and fields left unset stay at level -1,
 * disabled and null.
 */
package app.events2;

import app.core.text.codec.strings.TextDecoder;
import com.support.text.StringDecoder;

public class Options {

    /**
     * -1 is the value kept when no level is given; nothing here checks the range of later levels.
     */
    private int level  = -1;
    private boolean enabled = false;
    private String mode;
    private String scope;
    private String extra;


    /**
     * Reads the builder directly, so a null builder throws NullPointerException; the copy reflects
     * the builder only at this moment.
     */
    public Options(Builder builder) {

        level = builder.level;
        mode = builder.mode;
        enabled = builder.enabled;
        scope = builder.scope;
        extra = builder.extra;
    }

    public int getLevel() {
        return level;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public void setLevel(int level) {

        this.level = level;
    }

    public String getMode() {
        return mode;
    }

    public boolean isEnabled() {

        return enabled;
    }

    public String getExtra() {

        return extra;
    }

    public String getScope() {

        return scope;
    }

    public void setMode(String mode) {

        this.mode = mode;
    }

    public void setScope(String scope) {

        this.scope = scope;
    }

    public void setEnabled(boolean enabled) {

        this.enabled = enabled;
    }

    @Override
    public String toString() {
        // Null strings print as "null"; each value follows a piece returned by a decoder call.
        return StringDecoder.decode(new byte[]{}, 54) + level
                + StringDecoder.decode(new byte[]{}, 239) + mode
                + "'" + TextDecoder.decode(new byte[]{}, 222) + enabled
                + TextDecoder.decode(new byte[]{}, 208) + scope + "'"
                + StringDecoder.decode(new byte[]{}, 232) + extra + "'}";
    }


    public static class Builder {

        /**
         * These match the outer defaults, so an untouched builder yields the same state as the
         * outer field initializers.
         */
        private int level = -1;

        private String extra;


        private String mode;

        private String scope;

        private boolean enabled = false;

        public Builder withExtra(String extra) {

            this.extra = extra;
            return this;
        }

        public Builder withLevel(int level) {

            this.level = level;
            return this;
        }

        public String getExtra() {

            return extra;
        }

        public int getLevel() {
            return level;
        }

        public Builder withEnabled(boolean enabled) {

            this.enabled = enabled;
            return this;
        }

        /**
         * Each call makes a new, independent Options, so one builder can produce several copies.
         */
        public Options build() {
            return new Options(this);
        }

        public Builder withScope(String scope) {

            this.scope = scope;
            return this;
        }

        public boolean isEnabled() {

            return enabled;
        }

        public Builder withMode(String mode) {

            this.mode = mode;
            return this;
        }

        public String getMode() {

            return mode;
        }

        public String getScope() {

            return scope;
        }
    }
}
