/*
 * Defines one app screen as an Android form whose layout is built at startup through the Kawa
 * Scheme runtime. The layout is a label, a button and two four-column table arrangements, each
 * holding two images and two labels; pressing the button long opens another screen. run records
 * the screen properties, the components and the long-click handler: in REPL mode each step is
 * applied at once, otherwise it is queued in a list. $define then replays those queues to create
 * the components, set their properties and initialize them. Component events arrive through
 * dispatchEvent or dispatchGenericEvent, which look up a handler by symbol in the form environment
 * and report failures through processException.
 */
package valvadex.ai_vegas161.GreenScreen2;

import android.os.Bundle;

import com.google.appinventor.components.runtime.AppInventorCompatActivity;
import com.google.appinventor.components.runtime.Button;
import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.HandlesEventDispatching;
import com.google.appinventor.components.runtime.Image;
import com.google.appinventor.components.runtime.Label;
import com.google.appinventor.components.runtime.TableArrangement;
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
import gnu.math.IntNum;

import kawa.lang.Promise;
import kawa.lib.lists;
import kawa.lib.misc;
import kawa.lib.strings;
import kawa.standard.Scheme;

public class ScreenBlueTracking extends Form implements Runnable {
   /**
    * Cleared to null inside run(CallContext) and set to this screen by $define once run returns,
    * so it is null while the layout is being recorded.
    */
   public static ScreenBlueTracking ScreenBlueTracking;
   /**
    * Zero-argument method that returns Java null (frame selector 18). $define queues it as the
    * value thunk of the global *the-null-value*.
    */
   static ModuleMethod nullValueThunk;
   /**
    * These static thunk fields start null in the static initializer and are reassigned by each
    * constructor call, so every instance shares the thunks bound to the most recently built frame.
    */
   static ModuleMethod button1PlainThunk;
   static ModuleMethod button1ReplThunk;
   static ModuleMethod label5PlainThunk;
   static ModuleMethod label5ReplThunk;
   static ModuleMethod label4PlainThunk;
   static ModuleMethod label4ReplThunk;
   static ModuleMethod image4PlainThunk;
   static ModuleMethod image4ReplThunk;
   static ModuleMethod image3PlainThunk;
   static ModuleMethod image3ReplThunk;
   static ModuleMethod tableArrangement2PlainThunk;
   static ModuleMethod tableArrangement2ReplThunk;
   static ModuleMethod label3PlainThunk;
   static ModuleMethod label3ReplThunk;
   static ModuleMethod label2PlainThunk;
   static ModuleMethod label2ReplThunk;
   static ModuleMethod image2PlainThunk;
   static ModuleMethod image2ReplThunk;
   static ModuleMethod image1PlainThunk;
   static ModuleMethod image1ReplThunk;
   static ModuleMethod tableArrangement1PlainThunk;
   static ModuleMethod tableArrangement1ReplThunk;
   /**
    * Thunk that applies the screen's own properties (frame selector 20). In plain mode run wraps
    * it in a Promise on formDoAfterCreation, so $define forces it before any component exists.
    */
   static ModuleMethod screenInitThunk;
   /**
    * Scheme names of the procedures the constructor exposes as ModuleMethods.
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
   /**
    * Per-component constants: the class name passed to Invoke.make or addComponentWithinRepl, the
    * width value, and the symbol that names both the component and its field. The plain and REPL
    * type names hold the same class name.
    */
   static final FString label5TypeName;
   static final IntNum label5Width;
   static final SimpleSymbol label5Symbol;
   static final FString label5ReplTypeName;
   static final FString label4TypeName;
   static final IntNum label4Width;
   static final SimpleSymbol label4Symbol;
   static final FString label4ReplTypeName;
   static final FString image4TypeName;
   static final IntNum image4Width;
   static final SimpleSymbol image4Symbol;
   static final FString image4ReplTypeName;
   static final FString image3TypeName;
   static final IntNum image3Width;
   static final SimpleSymbol image3Symbol;
   static final FString image3ReplTypeName;
   static final FString tableArrangement2TypeName;
   static final SimpleSymbol tableArrangement2Symbol;
   static final FString tableArrangement2ReplTypeName;
   static final SimpleSymbol longClickSymbol;
   static final SimpleSymbol button1LongClickSymbol;
   static final FString button1TypeName;
   static final SimpleSymbol heightSymbol;
   static final IntNum button1Height;
   static final IntNum button1BackgroundColorValue;
   static final SimpleSymbol button1Symbol;
   static final FString button1ReplTypeName;
   static final FString label3TypeName;
   static final IntNum label3Width;
   static final SimpleSymbol label3Symbol;
   static final FString label3ReplTypeName;
   /**
    * Small integer constants used as the Column, Row, Columns and Rows values of the tables.
    */
   static final IntNum intTwo;
   static final FString label2TypeName;
   static final IntNum label2Width;
   static final SimpleSymbol label2Symbol;
   static final FString label2ReplTypeName;
   static final IntNum intThree;
   static final FString image2TypeName;
   static final IntNum image2Width;
   static final SimpleSymbol image2Symbol;
   static final FString image2ReplTypeName;
   static final FString image1TypeName;
   static final IntNum image1Width;
   static final SimpleSymbol image1Symbol;
   static final FString image1ReplTypeName;
   static final SimpleSymbol rowSymbol;
   static final SimpleSymbol pictureSymbol;
   static final IntNum intZero;
   static final SimpleSymbol columnSymbol;
   static final FString tableArrangement1TypeName;
   static final IntNum fillParentValue;
   static final SimpleSymbol widthSymbol;
   static final IntNum intOne;
   static final SimpleSymbol rowsSymbol;
   static final IntNum intFour;
   static final SimpleSymbol columnsSymbol;
   static final SimpleSymbol tableArrangement1Symbol;
   static final FString tableArrangement1ReplTypeName;
   static final FString label1TypeName;
   static final SimpleSymbol label1Symbol;
   static final FString label1ReplTypeName;
   static final SimpleSymbol textSymbol;
   /**
    * Argument type list for the open another screen primitive: a single text argument, matching
    * the one-element argument list that button1LongClick builds.
    */
   static final PairWithPosition openScreenArgTypes;
   static final SimpleSymbol backgroundColorSymbol;
   static final IntNum backgroundColorValue;
   static final SimpleSymbol numberSymbol;
   static final SimpleSymbol closeScreenAnimationSymbol;
   static final SimpleSymbol openScreenAnimationSymbol;
   static final SimpleSymbol screenOrientationSymbol;
   static final SimpleSymbol showStatusBarSymbol;
   static final SimpleSymbol booleanSymbol;
   static final SimpleSymbol titleSymbol;
   static final SimpleSymbol titleVisibleSymbol;
   static final SimpleSymbol appNameSymbol;
   static final SimpleSymbol nullValueSymbol;
   static final SimpleSymbol getMessageSymbol;
   /**
    * Name of this screen. It is the container name for top-level components, the target of the
    * screen property sets, and the base name of both environments.
    */
   static final SimpleSymbol screenNameSymbol;
   public Boolean debugForm;
   public Button Button1;
   public Image Image1;
   public Image Image2;
   public Image Image3;
   public Image Image4;
   public Label Label1;
   public Label Label2;
   public Label Label3;
   public Label Label4;
   public Label Label5;
   public TableArrangement TableArrangement1;
   public TableArrangement TableArrangement2;
   /**
    * Queues that run fills in plain mode and $define drains. Each add method conses onto the
    * front, so the lists hold entries newest first, and $define reverses those whose order
    * matters.
    */
   public LList componentsToCreate;
   public LList eventsToRegister;
   public LList formDoAfterCreation;
   /**
    * Maps symbols to objects: the screen itself, each created component and the Button1$LongClick
    * handler. It is null until run creates it, which is why the two-argument lookup tests for
    * null.
    */
   public Environment formEnvironment;
   public Symbol formNameSymbol;
   /**
    * Holds global variable values; it is named after the screen with -global-vars appended.
    */
   public Environment globalVarEnvironment;
   public LList globalVarsToCreate;
   /**
    * Callable wrappers around this screen's methods, created by the constructor and routed by the
    * frame's selector numbers.
    */
   public final ModuleMethod getSimpleNameProc;
   public final ModuleMethod onCreateProc;
   public final ModuleMethod androidLogFormProc;
   public final ModuleMethod addToFormEnvironmentProc;
   public final ModuleMethod lookupInFormEnvironmentProc;
   public final ModuleMethod isBoundInFormEnvironmentProc;
   public final ModuleMethod addToGlobalVarEnvironmentProc;
   public final ModuleMethod addToEventsProc;
   public final ModuleMethod addToComponentsProc;
   public final ModuleMethod addToGlobalVarsProc;
   public final ModuleMethod addToFormDoAfterCreationProc;
   public final ModuleMethod sendErrorProc;
   public final ModuleMethod processExceptionProc;
   public final ModuleMethod dispatchEventProc;
   public final ModuleMethod dispatchGenericEventProc;
   public final ModuleMethod lookupHandlerProc;
   public final ModuleMethod defineProc;
   public final ModuleMethod button1LongClickProc;

