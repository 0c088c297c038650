// Stand-in for the Reflection library: our own replacement, written from its callers.
// Calls methods and reads fields of Target, and reads static fields, through Java reflection.
package anywheresoftware.b4a.agraham.reflection;

import anywheresoftware.b4a.BA;

import java.lang.reflect.Field;

public class Reflection {
	public Object Target;

	public Object GetStaticField(String className, String field) throws Exception {
		Field f = Class.forName(className).getDeclaredField(field);
		f.setAccessible(true);
		return f.get(null);
	}

	public Object GetContext(BA ba) {
		return ba.context;
	}

	public Object RunMethod(String method) throws Exception {
		return Target.getClass().getMethod(method).invoke(Target);
	}

	/** Calls the method with one argument, given as text and converted to the named type. */
	public Object RunMethod2(String method, String arg, String type) throws Exception {
		Class<?> cls = typeOf(type);
		Object value = arg;
		if (cls == int.class)
			value = Integer.parseInt(arg);
		else if (cls == boolean.class)
			value = Boolean.parseBoolean(arg);
		return Target.getClass().getMethod(method, cls).invoke(Target, value);
	}

	public Object RunMethod4(String method, Object[] args, String[] types) throws Exception {
		Class<?>[] classes = new Class<?>[types.length];
		for (int i = 0; i < types.length; i++)
			classes[i] = typeOf(types[i]);
		return Target.getClass().getMethod(method, classes).invoke(Target, args);
	}

	/** "java.lang.int" and the like name primitive types. */
	private static Class<?> typeOf(String type) throws ClassNotFoundException {
		switch (type) {
		case "java.lang.int":
			return int.class;
		case "java.lang.boolean":
			return boolean.class;
		// Only int and boolean map to primitives here; "java.lang.float", "java.lang.long" and the
		// like throw ClassNotFoundException, unlike the Reflection library, which maps them too.
		default:
			return Class.forName(type);
		}
	}
}
