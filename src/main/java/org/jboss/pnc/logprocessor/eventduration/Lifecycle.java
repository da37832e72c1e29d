/*
 * Observes the startup and shutdown events and starts or closes the injected stream in step with
 * them.
 */
package org.jboss.pnc.logprocessor.eventduration;

import io.quarkus.runtime.ShutdownEvent;
import io.quarkus.runtime.StartupEvent;

import java.io.IOException;

import javax.enterprise.event.Observes;
import javax.inject.Inject;

import org.jboss.logging.Logger;

/**
 * Starts the event-duration stream when the application starts and closes it when it stops.
 */
public class Lifecycle {

    private static final Logger log = Logger.getLogger(Lifecycle.class);

    @Inject
    InContainerBoot application;

    void start(@Observes StartupEvent event) throws IOException {
        log.info("Starting the event-duration stream");
        // An IOException from init propagates out of this observer.
        application.init();
    }

    void stop(@Observes ShutdownEvent event) {
        log.info("Closing the event-duration stream");
        application.destroy();
    }
}