   @Override
   public void $define() {
      try {
         // Makes Scheme the default language for the Kawa calls that follow.
         Language.setDefaults(Scheme.getInstance());

         try {
            // A failure while recording the layout is logged and shown but does not stop $define,
            // which carries on with whatever was queued before the failure.
            this.run();
         } catch (Exception exception) {
            this.androidLogForm(exception.getMessage());
            this.processException(exception);
         }

         ScreenBlueTracking = this;
         // Binds the screen under its own name, so that top-level components, whose container is
         // ScreenBlueTracking, can find it when they are created.
         this.addToFormEnvironment(screenNameSymbol, this);

         // Register every (component . event) pair collected while building the form.
         for (Object events = this.eventsToRegister; events != LList.Empty; events = ((Pair)events).getCdr()) {
            // Each entry is a pair (componentName . eventName), for example (Button1 . LongClick).
            // Both halves are turned into strings, with null kept as null, before registration.
            Object eventInfo = ((Pair)events).getCar();
            Object componentName = lists.car.apply1(eventInfo);
            String componentNameText;
            if (componentName == null) {
               componentNameText = null;
            } else {
               componentNameText = componentName.toString();
            }

            Object eventName = lists.cdr.apply1(eventInfo);
            String eventNameText;
            if (eventName == null) {
               eventNameText = null;
            } else {
               eventNameText = eventName.toString();
            }

            EventDispatcher.registerEventForDelegation(this, componentNameText, eventNameText);
         }

         try {
            // Reversal restores declaration order, so containers such as TableArrangement1 come
            // before the images and labels placed in them. The reversed list is walked three times
            // below.
            LList components = lists.reverse(this.componentsToCreate);
            // Queues *the-null-value* as a global whose value thunk returns null; it is evaluated
            // together with the other globals further down.
            this.addToGlobalVars(nullValueSymbol, nullValueThunk);

            // Forces the queued promises oldest first. In plain mode this applies the screen
            // properties through screenInitThunk before any component is created.
            for (Object thunks = lists.reverse(this.formDoAfterCreation); thunks != LList.Empty; thunks = ((Pair)thunks).getCdr()) {
               misc.force(((Pair)thunks).getCar());
            }

            // Create each component inside its container and bind it to its field.
            for (Object descriptors = components; descriptors != LList.Empty; descriptors = ((Pair)descriptors).getCdr()) {
               // A descriptor is the list (container type name initThunk) built by
               // addToComponents. For Image1 it is (TableArrangement1 <Image class name> Image1
               // image1PlainThunk). The container is looked up in the form environment and passed
               // to the component's constructor; the new object is stored in the field named
               // Image1 and bound under Image1 for later lookups.
               Object componentInfo = ((Pair)descriptors).getCar();
               Object componentName = lists.caddr.apply1(componentInfo);
               lists.cadddr.apply1(componentInfo);
               Object componentType = lists.cadr.apply1(componentInfo);
               Object containerName = lists.car.apply1(componentInfo);
               Object componentContainer = this.lookupInFormEnvironment((Symbol)containerName);
               Object componentObject = Invoke.make.apply2(componentType, componentContainer);
               SlotSet.set$Mnfield$Ex.apply3(this, componentName, componentObject);
               this.addToFormEnvironment((Symbol)componentName, componentObject);
            }

            // Each global entry is (variable valueThunk). The thunk is called now and its result
            // is stored in the global environment.
            LList varValPairs = lists.reverse(this.globalVarsToCreate);

            for (Object pairs = varValPairs; pairs != LList.Empty; pairs = ((Pair)pairs).getCdr()) {
               Object varVal = ((Pair)pairs).getCar();
               Object variable = lists.car.apply1(varVal);
               Object valThunk = lists.cadr.apply1(varVal);
               this.addToGlobalVarEnvironment((Symbol)variable, Scheme.applyToArgs.apply1(valThunk));
            }

            // Runs each component's property thunk in declaration order. Label1 was queued with
            // false instead of a thunk, so it is skipped.
            for (Object descriptors = components; descriptors != LList.Empty; descriptors = ((Pair)descriptors).getCdr()) {
               Object componentInfo = ((Pair)descriptors).getCar();
               lists.caddr.apply1(componentInfo);
               Object initThunk = lists.cadddr.apply1(componentInfo);
               if (initThunk != Boolean.FALSE) {
                  Scheme.applyToArgs.apply1(initThunk);
               }
            }

            // Last pass: after all properties are set, reads each component back from its field by
            // name and hands it to callInitialize.
            for (Object descriptors = components; descriptors != LList.Empty; descriptors = ((Pair)descriptors).getCdr()) {
               Object componentInfo = ((Pair)descriptors).getCar();
               Object componentName = lists.caddr.apply1(componentInfo);
               lists.cadddr.apply1(componentInfo);
               this.callInitialize(SlotGet.field.apply2(this, componentName));
            }
         } catch (YailRuntimeError exception) {
            this.processException(exception);
         }
      } catch (Throwable thrown) {
         // Rethrown without wrapping, so callers see the original exception type, checked ones
         // included.
         throw rethrow(thrown);
      }
   }

   /**
    * Joins the names of several symbols into one symbol; for example, the symbols Button1 and
    * $Click give Button1$Click. The loop collects the name strings in reverse, reverseInPlace
    * restores their order, and string-append joins them. Any argument that is not a Symbol fails
    * the cast.
    */
   public static SimpleSymbol symbolAppend(Object... argsArray) throws Throwable {
      LList symbols = LList.makeList(argsArray, 0);
      LList names = LList.Empty;

      for (Object rest = symbols; rest != LList.Empty; ) {
         Pair pair = (Pair)rest;
         rest = pair.getCdr();
         names = Pair.make(misc.symbol$To$String((Symbol)pair.getCar()), names);
      }

      Object joined = Scheme.apply.apply2(strings.string$Mnappend, LList.reverseInPlace(names));
      return misc.string$To$Symbol((CharSequence)joined);
   }

