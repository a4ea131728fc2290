package io.atworkplatform.schdcenter.spi;

import io.atworkplatform.schdcenter.api.Task;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the platform's scheduling center SPI: the follow-up tasks a handler returns.
 */
public final class TaskStream {

    public static final TaskStream EMPTY = new TaskStream(Collections.emptyList());

    private final List<Task> tasks;

    private TaskStream(List<Task> tasks) {
        this.tasks = tasks;
    }

    public static TaskStream of(Task... tasks) {
        return of(Arrays.asList(tasks));
    }

    public static TaskStream of(List<Task> tasks) {
        return new TaskStream(tasks);
    }

    public List<Task> tasks() {
        return tasks;
    }
}
