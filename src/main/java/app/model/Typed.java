/*
 * Gives an object an integer type code through getType.
 */
package app.model;

public interface Typed {

    int getType();
}
