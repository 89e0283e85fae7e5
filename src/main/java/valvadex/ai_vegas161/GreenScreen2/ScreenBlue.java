/*
 * Builds a one-button screen for the App Inventor runtime as a Kawa module; a long click on
 * Button1 opens the screen named Screen1. run(CallContext) resets the form's environments and
 * queues the setup work: the screen properties, a Button1 descriptor, the long-click handler
 * binding and its event registration. When the runtime reports a REPL session, it applies that
 * work at once instead. $define runs that setup and then, in this order, registers queued events,
 * forces after-creation thunks, creates components, binds global variables, applies component
 * property thunks and initializes components. Events arrive through dispatchEvent and
 * dispatchGenericEvent, which look handlers up in the form environment and route failures to
 * processException; ScreenBlue$frame maps Kawa calls onto these methods.
 */
package valvadex.ai_vegas161.GreenScreen2;

import android.os.Bundle;

import com.google.appinventor.components.runtime.AppInventorCompatActivity;
import com.google.appinventor.components.runtime.Button;
import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.HandlesEventDispatching;
import com.google.appinventor.components.runtime.errors.PermissionException;
import com.google.appinventor.components.runtime.errors.YailRuntimeError;
import com.google.appinventor.components.runtime.util.RetValManager;
import com.google.appinventor.components.runtime.util.RuntimeErrorAlert;
import com.google.youngandroid.runtime;

import gnu.expr.Language;
import gnu.expr.ModuleBody;
import gnu.expr.ModuleInfo;
import gnu.expr.ModuleMethod;
import gnu.kawa.functions.Format;
import gnu.kawa.functions.GetNamedPart;
import gnu.kawa.functions.IsEqual;
import gnu.kawa.reflect.Invoke;
import gnu.kawa.reflect.SlotGet;
import gnu.kawa.reflect.SlotSet;
import gnu.lists.Consumer;
import gnu.lists.FString;
import gnu.lists.LList;
import gnu.lists.Pair;
import gnu.lists.PairWithPosition;
import gnu.lists.VoidConsumer;
import gnu.mapping.CallContext;
import gnu.mapping.Environment;
import gnu.mapping.SimpleSymbol;
import gnu.mapping.Symbol;
import gnu.mapping.Values;
import gnu.mapping.WrongType;
import gnu.math.IntNum;

import kawa.lang.Promise;
import kawa.lib.lists;
import kawa.lib.misc;
import kawa.lib.strings;
import kawa.standard.Scheme;

