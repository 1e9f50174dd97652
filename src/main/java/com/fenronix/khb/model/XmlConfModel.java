/*
 * Collects changed description fields and renders them as one self-closing confDesc element.
 */
package com.fenronix.khb.model;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 会议描述修改信令: the changed fields of the conference description, queued until sent as one
 * modification.
 */
public class XmlConfModel {
    /**
     * The LinkedHashMap keeps attributes in first-put order. Putting an existing key again
     * replaces its value but keeps its place.
     */
    private final Map<String, String> fields = new LinkedHashMap<>();

    public void put(String key, String value) {
        fields.put(key, value);
    }

    public boolean isEmpty() {
        return fields.isEmpty();
    }

    public void clear() {
        fields.clear();
    }

    public String toXml() {
        StringBuilder sb = new StringBuilder("<confDesc");
        for (Map.Entry<String, String> e : fields.entrySet()) {
            // For example, put("lockConf","1") then put("layout","1,4") gives <confDesc
            // lockConf="1" layout="1,4"/>.
            sb.append(' ').append(e.getKey()).append("=\"").append(e.getValue()).append('"');
        }
        // An empty model still renders, as <confDesc/>.
        return sb.append("/>").toString();
    }
}
