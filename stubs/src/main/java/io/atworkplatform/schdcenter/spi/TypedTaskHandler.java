package io.atworkplatform.schdcenter.spi;

import io.atworkplatform.schdcenter.api.Task;

import org.springframework.core.GenericTypeResolver;

/**
 * Stand-in for the platform's scheduling center SPI: a handler of one task type, read from the
 * subclass's type argument.
 */
public abstract class TypedTaskHandler<T extends Task> {

    private final Class<?> taskType = GenericTypeResolver.resolveTypeArgument(getClass(), TypedTaskHandler.class);

    public Class<?> taskType() {
        return taskType;
    }

    @SuppressWarnings("unchecked")
    public TaskStream handle(Task task) {
        return doHandle((T) taskType.cast(task));
    }

    protected abstract TaskStream doHandle(T task);
}
