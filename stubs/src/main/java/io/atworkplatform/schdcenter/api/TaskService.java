package io.atworkplatform.schdcenter.api;

/**
 * Stand-in for the platform's scheduling center API: takes tasks to be run.
 */
public interface TaskService {

    void submit(Task task);
}
