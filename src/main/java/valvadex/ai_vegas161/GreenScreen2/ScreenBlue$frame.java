/*
 * Routes Kawa procedure calls made through the screen's ModuleMethod objects to the matching Java
 * code. Each ModuleMethod carries a selector number, and each applyN method switches on that
 * number for calls with N arguments. In Kawa's call protocol the matchN methods run first: they
 * check argument types, store the arguments and the method in the CallContext, and return 0 to
 * accept or a negative code to refuse. Instance methods are reached through the screen field,
 * which the ScreenBlue constructor sets before it builds any ModuleMethod. Selectors 18, 20, 21
 * and 22 call static thunks and do not use it.
 */
package valvadex.ai_vegas161.GreenScreen2;

import android.os.Bundle;

import com.google.appinventor.components.runtime.Component;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.mapping.CallContext;
import gnu.mapping.Symbol;
import gnu.mapping.Values;
import gnu.mapping.WrongType;

public class ScreenBlue$frame extends ModuleBody {
    /**
     * Back-reference to the form whose methods the instance selectors call; it is null until the
     * ScreenBlue constructor assigns it right after creating this frame.
     */
    ScreenBlue screen;

    /**
     * Zero-argument calls cover the registered thunks (null value, form properties, the two
     * Button1 property sets), the $define entry point and the Button1 long-click handler.
     */
    @Override
    public Object apply0(ModuleMethod moduleMethod) throws Throwable {
        switch (moduleMethod.selector) {
            case 18:
                return ScreenBlue.nullValueThunk();
            case 19:
                // $define has no Java result, so the call reports Values.empty, Kawa's empty
                // multiple-value result.
                this.screen.$define();
                return Values.empty;
            case 20:
                return ScreenBlue.formPropertiesThunk();
            case 21:
                return ScreenBlue.button1ReplProperties();
            case 22:
                return ScreenBlue.button1Properties();
            case 23:
                return this.screen.Button1$LongClick();
            default:
                // Selectors this frame does not handle with zero arguments are left to the
                // ModuleBody implementation.
                return super.apply0(moduleMethod);
        }
    }

    @Override
    public int match0(ModuleMethod moduleMethod, CallContext callContext) {
        // No arguments are stored, so matching only records the procedure. pc holds the number of
        // stored arguments (0 here, 1, 2 or 4 in the other matchN methods), which Kawa uses to
        // pick the applyN to run.
        switch (moduleMethod.selector) {
            case 18:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 19:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 20:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 21:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 22:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 23:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            default:
                return super.match0(moduleMethod, callContext);
        }
    }

    /**
     * For one-argument calls with a typed Java parameter, the cast is wrapped so that a mismatch
     * becomes a WrongType naming the Scheme procedure and the 1-based argument position, not a
     * bare ClassCastException.
     */
    @Override
    public Object apply1(ModuleMethod moduleMethod, Object obj) throws Throwable {
        switch (moduleMethod.selector) {
            case 1:
                return this.screen.getSimpleName(obj);
            case 2:
                Bundle bundle;
                try {
                    bundle = (Bundle) obj;
                }
                catch (ClassCastException classCastException) {
                    throw new WrongType(classCastException, "onCreate", 1, obj);
                }
                this.screen.onCreate(bundle);
                return Values.empty;
            case 3:
                this.screen.androidLogForm(obj);
                return Values.empty;
            // Selector 5 is handled here and in apply2. With one argument the lookup uses the
            // screen's Boolean.FALSE default; with two, the caller supplies the default.
            case 5:
                Symbol lookupSymbol;
                try {
                    lookupSymbol = (Symbol) obj;
                }
                catch (ClassCastException classCastException) {
                    throw new WrongType(classCastException, "lookup-in-form-environment", 1, obj);
                }
                return this.screen.lookupInFormEnvironment(lookupSymbol);
            case 7:
                Symbol boundSymbol;
                try {
                    boundSymbol = (Symbol) obj;
                }
                catch (ClassCastException classCastException) {
                    throw new WrongType(classCastException, "is-bound-in-form-environment", 1, obj);
                }
                // The Java boolean is boxed to the Boolean.TRUE or Boolean.FALSE constants,
                // because Scheme-side tests in this program compare results against Boolean.FALSE
                // by identity.
                return this.screen.isBoundInFormEnvironment(boundSymbol) ? Boolean.TRUE : Boolean.FALSE;
            case 12:
                this.screen.addToFormDoAfterCreation(obj);
                return Values.empty;
            case 13:
                this.screen.sendError(obj);
                return Values.empty;
            case 14:
                this.screen.processException(obj);
                return Values.empty;
        }
        // Selectors not listed, including those of other arities, fall through to ModuleBody.
        return super.apply1(moduleMethod, obj);
    }

