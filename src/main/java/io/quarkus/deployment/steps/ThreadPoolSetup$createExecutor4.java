/*
 * Creates the runtime executor by passing the shutdown context, the ThreadPoolConfig_2
 * configuration and LaunchMode NORMAL to ExecutorRecorder.setupRunTime. The result is stored under
 * proxykey30, which ArcProcessor$setupExecutor17 reads.
 */
package io.quarkus.deployment.steps;

public class ThreadPoolSetup$createExecutor4 implements io.quarkus.runtime.StartupTask {

    @Override
    public void deploy(io.quarkus.runtime.StartupContext context) {
        deploy_0(context, new Object[2]);
    }

    public void deploy_0(io.quarkus.runtime.StartupContext context, Object[] parameters) {
        // Record init code: io.quarkus.deployment.steps.ThreadPoolSetup#createExecutor4
        parameters[1] = io.quarkus.runtime.generated.Config.ThreadPoolConfig_2;
        parameters[0] = new io.quarkus.runtime.ExecutorRecorder();
        Object proxy = context.getValue("io.quarkus.runtime.ShutdownContext");
        Object proxy1 = parameters[1];
        // valueOf looks up the constant by name. A name that is not in LaunchMode would throw
        // IllegalArgumentException.
        Object enumValue = io.quarkus.runtime.LaunchMode.valueOf("NORMAL");
        Object proxy2 = ((io.quarkus.runtime.ExecutorRecorder) parameters[0]).setupRunTime(
                        (io.quarkus.runtime.ShutdownContext) proxy,
                        (io.quarkus.runtime.ThreadPoolConfig) proxy1,
                        (io.quarkus.runtime.LaunchMode) enumValue);
        // setupExecutor17 casts this value to ExecutorService, so it must be one.
        context.putValue("proxykey30", proxy2);
    }
}
