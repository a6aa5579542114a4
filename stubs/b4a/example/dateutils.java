// Stand-in for the DateUtils library module: main only runs its process globals, and nothing of it
// is used here, so it holds none.
package b4a.example;

public class dateutils {
	public static String _process_globals() {
		return "";
	}
}
