/*
 * Describes the application-scoped InContainerBoot to the container: its bean types, its scope and
 * how to build an instance. The constructor wraps each of the four supplied config providers so
 * that, when resolved, it is tied to the field and property it serves. create() then asks those
 * wrapped providers for values and writes them into a fresh instance. A reference requested
 * through get(CreationalContext) is the single client proxy built at construction, never the
 * instance itself, and that proxy finds the real instance in the active application context on
 * each call.
 */
package org.jboss.pnc.logprocessor.eventduration;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.CurrentInjectionPointProvider;
import io.quarkus.arc.impl.FixedValueSupplier;
import io.quarkus.arc.impl.ParameterizedTypeImpl;
import io.quarkus.arc.impl.Reflections;

import java.lang.reflect.Field;
import java.lang.reflect.Type;
import java.util.Collections;
import java.util.HashSet;
import java.util.Optional;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.ApplicationScoped;
import javax.enterprise.context.spi.CreationalContext;
import javax.enterprise.inject.literal.InjectLiteral;

import org.eclipse.microprofile.config.inject.ConfigProperty_Shared_AnnotationLiteral;

public class InContainerBoot_Bean implements InjectableBean, Supplier {
	private final InContainerBoot_ClientProxy proxy;
	/**
	 * Each provider field holds a FixedValueSupplier set once in the constructor, so every get()
	 * on it returns the same CurrentInjectionPointProvider wrapping the matching constructor
	 * argument.
	 */
	private final Supplier durationsTopicNameProvider;
	private final Supplier inputTopicNameProvider;
	/**
	 * Unmodifiable set built in the constructor and returned as-is by getTypes().
	 */
	private final Set types;
	private final Supplier kafkaPropertiesPathProvider;
	private final Supplier outputTopicNameProvider;

	/**
	 * As a Supplier the bean returns itself, so it can be passed wherever a supplier of a
	 * reference provider is expected.
	 */
	public Object get() {
		return this;
	}

	/**
	 * The context argument is not used: every call returns the one proxy, and the proxy creates
	 * the real instance on demand when the context has none yet.
	 */
	public InContainerBoot get(CreationalContext context) {
		return this.proxy;
	}

	public String getIdentifier() {
		return "0a8d6d5bf9dcc1d61699333246ec356e7584c00e";
	}

	public Class getBeanClass() {
		return InContainerBoot.class;
	}

	/**
	 * Class.forName can throw the checked ClassNotFoundException; the catch passes any such
	 * throwable on unchanged through rethrow$, so construction fails with the original error
	 * rather than a wrapper.
	 */
	public InContainerBoot_Bean(Supplier durationsTopicNameSupplier, Supplier inputTopicNameSupplier, Supplier kafkaPropertiesPathSupplier, Supplier outputTopicNameSupplier) {
		try {
			// qualifiers hold what the required value must carry, which is the ConfigProperty
			// literal naming the property. injectQualifiers are the annotations on the field
			// itself, so they also include @Inject.
			HashSet qualifiers;
			qualifiers = new HashSet();
			qualifiers.add(new ConfigProperty_Shared_AnnotationLiteral("org.eclipse.microprofile.config.configproperty.unconfigureddvalue", "durationsTopicName"));
			HashSet injectQualifiers;
			injectQualifiers = new HashSet();
			injectQualifiers.add(new ConfigProperty_Shared_AnnotationLiteral("org.eclipse.microprofile.config.configproperty.unconfigureddvalue", "durationsTopicName"));
			injectQualifiers.add(InjectLiteral.INSTANCE);
			Field injectionField;
			injectionField = Reflections.findField(InContainerBoot.class, "durationsTopicName");
			Type injectedReferenceType;
			Type[] rawTypes;
			rawTypes = new Type[1];
			// durationsTopicName is declared as Optional<String>, so its injected type is built as
			// a parameterized Optional with String as its single argument. The other three fields
			// are plain String. Every class here is loaded through the thread context class
			// loader.
			rawTypes[0] = Class.forName("java.lang.String", true, Thread.currentThread().getContextClassLoader());
			injectedReferenceType = new ParameterizedTypeImpl(Class.forName("java.util.Optional", true, Thread.currentThread().getContextClassLoader()), rawTypes);
			// CurrentInjectionPointProvider ties the supplied provider to this field, with the
			// field as member and -1 as position because no method parameter is involved. This
			// lets whatever produces the value see which field and property it is resolving.
			this.durationsTopicNameProvider = new FixedValueSupplier(new CurrentInjectionPointProvider(this, durationsTopicNameSupplier, injectedReferenceType, qualifiers, injectQualifiers, injectionField, -1));
			// The same steps repeat for each remaining property, reusing the local variables. Only
			// the property name, the field and the supplier change.
			qualifiers = new HashSet();
			qualifiers.add(new ConfigProperty_Shared_AnnotationLiteral("org.eclipse.microprofile.config.configproperty.unconfigureddvalue", "inputTopicName"));
			injectQualifiers = new HashSet();
			injectQualifiers.add(new ConfigProperty_Shared_AnnotationLiteral("org.eclipse.microprofile.config.configproperty.unconfigureddvalue", "inputTopicName"));
			injectQualifiers.add(InjectLiteral.INSTANCE);
			injectionField = Reflections.findField(InContainerBoot.class, "inputTopicName");
			injectedReferenceType = Class.forName("java.lang.String", true, Thread.currentThread().getContextClassLoader());
			this.inputTopicNameProvider = new FixedValueSupplier(new CurrentInjectionPointProvider(this, inputTopicNameSupplier, injectedReferenceType, qualifiers, injectQualifiers, injectionField, -1));
			qualifiers = new HashSet();
			qualifiers.add(new ConfigProperty_Shared_AnnotationLiteral("org.eclipse.microprofile.config.configproperty.unconfigureddvalue", "kafkaPropertiesPath"));
			injectQualifiers = new HashSet();
			injectQualifiers.add(new ConfigProperty_Shared_AnnotationLiteral("org.eclipse.microprofile.config.configproperty.unconfigureddvalue", "kafkaPropertiesPath"));
			injectQualifiers.add(InjectLiteral.INSTANCE);
			injectionField = Reflections.findField(InContainerBoot.class, "kafkaPropertiesPath");
			injectedReferenceType = Class.forName("java.lang.String", true, Thread.currentThread().getContextClassLoader());
			this.kafkaPropertiesPathProvider = new FixedValueSupplier(new CurrentInjectionPointProvider(this, kafkaPropertiesPathSupplier, injectedReferenceType, qualifiers, injectQualifiers, injectionField, -1));
			qualifiers = new HashSet();
			qualifiers.add(new ConfigProperty_Shared_AnnotationLiteral("org.eclipse.microprofile.config.configproperty.unconfigureddvalue", "outputTopicName"));
			injectQualifiers = new HashSet();
			injectQualifiers.add(new ConfigProperty_Shared_AnnotationLiteral("org.eclipse.microprofile.config.configproperty.unconfigureddvalue", "outputTopicName"));
			injectQualifiers.add(InjectLiteral.INSTANCE);
			injectionField = Reflections.findField(InContainerBoot.class, "outputTopicName");
			injectedReferenceType = Class.forName("java.lang.String", true, Thread.currentThread().getContextClassLoader());
			this.outputTopicNameProvider = new FixedValueSupplier(new CurrentInjectionPointProvider(this, outputTopicNameSupplier, injectedReferenceType, qualifiers, injectQualifiers, injectionField, -1));
			// Only InContainerBoot and Object are listed, so a lookup by any other type will not
			// match this bean.
			HashSet beanTypes;
			beanTypes = new HashSet();
			beanTypes.add(Class.forName("org.jboss.pnc.logprocessor.eventduration.InContainerBoot", true, Thread.currentThread().getContextClassLoader()));
			beanTypes.add(Class.forName("java.lang.Object", true, Thread.currentThread().getContextClassLoader()));
			this.types = Collections.unmodifiableSet(beanTypes);
			// The proxy is created last because it takes this, after every other final field has
			// been assigned.
			this.proxy = new InContainerBoot_ClientProxy(this);
		} catch (Throwable undeclared$) {
			throw rethrow$(undeclared$);
		}
	}

