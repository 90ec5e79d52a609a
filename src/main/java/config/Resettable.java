/*
 * Declares one no-argument reset method with no return value, for implementers to define.
 */
package config;

public interface Resettable {
    void reset();
}
