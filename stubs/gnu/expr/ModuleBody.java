// Stand-in for Kawa's gnu.expr.ModuleBody: the frame that runs a module's procedures. A frame
// overrides the cases it has; these defaults refuse every selector.
package gnu.expr;

import gnu.lists.Consumer;
import gnu.mapping.CallContext;

public abstract class ModuleBody {
    static final int NO_MATCH = -1 << 20;

    /**
     * Every default here throws; in Kawa the fixed-count defaults pass their arguments to applyN,
     * which checks the arity and calls the matching fixed-count case.
     */
    public Object apply0(ModuleMethod method) throws Throwable {
        throw refuse(method);
    }

    public Object apply1(ModuleMethod method, Object arg1) throws Throwable {
        throw refuse(method);
    }

    public Object apply2(ModuleMethod method, Object arg1, Object arg2) throws Throwable {
        throw refuse(method);
    }

    public Object apply3(ModuleMethod method, Object arg1, Object arg2, Object arg3) throws Throwable {
        throw refuse(method);
    }

    public Object apply4(ModuleMethod method, Object arg1, Object arg2, Object arg3, Object arg4) throws Throwable {
        throw refuse(method);
    }

    public Object applyN(ModuleMethod method, Object[] args) throws Throwable {
        throw refuse(method);
    }

    public int match0(ModuleMethod method, CallContext context) {
        return NO_MATCH;
    }

    public int match1(ModuleMethod method, Object arg1, CallContext context) {
        return NO_MATCH;
    }

    public int match2(ModuleMethod method, Object arg1, Object arg2, CallContext context) {
        return NO_MATCH;
    }

    public int match4(ModuleMethod method, Object arg1, Object arg2, Object arg3, Object arg4, CallContext context) {
        return NO_MATCH;
    }

    private static IllegalArgumentException refuse(ModuleMethod method) {
        return new IllegalArgumentException("no case for selector " + method.selector + " of " + method);
    }

    /**
     * Puts the saved consumer back, then throws the failure of the module body, if any, as it is.
     */
    public static void runCleanup(CallContext context, Throwable failure, Consumer saved) {
        context.consumer = saved;
        if (failure != null) {
            // Throws checked failures unwrapped too, where Kawa wraps them in WrappedException.
            ModuleBody.<RuntimeException>sneakyThrow(failure);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> void sneakyThrow(Throwable failure) throws T {
        throw (T) failure;
    }
}
