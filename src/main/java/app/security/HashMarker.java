/*
 * Declares an empty interface with no members, which is usable as a type marker.
 */
package app.security;

public  interface  HashMarker {

}