	/**
	 * Builds a fresh instance and fills its fields in a fixed order: durationsTopicName,
	 * inputTopicName, kafkaPropertiesPath, outputTopicName. Each value is resolved under a child
	 * of the given creational context, so anything created while resolving it is tied to this
	 * instance. A RuntimeException stops creation at that field and is rewrapped with a message
	 * naming the field, so the fields after it stay unset. The fields are assigned directly, which
	 * requires them to be accessible from this package.
	 */
	public InContainerBoot create(CreationalContext context) {
		InContainerBoot instance;
		instance = new InContainerBoot();
		try {
			Object provider;
			provider = this.durationsTopicNameProvider.get();
			instance.durationsTopicName = (Optional)((InjectableReferenceProvider)provider).get(CreationalContextImpl.child((InjectableReferenceProvider)provider, context));
		} catch (RuntimeException e) {
			throw new RuntimeException("Error injecting java.util.Optional<java.lang.String> org.jboss.pnc.logprocessor.eventduration.InContainerBoot.durationsTopicName", e);
		}
		try {
			Object provider;
			provider = this.inputTopicNameProvider.get();
			instance.inputTopicName = (String)((InjectableReferenceProvider)provider).get(CreationalContextImpl.child((InjectableReferenceProvider)provider, context));
		} catch (RuntimeException e) {
			throw new RuntimeException("Error injecting java.lang.String org.jboss.pnc.logprocessor.eventduration.InContainerBoot.inputTopicName", e);
		}
		try {
			Object provider;
			provider = this.kafkaPropertiesPathProvider.get();
			instance.kafkaPropertiesPath = (String)((InjectableReferenceProvider)provider).get(CreationalContextImpl.child((InjectableReferenceProvider)provider, context));
		} catch (RuntimeException e) {
			throw new RuntimeException("Error injecting java.lang.String org.jboss.pnc.logprocessor.eventduration.InContainerBoot.kafkaPropertiesPath", e);
		}
		try {
			Object provider;
			provider = this.outputTopicNameProvider.get();
			instance.outputTopicName = (String)((InjectableReferenceProvider)provider).get(CreationalContextImpl.child((InjectableReferenceProvider)provider, context));
		} catch (RuntimeException e) {
			throw new RuntimeException("Error injecting java.lang.String org.jboss.pnc.logprocessor.eventduration.InContainerBoot.outputTopicName", e);
		}
		return instance;
	}

	public Set getTypes() {
		return this.types;
	}

	/**
	 * Application scope means the application context holds at most one instance, reached through
	 * the proxy returned by get(CreationalContext).
	 */
	public Class getScope() {
		return ApplicationScoped.class;
	}

	// Rethrows any throwable, checked or not, without declaring it
	private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
