// Stand-in for the JavaObject library: our own replacement, written from its callers.
// Calls a method of the wrapped object by name, through Java reflection.
package anywheresoftware.b4j.object;

import java.lang.invoke.MethodType;
import java.lang.reflect.Method;

public class JavaObject {
	private Object object;

	public void setObject(Object object) {
		this.object = object;
	}

	/** Calls the public method of that name whose parameters take the arguments. */
	public Object RunMethod(String method, Object[] args) throws Exception {
		// A null args array throws here, unlike JavaObject, which takes null as no arguments.
		for (Method m : object.getClass().getMethods()) {
			if (m.getName().equals(method) && fits(m.getParameterTypes(), args))
				return m.invoke(object, args);
		}
		throw new NoSuchMethodException(method);
	}

	private static boolean fits(Class<?>[] types, Object[] args) {
		if (types.length != args.length)
			return false;
		for (int i = 0; i < types.length; i++) {
			Class<?> type = types[i].isPrimitive() ? MethodType.methodType(types[i]).wrap().returnType() : types[i];
			if (args[i] == null ? types[i].isPrimitive() : !type.isInstance(args[i]))
				return false;
		}
		return true;
	}
}
