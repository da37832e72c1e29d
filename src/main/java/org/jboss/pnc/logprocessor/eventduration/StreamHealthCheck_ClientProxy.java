/*
 * Forwards calls on a StreamHealthCheck reference to the contextual instance held in the bean's
 * active scope, so holders of this proxy get whichever instance that scope currently holds. Each
 * call to call() or toString() resolves the instance anew through arc$delegate. That method asks
 * the ArC container for the scope's active context and creates the instance there on first use.
 * With no bean attached, the methods fall back to the superclass's own behaviour.
 */
package org.jboss.pnc.logprocessor.eventduration;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.impl.CreationalContextImpl;

import javax.enterprise.context.ContextNotActiveException;
import javax.enterprise.context.spi.Context;

import org.eclipse.microprofile.health.HealthCheckResponse;

public class StreamHealthCheck_ClientProxy extends StreamHealthCheck implements ClientProxy {

    /**
     * When null, call and toString run the superclass code instead of delegating.
     */
    private final StreamHealthCheck_Bean bean;

    public StreamHealthCheck_ClientProxy(StreamHealthCheck_Bean bean) {
        this.bean = bean;
    }


    /*
     * Looks up the contextual instance in the bean's active scope, creating it if it does not exist yet.
     */
    private StreamHealthCheck arc$delegate() {
        StreamHealthCheck result;
        ArcContainer _container = Arc.container();
        InjectableBean<StreamHealthCheck> _bean = bean;
        Class<? extends java.lang.annotation.Annotation> _scope = _bean.getScope();
        Context _context = _container.getActiveContext(_scope);
        if (_context != null) {
            result = _context.get(_bean);
            // A null result means no instance exists yet in this context, so one is created with a
            // fresh creational context.
            if (result == null) {
                CreationalContextImpl<StreamHealthCheck> _creationalContext = new CreationalContextImpl<>(_bean);
                result = _context.get(_bean, _creationalContext);
            }
        } else {
            // Any delegating call outside an active scope fails here instead of returning null.
            throw new ContextNotActiveException(_scope.toString());
        }
        return result;
    }

    @Override
    public HealthCheckResponse call() {
        HealthCheckResponse result;
        if (bean != null) {
            StreamHealthCheck target = arc$delegate();
            result = target.call();
        } else {
            result = super.call();
        }
        return result;

    }

    @Override
    public Object arc_contextualInstance() {
        return arc$delegate();
    }


    @Override
    public String toString() {
        String result;
        if (bean != null) {
            StreamHealthCheck target = arc$delegate();
            result = target.toString();
        } else {
            result = super.toString();
        }
        return result;
    }


    @Override
    public InjectableBean arc_bean() {
        return bean;
    }

}
