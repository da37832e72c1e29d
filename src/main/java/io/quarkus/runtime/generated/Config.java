/*
 * Holds the application's configuration in static state that later steps read. ensureInitialized
 * builds and registers a SmallRyeConfig only if none is held yet. createRunTimeConfig always
 * builds a fresh one and fills four config roots from it. fill walks a root's declared fields by
 * reflection and derives each property name from the field's @ConfigItem and the enclosing prefix.
 * It recurses into nested groups, hands map fields to fillMap and hands leaf values to convert,
 * which turns the raw string into the field's declared type.
 */
package io.quarkus.runtime.generated;

import io.quarkus.runtime.ThreadPoolConfig;
import io.quarkus.runtime.annotations.ConfigGroup;
import io.quarkus.runtime.annotations.ConfigItem;
import io.quarkus.runtime.configuration.ConfigUtils;
import io.quarkus.runtime.configuration.HyphenateEnumConverter;
import io.quarkus.runtime.configuration.QuarkusConfigFactory;
import io.quarkus.runtime.logging.LogConfig;
import io.quarkus.vertx.core.runtime.config.VertxConfiguration;
import io.quarkus.vertx.http.runtime.HttpConfiguration;
import io.smallrye.config.Converters;
import io.smallrye.config.SmallRyeConfig;

import java.lang.invoke.MethodType;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Optional;
import java.util.OptionalInt;

import org.eclipse.microprofile.config.spi.ConfigProviderResolver;
import org.eclipse.microprofile.config.spi.Converter;

/**
 * The application's configuration: the MicroProfile config read from application.properties,
 * system properties and the environment, and the run-time config roots filled from it. An item
 * that is not configured takes the default of its @ConfigItem.
 */
public class Config {
	/**
	 * Each root stays null until createRunTimeConfig assigns it. The fields are volatile, so
	 * another thread that reads a root afterwards sees the filled object.
	 */
	public static volatile LogConfig LogConfig_2;
	public static volatile ThreadPoolConfig ThreadPoolConfig_2;
	public static volatile VertxConfiguration VertxConfiguration_2;
	public static volatile HttpConfiguration HttpConfiguration_2;

	/**
	 * register sets this field. ensureInitialized only checks it for null.
	 */
	private static volatile SmallRyeConfig config;

	/**
	 * Sets up the config for the static-init steps, once.
	 */
	public static void ensureInitialized() {
		if (config == null) {
			register();
		}
	}

	/**
	 * Reads the config again, so that run-time values are seen, and fills the four roots.
	 */
	public static void createRunTimeConfig() {
		try {
			// Roots are assigned one by one. If a later fill throws, the roots already assigned
			// keep their new values.
			SmallRyeConfig config = register();
			LogConfig_2 = fill(new LogConfig(), "quarkus.log", config);
			ThreadPoolConfig_2 = fill(new ThreadPoolConfig(), "quarkus.thread-pool", config);
			VertxConfiguration_2 = fill(new VertxConfiguration(), "quarkus.vertx", config);
			HttpConfiguration_2 = fill(new HttpConfiguration(), "quarkus.http", config);
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException("Failed to read the run-time config", e);
		}
	}

	private static SmallRyeConfig register() {
		SmallRyeConfig built = ConfigUtils.configBuilder(true).build();
		QuarkusConfigFactory.setConfig(built);
		ConfigProviderResolver resolver = ConfigProviderResolver.instance();
		ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
		// The resolver hands out the factory's config unless an earlier one is registered.
		org.eclipse.microprofile.config.Config current = resolver.getConfig(classLoader);
		// Compared by identity: if the resolver already returns this exact object, nothing
		// changes. Otherwise the old config is released and the new one is registered for the
		// context class loader.
		if (current != built) {
			resolver.releaseConfig(current);
			resolver.registerConfig(built, classLoader);
		}
		config = built;
		return built;
	}

