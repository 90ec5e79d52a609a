/*
 * Declares one operation that builds and returns a cache object, typed only as Object.
 */
package provider;

public interface Provider {
    Object createCache();
}
