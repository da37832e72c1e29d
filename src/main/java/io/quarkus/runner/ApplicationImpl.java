/*
 * Runs the application's startup in two phases over one shared StartupContext. The static
 * initializer runs once when the class loads: it sets system properties, initializes static
 * configuration and deploys the static-init tasks. doStart later reuses that same context, builds
 * the runtime configuration and deploys the runtime tasks in a fixed order, in which each task may
 * read values that earlier ones stored. doStop closes the context. A failure in either phase
 * closes the context and surfaces as a RuntimeException.
 */
package io.quarkus.runner;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;

public class ApplicationImpl extends io.quarkus.runtime.Application {

    /**
     * Assigned in the static initializer and used by doStart to log startup failures.
     */
    static org.jboss.logging.Logger LOG;

    /**
     * Holds the context created at class load, so doStart and doStop operate on the values the
     * static tasks stored.
     */
    static io.quarkus.runtime.StartupContext STARTUP_CONTEXT;

    static {
        try {
            // These properties are set first, ahead of the tasks below, and set again with the
            // same values in doStart.
            java.lang.System.setProperty("java.util.logging.manager", "org.jboss.logmanager.LogManager");
            java.lang.System.setProperty("io.netty.allocator.maxOrder", "1");
            io.quarkus.runtime.Timing.staticInitStarted();
            Config.ensureInitialized();

            LOG = org.jboss.logging.Logger.getLogger("io.quarkus.application");
            StartupContext startupContext = new StartupContext();
            STARTUP_CONTEXT = startupContext;
            try {
        final StartupTask eventLoop1 = new io.quarkus.deployment.steps.VertxCoreProcessor$eventLoop10();
                eventLoop1.deploy(startupContext);

        final StartupTask setupLoggingStaticInit2 = new io.quarkus.deployment.steps.LoggingResourceProcessor$setupLoggingStaticInit11();
                setupLoggingStaticInit2.deploy(startupContext);

        final StartupTask health5 = new io.quarkus.deployment.steps.SmallRyeHealthProcessor$build8();
                health5.deploy(startupContext);

        final StartupTask ioThreadDetector6 = new io.quarkus.deployment.steps.VertxCoreProcessor$ioThreadDetector3();
                ioThreadDetector6.deploy(startupContext);

        final StartupTask blockingOP7 = new io.quarkus.deployment.steps.BlockingOperationControlBuildStep$blockingOP15();
                blockingOP7.deploy(startupContext);

        final StartupTask build8 = new io.quarkus.deployment.steps.RuntimeBeanProcessor$build16();
                build8.deploy(startupContext);

        final StartupTask build9 = new io.quarkus.deployment.steps.NativeImageConfigBuildStep$build18();
                build9.deploy(startupContext);

        final StartupTask generateResources10 = new io.quarkus.deployment.steps.ArcProcessor$generateResources19();
                generateResources10.deploy(startupContext);
            } catch (Throwable e) {
                // Thrown from the static initializer, this RuntimeException reaches the JVM
                // wrapped in an ExceptionInInitializerError, and any later use of the class fails.
                startupContext.close();
                throw new RuntimeException("Failed to start quarkus", e);
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }

    }

    @Override
    protected final void doStart(String[] args) {
        try {
            java.lang.System.setProperty("java.util.logging.manager", "org.jboss.logmanager.LogManager");
            java.lang.System.setProperty("io.netty.allocator.maxOrder", "1");
            io.quarkus.runtime.NativeImageRuntimePropertiesRecorder.doRuntime();
            io.quarkus.runtime.Timing.mainStarted();

            // No new context is made here; the runtime tasks deploy into the one already holding
            // the static-init results.
            StartupContext startupContext = STARTUP_CONTEXT;

            try {
                // Runtime configuration is created before any runtime task, since tasks below read
                // Config values such as Config.HttpConfiguration_2.
                Config.createRunTimeConfig();
                final StartupTask setupLoggingRuntimeInit12 = new io.quarkus.deployment.steps.LoggingResourceProcessor$setupLoggingRuntimeInit2();
                setupLoggingRuntimeInit12.deploy(startupContext);

                final StartupTask cors13 = new io.quarkus.deployment.steps.VertxHttpProcessor$cors7();
                cors13.deploy(startupContext);

                final StartupTask eagerlyInitClass14 = new io.quarkus.deployment.steps.NettyProcessor$eagerlyInitClass9();
                eagerlyInitClass14.deploy(startupContext);

                final StartupTask vertxWeb15 = new io.quarkus.deployment.steps.VertxCoreProcessor$buildWeb1();
                vertxWeb15.deploy(startupContext);

                final StartupTask eventLoopCount16 = new io.quarkus.deployment.steps.VertxCoreProcessor$eventLoopCount5();
                eventLoopCount16.deploy(startupContext);

                final StartupTask bodyHandler17 = new io.quarkus.deployment.steps.VertxHttpProcessor$bodyHandler6();
                bodyHandler17.deploy(startupContext);

                final StartupTask createExecutor18 = new io.quarkus.deployment.steps.ThreadPoolSetup$createExecutor4();
                createExecutor18.deploy(startupContext);

                final StartupTask initializeRouter19 = new io.quarkus.deployment.steps.VertxHttpProcessor$initializeRouter14();
                initializeRouter19.deploy(startupContext);

                final StartupTask setupExecutor20 = new io.quarkus.deployment.steps.ArcProcessor$setupExecutor17();
                setupExecutor20.deploy(startupContext);

                final StartupTask vertxBuild21 = new io.quarkus.deployment.steps.VertxCoreProcessor$build20();
                vertxBuild21.deploy(startupContext);

                // Order matters here. cors13 stores the CORS handler and initializeRouter19 the
                // router that finalizeRouter22 reads, so both must come before it.
                // finalizeRouter22 also starts the HTTP server.
                final StartupTask finalizeRouter22 = new io.quarkus.deployment.steps.VertxHttpProcessor$finalizeRouter21();
                finalizeRouter22.deploy(startupContext);

                final StartupTask startupEvent23 = new io.quarkus.deployment.steps.LifecycleEventsBuildStep$startupEvent24();
                startupEvent23.deploy(startupContext);

                final StartupTask validateConfigProperties24 = new io.quarkus.deployment.steps.ConfigBuildStep$validateConfigProperties22();
                validateConfigProperties24.deploy(startupContext);

                // Reached only when every runtime task has deployed without throwing. It reports
                // the startup time together with the listed strings and the active profile.
                io.quarkus.runtime.Timing.printStartupTime("log-event-processor", "1.0.3", "1.1.1.Final",
                        "cdi, smallrye-health",
                        io.quarkus.runtime.configuration.ProfileManager.getActiveProfile(), false);

            } catch (Throwable e) {
                // Unlike the static phase, a runtime failure is logged before the context is
                // closed and the error is wrapped.
                LOG.error("Failed to start application", e);
                startupContext.close();
                throw new RuntimeException("Failed to start quarkus", e);
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    @Override
    protected final void doStop() {
        // Closes the context shared since class load; the static tasks and doStart all stored into
        // this one instance.
        STARTUP_CONTEXT.close();
    }

    // Rethrows any throwable, checked or not, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
