/*
 * Builds Lifecycle instances for the container, filling each one's application field from the
 * supplied InContainerBoot provider. No scope or proxy is declared here. Every
 * get(CreationalContext) call creates a new instance and records it as a dependent of the caller's
 * creational context.
 */
package org.jboss.pnc.logprocessor.eventduration;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.CreationalContextImpl;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.spi.CreationalContext;

public class Lifecycle_Bean
  implements InjectableBean, Supplier
{
  private final Supplier injectProviderSupplier1;
  private final Set types;
  
  /**
   * Resolving under a child creational context links whatever the provider creates to this
   * instance. A RuntimeException is rewrapped with a message naming Lifecycle.application.
   */
  public Lifecycle create(CreationalContext context)
  {
    Lifecycle lifecycle = new Lifecycle();
    try
    {
      Object object;
      object = injectProviderSupplier1.get();
      
      lifecycle.application = ((InContainerBoot)((InjectableReferenceProvider)object).get(CreationalContextImpl.child((
        InjectableReferenceProvider)object, 
        context)));
    }
    catch (RuntimeException e)
    {
      throw new RuntimeException(
        "Error injecting org.jboss.pnc.logprocessor.eventduration.InContainerBoot org.jboss.pnc.logprocessor.eventduration.Lifecycle.application", 
        e);
    }
    return lifecycle;
  }
  
  public Object get()
  {
    return this;
  }
  
  public Set getTypes()
  {
    return types;
  }
  
  public Class getBeanClass()
  {
    return Lifecycle.class;
  }
  
  /**
   * The provider is stored as given and used only in create(). A Class.forName failure escapes
   * unwrapped through rethrow$.
   */
  public Lifecycle_Bean(Supplier injectProviderSupplier1)
  {
    try
    {
      this.injectProviderSupplier1 = injectProviderSupplier1;
      HashSet beanTypes = new HashSet();
      beanTypes.add(Class.forName(
        "org.jboss.pnc.logprocessor.eventduration.Lifecycle", 
        true, 
        Thread.currentThread().getContextClassLoader()));
      beanTypes.add(Class.forName(
        "java.lang.Object", 
        true, 
        Thread.currentThread().getContextClassLoader()));
      types = Collections.unmodifiableSet(beanTypes);
    }
    catch (Throwable undeclared$)
    {
      throw rethrow$(undeclared$);
    }
  }
  
  public String getIdentifier()
  {
    return "f3886c4871d03c790e0c20f4c66894f5d10ada0b";
  }
  
  /**
   * addDependencyToParent registers the new instance with the parent context, so the instance can
   * be destroyed together with that context.
   */
  public Lifecycle get(CreationalContext context)
  {
    Lifecycle lifecycle = create(context);
    CreationalContextImpl.addDependencyToParent(this, lifecycle, context);
    return lifecycle;
  }
  
  // Rethrows any throwable, checked or not, without declaring it
  private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T
  {
    throw (T) thrown;
  }
}
