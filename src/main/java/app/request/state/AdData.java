/*
 * Holds an ad unit's slot id, type and unit id. Several getters return the same field under other
 * names, and equality and hashing use all three fields.
 */
package app.request.state;

import java.util.Objects;

/** One ad unit a request can load: the slot it serves, its kind and the network's unit id. */
public class AdData {

    private final int id;
    private final String type;
    private final String unitId;

    public AdData(int id, String type, String unitId) {
        this.id = id;
        this.type = type;
        this.unitId = unitId;
    }

    public int getId() { return id; }
    public int getSlotId() { return id; }
    public String getType() { return type; }
    public String getName() { return type; }
    public String getAdName() { return type; }
    public String getUnitId() { return unitId; }
    public String getAdId() { return unitId; }
    /**
     * Type and unit id are joined with no separator, so type "ab" with unit "c" and type "a" with
     * unit "bc" both give the key "abc".
     */
    public String getKey() { return type + unitId; }
    public String getCacheKey() { return type + unitId; }

    public String describe() { return toString(); }

    @Override
    public boolean equals(Object o) {
        // The instanceof check also rejects null, and it lets a subclass instance equal an AdData
        // when the three fields match.
        if (!(o instanceof AdData)) return false;
        AdData other = (AdData) o;
        return id == other.id && Objects.equals(type, other.type) && Objects.equals(unitId, other.unitId);
    }

    @Override
    public int hashCode() { return Objects.hash(id, type, unitId); }

    @Override
    public String toString() { return id + " " + type + " " + unitId; }
}
