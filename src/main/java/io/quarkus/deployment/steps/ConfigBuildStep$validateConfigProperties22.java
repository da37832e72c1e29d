/*
 * Checks configuration properties at startup. It builds a map from three property names to sets of
 * type names and passes that map to ConfigRecorder.validateConfigProperties. Nothing is read from
 * or stored in the startup context.
 */
package io.quarkus.deployment.steps;

public class ConfigBuildStep$validateConfigProperties22 implements io.quarkus.runtime.StartupTask {

    @Override
    public void deploy(io.quarkus.runtime.StartupContext context) {
        // Nine slots: the recorder at 0, three sets with their aliases at 1 to 6, and the map at 7
        // with its alias at 8.
        deploy_0(context, new Object[9]);
    }

    public void deploy_0(io.quarkus.runtime.StartupContext context, Object[] parameters) {
        java.util.Collection hashSet;
        java.util.Collection hashSet2;
        java.util.Collection hashSet3;
        // Record init code: io.quarkus.deployment.steps.ConfigBuildStep#validateConfigProperties22
        parameters[7] = new java.util.HashMap();
        // Each property gets its own HashSet, so a change to one property's set leaves the other
        // two alone. Each set holds the single entry java.lang.String.
        parameters[1] = new java.util.HashSet();
        hashSet3 = (java.util.Collection) parameters[1];
        hashSet3.add("java.lang.String");
        parameters[2] = hashSet3;
        parameters[3] = new java.util.HashSet();
        hashSet2 = (java.util.Collection) parameters[3];
        hashSet2.add("java.lang.String");
        parameters[4] = hashSet2;
        parameters[5] = new java.util.HashSet();
        hashSet = (java.util.Collection) parameters[5];
        hashSet.add("java.lang.String");
        parameters[6] = hashSet;
        java.util.Map hashMap = (java.util.Map) parameters[7];
        // The map ends with three keys. Putting an existing key again would replace its earlier
        // set.
        hashMap.put("outputTopicName", parameters[2]);
        hashMap.put("kafkaPropertiesPath", parameters[4]);
        hashMap.put("inputTopicName", parameters[6]);
        parameters[8] = hashMap;
        parameters[0] = new io.quarkus.arc.runtime.ConfigRecorder();
        ((io.quarkus.arc.runtime.ConfigRecorder) parameters[0]).validateConfigProperties((java.util.Map) parameters[8]);
    }
}
