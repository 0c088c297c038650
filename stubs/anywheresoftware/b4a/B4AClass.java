// Stand-in for the app runtime's B4AClass: our own replacement, written from its callers.
// The type of a class module; ImplB4AClass holds the instance's BA.
package anywheresoftware.b4a;

public interface B4AClass {
	public abstract static class ImplB4AClass implements B4AClass {
		protected BA ba;
	}
}