public class ScreenBlue extends Form implements Runnable {
    /**
     * Cleared to null at the start of run(CallContext) and set to this form by $define once run
     * has finished.
     */
    public static ScreenBlue ScreenBlue;
    /**
     * Reassigned by every constructor call; the selectors behind these thunks reach static
     * methods, so they carry no instance state.
     */
    static ModuleMethod nullValueThunkProc = null;
    static ModuleMethod formPropertiesThunkProc = null;
    static ModuleMethod button1ReplThunkProc = null;
    static ModuleMethod button1ThunkProc = null;
    /**
     * Each symbol is obtained through readResolve on a new SimpleSymbol, which yields the
     * canonical symbol for that name.
     */
    static final SimpleSymbol lookupHandlerSymbol;
    static final SimpleSymbol dispatchGenericEventSymbol;
    static final SimpleSymbol dispatchEventSymbol;
    static final SimpleSymbol sendErrorSymbol;
    static final SimpleSymbol addToFormDoAfterCreationSymbol;
    static final SimpleSymbol addToGlobalVarsSymbol;
    static final SimpleSymbol addToComponentsSymbol;
    static final SimpleSymbol addToEventsSymbol;
    static final SimpleSymbol addToGlobalVarEnvironmentSymbol;
    static final SimpleSymbol isBoundInFormEnvironmentSymbol;
    static final SimpleSymbol lookupInFormEnvironmentSymbol;
    static final SimpleSymbol addToFormEnvironmentSymbol;
    static final SimpleSymbol androidLogFormSymbol;
    static final SimpleSymbol getSimpleNameSymbol;
    static final SimpleSymbol LongClick;
    static final SimpleSymbol button1LongClickSymbol;
    static final SimpleSymbol text;
    static final PairWithPosition openScreenArgTypes;
    static final FString buttonClassName;
    static final SimpleSymbol Width;
    static final IntNum whiteValue;
    static final SimpleSymbol TextColor;
    static final IntNum fillParentValue;
    static final SimpleSymbol Height;
    static final IntNum button1ColorValue;
    static final SimpleSymbol button1Symbol;
    static final FString buttonClassNameRepl;
    static final SimpleSymbol TitleVisible;
    static final SimpleSymbol Title;
    static final SimpleSymbol xboolean;
    static final SimpleSymbol ShowStatusBar;
    static final SimpleSymbol number;
    static final IntNum backgroundColorValue;
    static final SimpleSymbol BackgroundColor;
    static final SimpleSymbol AppName;
    static final SimpleSymbol nullValueSymbol;
    static final SimpleSymbol getMessageSymbol;
    static final SimpleSymbol screenBlueSymbol;
    public Boolean $Stdebug$Mnform$St;
    /**
     * Assigned by $define through SlotSet using the symbol Button1 as the field name, so this
     * field's name must stay equal to that symbol's name.
     */
    public Button Button1;
    /**
     * These queues are built by consing onto the front, so they hold entries newest first. $define
     * reverses the component, global-variable and after-creation lists before using them, but not
     * the event list.
     */
    public LList components$Mnto$Mncreate;
    public LList events$Mnto$Mnregister;
    public LList form$Mndo$Mnafter$Mncreation;
    public Environment form$Mnenvironment;
    public Symbol form$Mnname$Mnsymbol;
    public Environment global$Mnvar$Mnenvironment;
    public LList global$Mnvars$Mnto$Mncreate;
    /**
     * Each procedure pairs the frame with the selector number that ScreenBlue$frame switches on,
     * so a selector here and its case there must change together.
     */
    public final ModuleMethod get$Mnsimple$Mnname;
    public final ModuleMethod onCreate;
    public final ModuleMethod android$Mnlog$Mnform;
    public final ModuleMethod add$Mnto$Mnform$Mnenvironment;
    public final ModuleMethod lookup$Mnin$Mnform$Mnenvironment;
    public final ModuleMethod is$Mnbound$Mnin$Mnform$Mnenvironment;
    public final ModuleMethod add$Mnto$Mnglobal$Mnvar$Mnenvironment;
    public final ModuleMethod add$Mnto$Mnevents;
    public final ModuleMethod add$Mnto$Mncomponents;
    public final ModuleMethod add$Mnto$Mnglobal$Mnvars;
    public final ModuleMethod add$Mnto$Mnform$Mndo$Mnafter$Mncreation;
    public final ModuleMethod send$Mnerror;
    public final ModuleMethod process$Mnexception;
    public final ModuleMethod dispatchEvent;
    public final ModuleMethod dispatchGenericEvent;
    public final ModuleMethod lookup$Mnhandler;
    public final ModuleMethod $define;
    public final ModuleMethod Button1$LongClick;

