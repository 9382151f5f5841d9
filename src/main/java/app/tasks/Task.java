package app.tasks;

/** A unit of work that is run by calling execute. */
public interface Task {
    void execute();
}
