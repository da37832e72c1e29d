/*
 * Completes HTTP startup. It wraps the CORS handler stored under "proxykey14" in a filter, hands a
 * one-element filter list to the recorder to finalize the router, then starts the server. It reads
 * several earlier results from the shared startup context, among them the router under
 * "proxykey34" and the value under "proxykey23", so it can only run after the tasks that store
 * them. Any failure is rethrown unchanged.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;

public class VertxHttpProcessor$finalizeRouter21 implements StartupTask {

    public VertxHttpProcessor$finalizeRouter21() {
    }

    @Override
    public void deploy(
            StartupContext startupContext) {
        deploy_0(startupContext, new java.lang.Object[6]);
    }

    public void deploy_0(
            StartupContext startupContext,
            java.lang.Object[] parameters) {
        try {
            io.quarkus.vertx.http.runtime.HttpConfiguration httpConfiguration = null;
            parameters[3] = new java.util.ArrayList();
            // The filter's handler is whatever "proxykey14" holds, cast to a Vert.x Handler, and
            // 300 is set as its priority. The list built from it holds this single filter.
            parameters[1] = new io.quarkus.vertx.http.runtime.filters.Filters.SimpleFilter();
            ((io.quarkus.vertx.http.runtime.filters.Filters.SimpleFilter) parameters[1]).setHandler(
                ((io.vertx.core.Handler) startupContext.getValue(
                    "proxykey14")));
            ((io.quarkus.vertx.http.runtime.filters.Filters.SimpleFilter) parameters[1]).setPriority(
                300);
            parameters[2] = parameters[1];
            ((java.util.Collection) parameters[3]).add(
                parameters[2]);
            parameters[4] = parameters[3];
            parameters[0] = new io.quarkus.vertx.http.runtime.VertxHttpRecorder();
            ((io.quarkus.vertx.http.runtime.VertxHttpRecorder) parameters[0]).finalizeRouter(
                ((io.quarkus.arc.runtime.BeanContainer) startupContext.getValue(
                    "proxykey41")),
                null,
                ((java.util.List) parameters[4]),
                ((io.quarkus.runtime.RuntimeValue) startupContext.getValue(
                    "proxykey23")),
                ((io.quarkus.runtime.RuntimeValue) startupContext.getValue(
                    "proxykey34")),
                "/",
                io.quarkus.runtime.LaunchMode.valueOf(
                    "NORMAL"),
                false,
                null);
            // The configuration is fetched only after finalizeRouter returns, just before
            // startServer needs it. The same recorder instance from slot 0 serves both calls.
            parameters[5] = Config.HttpConfiguration_2;
            httpConfiguration = (io.quarkus.vertx.http.runtime.HttpConfiguration) parameters[5];
            ((io.quarkus.vertx.http.runtime.VertxHttpRecorder) parameters[0]).startServer(
                ((io.quarkus.runtime.RuntimeValue) startupContext.getValue(
                    "proxykey23")),
                ((io.quarkus.runtime.ShutdownContext) startupContext.getValue(
                    "io.quarkus.runtime.ShutdownContext")),
                httpConfiguration,
                io.quarkus.runtime.LaunchMode.valueOf(
                    "NORMAL"),
                false,
                true,
                ((java.util.function.Supplier) startupContext.getValue(
                    "proxykey27")),
                "");
        } catch (Throwable throwable) {
            // rethrow never returns, but its RuntimeException return type lets this throw
            // statement end the path for the compiler, while the original throwable, checked or
            // not, escapes as is.
            throw rethrow(throwable);
        }
    }

    // Rethrows any throwable, checked or not, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
