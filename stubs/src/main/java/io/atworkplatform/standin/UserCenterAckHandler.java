package io.atworkplatform.standin;

import io.atworkplatform.schdcenter.spi.TaskStream;
import io.atworkplatform.schdcenter.spi.TypedTaskHandler;
import io.atworkplatform.usercenter.schdcenter.WriteAckTask;

import java.util.Arrays;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Stand-in for the platform's user center, which tells a client's device that its messages
 * arrived: logs each acknowledgement instead.
 */
public class UserCenterAckHandler extends TypedTaskHandler<WriteAckTask> {

    private static final Logger LOGGER = LoggerFactory.getLogger(UserCenterAckHandler.class);

    @Override
    protected TaskStream doHandle(WriteAckTask task) {
        LOGGER.info("ack {} to client {} device {} of tenant {} at {}", Arrays.toString(task.ackIds()),
                task.clientId(), task.deviceId(), task.tenantId(), task.ackTime());
        return TaskStream.EMPTY;
    }
}
