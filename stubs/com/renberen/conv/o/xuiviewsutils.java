// Stand-in for the XUI Views utils library module: main only runs its process globals, and nothing
// of it is used here, so it holds none.
package com.renberen.conv.o;

public class xuiviewsutils {
	public static String _process_globals() {
		return "";
	}
}
