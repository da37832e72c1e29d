/*
 * Loads io.smallrye.health.ResponseProvider through the current thread's context class loader and
 * registers it with SmallRyeHealthRecorder.registerHealthCheckResponseProvider.
 */
package io.quarkus.deployment.steps;

public class SmallRyeHealthProcessor$build8 implements io.quarkus.runtime.StartupTask {

    @Override
    public void deploy(io.quarkus.runtime.StartupContext context) {
        deploy_0(context, new Object[1]);
    }

    public void deploy_0(io.quarkus.runtime.StartupContext context, Object[] parameters) {
        Class cls;
        try {
            // Record init code: io.quarkus.deployment.steps.SmallRyeHealthProcessor#build8
            parameters[0] = new io.quarkus.smallrye.health.runtime.SmallRyeHealthRecorder();
            // The lookup uses whatever loader the startup thread has set, not the loader of this
            // class.
            ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
            // The true argument runs the class's static initializers on load. If the class cannot
            // be found, ClassNotFoundException is rethrown unchanged.
            cls = Class.forName("io.smallrye.health.ResponseProvider", true, classLoader);
            ((io.quarkus.smallrye.health.runtime.SmallRyeHealthRecorder) parameters[0]).registerHealthCheckResponseProvider(cls);
        } catch (java.lang.Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * The erased cast lets a checked throwable escape deploy unwrapped. The method never returns
     * normally.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