   /**
    * Body of the null-value thunk; returns Java null as the value of *the-null-value*.
    */
   static Object nullValue() {
      return null;
   }

   /**
    * Registers the module, creates the single frame that every ModuleMethod routes through, and
    * points it back at this screen before any method can be called. Each selector must match a
    * case in the frame's switches. The last argument packs the arity as minimum plus maximum times
    * 4096: 4097 allows exactly one argument, 8193 one or two, 8194 exactly two and 16388 exactly
    * four. Zero marks the thunks, which take no arguments.
    */
   public ScreenBlueTracking() {
      ModuleInfo.register(this);
      ScreenBlueTracking$frame frame = new ScreenBlueTracking$frame();
      frame.screen = this;
      this.getSimpleNameProc = new ModuleMethod(frame, 1, getSimpleNameSymbol, 4097);
      this.onCreateProc = new ModuleMethod(frame, 2, "onCreate", 4097);
      this.androidLogFormProc = new ModuleMethod(frame, 3, androidLogFormSymbol, 4097);
      this.addToFormEnvironmentProc = new ModuleMethod(frame, 4, addToFormEnvironmentSymbol, 8194);
      this.lookupInFormEnvironmentProc = new ModuleMethod(frame, 5, lookupInFormEnvironmentSymbol, 8193);
      this.isBoundInFormEnvironmentProc = new ModuleMethod(frame, 7, isBoundInFormEnvironmentSymbol, 4097);
      this.addToGlobalVarEnvironmentProc = new ModuleMethod(frame, 8, addToGlobalVarEnvironmentSymbol, 8194);
      this.addToEventsProc = new ModuleMethod(frame, 9, addToEventsSymbol, 8194);
      this.addToComponentsProc = new ModuleMethod(frame, 10, addToComponentsSymbol, 16388);
      this.addToGlobalVarsProc = new ModuleMethod(frame, 11, addToGlobalVarsSymbol, 8194);
      this.addToFormDoAfterCreationProc = new ModuleMethod(frame, 12, addToFormDoAfterCreationSymbol, 4097);
      this.sendErrorProc = new ModuleMethod(frame, 13, sendErrorSymbol, 4097);
      this.processExceptionProc = new ModuleMethod(frame, 14, "process-exception", 4097);
      this.dispatchEventProc = new ModuleMethod(frame, 15, dispatchEventSymbol, 16388);
      this.dispatchGenericEventProc = new ModuleMethod(frame, 16, dispatchGenericEventSymbol, 16388);
      this.lookupHandlerProc = new ModuleMethod(frame, 17, lookupHandlerSymbol, 8194);
      // Selector 18 has no name. It is stored in the shared static field that $define uses for
      // *the-null-value*.
      ModuleMethod nullThunkMethod = new ModuleMethod(frame, 18, null, 0);
      nullThunkMethod.setProperty("source-location", "/tmp/runtime552835981210537488.scm:622");
      nullValueThunk = nullThunkMethod;
      this.defineProc = new ModuleMethod(frame, 19, "$define", 0);
      screenInitThunk = new ModuleMethod(frame, 20, null, 0);
      tableArrangement1ReplThunk = new ModuleMethod(frame, 21, null, 0);
      tableArrangement1PlainThunk = new ModuleMethod(frame, 22, null, 0);
      image1ReplThunk = new ModuleMethod(frame, 23, null, 0);
      image1PlainThunk = new ModuleMethod(frame, 24, null, 0);
      image2ReplThunk = new ModuleMethod(frame, 25, null, 0);
      image2PlainThunk = new ModuleMethod(frame, 26, null, 0);
      label2ReplThunk = new ModuleMethod(frame, 27, null, 0);
      label2PlainThunk = new ModuleMethod(frame, 28, null, 0);
      label3ReplThunk = new ModuleMethod(frame, 29, null, 0);
      label3PlainThunk = new ModuleMethod(frame, 30, null, 0);
      button1ReplThunk = new ModuleMethod(frame, 31, null, 0);
      button1PlainThunk = new ModuleMethod(frame, 32, null, 0);
      // Button1's long-click handler. run binds it in the form environment under
      // Button1$LongClick, so event dispatch can find it by that name.
      this.button1LongClickProc = new ModuleMethod(frame, 33, button1LongClickSymbol, 0);
      tableArrangement2ReplThunk = new ModuleMethod(frame, 34, null, 0);
      tableArrangement2PlainThunk = new ModuleMethod(frame, 35, null, 0);
      image3ReplThunk = new ModuleMethod(frame, 36, null, 0);
      image3PlainThunk = new ModuleMethod(frame, 37, null, 0);
      image4ReplThunk = new ModuleMethod(frame, 38, null, 0);
      image4PlainThunk = new ModuleMethod(frame, 39, null, 0);
      label4ReplThunk = new ModuleMethod(frame, 40, null, 0);
      label4PlainThunk = new ModuleMethod(frame, 41, null, 0);
      label5ReplThunk = new ModuleMethod(frame, 42, null, 0);
      label5PlainThunk = new ModuleMethod(frame, 43, null, 0);
   }

   /**
    * Returns the runtime class's short name, for example "Button" for a Button;
    * dispatchGenericEvent builds handler names from it. A null argument throws
    * NullPointerException.
    */
   public String getSimpleName(Object object) {
      return object.getClass().getSimpleName();
   }

   @Override
   public void onCreate(Bundle icicle) {
      AppInventorCompatActivity.setClassicModeFromYail(true);
      super.onCreate(icicle);
   }

   /**
    * Receives the log messages built by the environment methods and error handlers; its body is
    * empty, so they are discarded.
    */
   public void androidLogForm(Object message) {
   }

   /**
    * Binds name to object in the form environment, and a second call with the same name replaces
    * the value. run must already have created formEnvironment.
    */
   public void addToFormEnvironment(Symbol name, Object object) {
      this.androidLogForm(Format.formatToString(0, "Adding ~A to env ~A with value ~A", name, this.formEnvironment, object));
      this.formEnvironment.put(name, object);
   }

   /**
    * Returns the bound value, or defaultValue when the name is unbound or the environment has not
    * been created yet. A name bound to null returns null, not the default.
    */
   public Object lookupInFormEnvironment(Symbol name, Object defaultValue) {
      boolean bound = this.formEnvironment != null && this.formEnvironment.isBound(name);
      return bound ? this.formEnvironment.get(name) : defaultValue;
   }

   /**
    * Unlike the lookup, this does not test for a missing environment, so run must already have
    * created formEnvironment.
    */
   public boolean isBoundInFormEnvironment(Symbol name) {
      return this.formEnvironment.isBound(name);
   }

   /**
    * Sets a global variable's value. $define calls it once per queued global, in declaration
    * order.
    */
   public void addToGlobalVarEnvironment(Symbol name, Object object) {
      this.androidLogForm(Format.formatToString(0, "Adding ~A to env ~A with value ~A", name, this.globalVarEnvironment, object));
      this.globalVarEnvironment.put(name, object);
   }

   /**
    * Queues a (componentName . eventName) pair at the front of eventsToRegister. $define registers
    * the pairs without reversing the list, so registration runs newest first.
    */
   public void addToEvents(Object componentName, Object eventName) {
      this.eventsToRegister = lists.cons(lists.cons(componentName, eventName), this.eventsToRegister);
   }

