/*
 * Works out the event loop thread count from VertxConfiguration_2 through
 * VertxCoreRecorder.calculateEventLoopThreads. The result is stored under proxykey27.
 */
package io.quarkus.deployment.steps;

public class VertxCoreProcessor$eventLoopCount5 implements io.quarkus.runtime.StartupTask {

    @Override
    public void deploy(io.quarkus.runtime.StartupContext context) {
        deploy_0(context, new Object[2]);
    }

    public void deploy_0(io.quarkus.runtime.StartupContext context, Object[] parameters) {
        // Record init code: io.quarkus.deployment.steps.VertxCoreProcessor#eventLoopCount5
        parameters[1] = io.quarkus.runtime.generated.Config.VertxConfiguration_2;
        parameters[0] = new io.quarkus.vertx.core.runtime.VertxCoreRecorder();
        Object proxy = parameters[1];
        // The result is stored as Object without unboxing, so its type is whatever
        // calculateEventLoopThreads returns.
        Object calculatedResult = ((io.quarkus.vertx.core.runtime.VertxCoreRecorder) parameters[0])
                .calculateEventLoopThreads((io.quarkus.vertx.core.runtime.config.VertxConfiguration) proxy);
        // finalizeRouter passes the value stored under proxykey27 to startServer.
        context.putValue("proxykey27", calculatedResult);
    }
}
