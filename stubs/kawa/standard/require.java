// Stand-in for Kawa's kawa.standard.require: find gives the instance of a module, loading its
// class first.
package kawa.standard;

import gnu.expr.ModuleInfo;

public class require {
    public static Object find(String className) throws ClassNotFoundException {
        Class.forName(className);
        return ModuleInfo.find(className);
    }
}
