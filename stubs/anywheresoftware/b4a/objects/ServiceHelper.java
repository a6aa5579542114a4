// Stand-in for the B4A runtime's ServiceHelper: this app has no starter service, so the activity
// goes on at once and posts its own WaitForLayout.
package anywheresoftware.b4a.objects;

import android.app.Activity;

import anywheresoftware.b4a.BA;

public class ServiceHelper {
	public static class StarterHelper {
		/** Returns true when the activity is to go on itself (no starter service to wait for). */
		public static boolean startFromActivity(Activity activity, BA processBA, Runnable waitForLayout, boolean b) {
			return true;
		}
	}
}
