/*
 * Stands in for InContainerBoot wherever the bean is injected. Each overridden method looks up the
 * current contextual instance and forwards the call to it, so a holder of the proxy always reaches
 * the instance that the active context owns.
 */
package org.jboss.pnc.logprocessor.eventduration;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.CreationalContextImpl;

import java.io.IOException;

import javax.enterprise.context.ContextNotActiveException;
import javax.enterprise.context.spi.CreationalContext;

import org.apache.kafka.streams.KafkaStreams;

public class InContainerBoot_ClientProxy
  extends InContainerBoot
  implements ClientProxy
{
  private final InContainerBoot_Bean bean;
  
  public KafkaStreams.State getStreamState()
  {
    // bean is null only while the superclass constructor runs, before this field has been
    // assigned. Calls made at that point fall back to the inherited method.
    if (bean != null) {
      return arc$delegate().getStreamState();
    }
    return super.getStreamState();
  }
  
  public InjectableBean arc_bean()
  {
    return bean;
  }
  
  public Object arc_contextualInstance()
  {
    return arc$delegate();
  }
  
  public String toString()
  {
    if (bean != null) {
      return arc$delegate().toString();
    }
    return super.toString();
  }
  
  /**
   * Looks the instance up again on every call instead of caching it. If the context holds no
   * instance yet, it creates one with a new creational context. If no context is active for the
   * bean's scope, it throws ContextNotActiveException naming the scope.
   */
  private InContainerBoot arc$delegate()
  {
    InContainerBoot_Bean currentBean = bean;
    ArcContainer container = Arc.container();
    Class scope = currentBean.getScope();
    
    InjectableContext context = container.getActiveContext(scope);
    if (context != null)
    {
      Object instance = context.get(currentBean);
      if (instance == null)
      {
        CreationalContext creationalContext = new CreationalContextImpl(currentBean);
        instance = context.get(currentBean, creationalContext);
      }
      return (InContainerBoot)instance;
    }
    String scopeName = scope.toString();
    throw new ContextNotActiveException(scopeName);
  }
  
  public void init() throws IOException
  {
    if (bean != null)
    {
      arc$delegate().init();
      return;
    }
    super.init();
  }
  
  public void destroy()
  {
    if (bean != null)
    {
      arc$delegate().destroy();
      return;
    }
    super.destroy();
  }
  
  public InContainerBoot_ClientProxy(InContainerBoot_Bean bean)
  {
    this.bean = bean;
  }
}
