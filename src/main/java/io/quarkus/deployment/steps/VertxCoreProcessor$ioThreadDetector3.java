/*
 * Gets a detector from VertxCoreRecorder.detector and stores it under proxykey28.
 * BlockingOperationControlBuildStep$blockingOP15 reads that key, so this task must run first.
 */
package io.quarkus.deployment.steps;

public class VertxCoreProcessor$ioThreadDetector3 implements io.quarkus.runtime.StartupTask {

    @Override
    public void deploy(io.quarkus.runtime.StartupContext context) {
        deploy_0(context, new Object[1]);
    }

    public void deploy_0(io.quarkus.runtime.StartupContext context, Object[] parameters) {
        // Record init code: io.quarkus.deployment.steps.VertxCoreProcessor#ioThreadDetector3
        parameters[0] = new io.quarkus.vertx.core.runtime.VertxCoreRecorder();
        Object proxy = parameters[0];
        Object proxy2 = ((io.quarkus.vertx.core.runtime.VertxCoreRecorder) proxy).detector();
        context.putValue("proxykey28", proxy2);
    }
}
