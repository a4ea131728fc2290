package io.atwork.bootstrap.spring;

import java.util.Arrays;
import java.util.concurrent.CountDownLatch;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.context.event.ContextClosedEvent;
import org.springframework.context.support.ClassPathXmlApplicationContext;

/**
 * Stand-in for the platform's Spring bootstrap: loads the given classpath XML files into one
 * context, closes it when the JVM stops, and keeps the process serving until then.
 */
public class SpringBootstrap {

    private static final Logger LOGGER = LoggerFactory.getLogger(SpringBootstrap.class);

    private final String[] configLocations;

    public SpringBootstrap(String[] configLocations) {
        this.configLocations = configLocations;
    }

    public void bootstrap() {
        CountDownLatch closed = new CountDownLatch(1);
        ClassPathXmlApplicationContext context = new ClassPathXmlApplicationContext(configLocations, false);
        context.addApplicationListener(event -> {
            if (event instanceof ContextClosedEvent) {
                closed.countDown();
            }
        });
        context.refresh();
        context.registerShutdownHook();
        LOGGER.info("started from {}", Arrays.toString(configLocations));
        try {
            closed.await();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
