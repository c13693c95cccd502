/*
 * Answers one event type by pulling two strings and an optional array out of the event's data. It
 * passes them to the handler's handleEvent and writes the result back into the same data map,
 * where the emitter can read it. Events of other types, and empty or null data, are ignored.
 */
package com.baidu.mobads.sdk.internal.a;

import com.baidu.mobads.sdk.api.IOAdEvent;
import com.baidu.mobads.sdk.api.IOAdEventListener;
import com.text.decode.StringDecoder;

import java.util.Map;

import app.crypto2.Decryptor;

public class d implements IOAdEventListener {
    public final c b;
    public final a a;

    public d(c delegator, a handler) {
        this.b = delegator;
        this.a = handler;
    }

    @Override
    public void run(IOAdEvent event) {
        if (event != null && Decryptor.decrypt2(new byte[]{}, 112).equals(event.getType())) {
            Map<String, Object> data = event.getData();
            if (data != null && !data.isEmpty()) {
                Object object = data.get(StringDecoder.decode(new byte[]{},134));
                Object object2 = data.get(Decryptor.decrypt2(new byte[]{},4));
                Object object3 = data.get(Decryptor.decrypt2(new byte[]{},145));
                // Both values must be strings, otherwise the map is left unchanged.
                if (object instanceof String && object2 instanceof String) {
                    // A third value that is not an Object[] becomes null, so the cast at the
                    // handleEvent call cannot throw a ClassCastException.
                    if (!(object3 instanceof Object[])) {
                        object3 = null;
                    }

                    Object event2 = this.a.handleEvent((String) object, (String) object2, (Object[]) object3);
                    data.put(Decryptor.decrypt2(new byte[]{},252), event2);
                }

            }
        }
    }
}
