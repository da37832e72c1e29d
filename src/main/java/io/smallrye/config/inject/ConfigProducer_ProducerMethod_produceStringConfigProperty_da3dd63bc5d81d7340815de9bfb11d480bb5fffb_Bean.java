/*
 * Dependent bean that produces String config values for injection points qualified with the
 * config-property literal. For each request it resolves the ConfigProducer through the declaring
 * bean's supplier and passes it the current injection point. Because the bean is dependent, it
 * yields a new String on every call.
 */
package io.smallrye.config.inject;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.InjectionPointProvider;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.spi.CreationalContext;
import javax.enterprise.inject.Any;

import org.eclipse.microprofile.config.inject.ConfigProperty_Shared_AnnotationLiteral;

/**
 * Dependent bean of the producer method ConfigProducer.produceStringConfigProperty: each injection gets the value of
 * the config property that its injection point names.
 */
public class ConfigProducer_ProducerMethod_produceStringConfigProperty_da3dd63bc5d81d7340815de9bfb11d480bb5fffb_Bean implements InjectableBean, Supplier {
	private final Supplier declaringProviderSupplier;
	/**
	 * Listing String's interfaces lets injection points typed CharSequence, Comparable or
	 * Serializable resolve here as well.
	 */
	private final Set types = Collections.unmodifiableSet(new HashSet(Arrays.asList(String.class, Comparable.class, CharSequence.class, Serializable.class, Object.class)));
	private final Set qualifiers = Collections.unmodifiableSet(new HashSet(Arrays.asList(
			new ConfigProperty_Shared_AnnotationLiteral("org.eclipse.microprofile.config.configproperty.unconfigureddvalue", ""),
			Any.Literal.INSTANCE)));

	/**
	 * The same declaring supplier is shared with the Optional producer bean, so both reach one
	 * ConfigProducer.
	 */
	public ConfigProducer_ProducerMethod_produceStringConfigProperty_da3dd63bc5d81d7340815de9bfb11d480bb5fffb_Bean(Supplier declaringProviderSupplier) {
		this.declaringProviderSupplier = declaringProviderSupplier;
	}

	public Object get() {
		return this;
	}

	public String get(CreationalContext context) {
		// Unlike a bean whose get registers the new instance with the parent context, this get
		// only delegates to create; a String needs no cleanup.
		return create(context);
	}

	/**
	 * The injection point is the one that CurrentInjectionPointProvider set on this thread.
	 */
	public String create(CreationalContext context) {
		Object declaringProvider = this.declaringProviderSupplier.get();
		// The declaring bean resolves the application-scoped instance, and the child context keeps
		// the lookup attached to the caller's context.
		ConfigProducer declaringProviderInstance = (ConfigProducer) ((InjectableReferenceProvider) declaringProvider).get(CreationalContextImpl.child((InjectableReferenceProvider) declaringProvider, context));
		// The injection point carries the property name and default, so the same producer method
		// serves every String config field.
		return declaringProviderInstance.produceStringConfigProperty(InjectionPointProvider.get());
	}

	public String getIdentifier() {
		return "da3dd63bc5d81d7340815de9bfb11d480bb5fffb";
	}

	public Class getBeanClass() {
		return ConfigProducer.class;
	}

	public Set getTypes() {
		return this.types;
	}

	public Set getQualifiers() {
		return this.qualifiers;
	}
}
