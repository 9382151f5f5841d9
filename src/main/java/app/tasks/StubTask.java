/*
 * A Task whose execute always fails, since throw null raises a NullPointerException.
 */
package app.tasks;

public class StubTask implements Task {

    @Override
    public void execute() {
        throw null;
    }
}
