/*
 * Launches the application by passing the classpath resource META-INF/application.xml to
 * SpringBootstrap and calling bootstrap.
 */
package io.atwork.serveplatform.bootstrap;

import io.atwork.bootstrap.spring.SpringBootstrap;

public class ServePlatformBootstrap {
    
    public static void main(final String[] args) {
        new SpringBootstrap(new String[]{"META-INF/application.xml"})
            .bootstrap();
    }
    
    /**
     * Private so the class is only used through main.
     */
    private ServePlatformBootstrap() {
    }
}
