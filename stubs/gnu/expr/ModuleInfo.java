// Stand-in for Kawa's gnu.expr.ModuleInfo: keeps the latest instance of each module class, which
// kawa.standard.require.find hands out.
package gnu.expr;

import java.util.concurrent.ConcurrentHashMap;

public class ModuleInfo {
    static final ConcurrentHashMap<String, Object> instances = new ConcurrentHashMap<>();

    public static void register(Object module) {
        instances.put(module.getClass().getName(), module);
    }

    public static Object find(String className) {
        return instances.get(className);
    }
}
