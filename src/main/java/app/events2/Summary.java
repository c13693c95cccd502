/*
 * Carries a label and a detail string, set by chained Builder calls and copied into a Summary by
 * build; both may be null and stay changeable through setters afterward.
 */
package app.events2;

import app.core.text.codec.strings.TextDecoder;

public class Summary {

    private String label;
    private String detail;


    /**
     * Copies the builder's current values; a null builder throws NullPointerException.
     */
    public Summary(Builder builder) {

        label = builder.label;
        detail = builder.detail;
    }


    public static class Builder {

        private String label;


        private String detail;

        public String getDetail() {

            return detail;
        }

        /**
         * Creates a fresh Summary on each call, so reusing the builder gives separate objects.
         */
        public Summary build() {

            return new Summary(this);
        }

        public String getLabel() {

            return label;
        }


        public Builder withLabel(String label) {

            this.label = label;
            return this;
        }


        public Builder withDetail(String detail) {

            this.detail = detail;
            return this;
        }
    }

    public void setLabel(String label) {

        this.label = label;
    }

    public String getDetail() {

        return detail;
    }

    public String getLabel() {

        return label;
    }

    public void setDetail(String detail) {

        this.detail = detail;
    }

    @Override
    public String toString() {
        // A null label or detail prints as "null" inside its quotes.
        return TextDecoder.decode(new byte[]{}, 92)
                + label + "'" + TextDecoder.decode(new byte[]{}, 171) + detail + "'}";
    }
}
