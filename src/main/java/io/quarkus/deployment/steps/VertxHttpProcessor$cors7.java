/*
 * Creates the CORS handler from the HTTP configuration and stores it in the startup context under
 * "proxykey14", where the router-finalizing task reads it as its only filter.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;

public class VertxHttpProcessor$cors7 implements StartupTask {

    public VertxHttpProcessor$cors7() {
    }

    @Override
    public void deploy(
            StartupContext startupContext) {
        deploy_0(startupContext, new java.lang.Object[2]);
    }

    public void deploy_0(
            StartupContext startupContext,
            java.lang.Object[] parameters) {
        io.quarkus.vertx.http.runtime.HttpConfiguration httpConfiguration = null;

        parameters[1] = Config.HttpConfiguration_2;
        parameters[0] = new io.quarkus.vertx.http.runtime.cors.CORSRecorder();
        httpConfiguration = (io.quarkus.vertx.http.runtime.HttpConfiguration) parameters[1];
        // ApplicationImpl.doStart deploys this task ahead of the router-finalizing task, which
        // needs this stored value to be present.
        startupContext.putValue(
            "proxykey14",
            ((io.quarkus.vertx.http.runtime.cors.CORSRecorder) parameters[0]).corsHandler(
                httpConfiguration));
    }

}
