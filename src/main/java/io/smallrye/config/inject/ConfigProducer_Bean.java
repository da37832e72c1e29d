/*
 * Bean for the application-scoped ConfigProducer. Each lookup is resolved through the active
 * application context, while create only makes the plain instance that the context then holds.
 */
package io.smallrye.config.inject;

import io.quarkus.arc.Arc;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.impl.CreationalContextImpl;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.ApplicationScoped;
import javax.enterprise.context.spi.CreationalContext;

/**
 * Bean for the application-scoped ConfigProducer, which declares the config-value producer methods.
 * Only the producer beans call it, so get hands out the contextual instance itself.
 */
public class ConfigProducer_Bean implements InjectableBean, Supplier {
	private final Set types = Collections.unmodifiableSet(new HashSet(Arrays.asList(ConfigProducer.class, Serializable.class, Object.class)));

	public Object get() {
		return this;
	}

	public ConfigProducer get(CreationalContext context) {
		// The caller's context is not used. A new context owned by this bean is passed instead, so
		// the shared instance is not tied to whichever bean asked first.
		return (ConfigProducer) Arc.container().getActiveContext(ApplicationScoped.class).get(this, new CreationalContextImpl(this));
	}

	public ConfigProducer create(CreationalContext context) {
		return new ConfigProducer();
	}

	public String getIdentifier() {
		return "0ac5adc51767062b6881d94644de0f78f8567615";
	}

	public Class getBeanClass() {
		return ConfigProducer.class;
	}

	public Set getTypes() {
		return this.types;
	}

	public Class getScope() {
		return ApplicationScoped.class;
	}
}
