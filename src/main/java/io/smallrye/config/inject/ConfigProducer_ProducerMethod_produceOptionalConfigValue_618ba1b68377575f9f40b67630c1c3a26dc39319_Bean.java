/*
 * Dependent bean that produces Optional config values. Every request makes a new value: it gets
 * the ConfigProducer through the declaring bean's supplier and calls its producer method with the
 * injection point currently being served. The declared types and qualifiers decide which injection
 * points this bean can satisfy.
 */
package io.smallrye.config.inject;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.InjectionPointProvider;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Optional;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.spi.CreationalContext;
import javax.enterprise.inject.Any;

import org.eclipse.microprofile.config.inject.ConfigProperty_Shared_AnnotationLiteral;

/**
 * Dependent bean of the producer method ConfigProducer.produceOptionalConfigValue: each injection gets the value of
 * the config property that its injection point names.
 */
public class ConfigProducer_ProducerMethod_produceOptionalConfigValue_618ba1b68377575f9f40b67630c1c3a26dc39319_Bean implements InjectableBean, Supplier {
	private final Supplier declaringProviderSupplier;
	private final Set types = Collections.unmodifiableSet(new HashSet(Arrays.asList(Optional.class, Object.class)));
	/**
	 * The literal's name is empty; the first argument becomes its defaultValue member, as the
	 * literal's constructor orders them.
	 */
	private final Set qualifiers = Collections.unmodifiableSet(new HashSet(Arrays.asList(
			new ConfigProperty_Shared_AnnotationLiteral("org.eclipse.microprofile.config.configproperty.unconfigureddvalue", ""),
			Any.Literal.INSTANCE)));

	/**
	 * The supplier must yield an InjectableReferenceProvider of ConfigProducer; anything else
	 * fails with ClassCastException in create.
	 */
	public ConfigProducer_ProducerMethod_produceOptionalConfigValue_618ba1b68377575f9f40b67630c1c3a26dc39319_Bean(Supplier declaringProviderSupplier) {
		this.declaringProviderSupplier = declaringProviderSupplier;
	}

	public Object get() {
		return this;
	}

	/**
	 * The product is not recorded in any context, so each call reads the property again.
	 */
	public Optional get(CreationalContext context) {
		return create(context);
	}

	/**
	 * The injection point is the one that CurrentInjectionPointProvider set on this thread.
	 */
	public Optional create(CreationalContext context) {
		Object declaringProvider = this.declaringProviderSupplier.get();
		// A child of the caller's context is passed, which links the producer lookup to the
		// creation it serves.
		ConfigProducer declaringProviderInstance = (ConfigProducer) ((InjectableReferenceProvider) declaringProvider).get(CreationalContextImpl.child((InjectableReferenceProvider) declaringProvider, context));
		// The result depends on which injection point is current, so this call is only meaningful
		// while an injection is in progress.
		return declaringProviderInstance.produceOptionalConfigValue(InjectionPointProvider.get());
	}

	public String getIdentifier() {
		return "618ba1b68377575f9f40b67630c1c3a26dc39319";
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
