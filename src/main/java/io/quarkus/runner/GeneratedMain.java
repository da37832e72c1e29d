package io.quarkus.runner;

/**
 * This class is the generated entry point of Quarkus application.
 */
public class GeneratedMain {

    /**
     * Entry point method
     *
     * @param args Arguments passed to {@code main}
     */
    public static void main(String[] args) {
        // The name is set before run, which drives doStart.
        ApplicationImpl app = new ApplicationImpl();
        app.setName("log-event-processor");
        app.run(args);
    }

}
