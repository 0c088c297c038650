// Stand-in for the app runtime's Phone library: our own replacement, written from its callers.
// The code only creates a PhoneIntents and calls nothing on it.
package anywheresoftware.b4a.phone;

public class Phone {
	public static class PhoneIntents {
	}
}
