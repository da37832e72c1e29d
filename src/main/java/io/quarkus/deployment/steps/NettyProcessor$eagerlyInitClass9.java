/*
 * Calls NettyRecorder.eagerlyInitChannelId on a new recorder. It takes no input and stores nothing
 * in the startup context.
 */
package io.quarkus.deployment.steps;

public class NettyProcessor$eagerlyInitClass9 implements io.quarkus.runtime.StartupTask {

    @Override
    public void deploy(io.quarkus.runtime.StartupContext context) {
        deploy_0(context, new Object[1]);
    }

    public void deploy_0(io.quarkus.runtime.StartupContext context, Object[] parameters) {
        // Record init code: io.quarkus.deployment.steps.NettyProcessor#eagerlyInitClass9
        parameters[0] = new io.quarkus.netty.runtime.NettyRecorder();
        ((io.quarkus.netty.runtime.NettyRecorder) parameters[0]).eagerlyInitChannelId();
    }
}