	/**
	 * For example, field maxThreads under prefix quarkus.thread-pool with a hyphenated name gives
	 * quarkus.thread-pool.max-threads.
	 */
	private static <T> T fill(T group, String prefix, SmallRyeConfig config) throws ReflectiveOperationException {
		for (Field field : group.getClass().getDeclaredFields()) {
			// Static fields are skipped, so constants in a root are never written.
			if (Modifier.isStatic(field.getModifiers())) {
				continue;
			}
			ConfigItem item = field.getAnnotation(ConfigItem.class);
			// A field with no @ConfigItem is named as if it had the hyphenated default.
			String name = item == null ? ConfigItem.HYPHENATED_ELEMENT_NAME : item.name();
			if (name.equals(ConfigItem.HYPHENATED_ELEMENT_NAME)) {
				name = prefix + "." + hyphenate(field.getName());
			} else if (name.equals(ConfigItem.ELEMENT_NAME)) {
				name = prefix + "." + field.getName();
			} else if (name.equals(ConfigItem.PARENT)) {
				// PARENT gives the field the group's own prefix, with no segment added.
				name = prefix;
			} else {
				name = prefix + "." + name;
			}
			field.setAccessible(true);
			if (field.getType().isAnnotationPresent(ConfigGroup.class)) {
				// The nested group type needs a public no-arg constructor, and its fields are
				// named under this field's full name.
				field.set(group, fill(field.getType().getConstructor().newInstance(), name, config));
			} else if (field.getType() == Map.class) {
				field.set(group, fillMap(field.getGenericType(), name, config));
			} else {
				String defaultValue = item == null ? ConfigItem.NO_DEFAULT : item.defaultValue();
				String value = config.getOptionalValue(name, String.class)
						.orElse(defaultValue.equals(ConfigItem.NO_DEFAULT) ? null : defaultValue);
				field.set(group, convert(field.getGenericType(), value, config));
			}
		}
		return group;
	}

	/**
	 * A map of groups takes one entry for each key configured below its name, such as
	 * quarkus.log.category."org.apache.kafka".level; a quoted key may hold dots.
	 */
	private static Map<String, Object> fillMap(Type type, String prefix, SmallRyeConfig config)
			throws ReflectiveOperationException {
		// The map's value type is its second type argument, which must be a group class with a
		// public no-arg constructor.
		Class<?> groupType = (Class<?>) ((ParameterizedType) type).getActualTypeArguments()[1];
		Map<String, Object> map = new HashMap<>();
		for (String property : config.getPropertyNames()) {
			if (property.startsWith(prefix + ".")) {
				String rest = property.substring(prefix.length() + 1);
				// For example, with rest "org.apache.kafka".level (key in quotes), the closing
				// quote is at index 17, so end is 18 and the key keeps its quotes. With rest
				// console.enable, end is 7 and the key is console. If there is no dot, or the
				// quote is never closed, end is not positive and the whole rest is the key.
				int end = rest.startsWith("\"") ? rest.indexOf('"', 1) + 1 : rest.indexOf('.');
				String key = end > 0 ? rest.substring(0, end) : rest;
				// The map key drops the quotes, but the sub-prefix keeps them so it matches the
				// property names. A key with several properties is filled again and replaced for
				// each one.
				map.put(key.replace("\"", ""), fill(groupType.getConstructor().newInstance(), prefix + "." + key, config));
			}
		}
		return map;
	}

	@SuppressWarnings({ "unchecked", "rawtypes" })
	private static Object convert(Type type, String value, SmallRyeConfig config) {
		// A parameterized type is reduced to its raw class, so Optional<Integer> is handled as
		// Optional.
		Class<?> raw = (Class<?>) (type instanceof ParameterizedType ? ((ParameterizedType) type).getRawType() : type);
		boolean empty = value == null || value.isEmpty();
		if (raw == Optional.class) {
			// Both null and "" give Optional.empty(); otherwise the inner type is converted, so
			// "8" for Optional<Integer> becomes Optional.of(8).
			return empty ? Optional.empty() : Optional.of(convert(argument(type), value, config));
		} else if (raw == OptionalInt.class) {
			// The value is trimmed before parsing; a non-numeric value throws
			// NumberFormatException.
			return empty ? OptionalInt.empty() : OptionalInt.of(Integer.parseInt(value.trim()));
		} else if (raw.isPrimitive()) {
			// The primitive is boxed through MethodType to pick the converter. An empty value is
			// converted from "0", so an unset int field gets 0.
			return config.getConverter(MethodType.methodType(raw).wrap().returnType()).convert(empty ? "0" : value);
		} else if (empty) {
			// An empty value for any other type gives an empty ArrayList for List and null for
			// everything else.
			return raw == java.util.List.class ? new ArrayList<>() : null;
		}
		Converter converter;
		if (raw == java.util.List.class) {
			converter = Converters.newCollectionConverter(converter((Class<?>) argument(type), config), ArrayList::new);
		} else {
			converter = converter(raw, config);
		}
		return converter.convert(value);
	}

	@SuppressWarnings({ "unchecked", "rawtypes" })
	private static Converter<?> converter(Class<?> type, SmallRyeConfig config) {
		// Enum types get HyphenateEnumConverter; every other type gets the converter registered in
		// the config.
		return type.isEnum() ? new HyphenateEnumConverter(type) : config.getConverter(type);
	}

	private static Type argument(Type type) {
		// The caller must pass a ParameterizedType; a raw Optional or List would fail this cast.
		return ((ParameterizedType) type).getActualTypeArguments()[0];
	}

	private static String hyphenate(String name) {
		return name.replaceAll("([a-z0-9])([A-Z])", "$1-$2").toLowerCase();
	}
}
