// Stand-in for the B4A runtime's LayoutValues: the layout variant handed to a designer script
// (the scripts here read nothing of it).
package anywheresoftware.b4a.keywords;

public class LayoutValues {
}
