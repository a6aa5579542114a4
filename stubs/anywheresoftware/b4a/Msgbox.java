// Stand-in for the B4A runtime's Msgbox: this app shows no message boxes, so there are none to dismiss.
package anywheresoftware.b4a;

public class Msgbox {
	public static boolean isDismissing;

	public static void dismiss(boolean onlyMsgbox) {
	}
}
