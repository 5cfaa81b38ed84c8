/*
 * A job that is a child of another.
 */
package unnamed;

public interface ChildJob {
}
