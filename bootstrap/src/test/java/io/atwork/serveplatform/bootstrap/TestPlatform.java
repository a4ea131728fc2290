package io.atwork.serveplatform.bootstrap;

import io.atworkcommons.UUIDGenerator;

import org.springframework.context.support.ClassPathXmlApplicationContext;

/**
 * The program's own application.xml, loaded once per test JVM on an in-memory H2 database and a
 * free HTTP port.
 */
final class TestPlatform {

    private static ClassPathXmlApplicationContext context;

    static synchronized ClassPathXmlApplicationContext context() {
        if (context == null) {
            System.setProperty("jdbc.url", "jdbc:h2:mem:serveplatform;DB_CLOSE_DELAY=-1");
            System.setProperty("jdbc.username", "sa");
            System.setProperty("jdbc.password", "");
            System.setProperty("http.port", "0");
            context = new ClassPathXmlApplicationContext("META-INF/application.xml");
        }
        return context;
    }

    static <T> T bean(Class<T> type) {
        return context().getBean(type);
    }

    static String newId() {
        return UUIDGenerator.nextUUID();
    }

    private TestPlatform() {
    }
}
