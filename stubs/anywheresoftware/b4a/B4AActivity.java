// Stand-in for the app runtime's B4AActivity: our own replacement, written from its callers.
package anywheresoftware.b4a;

public interface B4AActivity {
	void addMenuItem(B4AMenuItem item);
}