   /**
    * Queues the four-element descriptor (containerName componentType componentName initThunk) at
    * the front of the list; $define reverses the list before use. Pass false as initThunk when the
    * component has no properties to set.
    */
   public void addToComponents(Object containerName, Object componentType, Object componentName, Object initThunk) {
      this.componentsToCreate = lists.cons(LList.list4(containerName, componentType, componentName, initThunk), this.componentsToCreate);
   }

   /**
    * Queues a two-element (variable valueThunk) entry; the thunk is called later in $define, not
    * here.
    */
   public void addToGlobalVars(Object variable, Object valThunk) {
      this.globalVarsToCreate = lists.cons(LList.list2(variable, valThunk), this.globalVarsToCreate);
   }

   /**
    * Queues a thunk or promise for $define, which forces the entries oldest first before creating
    * components.
    */
   public void addToFormDoAfterCreation(Object thunk) {
      this.formDoAfterCreation = lists.cons(thunk, this.formDoAfterCreation);
   }

   /**
    * Forwards the error's text to RetValManager.sendError; a null error sends null.
    */
   public void sendError(Object error) {
      String errorText;
      if (error == null) {
         errorText = null;
      } else {
         errorText = error.toString();
      }

      RetValManager.sendError(errorText);
   }

   /**
    * Shows an error dialog for any exception. The message comes from calling the object's
    * getMessage by name; the title is the YailRuntimeError's own error type, or Runtime Error for
    * anything else. The last argument is the dialog's button text. Failures while building the
    * alert are rethrown unchanged.
    */
   public void processException(Object ex) {
      try {
         Object message = Scheme.applyToArgs.apply1(GetNamedPart.getNamedPart.apply2(ex, getMessageSymbol));
         String messageText;
         if (message == null) {
            messageText = null;
         } else {
            messageText = message.toString();
         }

         String errorType;
         if (ex instanceof YailRuntimeError) {
            YailRuntimeError yailError = (YailRuntimeError)ex;
            errorType = yailError.getErrorType();
         } else {
            errorType = "Runtime Error";
         }

         RuntimeErrorAlert.alert(this, messageText, errorType, "End Application");
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   @Override
   public boolean dispatchEvent(Component componentObject, String registeredComponentName, String eventName, Object[] args) {
      SimpleSymbol componentSymbol = misc.string$To$Symbol(registeredComponentName);
      if (this.isBoundInFormEnvironment(componentSymbol)) {
         Object registeredValue = this.lookupInFormEnvironment(componentSymbol);
         // This is an identity comparison, so after a name is rebound to a new object, events from
         // the old object are refused.
         if (registeredValue != componentObject) {
            return false;
         }

         // The handler receives the event arguments as a Scheme list; for example, args {x, y}
         // become (x y).
         Object handler = this.lookupHandler(registeredComponentName, eventName);

         try {
            Scheme.apply.apply2(handler, LList.makeList(args, 0));
         } catch (PermissionException exception) {
            exception.printStackTrace();
            // A permission failure raised by the screen's own PermissionNeeded handler is shown as
            // an error instead of firing PermissionDenied again. In every other case
            // PermissionDenied is raised with the permission that was missing.
            boolean isForm = this == componentObject;

            if (isForm) {
               if (!IsEqual.apply(eventName, "PermissionNeeded")) {
                  this.PermissionDenied(componentObject, eventName, exception.getPermissionNeeded());
               } else {
                  this.processException(exception);
               }
            } else {
               this.PermissionDenied(componentObject, eventName, exception.getPermissionNeeded());
            }

            // Handler failures of any kind return false.
            return false;
         } catch (Throwable exception) {
            this.androidLogForm(exception.getMessage());
            exception.printStackTrace();
            this.processException(exception);
            return false;
         }
      } else {
         EventDispatcher.unregisterEventForDelegation(this, registeredComponentName, eventName);
         return false;
      }

      return true;
   }

   @Override
   public void dispatchGenericEvent(Component componentObject, String eventName, boolean notAlreadyHandled, Object[] args) {
      SimpleSymbol handlerSymbol = misc.string$To$Symbol(strings.stringAppend("any$", this.getSimpleName(componentObject), "$", eventName));
      Object handler = this.lookupInFormEnvironment(handlerSymbol);
      // An unbound handler looks up as false, so the event is ignored.
      if (handler != Boolean.FALSE) {
         try {
            // The argument list is (component flag arg...). For example, with event arguments a
            // and b and notAlreadyHandled true, the handler gets (component #t a b).
            Scheme.apply.apply2(handler, lists.cons(componentObject, lists.cons(notAlreadyHandled ? Boolean.TRUE : Boolean.FALSE, LList.makeList(args, 0))));
         } catch (PermissionException exception) {
            exception.printStackTrace();
            boolean isForm = this == componentObject;

            if (isForm) {
               if (!IsEqual.apply(eventName, "PermissionNeeded")) {
                  this.PermissionDenied(componentObject, eventName, exception.getPermissionNeeded());
               } else {
                  this.processException(exception);
               }
            } else {
               this.PermissionDenied(componentObject, eventName, exception.getPermissionNeeded());
            }
         } catch (Throwable exception) {
            this.androidLogForm(exception.getMessage());
            exception.printStackTrace();
            this.processException(exception);
         }
      }

   }

   /**
    * Turns both names into strings, keeping null as null, and builds the full event name with
    * EventDispatcher.makeFullEventName. It then looks that symbol up in the form environment and
    * returns false when nothing is bound.
    */
   public Object lookupHandler(Object componentName, Object eventName) {
      String componentNameText;
      if (componentName == null) {
         componentNameText = null;
      } else {
         componentNameText = componentName.toString();
      }

      String eventNameText;
      if (eventName == null) {
         eventNameText = null;
      } else {
         eventNameText = eventName.toString();
      }

      return this.lookupInFormEnvironment(misc.string$To$Symbol(EventDispatcher.makeFullEventName(componentNameText, eventNameText)));
   }

   @Override
   public void run() {
      CallContext context = CallContext.getInstance();
      Consumer savedConsumer = context.consumer;
      context.consumer = VoidConsumer.instance;

      Throwable failure;
      try {
         this.run(context);
         failure = null;
      } catch (Throwable thrown) {
         failure = thrown;
      }

      ModuleBody.runCleanup(context, failure, savedConsumer);
   }

   /**
    * Resets the screen's state and records its layout. Both environments are recreated and all
    * four queues emptied, so a second run starts from scratch. Each later step checks the
    * runtime's REPL flag: in REPL mode it acts immediately through the runtime, otherwise it
    * queues the same step for $define. A component must be recorded after its container, as
    * TableArrangement1 is before Image1.
    */
   public final void run(CallContext context) throws Throwable {
      Consumer consumer = context.consumer;
      runtime.$instance.run();
      this.debugForm = Boolean.FALSE;
      // The form environment is named after the screen, and the global one after the screen plus
      // -global-vars, that is ScreenBlueTracking-global-vars.
      this.formEnvironment = Environment.make(misc.symbol$To$String(screenNameSymbol));
      FString globalVarsName = strings.stringAppend(misc.symbol$To$String(screenNameSymbol), "-global-vars");
      String globalVarsNameText;
      if (globalVarsName == null) {
         globalVarsNameText = null;
      } else {
         globalVarsNameText = globalVarsName.toString();
      }

      this.globalVarEnvironment = Environment.make(globalVarsNameText);
      ScreenBlueTracking = null;
      this.formNameSymbol = screenNameSymbol;
      this.eventsToRegister = LList.Empty;
      this.componentsToCreate = LList.Empty;
      this.globalVarsToCreate = LList.Empty;
      this.formDoAfterCreation = LList.Empty;
      runtime.$instance.run();
      if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
         // REPL mode sets the screen properties at once. The result of the last set is written to
         // the consumer, which run() has replaced with one that discards it.
         runtime.setAndCoerceProperty$Ex(screenNameSymbol, appNameSymbol, "GreenScreen", textSymbol);
         runtime.setAndCoerceProperty$Ex(screenNameSymbol, backgroundColorSymbol, backgroundColorValue, numberSymbol);
         runtime.setAndCoerceProperty$Ex(screenNameSymbol, closeScreenAnimationSymbol, "fade", textSymbol);
         runtime.setAndCoerceProperty$Ex(screenNameSymbol, openScreenAnimationSymbol, "fade", textSymbol);
         runtime.setAndCoerceProperty$Ex(screenNameSymbol, screenOrientationSymbol, "sensor", textSymbol);
         runtime.setAndCoerceProperty$Ex(screenNameSymbol, showStatusBarSymbol, Boolean.FALSE, booleanSymbol);
         runtime.setAndCoerceProperty$Ex(screenNameSymbol, titleSymbol, "ScreenBlueTracking", textSymbol);
         Values.writeValues(runtime.setAndCoerceProperty$Ex(screenNameSymbol, titleVisibleSymbol, Boolean.FALSE, booleanSymbol), consumer);
      } else {
         // Plain mode wraps the property thunk in a Promise so that $define can force it later.
         this.addToFormDoAfterCreation(new Promise(screenInitThunk));
      }

      // Each component field is cleared before recording; in plain mode $define later stores the
      // created object in it by name.
      this.Label1 = null;
      if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
         // Label1 sits directly on the screen and has no property thunk, so false is passed in
         // both modes.
         Values.writeValues(runtime.addComponentWithinRepl(screenNameSymbol, label1ReplTypeName, label1Symbol, Boolean.FALSE), consumer);
      } else {
         this.addToComponents(screenNameSymbol, label1TypeName, label1Symbol, Boolean.FALSE);
      }

      this.TableArrangement1 = null;
      if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
         Values.writeValues(runtime.addComponentWithinRepl(screenNameSymbol, tableArrangement1ReplTypeName, tableArrangement1Symbol, tableArrangement1ReplThunk), consumer);
      } else {
         this.addToComponents(screenNameSymbol, tableArrangement1TypeName, tableArrangement1Symbol, tableArrangement1PlainThunk);
      }

