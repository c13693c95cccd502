// Stand-in for the Kuaishou commercial logger's log record under its short name (outside code): an id, the
// business kinds, category, event and payload; toString() is the record as JSON. c.a builds one.
package com.kwai.adclient.kscommerciallogger.model;

import org.json.JSONObject;

import java.util.UUID;

public final class c {
    private final String id = UUID.randomUUID().toString();
    private final JSONObject json = new JSONObject();

    // The builder; Sn() makes an important record (always kept), So() a normal one.
    public static final class a {
        private final c log = new c();

        private a(boolean important) {
            put("important", important);
        }

        public static a Sn() {
            return new a(true);
        }

        public static a So() {
            return new a(false);
        }

        public a b(BusinessType type) {
            return put("biz", type.name());
        }

        public a b(SubBusinessType type) {
            return put("subBiz", type.name());
        }

        // the category
        public a hJ(String category) {
            return put("category", category);
        }

        // the event name
        public a hI(String event) {
            return put("event", event);
        }

        // the payload
        public a z(JSONObject payload) {
            return put("payload", payload);
        }

        public c Sp() {
            put("id", log.id);
            return log;
        }

        private a put(String key, Object value) {
            try {
                log.json.put(key, value);
            } catch (Exception ignored) {
            }
            return this;
        }
    }

    public String Sh() {
        return id;
    }

    @Override
    public String toString() {
        return json.toString();
    }
}
