// Stand-in for Realm Java (in-memory store), written for this project: the real library needs its native core.
package io.realm;

import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/** One class description of a {@link RealmSchema}: field names, types and attributes. */
public class RealmObjectSchema {
    private final String className;
    private final Map<String, Class<?>> fields = new LinkedHashMap<>();
    private final Map<String, Set<FieldAttribute>> attributes = new LinkedHashMap<>();

    RealmObjectSchema(String className) {
        this.className = className;
    }

    public RealmObjectSchema addField(String fieldName, Class<?> fieldType, FieldAttribute... attributes) {
        fields.put(fieldName, fieldType);
        this.attributes.put(fieldName, new HashSet<>(Arrays.asList(attributes)));
        return this;
    }

    public RealmObjectSchema setRequired(String fieldName, boolean required) {
        Set<FieldAttribute> set = attributes.get(fieldName);
        if (set == null) {
            throw new IllegalArgumentException("Field name doesn't exist on object '" + className + "': " + fieldName);
        }
        if (required) {
            set.add(FieldAttribute.REQUIRED);
        } else {
            set.remove(FieldAttribute.REQUIRED);
        }
        return this;
    }
}
