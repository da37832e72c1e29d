/*
 * Calls Lifecycle.start each time a StartupEvent is delivered. notify obtains a Lifecycle from the
 * declaring bean's provider under a new, standalone creational context and passes it the event. It
 * then releases that context and destroys the instance, so each notification works on its own
 * short-lived instance.
 */
package org.jboss.pnc.logprocessor.eventduration;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableObserverMethod;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.runtime.StartupEvent;

import java.lang.reflect.Type;
import java.util.function.Supplier;

import javax.enterprise.context.spi.Contextual;
import javax.enterprise.inject.spi.EventContext;

public class Lifecycle_Observer_start_09e6c17011ef77dec3e1dd9987380b3d946e3db6
  implements InjectableObserverMethod
{
  private final Type observedType;
  private final Supplier declaringProviderSupplier;
  
  public Type getObservedType()
  {
    return observedType;
  }
  
  public Lifecycle_Observer_start_09e6c17011ef77dec3e1dd9987380b3d946e3db6(Supplier declaringProviderSupplier)
  {
    try
    {
      this.declaringProviderSupplier = declaringProviderSupplier;
      // The observed type is loaded through the thread context class loader. A failure escapes
      // unwrapped via rethrow$.
      observedType = 
        Class.forName(
        "io.quarkus.runtime.StartupEvent", 
        true, 
        Thread.currentThread().getContextClassLoader());
    }
    catch (Throwable undeclared$)
    {
      throw rethrow$(undeclared$);
    }
  }
  
  public void notify(EventContext context)
  {
    // Any throwable from these steps, checked ones included, is passed on unchanged through
    // rethrow$, even though notify declares none.
    try
    {
      Object provider = declaringProviderSupplier.get();
      CreationalContextImpl creationalContext = new CreationalContextImpl((Contextual)provider);
      Lifecycle lifecycle = 
        (Lifecycle)((InjectableReferenceProvider)provider).get(creationalContext);
      StartupEvent event = (StartupEvent)context.getEvent();
      lifecycle.start(event);
      // The context is released first, and then the instance is destroyed with the same creational
      // context that created it.
      creationalContext.release();
      ((InjectableBean)provider).destroy(lifecycle, creationalContext);
    }
    catch (Throwable undeclared$)
    {
      throw rethrow$(undeclared$);
    }
  }
  
  public Class getBeanClass()
  {
    return Lifecycle.class;
  }
  
  // Rethrows any throwable, checked or not, without declaring it
  private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T
  {
    throw (T) thrown;
  }
}
