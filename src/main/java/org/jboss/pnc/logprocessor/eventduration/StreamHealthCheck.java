/*
 * Reports the stream's state as a health check under the name kafka-streams. The response is UP
 * when the state's isRunning() is true, and the state's name is attached as data. The check reads
 * the state through InContainerBoot, so it depends on init having run.
 */
package org.jboss.pnc.logprocessor.eventduration;

import javax.enterprise.context.ApplicationScoped;
import javax.inject.Inject;

import org.apache.kafka.streams.KafkaStreams;
import org.eclipse.microprofile.health.HealthCheck;
import org.eclipse.microprofile.health.HealthCheckResponse;
import org.eclipse.microprofile.health.Liveness;
import org.eclipse.microprofile.health.Readiness;

/**
 * Liveness and readiness check of the event-duration stream: UP while the stream runs.
 */
@Liveness
@Readiness
@ApplicationScoped
public class StreamHealthCheck implements HealthCheck {

    @Inject
    private InContainerBoot inContainerBoot;

    @Override
    public HealthCheckResponse call() {
        // This reads the streams field set in init, so a call before startup finds no stream.
        KafkaStreams.State state = inContainerBoot.getStreamState();
        return HealthCheckResponse.named("kafka-streams")
                .state(state.isRunning())
                .withData("state", state.name())
                .build();
    }
}
