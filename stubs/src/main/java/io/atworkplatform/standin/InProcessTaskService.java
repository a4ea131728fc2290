package io.atworkplatform.standin;

import io.atworkplatform.schdcenter.api.Task;
import io.atworkplatform.schdcenter.api.TaskService;
import io.atworkplatform.schdcenter.spi.TypedTaskHandler;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;

/**
 * Stand-in for the platform's scheduling center, run in-process: each submitted task goes to the
 * TypedTaskHandler bean for its type, in the submitter's thread, and the tasks it returns are
 * submitted in turn. A handler's failure is logged, not thrown at the submitter.
 */
public class InProcessTaskService implements TaskService, ApplicationContextAware {

    private static final Logger LOGGER = LoggerFactory.getLogger(InProcessTaskService.class);

    private ApplicationContext context;

    @Override
    public void setApplicationContext(ApplicationContext context) {
        this.context = context;
    }

    @Override
    public void submit(Task task) {
        TypedTaskHandler<?> handler = context.getBeansOfType(TypedTaskHandler.class).values().stream()
                .filter(it -> it.taskType() == task.getClass())
                .findFirst()
                .orElse(null);
        if (handler == null) {
            LOGGER.warn("no handler for {}", task.getClass().getName());
            return;
        }
        try {
            handler.handle(task).tasks().forEach(this::submit);
        } catch (RuntimeException e) {
            LOGGER.error("{} failed on {}", handler.getClass().getSimpleName(), task, e);
        }
    }
}
