/*
 * Builds a map of two EventLoopGroup supplier entries, read from proxykey19 and proxykey16, and
 * passes it to ArcRecorder.initSupplierBeans. VertxCoreProcessor$eventLoop10 stores both keys, so
 * it must run first.
 */
package io.quarkus.deployment.steps;

public class RuntimeBeanProcessor$build16 implements io.quarkus.runtime.StartupTask {

    @Override
    public void deploy(io.quarkus.runtime.StartupContext context) {
        deploy_0(context, new Object[3]);
    }

    public void deploy_0(io.quarkus.runtime.StartupContext context, Object[] parameters) {
        // Record init code: io.quarkus.deployment.steps.RuntimeBeanProcessor#build16
        parameters[1] = new java.util.HashMap();
        java.util.Map hashMap = (java.util.Map) parameters[1];
        Object proxy = context.getValue("proxykey19");
        // The bossSupplier result that eventLoop10 stores under proxykey19 goes under this key.
        hashMap.put("io_netty_channel_EventLoopGroup_2345333c423cbc78a3a59111ff8200c149f1ee62", proxy);
        Object proxy1 = context.getValue("proxykey16");
        // The mainSupplier result from proxykey16 goes under the second key, so the map holds two
        // entries.
        hashMap.put("io_netty_channel_EventLoopGroup_b33f6aa17ac3a5d9763bb57c8512f8fafd11580e", proxy1);
        parameters[2] = hashMap;
        parameters[0] = new io.quarkus.arc.runtime.ArcRecorder();
        ((io.quarkus.arc.runtime.ArcRecorder) parameters[0]).initSupplierBeans((java.util.Map) parameters[2]);
    }
}
