/*
 * Sets up blocking-operation control. The detector that VertxCoreProcessor$ioThreadDetector3
 * stores under proxykey28 is put into a one-element list and given to
 * BlockingOperationRecorder.control, so that task must run first.
 */
package io.quarkus.deployment.steps;

public class BlockingOperationControlBuildStep$blockingOP15 implements io.quarkus.runtime.StartupTask {

    @Override
    public void deploy(io.quarkus.runtime.StartupContext context) {
        // Three slots: the recorder at 0, and one list at both 1 and 2, since slot 2 only aliases
        // slot 1.
        deploy_0(context, new Object[3]);
    }

    public void deploy_0(io.quarkus.runtime.StartupContext context, Object[] parameters) {
        // Record init code: io.quarkus.deployment.steps.BlockingOperationControlBuildStep#blockingOP15
        parameters[1] = new java.util.ArrayList();
        Object proxy = parameters[1];
        Object innerProxy0 = context.getValue("proxykey28");
        ((java.util.Collection) proxy).add(innerProxy0);
        parameters[2] = proxy;
        parameters[0] = new io.quarkus.runtime.BlockingOperationRecorder();
        ((io.quarkus.runtime.BlockingOperationRecorder) parameters[0]).control((java.util.List) parameters[2]);
    }
}
