/*
 * Registers an Identifiable implementation as a router service. Its id and name are strings built
 * by decrypt calls.
 */
package app.route.impl;

import com.didi.drouter.annotation.Service;
import com.s.j.StringDecoder;

import app.crypto2.Decryptor;
import app.model.Identifiable;

@Service(function = Identifiable.class)
public final class RouteServiceImpl implements Identifiable {
    static {
        StringDecoder.decode(new byte[]{}, 61);
    }

    @Override
    public Object getId() {
        // A String is returned through the Object return type, and each call runs decrypt again
        // because nothing is stored.
        return Decryptor.decrypt(new byte[]{}, 97);
    }

    @Override
    public String getName() {
        return Decryptor.decrypt(new byte[]{}, 116);
    }

    public static final class ServiceHolder {
    }
}
