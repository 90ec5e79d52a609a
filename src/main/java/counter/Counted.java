/*
 * Declares one method, count, that returns an int, for implementers to define.
 */
package counter;

public interface Counted {
    int count();
}
