/*
 * Configures Vert.x by passing the bean container from proxykey41, the VertxConfiguration_2
 * settings, LaunchMode NORMAL and the shutdown context to VertxCoreRecorder.configureVertx. The
 * returned supplier is stored under proxykey44. ArcProcessor$generateResources19 stores
 * proxykey41, so it must run first.
 */
package io.quarkus.deployment.steps;

public class VertxCoreProcessor$build20 implements io.quarkus.runtime.StartupTask {

    @Override
    public void deploy(io.quarkus.runtime.StartupContext context) {
        deploy_0(context, new Object[2]);
    }

    public void deploy_0(io.quarkus.runtime.StartupContext context, Object[] parameters) {
        // Record init code: io.quarkus.deployment.steps.VertxCoreProcessor#build20
        parameters[1] = io.quarkus.runtime.generated.Config.VertxConfiguration_2;
        parameters[0] = new io.quarkus.vertx.core.runtime.VertxCoreRecorder();
        // This is the value initBeanContainer returned, cast to BeanContainer below.
        Object proxy = context.getValue("proxykey41");
        Object proxy1 = parameters[1];
        // The launch mode is fixed to NORMAL here rather than taken from the context.
        Object enumValue = io.quarkus.runtime.LaunchMode.valueOf("NORMAL");
        Object proxy2 = context.getValue("io.quarkus.runtime.ShutdownContext");
        Object vertxSupplier = ((io.quarkus.vertx.core.runtime.VertxCoreRecorder) parameters[0])
                .configureVertx((io.quarkus.arc.runtime.BeanContainer) proxy,
                        (io.quarkus.vertx.core.runtime.config.VertxConfiguration) proxy1,
                        (io.quarkus.runtime.LaunchMode) enumValue,
                        (io.quarkus.runtime.ShutdownContext) proxy2);
        // The Vert.x supplier is stored under proxykey44; no other task reads it.
        context.putValue("proxykey44", vertxSupplier);
    }
}
