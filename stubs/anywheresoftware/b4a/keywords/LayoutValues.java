// Stand-in for the app runtime's LayoutValues: our own replacement, written from its callers.
// The screen's size in pixels and its scale.
package anywheresoftware.b4a.keywords;

public class LayoutValues {
	public int Width, Height;
	public float Scale;
}
