/*
 * Holds three booleans fixed in the constructor and read as public final fields; it overrides no
 * equals or hashCode, so two instances compare by identity.
 */
package location;

/**
 * PermLocationInfo (data/model) under the name PermissionResultCallback uses: the three location
 * grants, read as fields.
 */
public final class LocationGrants {
    public final boolean fineLocation;
    public final boolean coarseLocation;
    public final boolean backgroundLocation;

    public LocationGrants(boolean fineLocation, boolean coarseLocation, boolean backgroundLocation) {
        this.fineLocation = fineLocation;
        this.coarseLocation = coarseLocation;
        this.backgroundLocation = backgroundLocation;
    }
}
