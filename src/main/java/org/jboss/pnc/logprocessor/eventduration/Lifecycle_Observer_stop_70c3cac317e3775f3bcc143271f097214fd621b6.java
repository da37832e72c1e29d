/*
 * Calls Lifecycle.stop each time a ShutdownEvent is delivered. It follows the same steps as the
 * startup observer: a fresh creational context per notification, a Lifecycle obtained from the
 * declaring bean's provider, then release of the context and destruction of the instance once stop
 * returns.
 */
package org.jboss.pnc.logprocessor.eventduration;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableObserverMethod;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.runtime.ShutdownEvent;

import java.lang.reflect.Type;
import java.util.function.Supplier;

import javax.enterprise.context.spi.Contextual;
import javax.enterprise.inject.spi.EventContext;

public class Lifecycle_Observer_stop_70c3cac317e3775f3bcc143271f097214fd621b6
  implements InjectableObserverMethod
{
  private final Type observedType;
  private final Supplier declaringProviderSupplier;
  
  public void notify(EventContext context)
  {
    Object provider = declaringProviderSupplier.get();
    // A new root creational context, not a child of any other, is made for each notification.
    CreationalContextImpl creationalContext = new CreationalContextImpl((Contextual)provider);
    Lifecycle lifecycle = 
      (Lifecycle)((InjectableReferenceProvider)provider).get(creationalContext);
    ShutdownEvent event = (ShutdownEvent)context.getEvent();
    lifecycle.stop(event);
    // After the release, the instance is handed back to its own provider for destruction, using
    // the same creational context.
    creationalContext.release();
    ((InjectableBean)provider).destroy(lifecycle, creationalContext);
  }
  
  public Type getObservedType()
  {
    return observedType;
  }
  
  public Lifecycle_Observer_stop_70c3cac317e3775f3bcc143271f097214fd621b6(Supplier declaringProviderSupplier)
  {
    try
    {
      this.declaringProviderSupplier = declaringProviderSupplier;
      // The observed type is loaded through the thread context class loader. A failure escapes
      // unwrapped via rethrow$.
      observedType = 
        Class.forName(
        "io.quarkus.runtime.ShutdownEvent", 
        true, 
        Thread.currentThread().getContextClassLoader());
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
