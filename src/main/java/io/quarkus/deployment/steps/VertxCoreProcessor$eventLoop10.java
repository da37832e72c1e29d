/*
 * Publishes two suppliers from one VertxCoreRecorder: mainSupplier under proxykey16 and
 * bossSupplier under proxykey19. RuntimeBeanProcessor$build16 reads both keys, so this task must
 * run before it.
 */
package io.quarkus.deployment.steps;

public class VertxCoreProcessor$eventLoop10 implements io.quarkus.runtime.StartupTask {

    @Override
    public void deploy(io.quarkus.runtime.StartupContext context) {
        deploy_0(context, new Object[1]);
    }

    public void deploy_0(io.quarkus.runtime.StartupContext context, Object[] parameters) {
        // Record init code: io.quarkus.deployment.steps.VertxCoreProcessor#eventLoop10
        parameters[0] = new io.quarkus.vertx.core.runtime.VertxCoreRecorder();
        // Both suppliers come from this single recorder instance.
        Object proxy = parameters[0];
        Object proxy1 = ((io.quarkus.vertx.core.runtime.VertxCoreRecorder) proxy).mainSupplier();
        context.putValue("proxykey16", proxy1);
        Object proxy2 = ((io.quarkus.vertx.core.runtime.VertxCoreRecorder) proxy).bossSupplier();
        context.putValue("proxykey19", proxy2);
    }
}
