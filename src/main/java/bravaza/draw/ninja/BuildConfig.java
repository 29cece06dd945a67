package bravaza.draw.ninja;

/**
 * BuildConfig.
 */
public final class BuildConfig {

	/**
	 * <code>true</code> if debugging, <code>false</code> otherwise.
	 */
	public static final boolean	DEBUG	= true;
}
