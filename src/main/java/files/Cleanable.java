/*
 * Marker interface with no members; implementing it adds no behavior.
 */
package files;

public interface Cleanable {}
