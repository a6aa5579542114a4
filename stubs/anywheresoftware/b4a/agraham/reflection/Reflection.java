// Stand-in for the Reflection library (agraham): calls a method of Target by name and parameter types.
package anywheresoftware.b4a.agraham.reflection;

import java.util.Map;

public class Reflection {
	private static final Map<String, Class<?>> PRIMITIVES = Map.of("java.lang.int", int.class, "java.lang.boolean",
			boolean.class, "java.lang.float", float.class, "java.lang.long", long.class, "java.lang.double", double.class);
	public Object Target;

	public Object RunMethod4(String method, Object[] params, String[] types) throws Exception {
		Class<?>[] classes = new Class<?>[types.length];
		for (int i = 0; i < types.length; i++)
			classes[i] = PRIMITIVES.containsKey(types[i]) ? PRIMITIVES.get(types[i]) : Class.forName(types[i]);
		return Target.getClass().getMethod(method, classes).invoke(Target, params);
	}
}
