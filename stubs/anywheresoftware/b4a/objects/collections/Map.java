// Stand-in for the app runtime's Map: our own replacement, written from its callers.
// Wraps an insertion-ordered map.
package anywheresoftware.b4a.objects.collections;

import java.util.Iterator;
import java.util.LinkedHashMap;

public class Map {
	private MyMap map;

	public static class MyMap extends LinkedHashMap<Object, Object> {
	}

	public void Initialize() {
		map = new MyMap();
	}

	public void setObject(MyMap map) {
		this.map = map;
	}

	public MyMap getObject() {
		return map;
	}

	public void Put(Object key, Object value) {
		map.put(key, value);
	}

	public Object Get(Object key) {
		return map.get(key);
	}

	public boolean ContainsKey(Object key) {
		return map.containsKey(key);
	}

	public void Clear() {
		map.clear();
	}

	public Object GetKeyAt(int index) {
		return at(map.keySet().iterator(), index);
	}

	public Object GetValueAt(int index) {
		return at(map.values().iterator(), index);
	}

	private static Object at(Iterator<Object> it, int index) {
		for (int i = 0; i < index; i++)
			it.next();
		return it.next();
	}
}
