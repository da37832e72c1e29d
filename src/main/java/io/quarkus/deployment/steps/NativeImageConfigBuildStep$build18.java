/*
 * Turns on native SSL support by calling setSslNativeEnabled with Boolean.TRUE on a new
 * SslContextConfigurationRecorder. The value is fixed here, not read from configuration.
 */
package io.quarkus.deployment.steps;

public class NativeImageConfigBuildStep$build18 implements io.quarkus.runtime.StartupTask {

    @Override
    public void deploy(io.quarkus.runtime.StartupContext context) {
        deploy_0(context, new Object[1]);
    }

    public void deploy_0(io.quarkus.runtime.StartupContext context, Object[] parameters) {
        // Record init code: io.quarkus.deployment.steps.NativeImageConfigBuildStep#build18
        parameters[0] = new io.quarkus.runtime.ssl.SslContextConfigurationRecorder();
        ((io.quarkus.runtime.ssl.SslContextConfigurationRecorder) parameters[0]).setSslNativeEnabled(Boolean.TRUE);
    }
}
