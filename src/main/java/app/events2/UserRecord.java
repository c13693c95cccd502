/*
 * Plain mutable record of eight strings, all null at first except ref when the one-argument
 * constructor is used. Fields are private and change only through the setters, which do no checks,
 * and toString gathers every value into one line.
 */
package app.events2;

import app.core.text.codec.strings.TextDecoder;
import com.support.text.StringDecoder;

public class UserRecord {

    private String name;
    private String path;
    private String code;
    private String key;
    private String title;
    private String tag;
    private String source;
    private String ref;

    /**
     * Leaves every field null, including ref.
     */
    public UserRecord() {
    }

    /**
     * Sets only ref; the seven other fields stay null until their setters run.
     */
    public UserRecord(String ref) {
        this.ref = ref;
    }


    public void setSource(String source) {
        this.source = source;
    }


    public String getName() {
        return name;
    }

    public void setTitle(String title) {
        this.title = title;
    }


    public String getTitle() {
        return title;
    }


    public void setKey(String key) {
        this.key = key;
    }


    public String getPath() {
        return path;
    }

    public String getCode() {
        return code;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setRef(String ref) {
        this.ref = ref;
    }

    public String getKey() {
        return key;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getRef() {
        return ref;
    }


    public String getTag() {
        return tag;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getSource() {
        return source;
    }


    @Override
    public String toString() {
        // Output order is ref, key, title, name, code, source, tag, path, which differs from the
        // field order; any null prints as "null" within its quotes, and each value follows a
        // decoder piece.
        return StringDecoder.decode(new byte[]{}, 13) + ref + "'"
                + StringDecoder.decode(new byte[]{}, 59)
                + key + "'"
                + StringDecoder.decode(new byte[]{}, 75)
                + title + "'" + StringDecoder.decode(new byte[]{}, 61)
                + name + "'" + TextDecoder.decode(new byte[]{}, 140) + code + "'"
                + TextDecoder.decode(new byte[]{}, 75) + source + "'"
                + TextDecoder.decode(new byte[]{}, 109) + tag + "'"
                + TextDecoder.decode(new byte[]{}, 54) + path + "'}";
    }
}
