/*
 * Stand-in for a Google Play Services class, which no served jar holds: a task completion that a status answers.
 */
package unnamed;

public class TaskSource extends TaskCompletion {
}
