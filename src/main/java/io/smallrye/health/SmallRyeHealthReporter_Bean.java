/*
 * Bean for the application-scoped SmallRyeHealthReporter. The constructor builds five reference
 * providers. Three are Instance providers that select HealthCheck beans by qualifier. Two wrap the
 * string config producer with the field's @ConfigProperty, so the producer sees the property name
 * and its default. Lookups go through the application context, and create injects all five fields
 * on a new instance.
 */
package io.smallrye.health;

import io.quarkus.arc.Arc;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.CurrentInjectionPointProvider;
import io.quarkus.arc.impl.InstanceProvider;
import io.quarkus.arc.impl.ParameterizedTypeImpl;
import io.quarkus.arc.impl.Reflections;

import java.lang.annotation.Annotation;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.ApplicationScoped;
import javax.enterprise.context.spi.CreationalContext;
import javax.enterprise.inject.Instance;
import javax.enterprise.inject.literal.InjectLiteral;

import org.eclipse.microprofile.config.inject.ConfigProperty_Shared_AnnotationLiteral;
import org.eclipse.microprofile.health.HealthCheck;
import org.eclipse.microprofile.health.Health_Shared_AnnotationLiteral;
import org.eclipse.microprofile.health.Liveness_Shared_AnnotationLiteral;
import org.eclipse.microprofile.health.Readiness_Shared_AnnotationLiteral;

/**
 * Bean for the application-scoped SmallRyeHealthReporter, which the health handlers look up through
 * CDI.current(). It injects the three Instance&lt;HealthCheck&gt; fields, qualified @Health,
 * @Liveness and @Readiness, and its two config properties with their declared defaults. Its
 * callers only call it, so get hands out the contextual instance itself.
 */
public class SmallRyeHealthReporter_Bean implements InjectableBean, Supplier {
	private final Set types = Collections.unmodifiableSet(new HashSet(Arrays.asList(SmallRyeHealthReporter.class, Object.class)));
	private final InjectableReferenceProvider healthChecksProvider;
	private final InjectableReferenceProvider livenessChecksProvider;
	private final InjectableReferenceProvider readinessChecksProvider;
	private final InjectableReferenceProvider uncheckedExceptionDataStyleProvider;
	private final InjectableReferenceProvider emptyChecksOutcomeProvider;

	/**
	 * Both suppliers are the String config producer bean; each provider gives it a different
	 * qualifier, so each reads its own property.
	 */
	public SmallRyeHealthReporter_Bean(Supplier uncheckedExceptionDataStyleSupplier, Supplier emptyChecksOutcomeSupplier) {
		this.healthChecksProvider = checksProvider("healthChecks", new Health_Shared_AnnotationLiteral());
		this.livenessChecksProvider = checksProvider("livenessChecks", new Liveness_Shared_AnnotationLiteral());
		this.readinessChecksProvider = checksProvider("readinessChecks", new Readiness_Shared_AnnotationLiteral());
		// The literal is built as (defaultValue, name), so rootCause is the default for that
		// property.
		this.uncheckedExceptionDataStyleProvider = configProvider(uncheckedExceptionDataStyleSupplier, "uncheckedExceptionDataStyle",
				new ConfigProperty_Shared_AnnotationLiteral("rootCause", "io.smallrye.health.uncheckedExceptionDataStyle"));
		this.emptyChecksOutcomeProvider = configProvider(emptyChecksOutcomeSupplier, "emptyChecksOutcome",
				new ConfigProperty_Shared_AnnotationLiteral("UP", "io.smallrye.health.emptyChecksOutcome"));
	}

	private InjectableReferenceProvider checksProvider(String fieldName, Annotation qualifier) {
		// The required type is Instance<HealthCheck>, restricted by the one qualifier. The second
		// set describes the field's annotations, and the field itself is found by name on
		// SmallRyeHealthReporter.
		return new InstanceProvider(new ParameterizedTypeImpl(Instance.class, HealthCheck.class), new HashSet(Arrays.asList(qualifier)), this,
				new HashSet(Arrays.asList(qualifier, InjectLiteral.INSTANCE)), Reflections.findField(SmallRyeHealthReporter.class, fieldName), -1);
	}

	private InjectableReferenceProvider configProvider(Supplier supplier, String fieldName, Annotation qualifier) {
		// The injection point described here, with its @ConfigProperty qualifier, is what the
		// wrapped producer reads.
		return new CurrentInjectionPointProvider(this, supplier, String.class, new HashSet(Arrays.asList(qualifier)),
				new HashSet(Arrays.asList(qualifier, InjectLiteral.INSTANCE)), Reflections.findField(SmallRyeHealthReporter.class, fieldName), -1);
	}

	public Object get() {
		return this;
	}

	public SmallRyeHealthReporter get(CreationalContext context) {
		// As with the config producer bean, a new creational context owned by this bean is used,
		// not the caller's.
		return (SmallRyeHealthReporter) Arc.container().getActiveContext(ApplicationScoped.class).get(this, new CreationalContextImpl(this));
	}

	public SmallRyeHealthReporter create(CreationalContext context) {
		SmallRyeHealthReporter instance = new SmallRyeHealthReporter();
		// The Instance providers use the instance's own context directly, so any checks they
		// obtain belong to this reporter.
		instance.healthChecks = (Instance) this.healthChecksProvider.get(context);
		instance.livenessChecks = (Instance) this.livenessChecksProvider.get(context);
		instance.readinessChecks = (Instance) this.readinessChecksProvider.get(context);
		// Each config value is produced under a child context, which links the dependent producer
		// call to this reporter's creation.
		instance.uncheckedExceptionDataStyle = (String) this.uncheckedExceptionDataStyleProvider.get(CreationalContextImpl.child(this.uncheckedExceptionDataStyleProvider, context));
		instance.emptyChecksOutcome = (String) this.emptyChecksOutcomeProvider.get(CreationalContextImpl.child(this.emptyChecksOutcomeProvider, context));
		return instance;
	}

	public String getIdentifier() {
		return "a2d53dd3893a9336246a6c41ed1eece5830e3031";
	}

	public Class getBeanClass() {
		return SmallRyeHealthReporter.class;
	}

	public Set getTypes() {
		return this.types;
	}

	public Class getScope() {
		return ApplicationScoped.class;
	}
}
