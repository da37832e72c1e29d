package org.eclipse.microprofile.config.inject;

import javax.enterprise.util.AnnotationLiteral;

/**
 * Shared literal of @ConfigProperty, one instance for each injection point that names a config
 * property; the members are given in alphabetical order.
 */
public class ConfigProperty_Shared_AnnotationLiteral extends AnnotationLiteral<ConfigProperty> implements ConfigProperty {
	private final String defaultValue;
	private final String name;

	public ConfigProperty_Shared_AnnotationLiteral(String defaultValue, String name) {
		this.defaultValue = defaultValue;
		this.name = name;
	}

	public String defaultValue() {
		return this.defaultValue;
	}

	public String name() {
		return this.name;
	}
}
