/*
 * Carries an ad event as an int type plus positional parameters. Its typed getters return null
 * instead of throwing when a parameter is absent, null or of another class.
 */
package com.qq.e.comm.adevent;

import com.qq.e.comm.util.GDTLogger;
import com.s.j.StringDecoder;

import app.crypto2.Decryptor;

public class ADEvent
{
    public final int type;

    public int getType()
    {
        return this.type;
    }

    public final Object[] params;

    /**
     * Returns null without logging for a null clazz or an index past the array, but logs a null
     * entry or a type mismatch together with the event type.
     */
    public <T> T getParam(int index, Class<T> clazz)
    {
        if(clazz == null)
        {
            return null;
        }
        if(this.params != null && this.params.length > index)
        {
            Object obj=this.params[index];
            if(obj==null)
            {
                GDTLogger.e(Decryptor.decrypt(new byte[]{}, 19)+this.type);
                return null;
            }
            else {
                if(clazz.isInstance(obj))
                {
                    // This unchecked cast holds because isInstance was checked just above.
                    return (T) obj;
                }
                else
                {
                    logMessage(StringDecoder.decode(new byte[]{}, 14)+this.type+Decryptor.decrypt(new byte[]{}, 83)+clazz.getName()+Decryptor.decrypt(new byte[]{}, 184)+obj.getClass().getName());
                    return null;
                }
            }
        }
        return null;
    }

    public <T> T getParam(Class<T> clazz)
    {
        return getParam(0, clazz);
    }

    public ADEvent(int type, Object...params)
    {
        this.type = type;
        this.params = params;
        // Types below 100 are still stored, and the constructor only logs them.
        if((type<100))
        {
            logMessage(StringDecoder.decode(new byte[]{}, 110)+type);
        }
    }

    public final void logMessage(String s) {
        GDTLogger.e(s);
    }

}
