package io.atworkplatform.standin;

import io.atworkplatform.schdcenter.spi.TaskStream;
import io.atworkplatform.schdcenter.spi.TypedTaskHandler;
import io.atworkplatform.usercenter.schdcenter.PostTask;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Stand-in for the platform's user center, which pushes messages to the clients' devices: logs
 * each post with its client ids and message body and keeps it in memory instead.
 */
public class UserCenterPostHandler extends TypedTaskHandler<PostTask> {

    private static final Logger LOGGER = LoggerFactory.getLogger(UserCenterPostHandler.class);

    private final List<PostTask> posts = new CopyOnWriteArrayList<>();

    @Override
    protected TaskStream doHandle(PostTask task) {
        LOGGER.info("post to {} of tenant {} from {}: {}", task.clientIds(), task.tenantId(),
                task.message().from(), task.message().body());
        posts.add(task);
        return TaskStream.EMPTY;
    }

    public List<PostTask> posts() {
        return posts;
    }
}
