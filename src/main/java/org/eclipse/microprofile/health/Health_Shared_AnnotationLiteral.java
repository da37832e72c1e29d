package org.eclipse.microprofile.health;

import javax.enterprise.util.AnnotationLiteral;

/**
 * Shared literal of the @Health qualifier, which has no members.
 */
public class Health_Shared_AnnotationLiteral extends AnnotationLiteral<Health> implements Health {
}
