// Stand-in for FML 1.12.2's net.minecraftforge.fml.common.discovery.ASMDataTable (plain replacement, see README).
package net.minecraftforge.fml.common.discovery;

import java.util.*;

/**
 * Annotations found in the class files of the scanned classpath folders (built by the stand-in
 * Loader with ClassFileScanner, without loading the classes).
 */
public class ASMDataTable {
    /** One annotation use: on a class (object name = class name), a field or a method (object name = its plain name). */
    public static final class ASMData {
        private final String annotationName;
        private final String className;
        private final String objectName;
        private final Map<String, Object> annotationInfo;

        public ASMData(String annotationName, String className, String objectName, Map<String, Object> annotationInfo) {
            this.annotationName = annotationName;
            this.className = className;
            this.objectName = objectName;
            this.annotationInfo = annotationInfo;
        }

        public String getAnnotationName() { return annotationName; }

        public String getClassName() { return className; }

        public String getObjectName() { return objectName; }

        /**
         * Attribute values as written in the class file (defaults are not filled in): constants as
         * boxed values, enum constants as their name String, classes as their dotted name String,
         * arrays as List, nested annotations as Map.
         */
        public Map<String, Object> getAnnotationInfo() { return annotationInfo; }

        @Override
        public String toString() { return "@" + annotationName + " on " + className + (objectName.equals(className) ? "" : "." + objectName) + " " + annotationInfo; }
    }

    private final Map<String, Set<ASMData>> byAnnotation = new HashMap<>();

    public void addASMData(ASMData data) {
        byAnnotation.computeIfAbsent(data.getAnnotationName(), k -> new LinkedHashSet<>()).add(data);
    }

    /** Every use of the annotation with that (dotted, nested classes with '$') name; empty when none. */
    public Set<ASMData> getAll(String annotationClassName) {
        Set<ASMData> set = byAnnotation.get(annotationClassName.replace('/', '.'));
        return set == null ? Collections.<ASMData>emptySet() : Collections.unmodifiableSet(set);
    }
}
