/*
 * Hands the executor that ThreadPoolSetup$createExecutor4 stores under proxykey30 to
 * ArcRecorder.initExecutor, so that task must run first.
 */
package io.quarkus.deployment.steps;

public class ArcProcessor$setupExecutor17 implements io.quarkus.runtime.StartupTask {

    @Override
    public void deploy(io.quarkus.runtime.StartupContext context) {
        deploy_0(context, new Object[1]);
    }

    public void deploy_0(io.quarkus.runtime.StartupContext context, Object[] parameters) {
        // Record init code: io.quarkus.deployment.steps.ArcProcessor#setupExecutor17
        parameters[0] = new io.quarkus.arc.runtime.ArcRecorder();
        // The value is cast to ExecutorService, so a value of any other type under this key fails
        // with ClassCastException.
        Object proxy = context.getValue("proxykey30");
        ((io.quarkus.arc.runtime.ArcRecorder) parameters[0]).initExecutor((java.util.concurrent.ExecutorService) proxy);
    }
}
