// Stand-in for Kawa's gnu.kawa.functions.GetNamedPart: (object:name) gives a procedure that calls
// the public method of that name on the object.
package gnu.kawa.functions;

import gnu.kawa.reflect.Invoke;
import gnu.mapping.Procedure;
import java.lang.reflect.Method;

public class GetNamedPart {
    public static final Procedure getNamedPart = new Procedure() {
        @Override
        public Object applyN(Object[] args) {
            Object object = args[0];
            String name = args[1].toString();
            return new Procedure() {
                @Override
                public Object applyN(Object[] methodArgs) throws Throwable {
                    // Takes the first name match whose parameters fit, in getMethods' unspecified
                    // order, where Kawa picks the most specific overload.
                    for (Method method : object.getClass().getMethods()) {
                        Object[] converted = method.getName().equals(name) ? Invoke.convert(method.getParameterTypes(), methodArgs) : null;
                        if (converted != null) {
                            return Invoke.call(() -> method.invoke(object, converted));
                        }
                    }
                    throw new IllegalArgumentException("no method " + name + " in " + object.getClass().getName()
                            + " for " + methodArgs.length + " arguments");
                }
            };
        }
    };
}
