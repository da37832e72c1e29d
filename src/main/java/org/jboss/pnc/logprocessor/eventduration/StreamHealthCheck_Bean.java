/*
 * Describes StreamHealthCheck to the container as an application-scoped bean that serves as both a
 * readiness check and a liveness check. The constructor fixes the bean's types and qualifiers and
 * builds one client proxy. get(CreationalContext) hands out that proxy, while create() makes the
 * real instance and injects an InContainerBoot reference from the supplied provider.
 */
package org.jboss.pnc.logprocessor.eventduration;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.Reflections;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.ApplicationScoped;
import javax.enterprise.context.spi.CreationalContext;
import javax.enterprise.inject.Any;

import org.eclipse.microprofile.health.Liveness_Shared_AnnotationLiteral;
import org.eclipse.microprofile.health.Readiness_Shared_AnnotationLiteral;

public class StreamHealthCheck_Bean
  implements InjectableBean, Supplier
{
  private final Set types;
  private final Supplier inContainerBootProvider;
  private final Set qualifiers;
  private final StreamHealthCheck_ClientProxy proxy;
  
  public StreamHealthCheck_Bean(Supplier inContainerBootProvider)
  {
    try
    {
      this.inContainerBootProvider = inContainerBootProvider;
      // HealthCheck is listed among the types and combined with the Readiness and Liveness
      // qualifiers below, so a lookup for either kind of health check can find this bean.
      HashSet beanTypes = new HashSet();
      beanTypes.add(Class.forName(
        "org.jboss.pnc.logprocessor.eventduration.StreamHealthCheck", 
        true, 
        Thread.currentThread().getContextClassLoader()));
      beanTypes.add(Class.forName(
        "org.eclipse.microprofile.health.HealthCheck", 
        true, 
        Thread.currentThread().getContextClassLoader()));
      beanTypes.add(Class.forName(
        "java.lang.Object", 
        true, 
        Thread.currentThread().getContextClassLoader()));
      types = Collections.unmodifiableSet(beanTypes);
      HashSet beanQualifiers = new HashSet();
      beanQualifiers.add(new Readiness_Shared_AnnotationLiteral());
      beanQualifiers.add(new Liveness_Shared_AnnotationLiteral());
      // Any lets lookups that do not filter by a specific qualifier still match this bean.
      beanQualifiers.add(Any.Literal.INSTANCE);
      
      qualifiers = Collections.unmodifiableSet(beanQualifiers);
      // The proxy is built last because it takes this, after the types and qualifiers have been
      // fixed.
      proxy = new StreamHealthCheck_ClientProxy(this);
    }
    catch (Throwable undeclared$)
    {
      throw rethrow$(undeclared$);
    }
  }
  
  public Class getBeanClass()
  {
    return StreamHealthCheck.class;
  }
  
  public Class getScope()
  {
    return ApplicationScoped.class;
  }
  
  public String getIdentifier()
  {
    return "3b58b02e8623683bf79d49bdb57852c71dac909f";
  }
  
  /**
   * The context argument is not used; every call returns the one proxy built in the constructor.
   */
  public StreamHealthCheck get(CreationalContext context)
  {
    return proxy;
  }
  
  public Set getTypes()
  {
    return types;
  }
  
  public Set getQualifiers()
  {
    return qualifiers;
  }
  
  public Object get()
  {
    return this;
  }
  
  /**
   * The field is written reflectively by class and name, not by direct assignment. Resolving under
   * a child of the given creational context ties whatever the provider creates to this instance. A
   * RuntimeException from resolving or writing the value is rewrapped with a message naming
   * StreamHealthCheck.inContainerBoot.
   */
  public StreamHealthCheck create(CreationalContext context)
  {
    StreamHealthCheck check = new StreamHealthCheck();
    try
    {
      Object provider;
      provider = inContainerBootProvider.get();
      
      Reflections.writeField(StreamHealthCheck.class, "inContainerBoot", check, 
        ((InjectableReferenceProvider)provider).get(CreationalContextImpl.child((
        InjectableReferenceProvider)provider, 
        context)));
    }
    catch (RuntimeException e)
    {
      throw new RuntimeException(
        "Error injecting org.jboss.pnc.logprocessor.eventduration.InContainerBoot org.jboss.pnc.logprocessor.eventduration.StreamHealthCheck.inContainerBoot", 
        e);
    }
    return check;
  }
  
  // Rethrows any throwable, checked or not, without declaring it
  private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T
  {
    throw (T) thrown;
  }
}
