/*
 * Builds the bean container at startup. An ArcRecorder gets the container, tied to the shutdown
 * context, and stores it under proxykey39. The task then reads it back and passes it to
 * initBeanContainer along with an empty list and a set of 28 type names. The result is stored
 * under proxykey41. LifecycleEventsBuildStep$startupEvent24 and VertxCoreProcessor$build20 both
 * read proxykey41, so this task must run before them.
 */
package io.quarkus.deployment.steps;

public class ArcProcessor$generateResources19 implements io.quarkus.runtime.StartupTask {

    @Override
    public void deploy(io.quarkus.runtime.StartupContext context) {
        // Five slots cover indices 0 to 4: the recorder at 0, the list at 1 with the same list
        // again at 2, and the set at 3 with the same set again at 4.
        deploy_0(context, new Object[5]);
    }

    public void deploy_0(io.quarkus.runtime.StartupContext context, Object[] parameters) {
        java.util.Collection set;
        try {
            // Record init code: io.quarkus.deployment.steps.ArcProcessor#generateResources19
            parameters[0] = new io.quarkus.arc.runtime.ArcRecorder();
            // The shutdown context is looked up by the interface's fully qualified name, the same
            // key the other tasks here use.
            Object shutdownContext = context.getValue("io.quarkus.runtime.ShutdownContext");
            context.putValue("proxykey39",
                    ((io.quarkus.arc.runtime.ArcRecorder) parameters[0]).getContainer(
                            (io.quarkus.runtime.ShutdownContext) shutdownContext));
            parameters[1] = new java.util.ArrayList();
            parameters[2] = parameters[1];
            // A HashSet drops duplicate adds, and its iteration order need not follow the order of
            // the add calls below.
            parameters[3] = new java.util.HashSet();
            set = (java.util.Collection) parameters[3];
            set.add("java.lang.Float");
            set.add("java.lang.Double");
            set.add("java.util.OptionalDouble");
            set.add("io.quarkus.runtime.LaunchMode");
            set.add("java.util.OptionalInt");
            set.add("java.lang.Integer");
            set.add("java.lang.Iterable");
            set.add("java.util.OptionalLong");
            set.add("io.quarkus.arc.runtimebean.RuntimeBeanProducers");
            set.add("java.lang.Enum");
            set.add("java.lang.Long");
            set.add("java.util.concurrent.ScheduledExecutorService");
            set.add("java.lang.Boolean");
            set.add("io.quarkus.arc.impl.InjectableRequestContextController");
            set.add("java.lang.Number");
            set.add("java.util.concurrent.ExecutorService");
            set.add("javax.enterprise.context.control.RequestContextController");
            set.add("io.netty.channel.EventLoopGroup");
            set.add("java.util.concurrent.Executor");
            set.add("java.util.Collection");
            set.add("java.util.Set");
            set.add("org.eclipse.microprofile.config.Config");
            set.add("io.netty.util.concurrent.EventExecutorGroup");
            set.add("java.io.Serializable");
            set.add("java.util.List");
            set.add("java.lang.Object");
            set.add("java.lang.Comparable");
            set.add("io.quarkus.arc.runtime.LaunchModeProducer");
            parameters[4] = set;
            // Reads back the container stored under proxykey39 just above, so the two key strings
            // must match exactly.
            Object proxy = context.getValue("proxykey39");
            context.putValue("proxykey41",
                    ((io.quarkus.arc.runtime.ArcRecorder) parameters[0]).initBeanContainer(
                            (io.quarkus.arc.ArcContainer) proxy,
                            (java.util.List) parameters[2],
                            (java.util.Collection) parameters[4]));
        } catch (java.lang.Throwable throwable) {
            // Any failure, including a checked exception, is rethrown as it is rather than
            // wrapped.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Generics are erased, so the cast to T does no check and the original throwable escapes
     * deploy even though deploy declares no checked exceptions. The RuntimeException return type
     * only lets callers write throw sneakyThrow(...). The method never returns normally.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
