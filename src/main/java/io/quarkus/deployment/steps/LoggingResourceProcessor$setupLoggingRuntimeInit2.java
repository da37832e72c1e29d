/*
 * Sets up logging for runtime by passing the LogConfig_2 configuration and two new, empty lists to
 * LoggingSetupRecorder.initializeLogging.
 */
package io.quarkus.deployment.steps;

public class LoggingResourceProcessor$setupLoggingRuntimeInit2 implements io.quarkus.runtime.StartupTask {

    @Override
    public void deploy(io.quarkus.runtime.StartupContext context) {
        deploy_0(context, new Object[6]);
    }

    public void deploy_0(io.quarkus.runtime.StartupContext context, Object[] parameters) {
        // Record init code: io.quarkus.deployment.steps.LoggingResourceProcessor#setupLoggingRuntimeInit2
        parameters[1] = io.quarkus.runtime.generated.Config.LogConfig_2;
        // Slots 2 and 3 hold one list and slots 4 and 5 hold another, so initializeLogging
        // receives two distinct empty lists.
        parameters[2] = new java.util.ArrayList();
        parameters[3] = parameters[2];
        parameters[4] = new java.util.ArrayList();
        parameters[5] = parameters[4];
        parameters[0] = new io.quarkus.runtime.logging.LoggingSetupRecorder();
        ((io.quarkus.runtime.logging.LoggingSetupRecorder) parameters[0]).initializeLogging(
                (io.quarkus.runtime.logging.LogConfig) parameters[1],
                (java.util.List) parameters[3],
                (java.util.List) parameters[5]);
    }
}
