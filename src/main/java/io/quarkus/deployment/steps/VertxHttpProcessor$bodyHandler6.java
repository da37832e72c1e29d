/*
 * Builds the HTTP request body handler from the HTTP configuration during startup and stores it in
 * the shared startup context under the key "proxykey18", where later tasks can read it.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;

public class VertxHttpProcessor$bodyHandler6 implements StartupTask {

    public VertxHttpProcessor$bodyHandler6() {
    }

    public void deploy_0(
            StartupContext startupContext,
            java.lang.Object[] parameters) {
        io.quarkus.vertx.http.runtime.HttpConfiguration httpConfiguration = null;

        // Slot 0 of the parameters array holds the recorder and slot 1 the configuration, which is
        // why deploy creates the array with two slots.
        parameters[1] = Config.HttpConfiguration_2;
        parameters[0] = new io.quarkus.vertx.http.runtime.VertxHttpRecorder();
        httpConfiguration = (io.quarkus.vertx.http.runtime.HttpConfiguration) parameters[1];
        startupContext.putValue(
            "proxykey18",
            ((io.quarkus.vertx.http.runtime.VertxHttpRecorder) parameters[0]).createBodyHandler(
                httpConfiguration));
    }

    @Override
    public void deploy(
            StartupContext startupContext) {
        deploy_0(startupContext, new java.lang.Object[2]);
    }

}
