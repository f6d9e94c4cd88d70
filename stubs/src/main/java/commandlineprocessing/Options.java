/*
 * Stand-in for the command-line options library that no registry serves: a small working
 * replacement. Named option sets are checked against the arguments; an option is "-name", with
 * Separator.BLANK its value is the next argument, and arguments that belong to no option are data,
 * whose count must lie within the bounds given to the constructor.
 */
package commandlineprocessing;

import java.util.LinkedHashMap;
import java.util.Map;

public class Options {

	public enum Multiplicity { ONCE, ONCE_OR_MORE, ZERO_OR_ONE, ZERO_OR_MORE }

	/**
	 * Only BLANK exists here; the library also offers other separators, such as COLON and EQUALS.
	 */
	public enum Separator { BLANK }

	static final String DEFAULT_SET = "default";

	private final String[] args;
	private final int minData;
	private final int maxData;
	private final Map<String, OptionSet> sets = new LinkedHashMap<String, OptionSet>();
	private String checkErrors = "";

	public Options(String[] args, int minData, int maxData) {
		this.args = args;
		this.minData = minData;
		this.maxData = maxData;
	}

	public Options(String[] args) {
		this(args, 0, 0);
	}

	public OptionSet addSet(String name) {
		OptionSet set = new OptionSet(name, minData, maxData);
		sets.put(name, set);
		return set;
	}

	public OptionSet getSet(String name) {
		return sets.get(name);
	}

	/** The set that is used when no set is named. */
	public OptionSet getSet() {
		if (!sets.containsKey(DEFAULT_SET)) {
			addSet(DEFAULT_SET);
		}
		return getSet(DEFAULT_SET);
	}

	public boolean check() {
		return check(DEFAULT_SET);
	}

	public boolean check(String name) {
		OptionSet set = name.equals(DEFAULT_SET) ? getSet() : getSet(name);
		if (set == null) {
			throw new IllegalArgumentException("unknown option set: " + name);
		}
		checkErrors = set.parse(args);
		return checkErrors.length() == 0;
	}

	/** The first set, in the order they were added, that the arguments satisfy; null if none does. */
	public OptionSet getMatchingSet() {
		StringBuilder errors = new StringBuilder();
		for (OptionSet set : sets.values()) {
			String e = set.parse(args);
			if (e.length() == 0) {
				checkErrors = "";
				return set;
			}
			errors.append("set ").append(set.getSetName()).append(":\n").append(e);
		}
		checkErrors = errors.toString();
		return null;
	}

	public String getCheckErrors() {
		return checkErrors;
	}
}