    /**
     * Mirrors apply1. Selectors whose Java parameter is a Bundle or Symbol check the type here, so
     * a wrong argument is refused before apply1 is reached. Untyped selectors accept any object,
     * null included.
     */
    @Override
    public int match1(ModuleMethod moduleMethod, Object object, CallContext callContext) {
        switch (moduleMethod.selector) {
            case 1:
                callContext.value1 = object;
                callContext.proc = moduleMethod;
                callContext.pc = 1;
                return 0;
            case 2:
                if (object instanceof Bundle) {
                    callContext.value1 = object;
                    callContext.proc = moduleMethod;
                    callContext.pc = 1;
                    return 0;
                }
                // Refusal code for a bad first argument; match4 returns neighbouring codes when a
                // later argument fails.
                return -786431;
            case 3:
                callContext.value1 = object;
                callContext.proc = moduleMethod;
                callContext.pc = 1;
                return 0;
            case 5:
                if (object instanceof Symbol) {
                    callContext.value1 = object;
                    callContext.proc = moduleMethod;
                    callContext.pc = 1;
                    return 0;
                }
                return -786431;
            case 7:
                if (object instanceof Symbol) {
                    callContext.value1 = object;
                    callContext.proc = moduleMethod;
                    callContext.pc = 1;
                    return 0;
                }
                return -786431;
            case 12:
                callContext.value1 = object;
                callContext.proc = moduleMethod;
                callContext.pc = 1;
                return 0;
            case 13:
                callContext.value1 = object;
                callContext.proc = moduleMethod;
                callContext.pc = 1;
                return 0;
            case 14:
                callContext.value1 = object;
                callContext.proc = moduleMethod;
                callContext.pc = 1;
                return 0;
        }
        return super.match1(moduleMethod, object, callContext);
    }

    /**
     * Two-argument calls. Only the first argument of selectors 4, 5 and 8 is typed (Symbol); the
     * second is passed through as the value to bind or as the lookup default.
     */
    @Override
    public Object apply2(ModuleMethod moduleMethod, Object object, Object object2) throws Throwable {
        switch (moduleMethod.selector) {
            case 4:
                Symbol addSymbol;
                try {
                    addSymbol = (Symbol) object;
                }
                catch (ClassCastException classCastException) {
                    throw new WrongType(classCastException, "add-to-form-environment", 1, object);
                }
                this.screen.addToFormEnvironment(addSymbol, object2);
                return Values.empty;
            case 5:
                Symbol lookupSymbol;
                try {
                    lookupSymbol = (Symbol) object;
                }
                catch (ClassCastException classCastException) {
                    throw new WrongType(classCastException, "lookup-in-form-environment", 1, object);
                }
                return this.screen.lookupInFormEnvironment(lookupSymbol, object2);
            case 8:
                Symbol globalSymbol;
                try {
                    globalSymbol = (Symbol) object;
                }
                catch (ClassCastException classCastException) {
                    throw new WrongType(classCastException, "add-to-global-var-environment", 1, object);
                }
                this.screen.addToGlobalVarEnvironment(globalSymbol, object2);
                return Values.empty;
            case 9:
                this.screen.addToEvents(object, object2);
                return Values.empty;
            case 11:
                this.screen.addToGlobalVars(object, object2);
                return Values.empty;
            case 17:
                // Returns whatever the form environment binds to the full handler name, or
                // Boolean.FALSE when nothing is bound.
                return this.screen.lookupHandler(object, object2);
        }
        return super.apply2(moduleMethod, object, object2);
    }

    /**
     * Same pattern as match1, with two stored values and pc set to 2.
     */
    @Override
    public int match2(ModuleMethod moduleMethod, Object object, Object object2, CallContext callContext) {
        switch (moduleMethod.selector) {
            case 4:
                if (object instanceof Symbol) {
                    callContext.value1 = object;
                    callContext.value2 = object2;
                    callContext.proc = moduleMethod;
                    callContext.pc = 2;
                    return 0;
                }
                return -786431;
            case 5:
                if (object instanceof Symbol) {
                    callContext.value1 = object;
                    callContext.value2 = object2;
                    callContext.proc = moduleMethod;
                    callContext.pc = 2;
                    return 0;
                }
                return -786431;
            case 8:
                if (object instanceof Symbol) {
                    callContext.value1 = object;
                    callContext.value2 = object2;
                    callContext.proc = moduleMethod;
                    callContext.pc = 2;
                    return 0;
                }
                return -786431;
            case 9:
                callContext.value1 = object;
                callContext.value2 = object2;
                callContext.proc = moduleMethod;
                callContext.pc = 2;
                return 0;
            case 11:
                callContext.value1 = object;
                callContext.value2 = object2;
                callContext.proc = moduleMethod;
                callContext.pc = 2;
                return 0;
            case 17:
                callContext.value1 = object;
                callContext.value2 = object2;
                callContext.proc = moduleMethod;
                callContext.pc = 2;
                return 0;
        }
        return super.match2(moduleMethod, object, object2, callContext);
    }

