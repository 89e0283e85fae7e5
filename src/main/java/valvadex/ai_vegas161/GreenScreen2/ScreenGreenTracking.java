/*
 * Builds one App Inventor screen: a green background, two four-column tables of images and labels,
 * and a button whose long click opens the screen named Screen1. run(CallContext) resets the shared
 * queues and then branches on the runtime's REPL flag for every step. In REPL mode it applies each
 * property and adds each component at once. Otherwise it only records what to build in list
 * queues, and $define later works through them in a fixed order: screen properties, construction
 * inside containers, global variables, per-component property thunks, then callInitialize. Events
 * arrive at dispatchEvent or dispatchGenericEvent, which find handlers by symbol in
 * formEnvironment, the same map that holds the screen and every built component.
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
import kawa.standard.require;

public class ScreenGreenTracking extends Form implements Runnable {
  /**
   * Set to null at the start of run(CallContext) and to the live instance by $define after run
   * returns, so it stays null while the queues are being filled.
   */
  public static ScreenGreenTracking ScreenGreenTracking;
  /**
   * These thunk fields are static but are assigned in the constructor, so each new instance
   * replaces them. run(CallContext) queues or passes them, so the constructor must already have
   * run. Each holds a selector that ScreenGreenTrackingFrame.apply0 routes to the matching ...Body
   * or ...ReplBody method.
   */
  static ModuleMethod nullValueThunk = null;
  static ModuleMethod formInitThunk = null;
  static ModuleMethod tableArrangement1ReplThunk = null;
  static ModuleMethod tableArrangement1Thunk = null;
  static ModuleMethod image1ReplThunk = null;
  static ModuleMethod image1Thunk = null;
  static ModuleMethod image2ReplThunk = null;
  static ModuleMethod image2Thunk = null;
  static ModuleMethod label2ReplThunk = null;
  static ModuleMethod label2Thunk = null;
  static ModuleMethod label3ReplThunk = null;
  static ModuleMethod label3Thunk = null;
  static ModuleMethod button1ReplThunk = null;
  static ModuleMethod button1Thunk = null;
  static ModuleMethod tableArrangement2ReplThunk = null;
  static ModuleMethod tableArrangement2Thunk = null;
  static ModuleMethod image3ReplThunk = null;
  static ModuleMethod image3Thunk = null;
  static ModuleMethod image4ReplThunk = null;
  static ModuleMethod image4Thunk = null;
  static ModuleMethod label4ReplThunk = null;
  static ModuleMethod label4Thunk = null;
  static ModuleMethod label5ReplThunk = null;
  static ModuleMethod label5Thunk = null;
  /**
   * Symbols that name procedures, components, properties and property types; the static block
   * creates every one before any instance exists.
   */
  static final SimpleSymbol SYM_LOOKUP_HANDLER;
  static final SimpleSymbol SYM_DISPATCH_GENERIC_EVENT;
  static final SimpleSymbol SYM_DISPATCH_EVENT;
  static final SimpleSymbol SYM_SEND_ERROR;
  static final SimpleSymbol SYM_ADD_TO_FORM_DO_AFTER_CREATION;
  static final SimpleSymbol SYM_ADD_TO_GLOBAL_VARS;
  static final SimpleSymbol SYM_ADD_TO_COMPONENTS;
  static final SimpleSymbol SYM_ADD_TO_EVENTS;
  static final SimpleSymbol SYM_ADD_TO_GLOBAL_VAR_ENVIRONMENT;
  static final SimpleSymbol SYM_IS_BOUND_IN_FORM_ENVIRONMENT;
  static final SimpleSymbol SYM_LOOKUP_IN_FORM_ENVIRONMENT;
  static final SimpleSymbol SYM_ADD_TO_FORM_ENVIRONMENT;
  static final SimpleSymbol SYM_ANDROID_LOG_FORM;
  static final SimpleSymbol SYM_GET_SIMPLE_NAME;
  static final FString LABEL5_TYPE;
  static final IntNum LABEL5_WIDTH;
  static final SimpleSymbol SYM_LABEL5;
  static final FString LABEL5_REPL_TYPE;
  static final FString LABEL4_TYPE;
  static final IntNum LABEL4_WIDTH;
  static final SimpleSymbol SYM_LABEL4;
  static final FString LABEL4_REPL_TYPE;
  static final FString IMAGE4_TYPE;
  static final IntNum IMAGE4_WIDTH;
  static final SimpleSymbol SYM_IMAGE4;
  static final FString IMAGE4_REPL_TYPE;
  static final FString IMAGE3_TYPE;
  static final IntNum IMAGE3_WIDTH;
  static final SimpleSymbol SYM_IMAGE3;
  static final FString IMAGE3_REPL_TYPE;
  static final FString TABLE_ARRANGEMENT2_TYPE;
  static final SimpleSymbol SYM_TABLE_ARRANGEMENT2;
  static final FString TABLE_ARRANGEMENT2_REPL_TYPE;
  static final SimpleSymbol SYM_LONG_CLICK;
  static final SimpleSymbol SYM_BUTTON1_LONG_CLICK;
  static final SimpleSymbol SYM_TEXT;
  /**
   * One-element type list holding the symbol text. button1LongClick passes it to callYailPrimitive
   * as the type list for its single screen-name argument.
   */
  static final PairWithPosition OPEN_SCREEN_ARG_TYPES;
  static final FString BUTTON1_TYPE;
  static final IntNum BUTTON1_HEIGHT;
  static final SimpleSymbol SYM_HEIGHT;
  static final IntNum BUTTON1_BACKGROUND_COLOR;
  static final SimpleSymbol SYM_BUTTON1;
  static final FString BUTTON1_REPL_TYPE;
  static final FString LABEL3_TYPE;
  static final IntNum LABEL3_WIDTH;
  static final IntNum TWO;
  static final SimpleSymbol SYM_LABEL3;
  static final FString LABEL3_REPL_TYPE;
  static final FString LABEL2_TYPE;
  static final IntNum LABEL2_WIDTH;
  static final SimpleSymbol SYM_LABEL2;
  static final FString LABEL2_REPL_TYPE;
  static final FString IMAGE2_TYPE;
  static final IntNum IMAGE2_WIDTH;
  static final IntNum THREE;
  static final SimpleSymbol SYM_IMAGE2;
  static final FString IMAGE2_REPL_TYPE;
  static final FString IMAGE1_TYPE;
  static final IntNum IMAGE1_WIDTH;
  static final SimpleSymbol SYM_ROW;
  static final SimpleSymbol SYM_PICTURE;
  static final IntNum ZERO;
  static final SimpleSymbol SYM_COLUMN;
  static final SimpleSymbol SYM_IMAGE1;
  static final FString IMAGE1_REPL_TYPE;
  static final FString TABLE_ARRANGEMENT1_TYPE;
  /**
   * Used as the Width of both tables and of the button.
   */
  static final IntNum FILL_PARENT;
  static final SimpleSymbol SYM_WIDTH;
  static final IntNum ONE;
  static final SimpleSymbol SYM_ROWS;
  /**
   * Both tables get four columns and one row, so their children occupy columns 0 to 3 of row 0.
   */
  static final IntNum COLUMN_COUNT;
  static final SimpleSymbol SYM_COLUMNS;
  static final SimpleSymbol SYM_TABLE_ARRANGEMENT1;
  static final FString TABLE_ARRANGEMENT1_REPL_TYPE;
  static final FString LABEL1_TYPE;
  static final SimpleSymbol SYM_LABEL1;
  static final FString LABEL1_REPL_TYPE;
  static final SimpleSymbol SYM_TITLE_VISIBLE;
  static final SimpleSymbol SYM_TITLE;
  static final SimpleSymbol SYM_BOOLEAN;
  static final SimpleSymbol SYM_SHOW_STATUS_BAR;
  static final SimpleSymbol SYM_SCREEN_ORIENTATION;
  static final SimpleSymbol SYM_OPEN_SCREEN_ANIMATION;
  static final SimpleSymbol SYM_CLOSE_SCREEN_ANIMATION;
  static final SimpleSymbol SYM_NUMBER;
  static final IntNum SCREEN_BACKGROUND_COLOR;
  static final SimpleSymbol SYM_BACKGROUND_COLOR;
  static final SimpleSymbol SYM_APP_NAME;
  static final SimpleSymbol SYM_THE_NULL_VALUE;
  static final SimpleSymbol SYM_GET_MESSAGE;
  static final SimpleSymbol SYM_SCREEN_GREEN_TRACKING;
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
   * Filled newest-first by addToComponents. Each entry is a four-element list: container symbol,
   * component class name, component symbol, and an init thunk or Boolean.FALSE. $define reverses
   * it so components are built in the order they were queued.
   */
  public LList componentsToCreate;
  /**
   * Pairs of component symbol and event symbol from addToEvents, newest first. $define walks it
   * without reversing.
   */
  public LList eventsToRegister;
  /**
   * Promises that $define forces in queueing order before any component is constructed.
   */
  public LList formDoAfterCreation;
  /**
   * Symbol-keyed map holding the screen, each built component and the Button1$LongClick handler.
   * Both dispatch methods and the container lookup in $define read it.
   */
  public Environment formEnvironment;
  public Symbol formNameSymbol;
  /**
   * Receives the value of each queued global variable when $define calls its thunk.
   */
  public Environment globalVarEnvironment;
  /**
   * Pairs of variable symbol and value thunk, newest first. The only entry is *the-null-value*,
   * which $define adds itself.
   */
  public LList globalVarsToCreate;
  /**
   * Each ModuleMethod field wraps the like-named method under a selector number that
   * ScreenGreenTrackingFrame switches on, so Scheme code can call the method as a procedure.
   */
  public final ModuleMethod getSimpleName;
  public final ModuleMethod onCreate;
  public final ModuleMethod androidLogForm;
  public final ModuleMethod addToFormEnvironment;
  public final ModuleMethod lookupInFormEnvironment;
  public final ModuleMethod isBoundInFormEnvironment;
  public final ModuleMethod addToGlobalVarEnvironment;
  public final ModuleMethod addToEvents;
  public final ModuleMethod addToComponents;
  public final ModuleMethod addToGlobalVars;
  public final ModuleMethod addToFormDoAfterCreation;
  public final ModuleMethod sendError;
  public final ModuleMethod processException;
  public final ModuleMethod dispatchEvent;
  public final ModuleMethod dispatchGenericEvent;
  public final ModuleMethod lookupHandler;
  public final ModuleMethod $define;
  public final ModuleMethod button1LongClick;

  static {
    try {
      // readResolve swaps each new SimpleSymbol for the symbol registered under that name, so
      // identity checks against symbols created by the runtime still match.
      SYM_LOOKUP_HANDLER = (SimpleSymbol) new SimpleSymbol("lookup-handler").readResolve();
      SYM_DISPATCH_GENERIC_EVENT = (SimpleSymbol) new SimpleSymbol("dispatchGenericEvent").readResolve();
      SYM_DISPATCH_EVENT = (SimpleSymbol) new SimpleSymbol("dispatchEvent").readResolve();
      SYM_SEND_ERROR = (SimpleSymbol) new SimpleSymbol("send-error").readResolve();
      SYM_ADD_TO_FORM_DO_AFTER_CREATION = (SimpleSymbol) new SimpleSymbol("add-to-form-do-after-creation").readResolve();
      SYM_ADD_TO_GLOBAL_VARS = (SimpleSymbol) new SimpleSymbol("add-to-global-vars").readResolve();
      SYM_ADD_TO_COMPONENTS = (SimpleSymbol) new SimpleSymbol("add-to-components").readResolve();
      SYM_ADD_TO_EVENTS = (SimpleSymbol) new SimpleSymbol("add-to-events").readResolve();
      SYM_ADD_TO_GLOBAL_VAR_ENVIRONMENT = (SimpleSymbol) new SimpleSymbol("add-to-global-var-environment").readResolve();
      SYM_IS_BOUND_IN_FORM_ENVIRONMENT = (SimpleSymbol) new SimpleSymbol("is-bound-in-form-environment").readResolve();
      SYM_LOOKUP_IN_FORM_ENVIRONMENT = (SimpleSymbol) new SimpleSymbol("lookup-in-form-environment").readResolve();
      SYM_ADD_TO_FORM_ENVIRONMENT = (SimpleSymbol) new SimpleSymbol("add-to-form-environment").readResolve();
      SYM_ANDROID_LOG_FORM = (SimpleSymbol) new SimpleSymbol("android-log-form").readResolve();
      SYM_GET_SIMPLE_NAME = (SimpleSymbol) new SimpleSymbol("get-simple-name").readResolve();
      LABEL5_TYPE = new FString("com.google.appinventor.components.runtime.Label");
      LABEL5_WIDTH = IntNum.make(-1025);
      SYM_LABEL5 = (SimpleSymbol) new SimpleSymbol("Label5").readResolve();
      LABEL5_REPL_TYPE = new FString("com.google.appinventor.components.runtime.Label");
      LABEL4_TYPE = new FString("com.google.appinventor.components.runtime.Label");
      LABEL4_WIDTH = IntNum.make(-1025);
      SYM_LABEL4 = (SimpleSymbol) new SimpleSymbol("Label4").readResolve();
      LABEL4_REPL_TYPE = new FString("com.google.appinventor.components.runtime.Label");
      IMAGE4_TYPE = new FString("com.google.appinventor.components.runtime.Image");
      IMAGE4_WIDTH = IntNum.make(-1025);
      SYM_IMAGE4 = (SimpleSymbol) new SimpleSymbol("Image4").readResolve();
      IMAGE4_REPL_TYPE = new FString("com.google.appinventor.components.runtime.Image");
      IMAGE3_TYPE = new FString("com.google.appinventor.components.runtime.Image");
      IMAGE3_WIDTH = IntNum.make(-1025);
      SYM_IMAGE3 = (SimpleSymbol) new SimpleSymbol("Image3").readResolve();
      IMAGE3_REPL_TYPE = new FString("com.google.appinventor.components.runtime.Image");
      TABLE_ARRANGEMENT2_TYPE = new FString("com.google.appinventor.components.runtime.TableArrangement");
      SYM_TABLE_ARRANGEMENT2 = (SimpleSymbol) new SimpleSymbol("TableArrangement2").readResolve();
      TABLE_ARRANGEMENT2_REPL_TYPE = new FString("com.google.appinventor.components.runtime.TableArrangement");
      SYM_LONG_CLICK = (SimpleSymbol) new SimpleSymbol("LongClick").readResolve();
      SYM_BUTTON1_LONG_CLICK = (SimpleSymbol) new SimpleSymbol("Button1$LongClick").readResolve();
      SYM_TEXT = (SimpleSymbol) new SimpleSymbol("text").readResolve();
      // PairWithPosition stores a source file and position alongside the list. callYailPrimitive
      // uses only its single text entry.
      OPEN_SCREEN_ARG_TYPES = PairWithPosition.make(SYM_TEXT, LList.Empty,
          "/tmp/1561810008927_0.4581598359581113-0/youngandroidproject/../src/valvadex/ai_sampleuser/GreenScreen2/ScreenGreenTracking.yail",
          393294);
      BUTTON1_TYPE = new FString("com.google.appinventor.components.runtime.Button");
      BUTTON1_HEIGHT = IntNum.make(-1077);
      SYM_HEIGHT = (SimpleSymbol) new SimpleSymbol("Height").readResolve();
      // The high word stays zero, so IntNum.make reads the low word as an unsigned magnitude:
      // 4278255360, not the negative int written here.
      int[] buttonColorWords = new int[2];
      buttonColorWords[0] = -16711936;
      BUTTON1_BACKGROUND_COLOR = IntNum.make(buttonColorWords);
      SYM_BUTTON1 = (SimpleSymbol) new SimpleSymbol("Button1").readResolve();
      BUTTON1_REPL_TYPE = new FString("com.google.appinventor.components.runtime.Button");
      LABEL3_TYPE = new FString("com.google.appinventor.components.runtime.Label");
      LABEL3_WIDTH = IntNum.make(-1025);
      TWO = IntNum.make(2);
      SYM_LABEL3 = (SimpleSymbol) new SimpleSymbol("Label3").readResolve();
      LABEL3_REPL_TYPE = new FString("com.google.appinventor.components.runtime.Label");
      LABEL2_TYPE = new FString("com.google.appinventor.components.runtime.Label");
      LABEL2_WIDTH = IntNum.make(-1025);
      SYM_LABEL2 = (SimpleSymbol) new SimpleSymbol("Label2").readResolve();
      LABEL2_REPL_TYPE = new FString("com.google.appinventor.components.runtime.Label");
      IMAGE2_TYPE = new FString("com.google.appinventor.components.runtime.Image");
      IMAGE2_WIDTH = IntNum.make(-1025);
      THREE = IntNum.make(3);
      SYM_IMAGE2 = (SimpleSymbol) new SimpleSymbol("Image2").readResolve();
      IMAGE2_REPL_TYPE = new FString("com.google.appinventor.components.runtime.Image");
      IMAGE1_TYPE = new FString("com.google.appinventor.components.runtime.Image");
      IMAGE1_WIDTH = IntNum.make(-1025);
      SYM_ROW = (SimpleSymbol) new SimpleSymbol("Row").readResolve();
      SYM_PICTURE = (SimpleSymbol) new SimpleSymbol("Picture").readResolve();
      ZERO = IntNum.make(0);
      SYM_COLUMN = (SimpleSymbol) new SimpleSymbol("Column").readResolve();
      SYM_IMAGE1 = (SimpleSymbol) new SimpleSymbol("Image1").readResolve();
      IMAGE1_REPL_TYPE = new FString("com.google.appinventor.components.runtime.Image");
      TABLE_ARRANGEMENT1_TYPE = new FString("com.google.appinventor.components.runtime.TableArrangement");
      FILL_PARENT = IntNum.make(-2);
      SYM_WIDTH = (SimpleSymbol) new SimpleSymbol("Width").readResolve();
      ONE = IntNum.make(1);
      SYM_ROWS = (SimpleSymbol) new SimpleSymbol("Rows").readResolve();
      COLUMN_COUNT = IntNum.make(4);
      SYM_COLUMNS = (SimpleSymbol) new SimpleSymbol("Columns").readResolve();
      SYM_TABLE_ARRANGEMENT1 = (SimpleSymbol) new SimpleSymbol("TableArrangement1").readResolve();
      TABLE_ARRANGEMENT1_REPL_TYPE = new FString("com.google.appinventor.components.runtime.TableArrangement");
      LABEL1_TYPE = new FString("com.google.appinventor.components.runtime.Label");
      SYM_LABEL1 = (SimpleSymbol) new SimpleSymbol("Label1").readResolve();
      LABEL1_REPL_TYPE = new FString("com.google.appinventor.components.runtime.Label");
      SYM_TITLE_VISIBLE = (SimpleSymbol) new SimpleSymbol("TitleVisible").readResolve();
      SYM_TITLE = (SimpleSymbol) new SimpleSymbol("Title").readResolve();
      SYM_BOOLEAN = (SimpleSymbol) new SimpleSymbol("boolean").readResolve();
      SYM_SHOW_STATUS_BAR = (SimpleSymbol) new SimpleSymbol("ShowStatusBar").readResolve();
      SYM_SCREEN_ORIENTATION = (SimpleSymbol) new SimpleSymbol("ScreenOrientation").readResolve();
      SYM_OPEN_SCREEN_ANIMATION = (SimpleSymbol) new SimpleSymbol("OpenScreenAnimation").readResolve();
      SYM_CLOSE_SCREEN_ANIMATION = (SimpleSymbol) new SimpleSymbol("CloseScreenAnimation").readResolve();
      SYM_NUMBER = (SimpleSymbol) new SimpleSymbol("number").readResolve();
      // Built the same way as the button colour and holds the same value, 4278255360.
      int[] screenColorWords = new int[2];
      screenColorWords[0] = -16711936;
      SCREEN_BACKGROUND_COLOR = IntNum.make(screenColorWords);
      SYM_BACKGROUND_COLOR = (SimpleSymbol) new SimpleSymbol("BackgroundColor").readResolve();
      SYM_APP_NAME = (SimpleSymbol) new SimpleSymbol("AppName").readResolve();
      SYM_THE_NULL_VALUE = (SimpleSymbol) new SimpleSymbol("*the-null-value*").readResolve();
      SYM_GET_MESSAGE = (SimpleSymbol) new SimpleSymbol("getMessage").readResolve();
      SYM_SCREEN_GREEN_TRACKING = (SimpleSymbol) new SimpleSymbol("ScreenGreenTracking").readResolve();
    } catch (Throwable thrown) {
      // rethrow lets a checked Throwable leave the block without a throws clause.
      throw rethrow(thrown);
    }
  }

  /**
   * Every step checks runtime.$Stthis$Mnis$Mnthe$Mnrepl$St, and any value other than Boolean.FALSE
   * means REPL mode. In that mode components are created and configured right here, and each
   * step's result goes to the context's consumer. In the compiled app this method only queues
   * work, and nothing exists until $define runs.
   */
  public final void run(CallContext context) throws Throwable {
    Consumer consumer = context.consumer;
    ((Runnable) require.find("com.google.youngandroid.runtime")).run();
    debugForm = Boolean.FALSE;
    // Both environments take their names from the screen symbol; the global one adds a suffix,
    // giving ScreenGreenTracking-global-vars.
    formEnvironment = Environment.make(misc.symbol$To$String(SYM_SCREEN_GREEN_TRACKING));
    FString globalsName = strings.stringAppend(misc.symbol$To$String(SYM_SCREEN_GREEN_TRACKING), "-global-vars");
    // The null check passes a null name through instead of calling toString on it.
    globalVarEnvironment = Environment.make(globalsName == null ? null : globalsName.toString());
    ScreenGreenTracking = null;
    formNameSymbol = SYM_SCREEN_GREEN_TRACKING;
    // All four queues restart empty, so running this method again does not duplicate entries from
    // an earlier run.
    eventsToRegister = LList.Empty;
    componentsToCreate = LList.Empty;
    globalVarsToCreate = LList.Empty;
    formDoAfterCreation = LList.Empty;
    ((Runnable) require.find("com.google.youngandroid.runtime")).run();
    // REPL mode sets the eight screen properties now. Otherwise the same values are wrapped in a
    // Promise around formInitThunk, and $define forces it before building any child component.
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      runtime.setAndCoerceProperty$Ex(SYM_SCREEN_GREEN_TRACKING, SYM_APP_NAME, "GreenScreen", SYM_TEXT);
      runtime.setAndCoerceProperty$Ex(SYM_SCREEN_GREEN_TRACKING, SYM_BACKGROUND_COLOR, SCREEN_BACKGROUND_COLOR, SYM_NUMBER);
      runtime.setAndCoerceProperty$Ex(SYM_SCREEN_GREEN_TRACKING, SYM_CLOSE_SCREEN_ANIMATION, "fade", SYM_TEXT);
      runtime.setAndCoerceProperty$Ex(SYM_SCREEN_GREEN_TRACKING, SYM_OPEN_SCREEN_ANIMATION, "fade", SYM_TEXT);
      runtime.setAndCoerceProperty$Ex(SYM_SCREEN_GREEN_TRACKING, SYM_SCREEN_ORIENTATION, "sensor", SYM_TEXT);
      runtime.setAndCoerceProperty$Ex(SYM_SCREEN_GREEN_TRACKING, SYM_SHOW_STATUS_BAR, Boolean.FALSE, SYM_BOOLEAN);
      runtime.setAndCoerceProperty$Ex(SYM_SCREEN_GREEN_TRACKING, SYM_TITLE, "ScreenGreenTracking", SYM_TEXT);
      // Only the final setter's result is written to the consumer; the earlier results are
      // dropped.
      Values.writeValues(runtime.setAndCoerceProperty$Ex(SYM_SCREEN_GREEN_TRACKING, SYM_TITLE_VISIBLE, Boolean.FALSE, SYM_BOOLEAN), consumer);
    } else {
      addToFormDoAfterCreation(new Promise(formInitThunk));
    }
    // Each component is added directly in the REPL, or queued for $define in the compiled app.
    Label1 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(SYM_SCREEN_GREEN_TRACKING, LABEL1_REPL_TYPE, SYM_LABEL1, Boolean.FALSE), consumer);
    } else {
      // Label1 has no property thunk, so its queue entry ends in Boolean.FALSE, which tells
      // $define to skip its init step.
      addToComponents(SYM_SCREEN_GREEN_TRACKING, LABEL1_TYPE, SYM_LABEL1, Boolean.FALSE);
    }
    // A container must be queued before its children. $define builds components in queue order and
    // looks each container up in formEnvironment. A child queued first would get the default
    // Boolean.FALSE in place of its container.
    TableArrangement1 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(SYM_SCREEN_GREEN_TRACKING, TABLE_ARRANGEMENT1_REPL_TYPE, SYM_TABLE_ARRANGEMENT1, tableArrangement1ReplThunk), consumer);
    } else {
      addToComponents(SYM_SCREEN_GREEN_TRACKING, TABLE_ARRANGEMENT1_TYPE, SYM_TABLE_ARRANGEMENT1, tableArrangement1Thunk);
    }
    Image1 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      // Image1, Label2, Label3 and Image2 go into TableArrangement1. Their thunks place them in
      // row 0 at columns 0, 1, 2 and 3 respectively.
      Values.writeValues(runtime.addComponentWithinRepl(SYM_TABLE_ARRANGEMENT1, IMAGE1_REPL_TYPE, SYM_IMAGE1, image1ReplThunk), consumer);
    } else {
      addToComponents(SYM_TABLE_ARRANGEMENT1, IMAGE1_TYPE, SYM_IMAGE1, image1Thunk);
    }
    Image2 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(SYM_TABLE_ARRANGEMENT1, IMAGE2_REPL_TYPE, SYM_IMAGE2, image2ReplThunk), consumer);
    } else {
      addToComponents(SYM_TABLE_ARRANGEMENT1, IMAGE2_TYPE, SYM_IMAGE2, image2Thunk);
    }
    Label2 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(SYM_TABLE_ARRANGEMENT1, LABEL2_REPL_TYPE, SYM_LABEL2, label2ReplThunk), consumer);
    } else {
      addToComponents(SYM_TABLE_ARRANGEMENT1, LABEL2_TYPE, SYM_LABEL2, label2Thunk);
    }
    Label3 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(SYM_TABLE_ARRANGEMENT1, LABEL3_REPL_TYPE, SYM_LABEL3, label3ReplThunk), consumer);
    } else {
      addToComponents(SYM_TABLE_ARRANGEMENT1, LABEL3_TYPE, SYM_LABEL3, label3Thunk);
    }
    Button1 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      // Button1 sits directly on the screen, below TableArrangement1 in queue order.
      Values.writeValues(runtime.addComponentWithinRepl(SYM_SCREEN_GREEN_TRACKING, BUTTON1_REPL_TYPE, SYM_BUTTON1, button1ReplThunk), consumer);
    } else {
      addToComponents(SYM_SCREEN_GREEN_TRACKING, BUTTON1_TYPE, SYM_BUTTON1, button1Thunk);
    }
    // dispatchEvent reaches the handler through lookupHandler. So this symbol must equal the name
    // EventDispatcher.makeFullEventName builds from Button1 and LongClick, or the handler is never
    // found.
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      runtime.addToCurrentFormEnvironment(SYM_BUTTON1_LONG_CLICK, button1LongClick);
    } else {
      addToFormEnvironment(SYM_BUTTON1_LONG_CLICK, button1LongClick);
    }
    // REPL mode registers the event on the current form at once. The compiled path queues it, and
    // $define registers it after the screen is bound.
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St, "Button1",
          "LongClick");
    } else {
      addToEvents(SYM_BUTTON1, SYM_LONG_CLICK);
    }
    TableArrangement2 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      // TableArrangement2 repeats the first table's layout. Image3, Label4, Label5 and Image4 sit
      // in row 0 at columns 0, 1, 2 and 3.
      Values.writeValues(runtime.addComponentWithinRepl(SYM_SCREEN_GREEN_TRACKING, TABLE_ARRANGEMENT2_REPL_TYPE, SYM_TABLE_ARRANGEMENT2, tableArrangement2ReplThunk), consumer);
    } else {
      addToComponents(SYM_SCREEN_GREEN_TRACKING, TABLE_ARRANGEMENT2_TYPE, SYM_TABLE_ARRANGEMENT2, tableArrangement2Thunk);
    }
    Image3 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(SYM_TABLE_ARRANGEMENT2, IMAGE3_REPL_TYPE, SYM_IMAGE3, image3ReplThunk), consumer);
    } else {
      addToComponents(SYM_TABLE_ARRANGEMENT2, IMAGE3_TYPE, SYM_IMAGE3, image3Thunk);
    }
    Image4 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(SYM_TABLE_ARRANGEMENT2, IMAGE4_REPL_TYPE, SYM_IMAGE4, image4ReplThunk), consumer);
    } else {
      addToComponents(SYM_TABLE_ARRANGEMENT2, IMAGE4_TYPE, SYM_IMAGE4, image4Thunk);
    }
    Label4 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(SYM_TABLE_ARRANGEMENT2, LABEL4_REPL_TYPE, SYM_LABEL4, label4ReplThunk), consumer);
    } else {
      addToComponents(SYM_TABLE_ARRANGEMENT2, LABEL4_TYPE, SYM_LABEL4, label4Thunk);
    }
    Label5 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(SYM_TABLE_ARRANGEMENT2, LABEL5_REPL_TYPE, SYM_LABEL5, label5ReplThunk), consumer);
    } else {
      addToComponents(SYM_TABLE_ARRANGEMENT2, LABEL5_TYPE, SYM_LABEL5, label5Thunk);
    }
    // The runtime is initialised only after every component and event has been added or queued.
    runtime.initRuntime();
  }

  /**
   * Reached through formInitThunk when $define forces the promise queued by run. It sets the same
   * eight screen properties as run's REPL branch and returns only the last setter's result.
   */
  static Object formInitBody() throws Throwable {
    runtime.setAndCoerceProperty$Ex(SYM_SCREEN_GREEN_TRACKING, SYM_APP_NAME, "GreenScreen", SYM_TEXT);
    runtime.setAndCoerceProperty$Ex(SYM_SCREEN_GREEN_TRACKING, SYM_BACKGROUND_COLOR, SCREEN_BACKGROUND_COLOR, SYM_NUMBER);
    runtime.setAndCoerceProperty$Ex(SYM_SCREEN_GREEN_TRACKING, SYM_CLOSE_SCREEN_ANIMATION, "fade", SYM_TEXT);
    runtime.setAndCoerceProperty$Ex(SYM_SCREEN_GREEN_TRACKING, SYM_OPEN_SCREEN_ANIMATION, "fade", SYM_TEXT);
    runtime.setAndCoerceProperty$Ex(SYM_SCREEN_GREEN_TRACKING, SYM_SCREEN_ORIENTATION, "sensor", SYM_TEXT);
    runtime.setAndCoerceProperty$Ex(SYM_SCREEN_GREEN_TRACKING, SYM_SHOW_STATUS_BAR, Boolean.FALSE, SYM_BOOLEAN);
    runtime.setAndCoerceProperty$Ex(SYM_SCREEN_GREEN_TRACKING, SYM_TITLE, "ScreenGreenTracking", SYM_TEXT);
    return runtime.setAndCoerceProperty$Ex(SYM_SCREEN_GREEN_TRACKING, SYM_TITLE_VISIBLE, Boolean.FALSE, SYM_BOOLEAN);
  }

  /**
   * Each Repl and non-Repl body pair sets identical values. run passes the Repl thunk to
   * addComponentWithinRepl and queues the other one for $define. Each body returns the result of
   * its final setter.
   */
  static Object tableArrangement1ReplBody() throws Throwable {
    runtime.setAndCoerceProperty$Ex(SYM_TABLE_ARRANGEMENT1, SYM_COLUMNS, COLUMN_COUNT, SYM_NUMBER);
    runtime.setAndCoerceProperty$Ex(SYM_TABLE_ARRANGEMENT1, SYM_ROWS, ONE, SYM_NUMBER);
    return runtime.setAndCoerceProperty$Ex(SYM_TABLE_ARRANGEMENT1, SYM_WIDTH, FILL_PARENT, SYM_NUMBER);
  }

  /**
   * $define calls this only after every component exists, so TableArrangement1 is already bound
   * when these setters run.
   */
  static Object tableArrangement1Body() throws Throwable {
    runtime.setAndCoerceProperty$Ex(SYM_TABLE_ARRANGEMENT1, SYM_COLUMNS, COLUMN_COUNT, SYM_NUMBER);
    runtime.setAndCoerceProperty$Ex(SYM_TABLE_ARRANGEMENT1, SYM_ROWS, ONE, SYM_NUMBER);
    return runtime.setAndCoerceProperty$Ex(SYM_TABLE_ARRANGEMENT1, SYM_WIDTH, FILL_PARENT, SYM_NUMBER);
  }

  /**
   * Column 0, row 0 puts Image1 in the first cell of TableArrangement1, showing track.png.
   */
  static Object image1ReplBody() throws Throwable {
    runtime.setAndCoerceProperty$Ex(SYM_IMAGE1, SYM_COLUMN, ZERO, SYM_NUMBER);
    runtime.setAndCoerceProperty$Ex(SYM_IMAGE1, SYM_PICTURE, "track.png", SYM_TEXT);
    runtime.setAndCoerceProperty$Ex(SYM_IMAGE1, SYM_ROW, ZERO, SYM_NUMBER);
    return runtime.setAndCoerceProperty$Ex(SYM_IMAGE1, SYM_WIDTH, IMAGE1_WIDTH, SYM_NUMBER);
  }

  static Object image1Body() throws Throwable {
    runtime.setAndCoerceProperty$Ex(SYM_IMAGE1, SYM_COLUMN, ZERO, SYM_NUMBER);
    runtime.setAndCoerceProperty$Ex(SYM_IMAGE1, SYM_PICTURE, "track.png", SYM_TEXT);
    runtime.setAndCoerceProperty$Ex(SYM_IMAGE1, SYM_ROW, ZERO, SYM_NUMBER);
    return runtime.setAndCoerceProperty$Ex(SYM_IMAGE1, SYM_WIDTH, IMAGE1_WIDTH, SYM_NUMBER);
  }

  /**
   * Column 3 is the last of the four columns that COLUMN_COUNT gives the table.
   */
  static Object image2ReplBody() throws Throwable {
    runtime.setAndCoerceProperty$Ex(SYM_IMAGE2, SYM_COLUMN, THREE, SYM_NUMBER);
    runtime.setAndCoerceProperty$Ex(SYM_IMAGE2, SYM_PICTURE, "track.png", SYM_TEXT);
    runtime.setAndCoerceProperty$Ex(SYM_IMAGE2, SYM_ROW, ZERO, SYM_NUMBER);
    return runtime.setAndCoerceProperty$Ex(SYM_IMAGE2, SYM_WIDTH, IMAGE2_WIDTH, SYM_NUMBER);
  }

  static Object image2Body() throws Throwable {
    runtime.setAndCoerceProperty$Ex(SYM_IMAGE2, SYM_COLUMN, THREE, SYM_NUMBER);
    runtime.setAndCoerceProperty$Ex(SYM_IMAGE2, SYM_PICTURE, "track.png", SYM_TEXT);
    runtime.setAndCoerceProperty$Ex(SYM_IMAGE2, SYM_ROW, ZERO, SYM_NUMBER);
    return runtime.setAndCoerceProperty$Ex(SYM_IMAGE2, SYM_WIDTH, IMAGE2_WIDTH, SYM_NUMBER);
  }

  /**
   * Column 1, between Image1 and Label3.
   */
  static Object label2ReplBody() throws Throwable {
    runtime.setAndCoerceProperty$Ex(SYM_LABEL2, SYM_COLUMN, ONE, SYM_NUMBER);
    runtime.setAndCoerceProperty$Ex(SYM_LABEL2, SYM_ROW, ZERO, SYM_NUMBER);
    return runtime.setAndCoerceProperty$Ex(SYM_LABEL2, SYM_WIDTH, LABEL2_WIDTH, SYM_NUMBER);
  }

  static Object label2Body() throws Throwable {
    runtime.setAndCoerceProperty$Ex(SYM_LABEL2, SYM_COLUMN, ONE, SYM_NUMBER);
    runtime.setAndCoerceProperty$Ex(SYM_LABEL2, SYM_ROW, ZERO, SYM_NUMBER);
    return runtime.setAndCoerceProperty$Ex(SYM_LABEL2, SYM_WIDTH, LABEL2_WIDTH, SYM_NUMBER);
  }

  /**
   * Column 2, between Label2 and Image2.
   */
  static Object label3ReplBody() throws Throwable {
    runtime.setAndCoerceProperty$Ex(SYM_LABEL3, SYM_COLUMN, TWO, SYM_NUMBER);
    runtime.setAndCoerceProperty$Ex(SYM_LABEL3, SYM_ROW, ZERO, SYM_NUMBER);
    return runtime.setAndCoerceProperty$Ex(SYM_LABEL3, SYM_WIDTH, LABEL3_WIDTH, SYM_NUMBER);
  }

  static Object label3Body() throws Throwable {
    runtime.setAndCoerceProperty$Ex(SYM_LABEL3, SYM_COLUMN, TWO, SYM_NUMBER);
    runtime.setAndCoerceProperty$Ex(SYM_LABEL3, SYM_ROW, ZERO, SYM_NUMBER);
    return runtime.setAndCoerceProperty$Ex(SYM_LABEL3, SYM_WIDTH, LABEL3_WIDTH, SYM_NUMBER);
  }

  /**
   * Uses the same background value as the screen and stretches to FILL_PARENT width.
   */
  static Object button1ReplBody() throws Throwable {
    runtime.setAndCoerceProperty$Ex(SYM_BUTTON1, SYM_BACKGROUND_COLOR, BUTTON1_BACKGROUND_COLOR, SYM_NUMBER);
    runtime.setAndCoerceProperty$Ex(SYM_BUTTON1, SYM_HEIGHT, BUTTON1_HEIGHT, SYM_NUMBER);
    return runtime.setAndCoerceProperty$Ex(SYM_BUTTON1, SYM_WIDTH, FILL_PARENT, SYM_NUMBER);
  }

  static Object button1Body() throws Throwable {
    runtime.setAndCoerceProperty$Ex(SYM_BUTTON1, SYM_BACKGROUND_COLOR, BUTTON1_BACKGROUND_COLOR, SYM_NUMBER);
    runtime.setAndCoerceProperty$Ex(SYM_BUTTON1, SYM_HEIGHT, BUTTON1_HEIGHT, SYM_NUMBER);
    return runtime.setAndCoerceProperty$Ex(SYM_BUTTON1, SYM_WIDTH, FILL_PARENT, SYM_NUMBER);
  }

  /**
   * Called through selector 33 when dispatchEvent applies the handler bound under
   * Button1$LongClick. It sets the current form first, then calls the open-another-screen
   * primitive with the single argument Screen1, checked against OPEN_SCREEN_ARG_TYPES. The result
   * of that call is returned to the dispatcher.
   */
  public Object button1LongClick() throws Throwable {
    runtime.setThisForm();
    return runtime.callYailPrimitive(runtime.open$Mnanother$Mnscreen, LList.list1("Screen1"), OPEN_SCREEN_ARG_TYPES,
        "open another screen");
  }

  /**
   * Same column count, row count and width as TableArrangement1, applied in REPL mode.
   */
  static Object tableArrangement2ReplBody() throws Throwable {
    runtime.setAndCoerceProperty$Ex(SYM_TABLE_ARRANGEMENT2, SYM_COLUMNS, COLUMN_COUNT, SYM_NUMBER);
    runtime.setAndCoerceProperty$Ex(SYM_TABLE_ARRANGEMENT2, SYM_ROWS, ONE, SYM_NUMBER);
    return runtime.setAndCoerceProperty$Ex(SYM_TABLE_ARRANGEMENT2, SYM_WIDTH, FILL_PARENT, SYM_NUMBER);
  }

  /**
   * Run by $define after TableArrangement2 has been constructed and bound.
   */
  static Object tableArrangement2Body() throws Throwable {
    runtime.setAndCoerceProperty$Ex(SYM_TABLE_ARRANGEMENT2, SYM_COLUMNS, COLUMN_COUNT, SYM_NUMBER);
    runtime.setAndCoerceProperty$Ex(SYM_TABLE_ARRANGEMENT2, SYM_ROWS, ONE, SYM_NUMBER);
    return runtime.setAndCoerceProperty$Ex(SYM_TABLE_ARRANGEMENT2, SYM_WIDTH, FILL_PARENT, SYM_NUMBER);
  }

  /**
   * Image3 takes column 0, row 0 of TableArrangement2, with the same picture as the first table's
   * images.
   */
  static Object image3ReplBody() throws Throwable {
    runtime.setAndCoerceProperty$Ex(SYM_IMAGE3, SYM_COLUMN, ZERO, SYM_NUMBER);
    runtime.setAndCoerceProperty$Ex(SYM_IMAGE3, SYM_PICTURE, "track.png", SYM_TEXT);
    runtime.setAndCoerceProperty$Ex(SYM_IMAGE3, SYM_ROW, ZERO, SYM_NUMBER);
    return runtime.setAndCoerceProperty$Ex(SYM_IMAGE3, SYM_WIDTH, IMAGE3_WIDTH, SYM_NUMBER);
  }

  static Object image3Body() throws Throwable {
    runtime.setAndCoerceProperty$Ex(SYM_IMAGE3, SYM_COLUMN, ZERO, SYM_NUMBER);
    runtime.setAndCoerceProperty$Ex(SYM_IMAGE3, SYM_PICTURE, "track.png", SYM_TEXT);
    runtime.setAndCoerceProperty$Ex(SYM_IMAGE3, SYM_ROW, ZERO, SYM_NUMBER);
    return runtime.setAndCoerceProperty$Ex(SYM_IMAGE3, SYM_WIDTH, IMAGE3_WIDTH, SYM_NUMBER);
  }

  /**
   * Image4 takes the last column, 3, of TableArrangement2.
   */
  static Object image4ReplBody() throws Throwable {
    runtime.setAndCoerceProperty$Ex(SYM_IMAGE4, SYM_COLUMN, THREE, SYM_NUMBER);
    runtime.setAndCoerceProperty$Ex(SYM_IMAGE4, SYM_PICTURE, "track.png", SYM_TEXT);
    runtime.setAndCoerceProperty$Ex(SYM_IMAGE4, SYM_ROW, ZERO, SYM_NUMBER);
    return runtime.setAndCoerceProperty$Ex(SYM_IMAGE4, SYM_WIDTH, IMAGE4_WIDTH, SYM_NUMBER);
  }

  static Object image4Body() throws Throwable {
    runtime.setAndCoerceProperty$Ex(SYM_IMAGE4, SYM_COLUMN, THREE, SYM_NUMBER);
    runtime.setAndCoerceProperty$Ex(SYM_IMAGE4, SYM_PICTURE, "track.png", SYM_TEXT);
    runtime.setAndCoerceProperty$Ex(SYM_IMAGE4, SYM_ROW, ZERO, SYM_NUMBER);
    return runtime.setAndCoerceProperty$Ex(SYM_IMAGE4, SYM_WIDTH, IMAGE4_WIDTH, SYM_NUMBER);
  }

  /**
   * Label4 takes column 1 of TableArrangement2.
   */
  static Object label4ReplBody() throws Throwable {
    runtime.setAndCoerceProperty$Ex(SYM_LABEL4, SYM_COLUMN, ONE, SYM_NUMBER);
    runtime.setAndCoerceProperty$Ex(SYM_LABEL4, SYM_ROW, ZERO, SYM_NUMBER);
    return runtime.setAndCoerceProperty$Ex(SYM_LABEL4, SYM_WIDTH, LABEL4_WIDTH, SYM_NUMBER);
  }

  static Object label4Body() throws Throwable {
    runtime.setAndCoerceProperty$Ex(SYM_LABEL4, SYM_COLUMN, ONE, SYM_NUMBER);
    runtime.setAndCoerceProperty$Ex(SYM_LABEL4, SYM_ROW, ZERO, SYM_NUMBER);
    return runtime.setAndCoerceProperty$Ex(SYM_LABEL4, SYM_WIDTH, LABEL4_WIDTH, SYM_NUMBER);
  }

  /**
   * Label5 takes column 2 of TableArrangement2.
   */
  static Object label5ReplBody() throws Throwable {
    runtime.setAndCoerceProperty$Ex(SYM_LABEL5, SYM_COLUMN, TWO, SYM_NUMBER);
    runtime.setAndCoerceProperty$Ex(SYM_LABEL5, SYM_ROW, ZERO, SYM_NUMBER);
    return runtime.setAndCoerceProperty$Ex(SYM_LABEL5, SYM_WIDTH, LABEL5_WIDTH, SYM_NUMBER);
  }

  static Object label5Body() throws Throwable {
    runtime.setAndCoerceProperty$Ex(SYM_LABEL5, SYM_COLUMN, TWO, SYM_NUMBER);
    runtime.setAndCoerceProperty$Ex(SYM_LABEL5, SYM_ROW, ZERO, SYM_NUMBER);
    return runtime.setAndCoerceProperty$Ex(SYM_LABEL5, SYM_WIDTH, LABEL5_WIDTH, SYM_NUMBER);
  }

  /**
   * dispatchGenericEvent uses this to build handler names; a Button instance gives Button. A null
   * object throws NullPointerException.
   */
  public String getSimpleName(Object object) {
    return object.getClass().getSimpleName();
  }

  /**
   * Sets classic mode before handing over to Form.onCreate.
   */
  @Override
  public void onCreate(Bundle icicle) {
    AppInventorCompatActivity.setClassicModeFromYail(true);
    super.onCreate(icicle);
  }

  /**
   * The body is empty, so every message passed in is dropped. Callers such as addToFormEnvironment
   * still format their message strings first.
   */
  public void androidLogForm(Object message) {
  }

  /**
   * put replaces any earlier binding of the same name. In the compiled app the screen, each
   * component and the long-click handler are all bound here.
   */
  public void addToFormEnvironment(Symbol name, Object object) {
    androidLogForm(Format.formatToString(0, "Adding ~A to env ~A with value ~A", name, formEnvironment, object));
    formEnvironment.put(name, object);
  }

  /**
   * Returns defaultValue when formEnvironment is still null or the name is unbound. For example, a
   * container lookup in $define for a container not yet built returns Boolean.FALSE.
   */
  public Object lookupInFormEnvironment(Symbol name, Object defaultValue) {
    boolean bound = formEnvironment != null && formEnvironment.isBound(name);
    return bound ? formEnvironment.get(name) : defaultValue;
  }

  /**
   * Unlike the two-argument lookup, this does not guard against a null formEnvironment.
   */
  public boolean isBoundInFormEnvironment(Symbol name) {
    return formEnvironment.isBound(name);
  }

  /**
   * Mirrors addToFormEnvironment for the global-variable map. $define uses it to store each value
   * returned by a global thunk.
   */
  public void addToGlobalVarEnvironment(Symbol name, Object object) {
    androidLogForm(Format.formatToString(0, "Adding ~A to env ~A with value ~A", name, globalVarEnvironment,
        object));
    globalVarEnvironment.put(name, object);
  }

  /**
   * Prepends a (component . event) pair, so the newest event ends up first in the list.
   */
  public void addToEvents(Object componentName, Object eventName) {
    eventsToRegister = lists.cons(lists.cons(componentName, eventName), eventsToRegister);
  }

  /**
   * Prepends the four-element entry; $define reverses the list to restore queueing order.
   */
  public void addToComponents(Object containerName, Object componentType, Object componentName, Object initThunk) {
    componentsToCreate = lists.cons(LList.list4(containerName, componentType, componentName, initThunk),
        componentsToCreate);
  }

  /**
   * Stores the thunk itself, not its value. $define calls it later, after every component exists.
   */
  public void addToGlobalVars(Object var, Object valThunk) {
    globalVarsToCreate = lists.cons(LList.list2(var, valThunk), globalVarsToCreate);
  }

  /**
   * Newest first; $define reverses the list before forcing each entry.
   */
  public void addToFormDoAfterCreation(Object thunk) {
    formDoAfterCreation = lists.cons(thunk, formDoAfterCreation);
  }

  /**
   * Passes the error's string form, or null when the error itself is null.
   */
  public void sendError(Object error) {
    RetValManager.sendError(error == null ? null : error.toString());
  }

  /**
   * Calls getMessage on ex through Kawa's named-part lookup, so any object with such a method
   * works. The alert gets the YailRuntimeError's error type, or Runtime Error for any other
   * object, followed by End Application. Anything thrown while building the alert is rethrown
   * unchanged.
   */
  public void processException(Object ex) {
    try {
      Object message = Scheme.applyToArgs.apply1(GetNamedPart.getNamedPart.apply2(ex, SYM_GET_MESSAGE));
      RuntimeErrorAlert.alert(this, message == null ? null : message.toString(),
          ex instanceof YailRuntimeError ? ((YailRuntimeError) ex).getErrorType() : "Runtime Error",
          "End Application");
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  /**
   * Returns true only when the handler ran without throwing. A name no longer bound in
   * formEnvironment is unregistered, so later events for it stop coming here. A name bound to a
   * different object returns false without unregistering.
   */
  @Override
  public boolean dispatchEvent(Component componentObject, String registeredComponentName, String eventName,
      Object[] args) {
    SimpleSymbol componentSymbol = misc.string$To$Symbol(registeredComponentName);
    if (!isBoundInFormEnvironment(componentSymbol)) {
      EventDispatcher.unregisterEventForDelegation(this, registeredComponentName, eventName);
      return false;
    }
    if (lookupInFormEnvironment(componentSymbol) != componentObject) {
      return false;
    }
    // The event arguments reach the handler as a Scheme list built from args.
    Object handler = lookupHandler(registeredComponentName, eventName);
    try {
      Scheme.apply.apply2(handler, LList.makeList(args, 0));
      return true;
    } catch (PermissionException exception) {
      exception.printStackTrace();
      // The form's own PermissionNeeded event is not turned into PermissionDenied.
      if (this != componentObject || !IsEqual.apply(eventName, "PermissionNeeded")) {
        // Both permission paths report through PermissionDenied or processException and return
        // false instead of rethrowing.
        PermissionDenied(componentObject, eventName, exception.getPermissionNeeded());
      } else {
        processException(exception);
      }
      return false;
    } catch (Throwable exception) {
      // Any other failure is logged, printed and shown through processException, and the method
      // returns false.
      androidLogForm(exception.getMessage());
      exception.printStackTrace();
      processException(exception);
      return false;
    }
  }

  /**
   * The handler name is built from the component's class name: a Button firing LongClick looks up
   * any$Button$LongClick. The handler receives the component, then notAlreadyHandled as a Boolean,
   * then the event arguments. An unbound name returns the default Boolean.FALSE, and the call is
   * skipped. Failures are handled as in dispatchEvent, but nothing is returned.
   */
  @Override
  public void dispatchGenericEvent(Component componentObject, String eventName, boolean notAlreadyHandled,
      Object[] args) {
    SimpleSymbol handlerSymbol = misc.string$To$Symbol(strings.stringAppend("any$",
        getSimpleName(componentObject), "$", eventName));
    Object handler = lookupInFormEnvironment(handlerSymbol);
    if (handler != Boolean.FALSE) {
      try {
        Scheme.apply.apply2(handler,
            lists.cons(componentObject,
                lists.cons(notAlreadyHandled ? Boolean.TRUE : Boolean.FALSE, LList.makeList(args, 0))));
      } catch (PermissionException exception) {
        exception.printStackTrace();
        if (this != componentObject || !IsEqual.apply(eventName, "PermissionNeeded")) {
          PermissionDenied(componentObject, eventName, exception.getPermissionNeeded());
        } else {
          processException(exception);
        }
      } catch (Throwable exception) {
        androidLogForm(exception.getMessage());
        exception.printStackTrace();
        processException(exception);
      }
    }
  }

  /**
   * Converts both names to strings, with null staying null, and looks up the combined symbol. An
   * unbound name gives Boolean.FALSE.
   */
  public Object lookupHandler(Object componentName, Object eventName) {
    String fullName = EventDispatcher.makeFullEventName(componentName == null ? null : componentName.toString(),
        eventName == null ? null : eventName.toString());
    return lookupInFormEnvironment(misc.string$To$Symbol(fullName));
  }

  @Override
  public void $define() {
    try {
      Language.setDefaults(Scheme.getInstance());
      try {
        // An Exception from run is logged and shown, but $define carries on with whatever the
        // queues already hold.
        run();
      } catch (Exception exception) {
        androidLogForm(exception.getMessage());
        processException(exception);
      }
      // The screen is bound under its own symbol before any component is built, because top-level
      // components name ScreenGreenTracking as their container.
      ScreenGreenTracking = this;
      addToFormEnvironment(SYM_SCREEN_GREEN_TRACKING, this);
      // Events are registered in list order, which is newest-queued first; here only Button1
      // LongClick is queued.
      for (Object rest = eventsToRegister; rest != LList.Empty; rest = ((Pair) rest).getCdr()) {
        Object eventInfo = ((Pair) rest).getCar();
        Object componentName = lists.car.apply1(eventInfo);
        Object eventName = lists.cdr.apply1(eventInfo);
        EventDispatcher.registerEventForDelegation(this, componentName == null ? null : componentName.toString(),
            eventName == null ? null : eventName.toString());
      }
      try {
        // Reversed once and reused by all three component passes, so each pass sees the order run
        // queued them in.
        LList components = lists.reverse(componentsToCreate);
        // *the-null-value* is queued after run has finished. Its thunk returns null, so that name
        // is bound to null in globalVarEnvironment.
        addToGlobalVars(SYM_THE_NULL_VALUE, nullValueThunk);
        // Forcing the promises applies the screen properties before any child component is built.
        for (Object rest = lists.reverse(formDoAfterCreation); rest != LList.Empty; rest = ((Pair) rest).getCdr()) {
          misc.force(((Pair) rest).getCar());
        }
        // Create every component inside its container and store it in its field.
        for (Object rest = components; rest != LList.Empty; rest = ((Pair) rest).getCdr()) {
          Object componentInfo = ((Pair) rest).getCar();
          Object componentName = lists.caddr.apply1(componentInfo);
          lists.cadddr.apply1(componentInfo);
          Object componentType = lists.cadr.apply1(componentInfo);
          Object containerName = lists.car.apply1(componentInfo);
          // A container that is a component was built earlier in this same loop, because run
          // queues containers first. The screen itself was bound above.
          Object componentContainer = lookupInFormEnvironment((Symbol) containerName);
          // Invoke.make builds an instance of the named class, with the container object as the
          // constructor argument.
          Object componentObject = Invoke.make.apply2(componentType, componentContainer);
          // The object is stored in the field named by the component symbol, for example Image1.
          // So each symbol must match a public field name exactly.
          SlotSet.set$Mnfield$Ex.apply3(this, componentName, componentObject);
          addToFormEnvironment((Symbol) componentName, componentObject);
        }
        // Global thunks run in queueing order, and each result is stored under its variable
        // symbol.
        for (Object rest = lists.reverse(globalVarsToCreate); rest != LList.Empty; rest = ((Pair) rest).getCdr()) {
          Object varVal = ((Pair) rest).getCar();
          Object var = lists.car.apply1(varVal);
          Object valThunk = lists.cadr.apply1(varVal);
          addToGlobalVarEnvironment((Symbol) var, Scheme.applyToArgs.apply1(valThunk));
        }
        // Property thunks run only once every component exists. Label1's Boolean.FALSE is skipped
        // here.
        for (Object rest = components; rest != LList.Empty; rest = ((Pair) rest).getCdr()) {
          Object componentInfo = ((Pair) rest).getCar();
          lists.caddr.apply1(componentInfo);
          Object initThunk = lists.cadddr.apply1(componentInfo);
          if (initThunk != Boolean.FALSE) {
            Scheme.applyToArgs.apply1(initThunk);
          }
        }
        for (Object rest = components; rest != LList.Empty; rest = ((Pair) rest).getCdr()) {
          Object componentInfo = ((Pair) rest).getCar();
          Object componentName = lists.caddr.apply1(componentInfo);
          lists.cadddr.apply1(componentInfo);
          // callInitialize runs last for each component, reading the object back from its field.
          callInitialize(SlotGet.field.apply2(this, componentName));
        }
      } catch (YailRuntimeError exception) {
        processException(exception);
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  /**
   * Joins the names of the given symbols into one symbol: Button1 and Click give Button1Click.
   * Names are consed newest-first, and reverseInPlace restores argument order before string-append
   * runs over them. Every element must be a Symbol, or the cast fails. An empty array appends no
   * strings.
   */
  public static SimpleSymbol symbolAppend(Object[] argsArray) throws Throwable {
    LList symbols = LList.makeList(argsArray, 0);
    LList names = LList.Empty;
    Object rest = symbols;
    while (rest != LList.Empty) {
      Pair pair = (Pair) rest;
      rest = pair.getCdr();
      names = Pair.make(misc.symbol$To$String((Symbol) pair.getCar()), names);
    }
    Object appended = Scheme.apply.apply2(strings.string$Mnappend, LList.reverseInPlace(names));
    return misc.string$To$Symbol((CharSequence) appended);
  }

  /**
   * The value behind nullValueThunk, so *the-null-value* ends up bound to null.
   */
  static Object nullValueBody() {
    return null;
  }

  /**
   * Registers the module and creates the frame that routes every ModuleMethod. The frame is
   * pointed back at this instance before any procedure is created. Each selector number here must
   * match a case in the frame's apply and match methods, or the call falls through to ModuleBody.
   */
  public ScreenGreenTracking() {
    ModuleInfo.register(this);
    ScreenGreenTrackingFrame frame = new ScreenGreenTrackingFrame();
    frame.screen = this;
    getSimpleName = new ModuleMethod(frame, 1, SYM_GET_SIMPLE_NAME, 4097);
    onCreate = new ModuleMethod(frame, 2, "onCreate", 4097);
    androidLogForm = new ModuleMethod(frame, 3, SYM_ANDROID_LOG_FORM, 4097);
    addToFormEnvironment = new ModuleMethod(frame, 4, SYM_ADD_TO_FORM_ENVIRONMENT, 8194);
    // The frame handles selector 5 in both apply1 and apply2, so one procedure serves the
    // one-argument and two-argument lookups.
    lookupInFormEnvironment = new ModuleMethod(frame, 5, SYM_LOOKUP_IN_FORM_ENVIRONMENT, 8193);
    isBoundInFormEnvironment = new ModuleMethod(frame, 7, SYM_IS_BOUND_IN_FORM_ENVIRONMENT, 4097);
    addToGlobalVarEnvironment = new ModuleMethod(frame, 8, SYM_ADD_TO_GLOBAL_VAR_ENVIRONMENT, 8194);
    addToEvents = new ModuleMethod(frame, 9, SYM_ADD_TO_EVENTS, 8194);
    addToComponents = new ModuleMethod(frame, 10, SYM_ADD_TO_COMPONENTS, 16388);
    addToGlobalVars = new ModuleMethod(frame, 11, SYM_ADD_TO_GLOBAL_VARS, 8194);
    addToFormDoAfterCreation = new ModuleMethod(frame, 12, SYM_ADD_TO_FORM_DO_AFTER_CREATION, 4097);
    sendError = new ModuleMethod(frame, 13, SYM_SEND_ERROR, 4097);
    processException = new ModuleMethod(frame, 14, "process-exception", 4097);
    dispatchEvent = new ModuleMethod(frame, 15, SYM_DISPATCH_EVENT, 16388);
    dispatchGenericEvent = new ModuleMethod(frame, 16, SYM_DISPATCH_GENERIC_EVENT, 16388);
    lookupHandler = new ModuleMethod(frame, 17, SYM_LOOKUP_HANDLER, 8194);
    ModuleMethod nullValueMethod = new ModuleMethod(frame, 18, null, 0);
    nullValueMethod.setProperty("source-location", "/tmp/runtime552835981210537488.scm:622");
    nullValueThunk = nullValueMethod;
    // Selector 19 makes the frame's apply0 call $define() and answer with Values.empty.
    $define = new ModuleMethod(frame, 19, "$define", 0);
    formInitThunk = new ModuleMethod(frame, 20, null, 0);
    tableArrangement1ReplThunk = new ModuleMethod(frame, 21, null, 0);
    tableArrangement1Thunk = new ModuleMethod(frame, 22, null, 0);
    image1ReplThunk = new ModuleMethod(frame, 23, null, 0);
    image1Thunk = new ModuleMethod(frame, 24, null, 0);
    image2ReplThunk = new ModuleMethod(frame, 25, null, 0);
    image2Thunk = new ModuleMethod(frame, 26, null, 0);
    label2ReplThunk = new ModuleMethod(frame, 27, null, 0);
    label2Thunk = new ModuleMethod(frame, 28, null, 0);
    label3ReplThunk = new ModuleMethod(frame, 29, null, 0);
    label3Thunk = new ModuleMethod(frame, 30, null, 0);
    button1ReplThunk = new ModuleMethod(frame, 31, null, 0);
    button1Thunk = new ModuleMethod(frame, 32, null, 0);
    // The handler is the only event procedure with a name, matching the symbol run binds it under.
    button1LongClick = new ModuleMethod(frame, 33, SYM_BUTTON1_LONG_CLICK, 0);
    tableArrangement2ReplThunk = new ModuleMethod(frame, 34, null, 0);
    tableArrangement2Thunk = new ModuleMethod(frame, 35, null, 0);
    image3ReplThunk = new ModuleMethod(frame, 36, null, 0);
    image3Thunk = new ModuleMethod(frame, 37, null, 0);
    image4ReplThunk = new ModuleMethod(frame, 38, null, 0);
    image4Thunk = new ModuleMethod(frame, 39, null, 0);
    label4ReplThunk = new ModuleMethod(frame, 40, null, 0);
    label4Thunk = new ModuleMethod(frame, 41, null, 0);
    label5ReplThunk = new ModuleMethod(frame, 42, null, 0);
    label5Thunk = new ModuleMethod(frame, 43, null, 0);
  }

  /**
   * Unbound names give Boolean.FALSE; dispatchGenericEvent tests for that value before calling a
   * handler.
   */
  public Object lookupInFormEnvironment(Symbol symbol) {
    return lookupInFormEnvironment(symbol, Boolean.FALSE);
  }

  /**
   * Replaces the context's consumer with VoidConsumer.instance, so values written during
   * run(CallContext) are discarded. The saved consumer and any failure then go to
   * ModuleBody.runCleanup.
   */
  @Override
  public void run() {
    CallContext context = CallContext.getInstance();
    Consumer savedConsumer = context.consumer;
    context.consumer = VoidConsumer.instance;
    Throwable failure;
    try {
      run(context);
      failure = null;
    } catch (Throwable thrown) {
      failure = thrown;
    }
    ModuleBody.runCleanup(context, failure, savedConsumer);
  }

  // Throws a checked exception without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The cast to T is unchecked after erasure, so the original Throwable propagates unchanged.
    // The RuntimeException return type lets callers write throw rethrow(...).
    throw (T) thrown;
  }
}
