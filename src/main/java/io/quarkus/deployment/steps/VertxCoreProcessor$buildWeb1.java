/*
 * Sets up the web layer by passing VertxConfiguration_2, the shutdown context and LaunchMode
 * NORMAL to VertxCoreRecorder.initializeWeb. The result is stored under proxykey23.
 */
package io.quarkus.deployment.steps;

public class VertxCoreProcessor$buildWeb1 implements io.quarkus.runtime.StartupTask {

    @Override
    public void deploy(io.quarkus.runtime.StartupContext context) {
        deploy_0(context, new Object[2]);
    }

    public void deploy_0(io.quarkus.runtime.StartupContext context, Object[] parameters) {
        // Record init code: io.quarkus.deployment.steps.VertxCoreProcessor#buildWeb1
        parameters[1] = io.quarkus.runtime.generated.Config.VertxConfiguration_2;
        parameters[0] = new io.quarkus.vertx.core.runtime.VertxCoreRecorder();
        Object proxy = parameters[1];
        Object proxy1 = context.getValue("io.quarkus.runtime.ShutdownContext");
        Object enumValue = io.quarkus.runtime.LaunchMode.valueOf("NORMAL");
        // The result is kept as Object, and its type is not checked before it is stored.
        Object proxy2 = ((io.quarkus.vertx.core.runtime.VertxCoreRecorder) parameters[0])
                .initializeWeb((io.quarkus.vertx.core.runtime.config.VertxConfiguration) proxy,
                        (io.quarkus.runtime.ShutdownContext) proxy1,
                        (io.quarkus.runtime.LaunchMode) enumValue);
        // proxykey23 is read by the initializeRouter and finalizeRouter tasks, so this task must run
        // before both.
        context.putValue("proxykey23", proxy2);
    }
}
