/*
 * The handle of a job's child.
 */
package unnamed;

public interface ChildHandle {
}