    /**
     * Four-argument calls: component registration (selector 10) and the two event-dispatch entry
     * points (15 and 16).
     */
    @Override
    public Object apply4(ModuleMethod moduleMethod, Object object, Object object2, Object object3, Object object4) throws Throwable {
        switch (moduleMethod.selector) {
            case 10:
                // The four values are queued as given; ScreenBlue.$define reads them back later by
                // position.
                this.screen.addToComponents(object, object2, object3, object4);
                return Values.empty;
            case 15: {
                Component component;
                try {
                    component = (Component) object;
                }
                catch (ClassCastException classCastException) {
                    throw new WrongType(classCastException, "dispatchEvent", 1, object);
                }
                String componentName;
                try {
                    componentName = (String) object2;
                }
                catch (ClassCastException classCastException) {
                    throw new WrongType(classCastException, "dispatchEvent", 2, object2);
                }
                String eventName;
                try {
                    eventName = (String) object3;
                }
                catch (ClassCastException classCastException) {
                    throw new WrongType(classCastException, "dispatchEvent", 3, object3);
                }
                Object[] args;
                try {
                    // args must already be a Java Object[]; a Scheme list here is refused with
                    // WrongType for argument 4.
                    args = (Object[]) object4;
                }
                catch (ClassCastException classCastException) {
                    throw new WrongType(classCastException, "dispatchEvent", 4, object4);
                }
                return this.screen.dispatchEvent(component, componentName, eventName, args) ? Boolean.TRUE : Boolean.FALSE;
            }
            case 16: {
                Component component;
                try {
                    component = (Component) object;
                }
                catch (ClassCastException classCastException) {
                    throw new WrongType(classCastException, "dispatchGenericEvent", 1, object);
                }
                String eventName;
                try {
                    eventName = (String) object2;
                }
                catch (ClassCastException classCastException) {
                    throw new WrongType(classCastException, "dispatchGenericEvent", 2, object2);
                }
                // Any value other than Boolean.FALSE counts as true, as in Scheme, so this
                // argument needs no cast and match4 leaves it unchecked.
                boolean notAlreadyHandled = object3 != Boolean.FALSE;
                Object[] args;
                try {
                    args = (Object[]) object4;
                }
                catch (ClassCastException classCastException) {
                    throw new WrongType(classCastException, "dispatchGenericEvent", 4, object4);
                }
                this.screen.dispatchGenericEvent(component, eventName, notAlreadyHandled, args);
                return Values.empty;
            }
        }
        return super.apply4(moduleMethod, object, object2, object3, object4);
    }

    /**
     * Arguments are checked left to right and checking stops at the first failure. The refusal
     * code rises with the position of the failing argument: for example, a Component, a String, an
     * Integer and an Object[] sent to selector 15 return -786429.
     */
    @Override
    public int match4(ModuleMethod moduleMethod, Object object, Object object2, Object object3, Object object4, CallContext callContext) {
        switch (moduleMethod.selector) {
            case 10:
                callContext.value1 = object;
                callContext.value2 = object2;
                callContext.value3 = object3;
                callContext.value4 = object4;
                callContext.proc = moduleMethod;
                callContext.pc = 4;
                return 0;
            case 15:
                if (object instanceof Component) {
                    callContext.value1 = object;
                    if (object2 instanceof String) {
                        callContext.value2 = object2;
                        if (object3 instanceof String) {
                            callContext.value3 = object3;
                            if (object4 instanceof Object[]) {
                                callContext.value4 = object4;
                                callContext.proc = moduleMethod;
                                callContext.pc = 4;
                                return 0;
                            }
                            return -786428;
                        }
                        return -786429;
                    }
                    return -786430;
                }
                return -786431;
            case 16:
                if (object instanceof Component) {
                    callContext.value1 = object;
                    if (object2 instanceof String) {
                        callContext.value2 = object2;
                        // The third value is stored unchecked because apply4 converts it to a
                        // boolean itself.
                        callContext.value3 = object3;
                        if (object4 instanceof Object[]) {
                            callContext.value4 = object4;
                            callContext.proc = moduleMethod;
                            callContext.pc = 4;
                            return 0;
                        }
                        return -786428;
                    }
                    return -786430;
                }
                return -786431;
        }
        return super.match4(moduleMethod, object, object2, object3, object4, callContext);
    }
}
