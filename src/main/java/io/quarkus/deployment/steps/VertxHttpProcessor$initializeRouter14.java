/*
 * Creates the HTTP router and registers three health endpoints on it. The router returned by
 * initializeRouter is stored under "proxykey34" first and then read back for each addRoute call,
 * so the store must come before the routes. Each endpoint pairs a BasicRoute carrying a path with
 * a SmallRye health handler, and is added with the BLOCKING handler type.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

public class VertxHttpProcessor$initializeRouter14 implements StartupTask {

    public VertxHttpProcessor$initializeRouter14() {
    }

    @Override
    public void deploy(
            StartupContext startupContext) {
        // Thirteen slots are used. Slot 0 holds the recorder, and each of the three routes takes
        // four more: the route, its alias, the handler and the handler alias. For example, slots 1
        // to 4 serve /health.
        deploy_0(startupContext, new java.lang.Object[13]);
    }

    public void deploy_0(
            StartupContext startupContext,
            java.lang.Object[] parameters) {
        parameters[0] = new io.quarkus.vertx.http.runtime.VertxHttpRecorder();
        // initializeRouter takes the value under "proxykey23", the NORMAL launch mode and the
        // shutdown context registered under its class name. Its result becomes the router that
        // later tasks, including router finalization, look up by key.
        startupContext.putValue(
            "proxykey34",
            ((io.quarkus.vertx.http.runtime.VertxHttpRecorder) parameters[0]).initializeRouter(
                ((io.quarkus.runtime.RuntimeValue) startupContext.getValue(
                    "proxykey23")),
                io.quarkus.runtime.LaunchMode.valueOf(
                    "NORMAL"),
                ((io.quarkus.runtime.ShutdownContext) startupContext.getValue(
                    "io.quarkus.runtime.ShutdownContext"))));
        parameters[1] = new io.quarkus.vertx.http.runtime.BasicRoute();
        ((io.quarkus.vertx.http.runtime.BasicRoute) parameters[1]).setPath(
            "/health");
        // The same call shape repeats for /health/live and /health/ready below. Only the route
        // object and handler change, while the BLOCKING type and the true flag stay the same.
        parameters[2] = parameters[1];
        parameters[3] = new io.quarkus.smallrye.health.runtime.SmallRyeHealthHandler();
        parameters[4] = parameters[3];
        ((io.quarkus.vertx.http.runtime.VertxHttpRecorder) parameters[0]).addRoute(
            ((io.quarkus.runtime.RuntimeValue) startupContext.getValue(
                "proxykey34")),
            ((java.util.function.Function) parameters[2]),
            ((io.vertx.core.Handler) parameters[4]),
            io.quarkus.vertx.http.runtime.HandlerType.valueOf(
                "BLOCKING"),
            true);
        parameters[5] = new io.quarkus.vertx.http.runtime.BasicRoute();
        ((io.quarkus.vertx.http.runtime.BasicRoute) parameters[5]).setPath(
            "/health/live");
        parameters[6] = parameters[5];
        parameters[7] = new io.quarkus.smallrye.health.runtime.SmallRyeLivenessHandler();
        parameters[8] = parameters[7];
        ((io.quarkus.vertx.http.runtime.VertxHttpRecorder) parameters[0]).addRoute(
            ((io.quarkus.runtime.RuntimeValue) startupContext.getValue(
                "proxykey34")),
            ((java.util.function.Function) parameters[6]),
            ((io.vertx.core.Handler) parameters[8]),
            io.quarkus.vertx.http.runtime.HandlerType.valueOf(
                "BLOCKING"),
            true);
        parameters[9] = new io.quarkus.vertx.http.runtime.BasicRoute();
        ((io.quarkus.vertx.http.runtime.BasicRoute) parameters[9]).setPath(
            "/health/ready");
        parameters[10] = parameters[9];
        parameters[11] = new io.quarkus.smallrye.health.runtime.SmallRyeReadinessHandler();
        parameters[12] = parameters[11];
        ((io.quarkus.vertx.http.runtime.VertxHttpRecorder) parameters[0]).addRoute(
            ((io.quarkus.runtime.RuntimeValue) startupContext.getValue(
                "proxykey34")),
            ((java.util.function.Function) parameters[10]),
            ((io.vertx.core.Handler) parameters[12]),
            io.quarkus.vertx.http.runtime.HandlerType.valueOf(
                "BLOCKING"),
            true);
    }

}
