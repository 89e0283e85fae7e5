// Stand-in for App Inventor's YAIL runtime module (com.google.youngandroid.runtime): the current
// form, the REPL flag, property setting with coercion, primitive calls and the live-preview
// (REPL) helpers that the screens call.
package com.google.youngandroid;

import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.errors.YailRuntimeError;
import gnu.expr.ModuleBody;
import gnu.expr.ModuleInfo;
import gnu.expr.ModuleMethod;
import gnu.kawa.functions.GetNamedPart;
import gnu.kawa.reflect.Invoke;
import gnu.lists.LList;
import gnu.lists.Pair;
import gnu.mapping.Procedure;
import java.util.ArrayList;
import kawa.standard.Scheme;

public class runtime extends ModuleBody implements Runnable {
    public static final runtime $instance = new runtime();
    /** Boolean.FALSE in the app; anything else means the screens run in the live preview. */
    public static Object $Stthis$Mnis$Mnthe$Mnrepl$St = Boolean.FALSE;
    public static Object $Stthis$Mnform$St;
    public static final ModuleMethod open$Mnanother$Mnscreen = new ModuleMethod($instance, 1, "open-another-screen", 4097);
    private static final Object NOT_COERCED = new Object();

    private runtime() {
        ModuleInfo.register(this);
    }

    /** The module's body: its definitions above are made when the class loads, so nothing is left. */
    @Override
    public void run() {
    }

    public static void initRuntime() {
        setThisForm();
    }

    public static void setThisForm() {
        $Stthis$Mnform$St = Form.getActiveForm();
    }

    /** Sets the property of the component that the name stands for in the current form. */
    public static Object setAndCoerceProperty$Ex(Object componentName, Object property, Object value, Object type) throws Throwable {
        Object component = call($Stthis$Mnform$St, "lookupInFormEnvironment", componentName);
        Object coerced = coerce(value, type);
        if (coerced == NOT_COERCED) {
            throw new YailRuntimeError("Property setter " + componentName + "." + property + " was expecting a " + type
                    + " but got " + value, "Bad property value");
        }
        return call(component, property.toString(), coerced);
    }

    /** Applies the primitive to the arguments, each coerced to its type in argTypes. */
    public static Object callYailPrimitive(Object primitive, Object args, Object argTypes, String description) throws Throwable {
        ArrayList<Object> coerced = new ArrayList<>();
        for (Object arg = args, type = argTypes; arg != LList.Empty; arg = ((Pair) arg).getCdr(), type = ((Pair) type).getCdr()) {
            Object value = coerce(((Pair) arg).getCar(), ((Pair) type).getCar());
            if (value == NOT_COERCED) {
                throw new YailRuntimeError("The operation " + description + " cannot accept the arguments: " + args,
                        "Bad arguments to " + description);
            }
            coerced.add(value);
        }
        return ((Procedure) primitive).applyN(coerced.toArray());
    }

    /** Does on the current form at once what $define does later: create, bind, set properties. */
    public static Object addComponentWithinRepl(Object containerName, Object componentType, Object componentName, Object initPropsThunk) throws Throwable {
        Object container = call($Stthis$Mnform$St, "lookupInFormEnvironment", containerName);
        Object component = Invoke.make.apply2(componentType, container);
        addToCurrentFormEnvironment(componentName, component);
        if (initPropsThunk != Boolean.FALSE) {
            Scheme.applyToArgs.apply1(initPropsThunk);
        }
        return component;
    }

    public static Object addToCurrentFormEnvironment(Object name, Object value) throws Throwable {
        return call($Stthis$Mnform$St, "addToFormEnvironment", name, value);
    }

    @Override
    public Object apply1(ModuleMethod method, Object screenName) throws Throwable {
        // Only open-another-screen exists here, so every other selector goes to ModuleBody's
        // default, which throws.
        if (method.selector != 1) {
            return super.apply1(method, screenName);
        }
        ((Form) $Stthis$Mnform$St).openScreen(screenName.toString());
        return null;
    }

    /** The value as the type (number, text or boolean) takes it, or NOT_COERCED. */
    private static Object coerce(Object value, Object type) {
        switch (String.valueOf(type)) {
            case "number":
                if (value instanceof Number) {
                    return value;
                }
                try {
                    return Double.valueOf(String.valueOf(value));
                } catch (NumberFormatException exception) {
                    return NOT_COERCED;
                }
            case "text":
                return value == null ? NOT_COERCED : value.toString();
            case "boolean":
                return value instanceof Boolean ? value : NOT_COERCED;
            // Every other type, such as list or component, passes through unchanged, where the
            // YAIL runtime coerces those too.
            default:
                return value;
        }
    }

    /** Calls the public method of that name on the object, as Kawa's (object:method args) does. */
    private static Object call(Object object, String method, Object... args) throws Throwable {
        return ((Procedure) GetNamedPart.getNamedPart.apply2(object, method)).applyN(args);
    }
}
