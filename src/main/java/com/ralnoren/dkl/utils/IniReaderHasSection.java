package com.ralnoren.dkl.utils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * Reads an ini file with [section] headers and key=value lines (UTF-8; lines starting with ; or #
 * are comments). Keys before the first header belong to the section "".
 */
public class IniReaderHasSection {
    private final Map<String, Map<String, String>> sections = new HashMap<>();

    public IniReaderHasSection(File file) throws IOException {
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8))) {
            Map<String, String> section = new HashMap<>();
            sections.put("", section);
            String line;
            while ((line = reader.readLine()) != null) {
                line = line.trim();
                if (line.startsWith("[") && line.endsWith("]")) {
                    section = new HashMap<>();
                    sections.put(line.substring(1, line.length() - 1).trim(), section);
                } else if (line.contains("=") && !line.startsWith(";") && !line.startsWith("#")) {
                    int split = line.indexOf('=');
                    section.put(line.substring(0, split).trim(), line.substring(split + 1).trim());
                }
            }
        }
    }

    /**
     * The value, or null when the section or key is missing.
     */
    public String getValue(String section, String key) {
        Map<String, String> values = sections.get(section);
        return values == null ? null : values.get(key);
    }
}
