package io.quarkus.arc.runtime;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.EventProvider;
import io.quarkus.runtime.ShutdownEvent;
import io.quarkus.runtime.StartupEvent;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.spi.CreationalContext;
import javax.enterprise.event.Event;

/**
 * Dependent bean of LifecycleEventRunner, which ArcRecorder takes from the container to fire the
 * StartupEvent and, at shutdown, the ShutdownEvent. Both Event fields are injected in create.
 */
public class LifecycleEventRunner_Bean implements InjectableBean, Supplier {
	private final Set types = Collections.unmodifiableSet(new HashSet(Arrays.asList(LifecycleEventRunner.class, Object.class)));
	// Event qualifiers are held in a mutable set, since each Event adds @Any to it.
	private final InjectableReferenceProvider startupProvider = new EventProvider(StartupEvent.class, new HashSet());
	private final InjectableReferenceProvider shutdownProvider = new EventProvider(ShutdownEvent.class, new HashSet());

	public Object get() {
		return this;
	}

	public LifecycleEventRunner get(CreationalContext context) {
		LifecycleEventRunner instance = create(context);
		CreationalContextImpl.addDependencyToParent(this, instance, context);
		return instance;
	}

	public LifecycleEventRunner create(CreationalContext context) {
		LifecycleEventRunner instance = new LifecycleEventRunner();
		instance.startup = (Event) this.startupProvider.get(context);
		instance.shutdown = (Event) this.shutdownProvider.get(context);
		return instance;
	}

	public String getIdentifier() {
		return "ae976a9943dffe3a143cbb6e6537dc71c1f29d58";
	}

	public Class getBeanClass() {
		return LifecycleEventRunner.class;
	}

	public Set getTypes() {
		return this.types;
	}
}
