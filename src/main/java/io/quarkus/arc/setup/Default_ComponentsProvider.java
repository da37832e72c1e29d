/*
 * Registers every bean and observer of the application with the container in one pass. Each bean
 * object is built before any bean that takes it as a constructor argument, because that argument
 * is the supplier through which the later bean reaches the earlier one. The config producer comes
 * first, then its two producer-method beans, then the stream bean and the beans that use it. The
 * health reporter comes last. Beans and observers go into separate lists, and both lists go into
 * the returned Components.
 */
package io.quarkus.arc.setup;

import io.quarkus.arc.Components;
import io.quarkus.arc.ComponentsProvider;
import io.quarkus.arc.runtime.LifecycleEventRunner_Bean;
import io.smallrye.config.inject.ConfigProducer_Bean;
import io.smallrye.config.inject.ConfigProducer_ProducerMethod_produceOptionalConfigValue_618ba1b68377575f9f40b67630c1c3a26dc39319_Bean;
import io.smallrye.config.inject.ConfigProducer_ProducerMethod_produceStringConfigProperty_da3dd63bc5d81d7340815de9bfb11d480bb5fffb_Bean;
import io.smallrye.health.SmallRyeHealthReporter_Bean;

import java.util.ArrayList;
import java.util.Collections;

import org.jboss.pnc.logprocessor.eventduration.InContainerBoot_Bean;
import org.jboss.pnc.logprocessor.eventduration.Lifecycle_Bean;
import org.jboss.pnc.logprocessor.eventduration.Lifecycle_Observer_start_09e6c17011ef77dec3e1dd9987380b3d946e3db6;
import org.jboss.pnc.logprocessor.eventduration.Lifecycle_Observer_stop_70c3cac317e3775f3bcc143271f097214fd621b6;
import org.jboss.pnc.logprocessor.eventduration.StreamHealthCheck_Bean;

/**
 * Registers the application's beans and observers with ArC, which loads this provider through
 * ServiceLoader. Each bean is handed to the beans that inject it as their supplier.
 */
public class Default_ComponentsProvider implements ComponentsProvider {

	public Components getComponents() {
		ArrayList beans = new ArrayList();
		ArrayList observers = new ArrayList();
		// This single object is the declaring supplier for both producer-method beans below, so
		// both reach the same contextual ConfigProducer.
		ConfigProducer_Bean configProducer = new ConfigProducer_Bean();
		beans.add(configProducer);
		ConfigProducer_ProducerMethod_produceStringConfigProperty_da3dd63bc5d81d7340815de9bfb11d480bb5fffb_Bean stringConfigProperty = new ConfigProducer_ProducerMethod_produceStringConfigProperty_da3dd63bc5d81d7340815de9bfb11d480bb5fffb_Bean(configProducer);
		beans.add(stringConfigProperty);
		ConfigProducer_ProducerMethod_produceOptionalConfigValue_618ba1b68377575f9f40b67630c1c3a26dc39319_Bean optionalConfigValue = new ConfigProducer_ProducerMethod_produceOptionalConfigValue_618ba1b68377575f9f40b67630c1c3a26dc39319_Bean(configProducer);
		beans.add(optionalConfigValue);
		// Suppliers in field order: durationsTopicName, inputTopicName, kafkaPropertiesPath, outputTopicName.
		InContainerBoot_Bean inContainerBoot = new InContainerBoot_Bean(optionalConfigValue, stringConfigProperty, stringConfigProperty, stringConfigProperty);
		beans.add(inContainerBoot);
		// The health check and Lifecycle get the same InContainerBoot bean object, so both reach
		// the stream that Lifecycle starts.
		beans.add(new StreamHealthCheck_Bean(inContainerBoot));
		Lifecycle_Bean lifecycle = new Lifecycle_Bean(inContainerBoot);
		beans.add(lifecycle);
		// The start and stop observers are each given the Lifecycle bean, which supplies the
		// instance whose method they invoke.
		observers.add(new Lifecycle_Observer_start_09e6c17011ef77dec3e1dd9987380b3d946e3db6(lifecycle));
		observers.add(new Lifecycle_Observer_stop_70c3cac317e3775f3bcc143271f097214fd621b6(lifecycle));
		beans.add(new LifecycleEventRunner_Bean());
		beans.add(new SmallRyeHealthReporter_Bean(stringConfigProperty, stringConfigProperty));
		// The last two arguments are passed empty, and beans and observers are passed as built, in
		// insertion order.
		return new Components(beans, observers, Collections.emptyList(), Collections.emptyMap());
	}
}
