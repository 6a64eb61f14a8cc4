// A stand-in for the Bukkit server API, not the real one: only what the plug-ins and their server call.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {
	private final Map<String, Object> values;
	private final Map<String, Object> defaults = new LinkedHashMap<String, Object>();
	private final Options options = new Options();

	private FileConfiguration(Map<String, Object> values) {
		this.values = values;
	}

	public static FileConfiguration load(File file) {
		Map<String, Object> values = null;
		if(file.exists()) {
			try(Reader in = new FileReader(file)) {
				values = new Yaml().load(in);
			} catch(IOException e) {
				System.out.println("Could not load " + file + ": " + e);
			}
		}
		return new FileConfiguration(values == null ? new LinkedHashMap<String, Object>() : values);
	}

	public Options options() {
		return options;
	}

	public void addDefault(String path, Object value) {
		defaults.put(path, value);
	}

	// A dotted path walks down the sections.
	@SuppressWarnings("unchecked")
	public Object get(String path) {
		// Defaults from addDefault are never read here, so a missing key gives null; Bukkit's get
		// falls back to the default set for that path.
		Object value = values;
		for(String key : path.split("\\.")) {
			value = value instanceof Map ? ((Map<String, Object>)value).get(key) : null;
		}
		return value;
	}

	// The defaults are written out only when copyDefaults is on.
	@SuppressWarnings("unchecked")
	public void save(File file) throws IOException {
		if(options.copyDefaults) {
			for(Map.Entry<String, Object> entry : defaults.entrySet()) {
				String[] keys = entry.getKey().split("\\.");
				Map<String, Object> section = values;
				for(int i = 0; i < keys.length - 1; i++) {
					section = (Map<String, Object>)section.computeIfAbsent(keys[i], key -> new LinkedHashMap<String, Object>());
				}
				section.putIfAbsent(keys[keys.length - 1], entry.getValue());
			}
		}
		file.getParentFile().mkdirs();
		DumperOptions style = new DumperOptions();
		style.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		try(Writer out = new FileWriter(file)) {
			new Yaml(style).dump(values, out);
		}
	}

	public class Options {
		private boolean copyDefaults;

		public Options copyDefaults(boolean value) {
			copyDefaults = value;
			return this;
		}
	}
}
