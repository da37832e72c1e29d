/*
 * Calls LoggingSetupRecorder.initializeLoggingForImageBuild on a new recorder. It passes no
 * arguments and neither reads from nor stores in the startup context.
 */
package io.quarkus.deployment.steps;

public class LoggingResourceProcessor$setupLoggingStaticInit11 implements io.quarkus.runtime.StartupTask {

    @Override
    public void deploy(io.quarkus.runtime.StartupContext context) {
        // One slot, for the recorder only.
        deploy_0(context, new Object[1]);
    }

    public void deploy_0(io.quarkus.runtime.StartupContext context, Object[] parameters) {
        // Record init code: io.quarkus.deployment.steps.LoggingResourceProcessor#setupLoggingStaticInit11
        parameters[0] = new io.quarkus.runtime.logging.LoggingSetupRecorder();
        ((io.quarkus.runtime.logging.LoggingSetupRecorder) parameters[0]).initializeLoggingForImageBuild();
    }
}
