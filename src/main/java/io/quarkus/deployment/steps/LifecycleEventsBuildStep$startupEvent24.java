/*
 * Passes the shutdown context and the bean container from proxykey41 to
 * ArcRecorder.handleLifecycleEvents. ArcProcessor$generateResources19 stores that key, so it must
 * run before this task.
 */
package io.quarkus.deployment.steps;

public class LifecycleEventsBuildStep$startupEvent24 implements io.quarkus.runtime.StartupTask {

    @Override
    public void deploy(io.quarkus.runtime.StartupContext context) {
        deploy_0(context, new Object[1]);
    }

    public void deploy_0(io.quarkus.runtime.StartupContext context, Object[] parameters) {
        // Record init code: io.quarkus.deployment.steps.LifecycleEventsBuildStep#startupEvent24
        parameters[0] = new io.quarkus.arc.runtime.ArcRecorder();
        Object proxy = context.getValue("io.quarkus.runtime.ShutdownContext");
        // This is the value initBeanContainer returned. It is cast to BeanContainer below.
        Object proxy1 = context.getValue("proxykey41");
        ((io.quarkus.arc.runtime.ArcRecorder) parameters[0]).handleLifecycleEvents(
                (io.quarkus.runtime.ShutdownContext) proxy,
                (io.quarkus.arc.runtime.BeanContainer) proxy1);
    }
}
