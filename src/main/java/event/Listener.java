/*
 * Marker interface with no members; implementing it adds no behavior.
 */
package event;

public interface Listener {}