    static {
        // A static initializer cannot declare checked exceptions, so any failure while building
        // the constants is rethrown unchecked.
        try {
            lookupHandlerSymbol = (SimpleSymbol) new SimpleSymbol("lookup-handler").readResolve();
            dispatchGenericEventSymbol = (SimpleSymbol) new SimpleSymbol("dispatchGenericEvent").readResolve();
            dispatchEventSymbol = (SimpleSymbol) new SimpleSymbol("dispatchEvent").readResolve();
            sendErrorSymbol = (SimpleSymbol) new SimpleSymbol("send-error").readResolve();
            addToFormDoAfterCreationSymbol = (SimpleSymbol) new SimpleSymbol("add-to-form-do-after-creation").readResolve();
            addToGlobalVarsSymbol = (SimpleSymbol) new SimpleSymbol("add-to-global-vars").readResolve();
            addToComponentsSymbol = (SimpleSymbol) new SimpleSymbol("add-to-components").readResolve();
            addToEventsSymbol = (SimpleSymbol) new SimpleSymbol("add-to-events").readResolve();
            addToGlobalVarEnvironmentSymbol = (SimpleSymbol) new SimpleSymbol("add-to-global-var-environment").readResolve();
            isBoundInFormEnvironmentSymbol = (SimpleSymbol) new SimpleSymbol("is-bound-in-form-environment").readResolve();
            lookupInFormEnvironmentSymbol = (SimpleSymbol) new SimpleSymbol("lookup-in-form-environment").readResolve();
            addToFormEnvironmentSymbol = (SimpleSymbol) new SimpleSymbol("add-to-form-environment").readResolve();
            androidLogFormSymbol = (SimpleSymbol) new SimpleSymbol("android-log-form").readResolve();
            getSimpleNameSymbol = (SimpleSymbol) new SimpleSymbol("get-simple-name").readResolve();
            LongClick = (SimpleSymbol) new SimpleSymbol("LongClick").readResolve();
            button1LongClickSymbol = (SimpleSymbol) new SimpleSymbol("Button1$LongClick").readResolve();
            text = (SimpleSymbol) new SimpleSymbol("text").readResolve();
            // Argument-type list (text) for the one argument of the open-another-screen call; the
            // path and number only record where it stands in the source.
            openScreenArgTypes = PairWithPosition.make(text, LList.Empty,
                    "/tmp/1561810008927_0.4581598359581113-0/youngandroidproject/../src/valvadex/ai_appuser/GreenScreen2/ScreenBlue.yail",
                    127054);
            buttonClassName = new FString("com.google.appinventor.components.runtime.Button");
            Width = (SimpleSymbol) new SimpleSymbol("Width").readResolve();
            whiteValue = IntNum.make(16777215);
            TextColor = (SimpleSymbol) new SimpleSymbol("TextColor").readResolve();
            fillParentValue = IntNum.make(-2);
            Height = (SimpleSymbol) new SimpleSymbol("Height").readResolve();
            // Two-word IntNum holding the unsigned color 0xFF0000FF
            int[] buttonColorWords = new int[2];
            buttonColorWords[0] = -16776961;
            button1ColorValue = IntNum.make(buttonColorWords);
            button1Symbol = (SimpleSymbol) new SimpleSymbol("Button1").readResolve();
            buttonClassNameRepl = new FString("com.google.appinventor.components.runtime.Button");
            TitleVisible = (SimpleSymbol) new SimpleSymbol("TitleVisible").readResolve();
            Title = (SimpleSymbol) new SimpleSymbol("Title").readResolve();
            xboolean = (SimpleSymbol) new SimpleSymbol("boolean").readResolve();
            ShowStatusBar = (SimpleSymbol) new SimpleSymbol("ShowStatusBar").readResolve();
            number = (SimpleSymbol) new SimpleSymbol("number").readResolve();
            // Built the same way as the button color, giving the same value.
            int[] backgroundColorWords = new int[2];
            backgroundColorWords[0] = -16776961;
            backgroundColorValue = IntNum.make(backgroundColorWords);
            BackgroundColor = (SimpleSymbol) new SimpleSymbol("BackgroundColor").readResolve();
            AppName = (SimpleSymbol) new SimpleSymbol("AppName").readResolve();
            // Name under which $define queues nullValueThunkProc as a global variable.
            nullValueSymbol = (SimpleSymbol) new SimpleSymbol("*the-null-value*").readResolve();
            getMessageSymbol = (SimpleSymbol) new SimpleSymbol("getMessage").readResolve();
            screenBlueSymbol = (SimpleSymbol) new SimpleSymbol("ScreenBlue").readResolve();
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public ScreenBlue() {
        // Registers this module instance with Kawa before its procedures are created.
        ModuleInfo.register(this);
        ScreenBlue$frame frame = new ScreenBlue$frame();
        // The frame must know its screen before any instance selector is applied through it.
        frame.screen = this;
        this.get$Mnsimple$Mnname = new ModuleMethod(frame, 1, getSimpleNameSymbol, 4097);
        this.onCreate = new ModuleMethod(frame, 2, "onCreate", 4097);
        this.android$Mnlog$Mnform = new ModuleMethod(frame, 3, androidLogFormSymbol, 4097);
        this.add$Mnto$Mnform$Mnenvironment = new ModuleMethod(frame, 4, addToFormEnvironmentSymbol, 8194);
        this.lookup$Mnin$Mnform$Mnenvironment = new ModuleMethod(frame, 5, lookupInFormEnvironmentSymbol, 8193);
        this.is$Mnbound$Mnin$Mnform$Mnenvironment = new ModuleMethod(frame, 7, isBoundInFormEnvironmentSymbol, 4097);
        this.add$Mnto$Mnglobal$Mnvar$Mnenvironment = new ModuleMethod(frame, 8, addToGlobalVarEnvironmentSymbol, 8194);
        this.add$Mnto$Mnevents = new ModuleMethod(frame, 9, addToEventsSymbol, 8194);
        this.add$Mnto$Mncomponents = new ModuleMethod(frame, 10, addToComponentsSymbol, 16388);
        this.add$Mnto$Mnglobal$Mnvars = new ModuleMethod(frame, 11, addToGlobalVarsSymbol, 8194);
        this.add$Mnto$Mnform$Mndo$Mnafter$Mncreation = new ModuleMethod(frame, 12, addToFormDoAfterCreationSymbol, 4097);
        this.send$Mnerror = new ModuleMethod(frame, 13, sendErrorSymbol, 4097);
        this.process$Mnexception = new ModuleMethod(frame, 14, "process-exception", 4097);
        this.dispatchEvent = new ModuleMethod(frame, 15, dispatchEventSymbol, 16388);
        this.dispatchGenericEvent = new ModuleMethod(frame, 16, dispatchGenericEventSymbol, 16388);
        this.lookup$Mnhandler = new ModuleMethod(frame, 17, lookupHandlerSymbol, 8194);
        // Selector 18 is the thunk that returns null; $define binds its result to the
        // *the-null-value* global.
        ModuleMethod moduleMethod = new ModuleMethod(frame, 18, null, 0);
        moduleMethod.setProperty("source-location", "/tmp/runtime552835981210537488.scm:622");
        nullValueThunkProc = moduleMethod;
        this.$define = new ModuleMethod(frame, 19, "$define", 0);
        formPropertiesThunkProc = new ModuleMethod(frame, 20, null, 0);
        button1ReplThunkProc = new ModuleMethod(frame, 21, null, 0);
        button1ThunkProc = new ModuleMethod(frame, 22, null, 0);
        this.Button1$LongClick = new ModuleMethod(frame, 23, button1LongClickSymbol, 0);
    }

    /**
     * One-argument form with Boolean.FALSE as the default, so callers detect a missing binding
     * with != Boolean.FALSE, as dispatchGenericEvent does.
     */
    public Object lookupInFormEnvironment(Symbol symbol) {
        return lookupInFormEnvironment(symbol, Boolean.FALSE);
    }

    @Override
    public void run() {
        CallContext callContext = CallContext.getInstance();
        // The module body runs with output discarded. The caller's consumer is swapped for
        // VoidConsumer and handed to runCleanup together with any failure, so that it can be
        // restored and the failure rethrown.
        Consumer consumer = callContext.consumer;
        callContext.consumer = VoidConsumer.instance;
        Throwable failure;
        try {
            run(callContext);
            failure = null;
        } catch (Throwable thrown) {
            failure = thrown;
        }
        ModuleBody.runCleanup(callContext, failure, consumer);
    }

    public final void run(CallContext callContext) throws Throwable {
        // When this is entered from run(), this consumer is the VoidConsumer, so the values
        // written in the REPL branches are discarded there.
        Consumer consumer = callContext.consumer;
        runtime.$instance.run();
        this.$Stdebug$Mnform$St = Boolean.FALSE;
        // Both environments are named from the screen symbol, and the global one adds a suffix:
        // ScreenBlue gives environments ScreenBlue and ScreenBlue-global-vars.
        this.form$Mnenvironment = Environment.make(misc.symbol$To$String(screenBlueSymbol));
        FString stringAppend = strings.stringAppend(misc.symbol$To$String(screenBlueSymbol), "-global-vars");
        this.global$Mnvar$Mnenvironment = Environment.make(stringAppend == null ? null : stringAppend.toString());
        ScreenBlue = null;
        this.form$Mnname$Mnsymbol = screenBlueSymbol;
        // Every run starts these queues empty, discarding entries left from an earlier run.
        this.events$Mnto$Mnregister = LList.Empty;
        this.components$Mnto$Mncreate = LList.Empty;
        this.global$Mnvars$Mnto$Mncreate = LList.Empty;
        this.form$Mndo$Mnafter$Mncreation = LList.Empty;
        runtime.$instance.run();
        // In a REPL session the screen properties are set immediately. Otherwise the same five
        // settings are wrapped in a Promise and forced by $define after the form exists.
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            runtime.setAndCoerceProperty$Ex(screenBlueSymbol, AppName, "GreenScreen", text);
            runtime.setAndCoerceProperty$Ex(screenBlueSymbol, BackgroundColor, backgroundColorValue, number);
            runtime.setAndCoerceProperty$Ex(screenBlueSymbol, ShowStatusBar, Boolean.FALSE, xboolean);
            runtime.setAndCoerceProperty$Ex(screenBlueSymbol, Title, "ScreenBlue", text);
            Values.writeValues(runtime.setAndCoerceProperty$Ex(screenBlueSymbol, TitleVisible, Boolean.FALSE, xboolean), consumer);
        } else {
            addToFormDoAfterCreation(new Promise(formPropertiesThunkProc));
        }
        this.Button1 = null;
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            // REPL mode creates Button1 through the runtime. Otherwise a descriptor (container,
            // class name, component name, property thunk) is queued for $define.
            Values.writeValues(runtime.addComponentWithinRepl(screenBlueSymbol, buttonClassNameRepl, button1Symbol, button1ReplThunkProc), consumer);
        } else {
            addToComponents(screenBlueSymbol, buttonClassName, button1Symbol, button1ThunkProc);
        }
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            // Binds the long-click handler under the name Button1$LongClick, which is the name
            // that event lookup resolves for Button1's LongClick.
            runtime.addToCurrentFormEnvironment(button1LongClickSymbol, this.Button1$LongClick);
        } else {
            addToFormEnvironment(button1LongClickSymbol, this.Button1$LongClick);
        }
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St, "Button1", "LongClick");
        } else {
            // Queued as a (Button1 . LongClick) pair; $define registers it for delegation to this
            // form.
            addToEvents(button1Symbol, LongClick);
        }
        runtime.initRuntime();
    }

    /**
     * Sets the five screen properties, each call naming the type (text, number or boolean) that
     * the value is coerced to; only the last call's result is returned.
     */
    static Object formPropertiesThunk() throws Throwable {
        runtime.setAndCoerceProperty$Ex(screenBlueSymbol, AppName, "GreenScreen", text);
        runtime.setAndCoerceProperty$Ex(screenBlueSymbol, BackgroundColor, backgroundColorValue, number);
        runtime.setAndCoerceProperty$Ex(screenBlueSymbol, ShowStatusBar, Boolean.FALSE, xboolean);
        runtime.setAndCoerceProperty$Ex(screenBlueSymbol, Title, "ScreenBlue", text);
        return runtime.setAndCoerceProperty$Ex(screenBlueSymbol, TitleVisible, Boolean.FALSE, xboolean);
    }

    /**
     * Property thunk for the REPL path; it sets the same four Button1 properties as
     * button1Properties.
     */
    static Object button1ReplProperties() throws Throwable {
        runtime.setAndCoerceProperty$Ex(button1Symbol, BackgroundColor, button1ColorValue, number);
        runtime.setAndCoerceProperty$Ex(button1Symbol, Height, fillParentValue, number);
        runtime.setAndCoerceProperty$Ex(button1Symbol, TextColor, whiteValue, number);
        return runtime.setAndCoerceProperty$Ex(button1Symbol, Width, fillParentValue, number);
    }

    /**
     * Property thunk stored in the queued Button1 descriptor; $define calls it only after all
     * components have been created.
     */
    static Object button1Properties() throws Throwable {
        runtime.setAndCoerceProperty$Ex(button1Symbol, BackgroundColor, button1ColorValue, number);
        runtime.setAndCoerceProperty$Ex(button1Symbol, Height, fillParentValue, number);
        runtime.setAndCoerceProperty$Ex(button1Symbol, TextColor, whiteValue, number);
        return runtime.setAndCoerceProperty$Ex(button1Symbol, Width, fillParentValue, number);
    }

    /**
     * Makes this the current form, then calls the open-another-screen primitive with the single
     * text argument Screen1, checked against openScreenArgTypes.
     */
    public Object Button1$LongClick() throws Throwable {
        runtime.setThisForm();
        return runtime.callYailPrimitive(runtime.open$Mnanother$Mnscreen, LList.list1("Screen1"), openScreenArgTypes, "open another screen");
    }

    /**
     * Also used by dispatchGenericEvent to build handler names: a component of class Button gives
     * any$Button$ followed by the event name.
     */
    public String getSimpleName(Object object) {
        return object.getClass().getSimpleName();
    }

    @Override
    public void onCreate(Bundle bundle) {
        // The classic-mode flag is set before super.onCreate so that Form's creation code sees it.
        AppInventorCompatActivity.setClassicModeFromYail(true);
        super.onCreate(bundle);
    }

    public void androidLogForm(Object message) {
    }

    public void addToFormEnvironment(Symbol symbol, Object obj) {
        // Format.formatToString fills each ~A with the display form of the next argument.
        androidLogForm(Format.formatToString(0, "Adding ~A to env ~A with value ~A", symbol, this.form$Mnenvironment, obj));
        // Environment.put replaces any earlier binding of the same symbol, so adding a name twice
        // rebinds it.
        this.form$Mnenvironment.put(symbol, obj);
    }

    public Object lookupInFormEnvironment(Symbol name, Object defaultValue) {
        // While the environment has not yet been created by run(CallContext), this returns the
        // default instead of failing.
        if (this.form$Mnenvironment != null && this.form$Mnenvironment.isBound(name)) {
            return this.form$Mnenvironment.get(name);
        }
        return defaultValue;
    }

    public boolean isBoundInFormEnvironment(Symbol symbol) {
        return this.form$Mnenvironment.isBound(symbol);
    }

    public void addToGlobalVarEnvironment(Symbol name, Object obj) {
        androidLogForm(Format.formatToString(0, "Adding ~A to env ~A with value ~A", name, this.global$Mnvar$Mnenvironment, obj));
        this.global$Mnvar$Mnenvironment.put(name, obj);
    }

    public void addToEvents(Object component, Object event) {
        // Each entry is a pair (component . event), stored newest first.
        this.events$Mnto$Mnregister = lists.cons(lists.cons(component, event), this.events$Mnto$Mnregister);
    }

    public void addToComponents(Object container, Object componentType, Object componentName, Object thunk) {
        // Each entry is a four-element list that $define reads with car, cadr, caddr and cadddr:
        // container, type, name, property thunk.
        this.components$Mnto$Mncreate = lists.cons(LList.list4(container, componentType, componentName, thunk), this.components$Mnto$Mncreate);
    }

    public void addToGlobalVars(Object var, Object value) {
        // Each entry is a two-element list of a variable and a value thunk; $define calls the
        // thunk to get the bound value.
        this.global$Mnvars$Mnto$Mncreate = lists.cons(LList.list2(var, value), this.global$Mnvars$Mnto$Mncreate);
    }

    public void addToFormDoAfterCreation(Object thunk) {
        this.form$Mndo$Mnafter$Mncreation = lists.cons(thunk, this.form$Mndo$Mnafter$Mncreation);
    }

    public void sendError(Object error) {
        // A null error is forwarded as null instead of failing on toString.
        RetValManager.sendError(error == null ? null : error.toString());
    }

    public void processException(Object exception) {
        try {
            // The message is fetched through Kawa's named-part access, so any exception object
            // with getMessage works. The alert title is the YailRuntimeError's error type, or
            // Runtime Error for other exceptions.
            Object message = Scheme.applyToArgs.apply1(GetNamedPart.getNamedPart.apply2(exception, getMessageSymbol));
            RuntimeErrorAlert.alert(this, message == null ? null : message.toString(), exception instanceof YailRuntimeError ? ((YailRuntimeError) exception).getErrorType() : "Runtime Error", "End Application");
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    @Override
    public boolean dispatchEvent(Component component, String componentName, String eventName, Object[] args) {
        boolean result = true;
        SimpleSymbol componentSymbol = misc.string$To$Symbol(componentName);
        if (isBoundInFormEnvironment(componentSymbol)) {
            // The name is bound, but to a different object than the sender, so the event is
            // refused without running a handler.
            if (lookupInFormEnvironment(componentSymbol) == component) {
                Object handler = lookupHandler(componentName, eventName);
                try {
                    // The Java args array becomes a Scheme list, which is applied to the handler
                    // as its argument list.
                    Scheme.apply.apply2(handler, LList.makeList(args, 0));
                } catch (PermissionException exception) {
                    exception.printStackTrace();
                    // A failing PermissionNeeded handler of the form itself is reported, not re-dispatched
                    if (this != component || !IsEqual.apply(eventName, "PermissionNeeded")) {
                        // Otherwise the permission failure is raised as the form's
                        // PermissionDenied event for this component and event, carrying the
                        // permission needed.
                        PermissionDenied(component, eventName, exception.getPermissionNeeded());
                    } else {
                        processException(exception);
                    }
                    result = false;
                } catch (Throwable throwable) {
                    // Any other failure is logged and shown through processException instead of
                    // propagating to the event source.
                    androidLogForm(throwable.getMessage());
                    throwable.printStackTrace();
                    processException(throwable);
                    result = false;
                }
            } else {
                result = false;
            }
        } else {
            // No binding for the component name: the event is unregistered so that it is not
            // delegated here again, and false is returned.
            EventDispatcher.unregisterEventForDelegation(this, componentName, eventName);
            result = false;
        }
        return result;
    }

    @Override
    public void dispatchGenericEvent(Component component, String eventName, boolean notAlreadyHandled, Object[] args) {
        // For example, a Button sending Click looks up the symbol any$Button$Click.
        SimpleSymbol handlerSymbol = misc.string$To$Symbol(strings.stringAppend("any$", getSimpleName(component), "$", eventName));
        Object handler = lookupInFormEnvironment(handlerSymbol);
        // Unbound names come back as the Boolean.FALSE default, and in that case nothing runs.
        if (handler != Boolean.FALSE) {
            try {
                // The handler receives the component, then the notAlreadyHandled flag as a Scheme
                // boolean, then the event's own arguments.
                Scheme.apply.apply2(handler,
                        lists.cons(component,
                        lists.cons(notAlreadyHandled ? Boolean.TRUE : Boolean.FALSE, LList.makeList(args, 0))));
            } catch (PermissionException exception) {
                exception.printStackTrace();
                // Same permission rule as dispatchEvent; this method has no result, so failures
                // are only reported.
                if (this != component || !IsEqual.apply(eventName, "PermissionNeeded")) {
                    PermissionDenied(component, eventName, exception.getPermissionNeeded());
                } else {
                    processException(exception);
                }
            } catch (Throwable throwable) {
                androidLogForm(throwable.getMessage());
                throwable.printStackTrace();
                processException(throwable);
            }
        }
    }

    public Object lookupHandler(Object componentName, Object eventName) {
        // A null name is passed to makeFullEventName as null. The full event name is converted to
        // a symbol and looked up with the Boolean.FALSE default.
        return lookupInFormEnvironment(misc.string$To$Symbol(EventDispatcher.makeFullEventName(componentName == null ? null : componentName.toString(), eventName != null ? eventName.toString() : null)));
    }

    @Override
    public void $define() {
        try {
            // Scheme becomes the default language before the module body runs.
            Language.setDefaults(Scheme.getInstance());
            try {
                // A failure in the module body is reported, but the rest of the creation still
                // proceeds.
                run();
            } catch (Exception exception) {
                androidLogForm(exception.getMessage());
                processException(exception);
            }
            // The screen is published and bound only after run, because run clears ScreenBlue and
            // recreates the form environment. Component creation below finds Button1's container
            // through this binding.
            ScreenBlue = this;
            addToFormEnvironment(screenBlueSymbol, this);
            Pair eventPair;
            // Registers each queued (component . event) pair for delegation to this form, newest
            // first, since this list is not reversed.
            for (Object events = this.events$Mnto$Mnregister; events != LList.Empty; events = eventPair.getCdr()) {
                try {
                    eventPair = (Pair) events;
                } catch (ClassCastException exception) {
                    throw new WrongType(exception, "arg0", -2, events);
                }
                Object eventInfo = eventPair.getCar();
                Object componentName = lists.car.apply1(eventInfo);
                String componentNameString = componentName == null ? null : componentName.toString();
                Object eventName = lists.cdr.apply1(eventInfo);
                EventDispatcher.registerEventForDelegation(this, componentNameString, eventName == null ? null : eventName.toString());
            }
            try {
                // Descriptors are reversed once into queue order and reused by the three component
                // loops below.
                LList components = lists.reverse(this.components$Mnto$Mncreate);
                // Queued after everything added by run, so after reversal this global is bound
                // last.
                addToGlobalVars(nullValueSymbol, nullValueThunkProc);
                Pair thunkPair;
                // After-creation thunks are forced oldest first; outside a REPL session this is
                // where the screen-properties Promise runs.
                for (Object thunks = lists.reverse(this.form$Mndo$Mnafter$Mncreation); thunks != LList.Empty; thunks = thunkPair.getCdr()) {
                    try {
                        thunkPair = (Pair) thunks;
                    } catch (ClassCastException exception) {
                        throw new WrongType(exception, "arg0", -2, thunks);
                    }
                    misc.force(thunkPair.getCar());
                }
                Pair createPair;
                for (Object descriptors = components; descriptors != LList.Empty; descriptors = createPair.getCdr()) {
                    try {
                        createPair = (Pair) descriptors;
                    } catch (ClassCastException exception) {
                        throw new WrongType(exception, "arg0", -2, descriptors);
                    }
                    Object componentInfo = createPair.getCar();
                    Object componentName = lists.caddr.apply1(componentInfo);
                    lists.cadddr.apply1(componentInfo);
                    Object componentType = lists.cadr.apply1(componentInfo);
                    Object containerName = lists.car.apply1(componentInfo);
                    Symbol containerSymbol;
                    try {
                        containerSymbol = (Symbol) containerName;
                    } catch (ClassCastException exception) {
                        throw new WrongType(exception, "lookup-in-form-environment", 0, containerName);
                    }
                    // The container must already be bound in the form environment; for Button1 it
                    // is the screen itself, bound above.
                    Object container = lookupInFormEnvironment(containerSymbol);
                    // Instantiates the class named in the descriptor, passing the container as the
                    // constructor argument.
                    Object componentObject = Invoke.make.apply2(componentType, container);
                    // The new component is stored both in the Java field named by the component
                    // symbol and in the form environment.
                    SlotSet.set$Mnfield$Ex.apply3(this, componentName, componentObject);
                    Symbol componentSymbol;
                    try {
                        componentSymbol = (Symbol) componentName;
                    } catch (ClassCastException exception) {
                        throw new WrongType(exception, "add-to-form-environment", 0, componentName);
                    }
                    addToFormEnvironment(componentSymbol, componentObject);
                }
                LList globals = lists.reverse(this.global$Mnvars$Mnto$Mncreate);
                Pair globalPair;
                for (Object varValPairs = globals; varValPairs != LList.Empty; varValPairs = globalPair.getCdr()) {
                    try {
                        globalPair = (Pair) varValPairs;
                    } catch (ClassCastException exception) {
                        throw new WrongType(exception, "arg0", -2, varValPairs);
                    }
                    Object varVal = globalPair.getCar();
                    Object var = lists.car.apply1(varVal);
                    Object valThunk = lists.cadr.apply1(varVal);
                    Symbol varSymbol;
                    try {
                        varSymbol = (Symbol) var;
                    } catch (ClassCastException exception) {
                        throw new WrongType(exception, "add-to-global-var-environment", 0, var);
                    }
                    // Each value thunk is called now, after every component exists, and its result
                    // is bound in the global-variable environment.
                    addToGlobalVarEnvironment(varSymbol, Scheme.applyToArgs.apply1(valThunk));
                }
                Pair propertiesPair;
                // Property thunks run only after every component has been created; a Boolean.FALSE
                // thunk slot is skipped.
                for (Object descriptors = components; descriptors != LList.Empty; descriptors = propertiesPair.getCdr()) {
                    try {
                        propertiesPair = (Pair) descriptors;
                    } catch (ClassCastException exception) {
                        throw new WrongType(exception, "arg0", -2, descriptors);
                    }
                    Object componentInfo = propertiesPair.getCar();
                    lists.caddr.apply1(componentInfo);
                    Object initThunk = lists.cadddr.apply1(componentInfo);
                    if (initThunk != Boolean.FALSE) {
                        Scheme.applyToArgs.apply1(initThunk);
                    }
                }
                Pair initializePair;
                // The last pass calls callInitialize on each component's field, in creation order.
                for (Object descriptors = components; descriptors != LList.Empty; descriptors = initializePair.getCdr()) {
                    try {
                        initializePair = (Pair) descriptors;
                    } catch (ClassCastException exception) {
                        throw new WrongType(exception, "arg0", -2, descriptors);
                    }
                    Object componentInfo = initializePair.getCar();
                    Object componentName = lists.caddr.apply1(componentInfo);
                    lists.cadddr.apply1(componentInfo);
                    callInitialize(SlotGet.field.apply2(this, componentName));
                }
            } catch (YailRuntimeError exception) {
                processException(exception);
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Joins the names of the given symbols into one symbol: for example, Button1 and LongClick
     * give Button1LongClick. Names are collected in reverse and then restored by reverseInPlace
     * before string-append, and a non-Symbol element raises WrongType.
     */
    public static SimpleSymbol symbolAppend(Object[] symbols) throws Throwable {
        LList names = LList.Empty;
        Object rest = LList.makeList(symbols, 0);
        while (rest != LList.Empty) {
            Pair pair;
            try {
                pair = (Pair) rest;
            } catch (ClassCastException exception) {
                throw new WrongType(exception, "arg0", -2, rest);
            }
            rest = pair.getCdr();
            Object car = pair.getCar();
            Symbol symbol;
            try {
                symbol = (Symbol) car;
            } catch (ClassCastException exception) {
                throw new WrongType(exception, "symbol->string", 1, car);
            }
            names = Pair.make(misc.symbol$To$String(symbol), names);
        }
        Object joined = Scheme.apply.apply2(strings.string$Mnappend, LList.reverseInPlace(names));
        CharSequence sequence;
        try {
            sequence = (CharSequence) joined;
        } catch (ClassCastException exception) {
            throw new WrongType(exception, "string->symbol", 1, joined);
        }
        return misc.string$To$Symbol(sequence);
    }

    /**
     * Returns Java null; $define binds this result as the value of *the-null-value*.
     */
    static Object nullValueThunk() {
        return null;
    }

    /**
     * Throws any Throwable unchecked. The unchecked generic cast lets checked exceptions leave
     * methods that do not declare them, and the RuntimeException return type lets callers write
     * throw rethrow(t).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
