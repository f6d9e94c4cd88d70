/*
 * Stand-in for the command-line options library that no registry serves: one named set of
 * options, and what the arguments gave for each of them after a check.
 */
package commandlineprocessing;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class OptionSet {

	/** One option of a set and the values that the last check found for it. */
	public static class OptionData {
		private final Options.Separator separator;
		private final Options.Multiplicity multiplicity;
		private final List<String> values = new ArrayList<String>();
		private int found;

		OptionData(Options.Separator separator, Options.Multiplicity multiplicity) {
			this.separator = separator;
			this.multiplicity = multiplicity;
		}

		public String getResultValue(int i) {
			return values.get(i);
		}
	}

	private final String name;
	private final int minData;
	private final int maxData;
	private final Map<String, OptionData> options = new LinkedHashMap<String, OptionData>();

	OptionSet(String name, int minData, int maxData) {
		this.name = name;
		this.minData = minData;
		this.maxData = maxData;
	}

	public String getSetName() {
		return name;
	}

	/** An option without a value. */
	public OptionSet addOption(String key, Options.Multiplicity multiplicity) {
		return addOption(key, null, multiplicity);
	}

	public OptionSet addOption(String key, Options.Separator separator) {
		return addOption(key, separator, Options.Multiplicity.ONCE);
	}

	public OptionSet addOption(String key, Options.Separator separator, Options.Multiplicity multiplicity) {
		options.put(key, new OptionData(separator, multiplicity));
		return this;
	}

	public boolean isSet(String key) {
		OptionData option = options.get(key);
		return option != null && option.found > 0;
	}

	public OptionData getOption(String key) {
		return options.get(key);
	}

	/** Reads the arguments into this set's options; returns what is wrong, or "" when nothing is. */
	String parse(String[] args) {
		StringBuilder errors = new StringBuilder();
		for (OptionData option : options.values()) {
			option.values.clear();
			option.found = 0;
		}
		int data = 0;
		for (int i = 0; i < args.length; i++) {
			OptionData option = args[i].startsWith("-") ? options.get(args[i].substring(1)) : null;
			if (option == null) {
				if (args[i].startsWith("-")) {
					errors.append("unknown option ").append(args[i]).append('\n');
				} else {
					// Data arguments are only counted here; the library's OptionSet also keeps
					// them for getData, which this stub lacks.
					data++;
				}
				continue;
			}
			option.found++;
			if (option.separator != null) {
				if (i + 1 < args.length) {
					option.values.add(args[++i]);
				} else {
					errors.append("option ").append(args[i]).append(" needs a value\n");
				}
			}
		}
		for (Map.Entry<String, OptionData> e : options.entrySet()) {
			int n = e.getValue().found;
			Options.Multiplicity m = e.getValue().multiplicity;
			boolean needed = m == Options.Multiplicity.ONCE || m == Options.Multiplicity.ONCE_OR_MORE;
			boolean single = m == Options.Multiplicity.ONCE || m == Options.Multiplicity.ZERO_OR_ONE;
			if (needed && n == 0) {
				errors.append("option -").append(e.getKey()).append(" is missing\n");
			} else if (single && n > 1) {
				errors.append("option -").append(e.getKey()).append(" is given more than once\n");
			}
		}
		if (data < minData || data > maxData) {
			errors.append(data).append(" data arguments, expected ").append(minData).append(" to ").append(maxData).append('\n');
		}
		return errors.toString();
	}
}
