// Stand-in for Kawa's gnu.kawa.reflect.Invoke: make builds an object of the named class from the
// given constructor arguments. convert and call are the argument coercion and call shared with
// the other reflective procedures.
package gnu.kawa.reflect;

import gnu.mapping.Procedure;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.Arrays;
import java.util.concurrent.Callable;

public class Invoke {
    public static final Procedure make = new Procedure() {
        @Override
        public Object applyN(Object[] args) throws Throwable {
            // The class is named by args[0]'s text, so a Class object fails here, though Kawa's
            // make accepts one.
            Class<?> type = Class.forName(args[0].toString());
            Object[] constructorArgs = Arrays.copyOfRange(args, 1, args.length);
            for (Constructor<?> constructor : type.getConstructors()) {
                Object[] converted = convert(constructor.getParameterTypes(), constructorArgs);
                if (converted != null) {
                    return call(() -> constructor.newInstance(converted));
                }
            }
            throw new IllegalArgumentException("no constructor of " + type.getName() + " takes "
                    + Arrays.toString(constructorArgs));
        }
    };

    /**
     * The arguments as the parameter types take them (numbers as int, texts as String), or null
     * when they don't fit.
     */
    public static Object[] convert(Class<?>[] types, Object[] args) {
        if (types.length != args.length) {
            return null;
        }
        Object[] converted = new Object[args.length];
        for (int i = 0; i < args.length; i++) {
            Class<?> type = types[i];
            Object arg = args[i];
            if (type == int.class && arg instanceof Number) {
                converted[i] = ((Number) arg).intValue();
            } else if (type == String.class && arg instanceof CharSequence) {
                converted[i] = arg.toString();
            } else if (type.isPrimitive() ? type == boolean.class && arg instanceof Boolean : arg == null || type.isInstance(arg)) {
                converted[i] = arg;
            } else {
                return null;
            }
        }
        return converted;
    }

    /** Runs a reflective call and throws what the called code threw, unwrapped. */
    public static Object call(Callable<Object> reflectiveCall) throws Throwable {
        try {
            return reflectiveCall.call();
        } catch (InvocationTargetException exception) {
            throw exception.getCause();
        }
    }
}