      // Image1, Image2, Label2 and Label3 use TableArrangement1 as their container, so they must
      // be recorded after it.
      this.Image1 = null;
      if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
         Values.writeValues(runtime.addComponentWithinRepl(tableArrangement1Symbol, image1ReplTypeName, image1Symbol, image1ReplThunk), consumer);
      } else {
         this.addToComponents(tableArrangement1Symbol, image1TypeName, image1Symbol, image1PlainThunk);
      }

      this.Image2 = null;
      if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
         Values.writeValues(runtime.addComponentWithinRepl(tableArrangement1Symbol, image2ReplTypeName, image2Symbol, image2ReplThunk), consumer);
      } else {
         this.addToComponents(tableArrangement1Symbol, image2TypeName, image2Symbol, image2PlainThunk);
      }

      this.Label2 = null;
      if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
         Values.writeValues(runtime.addComponentWithinRepl(tableArrangement1Symbol, label2ReplTypeName, label2Symbol, label2ReplThunk), consumer);
      } else {
         this.addToComponents(tableArrangement1Symbol, label2TypeName, label2Symbol, label2PlainThunk);
      }

      this.Label3 = null;
      if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
         Values.writeValues(runtime.addComponentWithinRepl(tableArrangement1Symbol, label3ReplTypeName, label3Symbol, label3ReplThunk), consumer);
      } else {
         this.addToComponents(tableArrangement1Symbol, label3TypeName, label3Symbol, label3PlainThunk);
      }

      this.Button1 = null;
      if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
         Values.writeValues(runtime.addComponentWithinRepl(screenNameSymbol, button1ReplTypeName, button1Symbol, button1ReplThunk), consumer);
      } else {
         this.addToComponents(screenNameSymbol, button1TypeName, button1Symbol, button1PlainThunk);
      }

      // For a long click to reach button1LongClick, the handler must be bound under
      // Button1$LongClick in the environment the mode uses, and the event must be registered for
      // delegation.
      if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
         runtime.addToCurrentFormEnvironment(button1LongClickSymbol, this.button1LongClickProc);
      } else {
         this.addToFormEnvironment(button1LongClickSymbol, this.button1LongClickProc);
      }

      if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
         // REPL mode registers the event at once with the runtime's current form; plain mode
         // queues the pair for $define.
         EventDispatcher.registerEventForDelegation((HandlesEventDispatching)runtime.$Stthis$Mnform$St, "Button1", "LongClick");
      } else {
         this.addToEvents(button1Symbol, longClickSymbol);
      }

      this.TableArrangement2 = null;
      if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
         Values.writeValues(runtime.addComponentWithinRepl(screenNameSymbol, tableArrangement2ReplTypeName, tableArrangement2Symbol, tableArrangement2ReplThunk), consumer);
      } else {
         this.addToComponents(screenNameSymbol, tableArrangement2TypeName, tableArrangement2Symbol, tableArrangement2PlainThunk);
      }

      // Image3, Image4, Label4 and Label5 go into TableArrangement2, which was recorded just
      // above.
      this.Image3 = null;
      if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
         Values.writeValues(runtime.addComponentWithinRepl(tableArrangement2Symbol, image3ReplTypeName, image3Symbol, image3ReplThunk), consumer);
      } else {
         this.addToComponents(tableArrangement2Symbol, image3TypeName, image3Symbol, image3PlainThunk);
      }

      this.Image4 = null;
      if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
         Values.writeValues(runtime.addComponentWithinRepl(tableArrangement2Symbol, image4ReplTypeName, image4Symbol, image4ReplThunk), consumer);
      } else {
         this.addToComponents(tableArrangement2Symbol, image4TypeName, image4Symbol, image4PlainThunk);
      }

      this.Label4 = null;
      if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
         Values.writeValues(runtime.addComponentWithinRepl(tableArrangement2Symbol, label4ReplTypeName, label4Symbol, label4ReplThunk), consumer);
      } else {
         this.addToComponents(tableArrangement2Symbol, label4TypeName, label4Symbol, label4PlainThunk);
      }

      this.Label5 = null;
      if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
         Values.writeValues(runtime.addComponentWithinRepl(tableArrangement2Symbol, label5ReplTypeName, label5Symbol, label5ReplThunk), consumer);
      } else {
         this.addToComponents(tableArrangement2Symbol, label5TypeName, label5Symbol, label5PlainThunk);
      }

      // Called last, after every component and handler has been recorded.
      runtime.initRuntime();
   }

   /**
    * One-argument lookup that returns false for an unbound name, so callers can compare the result
    * with Boolean.FALSE.
    */
   public Object lookupInFormEnvironment(Symbol name) {
      return this.lookupInFormEnvironment(name, Boolean.FALSE);
   }

   /**
    * Screen property thunk. It sets the app name, background color, close and open animations,
    * orientation, status bar, title and title visibility in that order, and returns the result of
    * the last set. REPL mode in run performs the same sets inline.
    */
   static Object initScreenProperties() throws Throwable {
      runtime.setAndCoerceProperty$Ex(screenNameSymbol, appNameSymbol, "GreenScreen", textSymbol);
      runtime.setAndCoerceProperty$Ex(screenNameSymbol, backgroundColorSymbol, backgroundColorValue, numberSymbol);
      runtime.setAndCoerceProperty$Ex(screenNameSymbol, closeScreenAnimationSymbol, "fade", textSymbol);
      runtime.setAndCoerceProperty$Ex(screenNameSymbol, openScreenAnimationSymbol, "fade", textSymbol);
      runtime.setAndCoerceProperty$Ex(screenNameSymbol, screenOrientationSymbol, "sensor", textSymbol);
      runtime.setAndCoerceProperty$Ex(screenNameSymbol, showStatusBarSymbol, Boolean.FALSE, booleanSymbol);
      runtime.setAndCoerceProperty$Ex(screenNameSymbol, titleSymbol, "ScreenBlueTracking", textSymbol);
      return runtime.setAndCoerceProperty$Ex(screenNameSymbol, titleVisibleSymbol, Boolean.FALSE, booleanSymbol);
   }

   /**
    * Lays TableArrangement1 out as 4 columns by 1 row at full parent width. The Repl and Plain
    * versions of each thunk below are identical; run picks one by mode.
    */
   static Object initTableArrangement1Repl() throws Throwable {
      runtime.setAndCoerceProperty$Ex(tableArrangement1Symbol, columnsSymbol, intFour, numberSymbol);
      runtime.setAndCoerceProperty$Ex(tableArrangement1Symbol, rowsSymbol, intOne, numberSymbol);
      return runtime.setAndCoerceProperty$Ex(tableArrangement1Symbol, widthSymbol, fillParentValue, numberSymbol);
   }

   static Object initTableArrangement1Plain() throws Throwable {
      runtime.setAndCoerceProperty$Ex(tableArrangement1Symbol, columnsSymbol, intFour, numberSymbol);
      runtime.setAndCoerceProperty$Ex(tableArrangement1Symbol, rowsSymbol, intOne, numberSymbol);
      return runtime.setAndCoerceProperty$Ex(tableArrangement1Symbol, widthSymbol, fillParentValue, numberSymbol);
   }

   /**
    * Places Image1 in column 0, row 0, showing track.png. Image2 takes column 3, Label2 column 1
    * and Label3 column 2, so the four filled cells cover row 0 of the 4-column table.
    */
   static Object initImage1Repl() throws Throwable {
      runtime.setAndCoerceProperty$Ex(image1Symbol, columnSymbol, intZero, numberSymbol);
      runtime.setAndCoerceProperty$Ex(image1Symbol, pictureSymbol, "track.png", textSymbol);
      runtime.setAndCoerceProperty$Ex(image1Symbol, rowSymbol, intZero, numberSymbol);
      return runtime.setAndCoerceProperty$Ex(image1Symbol, widthSymbol, image1Width, numberSymbol);
   }

   static Object initImage1Plain() throws Throwable {
      runtime.setAndCoerceProperty$Ex(image1Symbol, columnSymbol, intZero, numberSymbol);
      runtime.setAndCoerceProperty$Ex(image1Symbol, pictureSymbol, "track.png", textSymbol);
      runtime.setAndCoerceProperty$Ex(image1Symbol, rowSymbol, intZero, numberSymbol);
      return runtime.setAndCoerceProperty$Ex(image1Symbol, widthSymbol, image1Width, numberSymbol);
   }

   static Object initImage2Repl() throws Throwable {
      runtime.setAndCoerceProperty$Ex(image2Symbol, columnSymbol, intThree, numberSymbol);
      runtime.setAndCoerceProperty$Ex(image2Symbol, pictureSymbol, "track.png", textSymbol);
      runtime.setAndCoerceProperty$Ex(image2Symbol, rowSymbol, intZero, numberSymbol);
      return runtime.setAndCoerceProperty$Ex(image2Symbol, widthSymbol, image2Width, numberSymbol);
   }

   static Object initImage2Plain() throws Throwable {
      runtime.setAndCoerceProperty$Ex(image2Symbol, columnSymbol, intThree, numberSymbol);
      runtime.setAndCoerceProperty$Ex(image2Symbol, pictureSymbol, "track.png", textSymbol);
      runtime.setAndCoerceProperty$Ex(image2Symbol, rowSymbol, intZero, numberSymbol);
      return runtime.setAndCoerceProperty$Ex(image2Symbol, widthSymbol, image2Width, numberSymbol);
   }

   static Object initLabel2Repl() throws Throwable {
      runtime.setAndCoerceProperty$Ex(label2Symbol, columnSymbol, intOne, numberSymbol);
      runtime.setAndCoerceProperty$Ex(label2Symbol, rowSymbol, intZero, numberSymbol);
      return runtime.setAndCoerceProperty$Ex(label2Symbol, widthSymbol, label2Width, numberSymbol);
   }

   static Object initLabel2Plain() throws Throwable {
      runtime.setAndCoerceProperty$Ex(label2Symbol, columnSymbol, intOne, numberSymbol);
      runtime.setAndCoerceProperty$Ex(label2Symbol, rowSymbol, intZero, numberSymbol);
      return runtime.setAndCoerceProperty$Ex(label2Symbol, widthSymbol, label2Width, numberSymbol);
   }

   static Object initLabel3Repl() throws Throwable {
      runtime.setAndCoerceProperty$Ex(label3Symbol, columnSymbol, intTwo, numberSymbol);
      runtime.setAndCoerceProperty$Ex(label3Symbol, rowSymbol, intZero, numberSymbol);
      return runtime.setAndCoerceProperty$Ex(label3Symbol, widthSymbol, label3Width, numberSymbol);
   }

   static Object initLabel3Plain() throws Throwable {
      runtime.setAndCoerceProperty$Ex(label3Symbol, columnSymbol, intTwo, numberSymbol);
      runtime.setAndCoerceProperty$Ex(label3Symbol, rowSymbol, intZero, numberSymbol);
      return runtime.setAndCoerceProperty$Ex(label3Symbol, widthSymbol, label3Width, numberSymbol);
   }

   /**
    * Sets Button1's background color, its height, and full parent width.
    */
   static Object initButton1Repl() throws Throwable {
      runtime.setAndCoerceProperty$Ex(button1Symbol, backgroundColorSymbol, button1BackgroundColorValue, numberSymbol);
      runtime.setAndCoerceProperty$Ex(button1Symbol, heightSymbol, button1Height, numberSymbol);
      return runtime.setAndCoerceProperty$Ex(button1Symbol, widthSymbol, fillParentValue, numberSymbol);
   }

   static Object initButton1Plain() throws Throwable {
      runtime.setAndCoerceProperty$Ex(button1Symbol, backgroundColorSymbol, button1BackgroundColorValue, numberSymbol);
      runtime.setAndCoerceProperty$Ex(button1Symbol, heightSymbol, button1Height, numberSymbol);
      return runtime.setAndCoerceProperty$Ex(button1Symbol, widthSymbol, fillParentValue, numberSymbol);
   }

   /**
    * Long-click handler. It sets the runtime's current form, then opens the screen named Screen1
    * through the open another screen primitive, with its one argument checked as text. It returns
    * whatever the primitive returns.
    */
   public Object button1LongClick() throws Throwable {
      runtime.setThisForm();
      return runtime.callYailPrimitive(runtime.open$Mnanother$Mnscreen, LList.list1("Screen1"), openScreenArgTypes, "open another screen");
   }

   /**
    * TableArrangement2 repeats TableArrangement1's 4-by-1 layout. Image3, Image4, Label4 and
    * Label5 below take columns 0, 3, 1 and 2 of its row 0.
    */
   static Object initTableArrangement2Repl() throws Throwable {
      runtime.setAndCoerceProperty$Ex(tableArrangement2Symbol, columnsSymbol, intFour, numberSymbol);
      runtime.setAndCoerceProperty$Ex(tableArrangement2Symbol, rowsSymbol, intOne, numberSymbol);
      return runtime.setAndCoerceProperty$Ex(tableArrangement2Symbol, widthSymbol, fillParentValue, numberSymbol);
   }

   static Object initTableArrangement2Plain() throws Throwable {
      runtime.setAndCoerceProperty$Ex(tableArrangement2Symbol, columnsSymbol, intFour, numberSymbol);
      runtime.setAndCoerceProperty$Ex(tableArrangement2Symbol, rowsSymbol, intOne, numberSymbol);
      return runtime.setAndCoerceProperty$Ex(tableArrangement2Symbol, widthSymbol, fillParentValue, numberSymbol);
   }

   static Object initImage3Repl() throws Throwable {
      runtime.setAndCoerceProperty$Ex(image3Symbol, columnSymbol, intZero, numberSymbol);
      runtime.setAndCoerceProperty$Ex(image3Symbol, pictureSymbol, "track.png", textSymbol);
      runtime.setAndCoerceProperty$Ex(image3Symbol, rowSymbol, intZero, numberSymbol);
      return runtime.setAndCoerceProperty$Ex(image3Symbol, widthSymbol, image3Width, numberSymbol);
   }

   static Object initImage3Plain() throws Throwable {
      runtime.setAndCoerceProperty$Ex(image3Symbol, columnSymbol, intZero, numberSymbol);
      runtime.setAndCoerceProperty$Ex(image3Symbol, pictureSymbol, "track.png", textSymbol);
      runtime.setAndCoerceProperty$Ex(image3Symbol, rowSymbol, intZero, numberSymbol);
      return runtime.setAndCoerceProperty$Ex(image3Symbol, widthSymbol, image3Width, numberSymbol);
   }

   static Object initImage4Repl() throws Throwable {
      runtime.setAndCoerceProperty$Ex(image4Symbol, columnSymbol, intThree, numberSymbol);
      runtime.setAndCoerceProperty$Ex(image4Symbol, pictureSymbol, "track.png", textSymbol);
      runtime.setAndCoerceProperty$Ex(image4Symbol, rowSymbol, intZero, numberSymbol);
      return runtime.setAndCoerceProperty$Ex(image4Symbol, widthSymbol, image4Width, numberSymbol);
   }

   static Object initImage4Plain() throws Throwable {
      runtime.setAndCoerceProperty$Ex(image4Symbol, columnSymbol, intThree, numberSymbol);
      runtime.setAndCoerceProperty$Ex(image4Symbol, pictureSymbol, "track.png", textSymbol);
      runtime.setAndCoerceProperty$Ex(image4Symbol, rowSymbol, intZero, numberSymbol);
      return runtime.setAndCoerceProperty$Ex(image4Symbol, widthSymbol, image4Width, numberSymbol);
   }

   static Object initLabel4Repl() throws Throwable {
      runtime.setAndCoerceProperty$Ex(label4Symbol, columnSymbol, intOne, numberSymbol);
      runtime.setAndCoerceProperty$Ex(label4Symbol, rowSymbol, intZero, numberSymbol);
      return runtime.setAndCoerceProperty$Ex(label4Symbol, widthSymbol, label4Width, numberSymbol);
   }

   static Object initLabel4Plain() throws Throwable {
      runtime.setAndCoerceProperty$Ex(label4Symbol, columnSymbol, intOne, numberSymbol);
      runtime.setAndCoerceProperty$Ex(label4Symbol, rowSymbol, intZero, numberSymbol);
      return runtime.setAndCoerceProperty$Ex(label4Symbol, widthSymbol, label4Width, numberSymbol);
   }

   static Object initLabel5Repl() throws Throwable {
      runtime.setAndCoerceProperty$Ex(label5Symbol, columnSymbol, intTwo, numberSymbol);
      runtime.setAndCoerceProperty$Ex(label5Symbol, rowSymbol, intZero, numberSymbol);
      return runtime.setAndCoerceProperty$Ex(label5Symbol, widthSymbol, label5Width, numberSymbol);
   }

   static Object initLabel5Plain() throws Throwable {
      runtime.setAndCoerceProperty$Ex(label5Symbol, columnSymbol, intTwo, numberSymbol);
      runtime.setAndCoerceProperty$Ex(label5Symbol, rowSymbol, intZero, numberSymbol);
      return runtime.setAndCoerceProperty$Ex(label5Symbol, widthSymbol, label5Width, numberSymbol);
   }

   // Rethrows any throwable without wrapping it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // The unchecked cast to T, which is inferred as RuntimeException at the call sites, lets
      // checked throwables escape without being declared; because of erasure the cast does nothing
      // at run time. Callers write throw rethrow(...) so the compiler treats that path as ending.
      throw (T)thrown;
   }

   static {
      // Creates the symbols and constants the rest of the class uses. Each SimpleSymbol goes
      // through readResolve, so a given name maps to one shared symbol object.
      try {
         lookupHandlerSymbol = (SimpleSymbol)(new SimpleSymbol("lookup-handler")).readResolve();
         dispatchGenericEventSymbol = (SimpleSymbol)(new SimpleSymbol("dispatchGenericEvent")).readResolve();
         dispatchEventSymbol = (SimpleSymbol)(new SimpleSymbol("dispatchEvent")).readResolve();
         sendErrorSymbol = (SimpleSymbol)(new SimpleSymbol("send-error")).readResolve();
         addToFormDoAfterCreationSymbol = (SimpleSymbol)(new SimpleSymbol("add-to-form-do-after-creation")).readResolve();
         addToGlobalVarsSymbol = (SimpleSymbol)(new SimpleSymbol("add-to-global-vars")).readResolve();
         addToComponentsSymbol = (SimpleSymbol)(new SimpleSymbol("add-to-components")).readResolve();
         addToEventsSymbol = (SimpleSymbol)(new SimpleSymbol("add-to-events")).readResolve();
         addToGlobalVarEnvironmentSymbol = (SimpleSymbol)(new SimpleSymbol("add-to-global-var-environment")).readResolve();
         isBoundInFormEnvironmentSymbol = (SimpleSymbol)(new SimpleSymbol("is-bound-in-form-environment")).readResolve();
         lookupInFormEnvironmentSymbol = (SimpleSymbol)(new SimpleSymbol("lookup-in-form-environment")).readResolve();
         addToFormEnvironmentSymbol = (SimpleSymbol)(new SimpleSymbol("add-to-form-environment")).readResolve();
         androidLogFormSymbol = (SimpleSymbol)(new SimpleSymbol("android-log-form")).readResolve();
         getSimpleNameSymbol = (SimpleSymbol)(new SimpleSymbol("get-simple-name")).readResolve();
         label5TypeName = new FString("com.google.appinventor.components.runtime.Label");
         label5Width = IntNum.make(-1025);
         label5Symbol = (SimpleSymbol)(new SimpleSymbol("Label5")).readResolve();
         label5ReplTypeName = new FString("com.google.appinventor.components.runtime.Label");
         label4TypeName = new FString("com.google.appinventor.components.runtime.Label");
         label4Width = IntNum.make(-1025);
         label4Symbol = (SimpleSymbol)(new SimpleSymbol("Label4")).readResolve();
         label4ReplTypeName = new FString("com.google.appinventor.components.runtime.Label");
         image4TypeName = new FString("com.google.appinventor.components.runtime.Image");
         image4Width = IntNum.make(-1025);
         image4Symbol = (SimpleSymbol)(new SimpleSymbol("Image4")).readResolve();
         image4ReplTypeName = new FString("com.google.appinventor.components.runtime.Image");
         image3TypeName = new FString("com.google.appinventor.components.runtime.Image");
         image3Width = IntNum.make(-1025);
         image3Symbol = (SimpleSymbol)(new SimpleSymbol("Image3")).readResolve();
         image3ReplTypeName = new FString("com.google.appinventor.components.runtime.Image");
         tableArrangement2TypeName = new FString("com.google.appinventor.components.runtime.TableArrangement");
         tableArrangement2Symbol = (SimpleSymbol)(new SimpleSymbol("TableArrangement2")).readResolve();
         tableArrangement2ReplTypeName = new FString("com.google.appinventor.components.runtime.TableArrangement");
         longClickSymbol = (SimpleSymbol)(new SimpleSymbol("LongClick")).readResolve();
         button1LongClickSymbol = (SimpleSymbol)(new SimpleSymbol("Button1$LongClick")).readResolve();
         textSymbol = (SimpleSymbol)(new SimpleSymbol("text")).readResolve();
         openScreenArgTypes = PairWithPosition.make(textSymbol, LList.Empty, "/tmp/1561810008927_0.4581598359581113-0/youngandroidproject/../src/valvadex/ai_demouser/GreenScreen2/ScreenBlueTracking.yail", 393294);
         button1TypeName = new FString("com.google.appinventor.components.runtime.Button");
         button1Height = IntNum.make(-1077);
         heightSymbol = (SimpleSymbol)(new SimpleSymbol("Height")).readResolve();
         // The array builds an IntNum from 32-bit words, low word first. The zero second word
         // keeps the result non-negative, unlike the int value on its own.
         int[] colorWords = new int[2];
         colorWords[0] = -16776961;
         button1BackgroundColorValue = IntNum.make(colorWords);
         button1Symbol = (SimpleSymbol)(new SimpleSymbol("Button1")).readResolve();
         button1ReplTypeName = new FString("com.google.appinventor.components.runtime.Button");
         label3TypeName = new FString("com.google.appinventor.components.runtime.Label");
         label3Width = IntNum.make(-1025);
         intTwo = IntNum.make(2);
         label3Symbol = (SimpleSymbol)(new SimpleSymbol("Label3")).readResolve();
         label3ReplTypeName = new FString("com.google.appinventor.components.runtime.Label");
         label2TypeName = new FString("com.google.appinventor.components.runtime.Label");
         label2Width = IntNum.make(-1025);
         label2Symbol = (SimpleSymbol)(new SimpleSymbol("Label2")).readResolve();
         label2ReplTypeName = new FString("com.google.appinventor.components.runtime.Label");
         intThree = IntNum.make(3);
         image2TypeName = new FString("com.google.appinventor.components.runtime.Image");
         image2Width = IntNum.make(-1025);
         image2Symbol = (SimpleSymbol)(new SimpleSymbol("Image2")).readResolve();
         image2ReplTypeName = new FString("com.google.appinventor.components.runtime.Image");
         image1TypeName = new FString("com.google.appinventor.components.runtime.Image");
         image1Width = IntNum.make(-1025);
         rowSymbol = (SimpleSymbol)(new SimpleSymbol("Row")).readResolve();
         pictureSymbol = (SimpleSymbol)(new SimpleSymbol("Picture")).readResolve();
         intZero = IntNum.make(0);
         columnSymbol = (SimpleSymbol)(new SimpleSymbol("Column")).readResolve();
         image1Symbol = (SimpleSymbol)(new SimpleSymbol("Image1")).readResolve();
         image1ReplTypeName = new FString("com.google.appinventor.components.runtime.Image");
         tableArrangement1TypeName = new FString("com.google.appinventor.components.runtime.TableArrangement");
         fillParentValue = IntNum.make(-2);
         widthSymbol = (SimpleSymbol)(new SimpleSymbol("Width")).readResolve();
         intOne = IntNum.make(1);
         rowsSymbol = (SimpleSymbol)(new SimpleSymbol("Rows")).readResolve();
         intFour = IntNum.make(4);
         columnsSymbol = (SimpleSymbol)(new SimpleSymbol("Columns")).readResolve();
         tableArrangement1Symbol = (SimpleSymbol)(new SimpleSymbol("TableArrangement1")).readResolve();
         tableArrangement1ReplTypeName = new FString("com.google.appinventor.components.runtime.TableArrangement");
         label1TypeName = new FString("com.google.appinventor.components.runtime.Label");
         label1Symbol = (SimpleSymbol)(new SimpleSymbol("Label1")).readResolve();
         label1ReplTypeName = new FString("com.google.appinventor.components.runtime.Label");
         titleVisibleSymbol = (SimpleSymbol)(new SimpleSymbol("TitleVisible")).readResolve();
         titleSymbol = (SimpleSymbol)(new SimpleSymbol("Title")).readResolve();
         booleanSymbol = (SimpleSymbol)(new SimpleSymbol("boolean")).readResolve();
         showStatusBarSymbol = (SimpleSymbol)(new SimpleSymbol("ShowStatusBar")).readResolve();
         screenOrientationSymbol = (SimpleSymbol)(new SimpleSymbol("ScreenOrientation")).readResolve();
         openScreenAnimationSymbol = (SimpleSymbol)(new SimpleSymbol("OpenScreenAnimation")).readResolve();
         closeScreenAnimationSymbol = (SimpleSymbol)(new SimpleSymbol("CloseScreenAnimation")).readResolve();
         numberSymbol = (SimpleSymbol)(new SimpleSymbol("number")).readResolve();
         // The same array is reused, with the same word values, for the screen's background color.
         colorWords = new int[2];
         colorWords[0] = -16776961;
         backgroundColorValue = IntNum.make(colorWords);
         backgroundColorSymbol = (SimpleSymbol)(new SimpleSymbol("BackgroundColor")).readResolve();
         appNameSymbol = (SimpleSymbol)(new SimpleSymbol("AppName")).readResolve();
         nullValueSymbol = (SimpleSymbol)(new SimpleSymbol("*the-null-value*")).readResolve();
         getMessageSymbol = (SimpleSymbol)(new SimpleSymbol("getMessage")).readResolve();
         screenNameSymbol = (SimpleSymbol)(new SimpleSymbol("ScreenBlueTracking")).readResolve();
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }

      // The thunk fields start null here. Each constructor call assigns them, so they stay null
      // until the first screen object is built.
      nullValueThunk = null;
      button1PlainThunk = null;
      button1ReplThunk = null;
      label5PlainThunk = null;
      label5ReplThunk = null;
      label4PlainThunk = null;
      label4ReplThunk = null;
      image4PlainThunk = null;
      image4ReplThunk = null;
      image3PlainThunk = null;
      image3ReplThunk = null;
      tableArrangement2PlainThunk = null;
      tableArrangement2ReplThunk = null;
      label3PlainThunk = null;
      label3ReplThunk = null;
      label2PlainThunk = null;
      label2ReplThunk = null;
      image2PlainThunk = null;
      image2ReplThunk = null;
      image1PlainThunk = null;
      image1ReplThunk = null;
      tableArrangement1PlainThunk = null;
      tableArrangement1ReplThunk = null;
      screenInitThunk = null;
   }
}
