/*
 * Routes calls made from Kawa Scheme code to the screen's Java methods by selector number. Each
 * ModuleMethod built in the ScreenBlueTracking constructor carries a selector and points at one
 * frame. A caller first uses a matchN method, which checks the argument count and any required
 * argument types and stores the arguments in the CallContext. It then uses an applyN method, which
 * casts the arguments and calls the matching screen method or static property thunk. The screen
 * field is the only state, and selectors not listed here fall through to ModuleBody's own matchN
 * or applyN.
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

public class ScreenBlueTracking$frame extends ModuleBody {
   /**
    * The screen that every instance selector calls. The ScreenBlueTracking constructor assigns it
    * immediately after creating the frame; an apply call that ran before that assignment would
    * fail with a null reference.
    */
   ScreenBlueTracking screen;

   @Override
   public int match0(ModuleMethod proc, CallContext context) {
      switch (proc.selector) {
         case 18:
            context.proc = proc;
            context.pc = 0;
            return 0;
         case 19:
            context.proc = proc;
            context.pc = 0;
            return 0;
         case 20:
            context.proc = proc;
            context.pc = 0;
            return 0;
         case 21:
            context.proc = proc;
            context.pc = 0;
            return 0;
         case 22:
            context.proc = proc;
            context.pc = 0;
            return 0;
         case 23:
            context.proc = proc;
            context.pc = 0;
            return 0;
         case 24:
            context.proc = proc;
            context.pc = 0;
            return 0;
         case 25:
            context.proc = proc;
            context.pc = 0;
            return 0;
         case 26:
            context.proc = proc;
            context.pc = 0;
            return 0;
         case 27:
            context.proc = proc;
            context.pc = 0;
            return 0;
         case 28:
            context.proc = proc;
            context.pc = 0;
            return 0;
         case 29:
            context.proc = proc;
            context.pc = 0;
            return 0;
         case 30:
            context.proc = proc;
            context.pc = 0;
            return 0;
         case 31:
            context.proc = proc;
            context.pc = 0;
            return 0;
         case 32:
            context.proc = proc;
            context.pc = 0;
            return 0;
         case 33:
            context.proc = proc;
            context.pc = 0;
            return 0;
         case 34:
            context.proc = proc;
            context.pc = 0;
            return 0;
         case 35:
            context.proc = proc;
            context.pc = 0;
            return 0;
         case 36:
            context.proc = proc;
            context.pc = 0;
            return 0;
         case 37:
            context.proc = proc;
            context.pc = 0;
            return 0;
         case 38:
            context.proc = proc;
            context.pc = 0;
            return 0;
         case 39:
            context.proc = proc;
            context.pc = 0;
            return 0;
         case 40:
            context.proc = proc;
            context.pc = 0;
            return 0;
         case 41:
            context.proc = proc;
            context.pc = 0;
            return 0;
         case 42:
            context.proc = proc;
            context.pc = 0;
            return 0;
         case 43:
            context.proc = proc;
            context.pc = 0;
            return 0;
         // Selectors not handled here, such as the one-argument ones, are passed to ModuleBody's
         // own match0.
         default:
            return super.match0(proc, context);
      }
   }

   @Override
   public int match1(ModuleMethod proc, Object value1, CallContext context) {
      switch (proc.selector) {
         // getSimpleName accepts any object at this stage; even a null argument matches and is
         // passed on to the screen.
         case 1:
            context.value1 = value1;
            context.proc = proc;
            context.pc = 1;
            return 0;
         case 2:
            if (value1 instanceof Bundle) {
               context.value1 = value1;
               context.proc = proc;
               context.pc = 1;
               return 0;
            }
            break;
         case 3:
            context.value1 = value1;
            context.proc = proc;
            context.pc = 1;
            return 0;
         case 5:
            // Selector 5 also appears in match2. Its ModuleMethod allows one or two arguments, and
            // this one-argument form is the lookup that defaults to false.
            if (value1 instanceof Symbol) {
               context.value1 = value1;
               context.proc = proc;
               context.pc = 1;
               return 0;
            }
            break;
         case 7:
            if (value1 instanceof Symbol) {
               context.value1 = value1;
               context.proc = proc;
               context.pc = 1;
               return 0;
            }
            break;
         case 12:
            context.value1 = value1;
            context.proc = proc;
            context.pc = 1;
            return 0;
         case 13:
            context.value1 = value1;
            context.proc = proc;
            context.pc = 1;
            return 0;
         case 14:
            context.value1 = value1;
            context.proc = proc;
            context.pc = 1;
            return 0;
         default:
            return super.match1(proc, value1, context);
      }

      // Reached only when one of the type tests above fails. The nonzero result rejects the call,
      // and the same value is used elsewhere in this class for a bad first argument.
      return -786431;
   }

   @Override
   public int match2(ModuleMethod proc, Object value1, Object value2, CallContext context) {
      switch (proc.selector) {
         case 4:
            if (!(value1 instanceof Symbol)) {
               return -786431;
            }

            context.value1 = value1;
            context.value2 = value2;
            context.proc = proc;
            context.pc = 2;
            return 0;
         case 5:
            if (!(value1 instanceof Symbol)) {
               return -786431;
            }

            context.value1 = value1;
            context.value2 = value2;
            context.proc = proc;
            context.pc = 2;
            return 0;
         case 8:
            if (!(value1 instanceof Symbol)) {
               return -786431;
            }

            context.value1 = value1;
            context.value2 = value2;
            context.proc = proc;
            context.pc = 2;
            return 0;
         // Selectors 9, 11 and 17 take arbitrary objects, because addToEvents, addToGlobalVars and
         // lookupHandler declare Object parameters.
         case 9:
            context.value1 = value1;
            context.value2 = value2;
            context.proc = proc;
            context.pc = 2;
            return 0;
         case 11:
            context.value1 = value1;
            context.value2 = value2;
            context.proc = proc;
            context.pc = 2;
            return 0;
         case 17:
            context.value1 = value1;
            context.value2 = value2;
            context.proc = proc;
            context.pc = 2;
            return 0;
         default:
            return super.match2(proc, value1, value2, context);
      }
   }

   @Override
   public int match4(ModuleMethod proc, Object value1, Object value2, Object value3, Object value4, CallContext context) {
      switch (proc.selector) {
         case 10:
            context.value1 = value1;
            context.value2 = value2;
            context.value3 = value3;
            context.value4 = value4;
            context.proc = proc;
            context.pc = 4;
            return 0;
         case 15:
            if (value1 instanceof Component) {
               context.value1 = value1;
               if (!(value2 instanceof String)) {
                  return -786430;
               }

               context.value2 = value2;
               if (!(value3 instanceof String)) {
                  return -786429;
               }

               context.value3 = value3;
               if (!(value4 instanceof Object[])) {
                  return -786428;
               }

               context.value4 = value4;
               context.proc = proc;
               context.pc = 4;
               return 0;
            }
            break;
         case 16:
            if (value1 instanceof Component) {
               context.value1 = value1;
               if (!(value2 instanceof String)) {
                  return -786430;
               }

               context.value2 = value2;
               // The third argument of dispatchGenericEvent is not type-checked, because apply4
               // turns it into a boolean by comparing it with Boolean.FALSE; any other value
               // counts as true.
               context.value3 = value3;
               if (!(value4 instanceof Object[])) {
                  return -786428;
               }

               context.value4 = value4;
               context.proc = proc;
               context.pc = 4;
               return 0;
            }
            break;
         default:
            return super.match4(proc, value1, value2, value3, value4, context);
      }

      // Reached when the first argument of selector 15 or 16 is not a Component.
      return -786431;
   }

   @Override
   public Object apply0(ModuleMethod method) throws Throwable {
      switch (method.selector) {
         // Selector 18 is the thunk that $define registers as *the-null-value*, so evaluating that
         // global yields Java null.
         case 18:
            return ScreenBlueTracking.nullValue();
         case 19:
            this.screen.$define();
            return Values.empty;
         case 20:
            return ScreenBlueTracking.initScreenProperties();
         case 21:
            return ScreenBlueTracking.initTableArrangement1Repl();
         case 22:
            return ScreenBlueTracking.initTableArrangement1Plain();
         case 23:
            return ScreenBlueTracking.initImage1Repl();
         case 24:
            return ScreenBlueTracking.initImage1Plain();
         case 25:
            return ScreenBlueTracking.initImage2Repl();
         case 26:
            return ScreenBlueTracking.initImage2Plain();
         case 27:
            return ScreenBlueTracking.initLabel2Repl();
         case 28:
            return ScreenBlueTracking.initLabel2Plain();
         case 29:
            return ScreenBlueTracking.initLabel3Repl();
         case 30:
            return ScreenBlueTracking.initLabel3Plain();
         case 31:
            return ScreenBlueTracking.initButton1Repl();
         case 32:
            return ScreenBlueTracking.initButton1Plain();
         case 33:
            return this.screen.button1LongClick();
         case 34:
            return ScreenBlueTracking.initTableArrangement2Repl();
         case 35:
            return ScreenBlueTracking.initTableArrangement2Plain();
         case 36:
            return ScreenBlueTracking.initImage3Repl();
         case 37:
            return ScreenBlueTracking.initImage3Plain();
         case 38:
            return ScreenBlueTracking.initImage4Repl();
         case 39:
            return ScreenBlueTracking.initImage4Plain();
         case 40:
            return ScreenBlueTracking.initLabel4Repl();
         case 41:
            return ScreenBlueTracking.initLabel4Plain();
         case 42:
            return ScreenBlueTracking.initLabel5Repl();
         case 43:
            return ScreenBlueTracking.initLabel5Plain();
         default:
            return super.apply0(method);
      }
   }

   @Override
   public Object apply1(ModuleMethod method, Object arg) throws Throwable {
      switch (method.selector) {
         case 1:
            return this.screen.getSimpleName(arg);
         case 2:
            Bundle bundle;
            try {
               bundle = (Bundle)arg;
            } catch (ClassCastException e) {
               throw new WrongType(e, "onCreate", 1, arg);
            }

            this.screen.onCreate(bundle);
            return Values.empty;
         case 3:
            this.screen.androidLogForm(arg);
            return Values.empty;
         case 5:
            Symbol symbol;
            try {
               symbol = (Symbol)arg;
            } catch (ClassCastException e) {
               throw new WrongType(e, "lookup-in-form-environment", 1, arg);
            }

            return this.screen.lookupInFormEnvironment(symbol);
         case 7:
            try {
               symbol = (Symbol)arg;
            } catch (ClassCastException e) {
               throw new WrongType(e, "is-bound-in-form-environment", 1, arg);
            }

            // The Java boolean is boxed as Boolean.TRUE or Boolean.FALSE, the same objects the
            // Scheme side compares against elsewhere in this code.
            return this.screen.isBoundInFormEnvironment(symbol) ? Boolean.TRUE : Boolean.FALSE;
         case 12:
            this.screen.addToFormDoAfterCreation(arg);
            return Values.empty;
         case 13:
            this.screen.sendError(arg);
            return Values.empty;
         case 14:
            this.screen.processException(arg);
            return Values.empty;
         default:
            return super.apply1(method, arg);
      }
   }

   @Override
   public Object apply2(ModuleMethod method, Object arg1, Object arg2) throws Throwable {
      Symbol symbol;
      switch (method.selector) {
         case 4:
            try {
               symbol = (Symbol)arg1;
            } catch (ClassCastException e) {
               throw new WrongType(e, "add-to-form-environment", 1, arg1);
            }

            this.screen.addToFormEnvironment(symbol, arg2);
            return Values.empty;
         case 5:
            try {
               symbol = (Symbol)arg1;
            } catch (ClassCastException e) {
               throw new WrongType(e, "lookup-in-form-environment", 1, arg1);
            }

            return this.screen.lookupInFormEnvironment(symbol, arg2);
         case 8:
            try {
               symbol = (Symbol)arg1;
            } catch (ClassCastException e) {
               throw new WrongType(e, "add-to-global-var-environment", 1, arg1);
            }

            this.screen.addToGlobalVarEnvironment(symbol, arg2);
            return Values.empty;
         case 9:
            this.screen.addToEvents(arg1, arg2);
            return Values.empty;
         case 11:
            this.screen.addToGlobalVars(arg1, arg2);
            return Values.empty;
         case 17:
            return this.screen.lookupHandler(arg1, arg2);
         default:
            return super.apply2(method, arg1, arg2);
      }
   }

   @Override
   public Object apply4(ModuleMethod method, Object arg1, Object arg2, Object arg3, Object arg4) throws Throwable {
      String genericEventName;
      Component component;
      String componentName;
      String eventName;
      switch (method.selector) {
         case 10:
            this.screen.addToComponents(arg1, arg2, arg3, arg4);
            return Values.empty;
         case 15:
            try {
               component = (Component)arg1;
            } catch (ClassCastException e) {
               throw new WrongType(e, "dispatchEvent", 1, arg1);
            }

            try {
               componentName = (String)arg2;
            } catch (ClassCastException e) {
               throw new WrongType(e, "dispatchEvent", 2, arg2);
            }

            try {
               eventName = (String)arg3;
            } catch (ClassCastException e) {
               throw new WrongType(e, "dispatchEvent", 3, arg3);
            }

            Object[] args;
            try {
               args = (Object[])arg4;
            } catch (ClassCastException e) {
               throw new WrongType(e, "dispatchEvent", 4, arg4);
            }

            return this.screen.dispatchEvent(component, componentName, eventName, args) ? Boolean.TRUE : Boolean.FALSE;
         case 16:
            try {
               component = (Component)arg1;
            } catch (ClassCastException e) {
               throw new WrongType(e, "dispatchGenericEvent", 1, arg1);
            }

            try {
               genericEventName = (String)arg2;
            } catch (ClassCastException e) {
               throw new WrongType(e, "dispatchGenericEvent", 2, arg2);
            }

            // Only the exact Boolean.FALSE object means false. Null, a separately created false
            // Boolean and every other value give true; for example, a Scheme #t and the number 0
            // both yield true.
            boolean notAlreadyHandled = arg3 != Boolean.FALSE;

            Object[] genericArgs;
            try {
               genericArgs = (Object[])arg4;
            } catch (ClassCastException e) {
               throw new WrongType(e, "dispatchGenericEvent", 4, arg4);
            }

            this.screen.dispatchGenericEvent(component, genericEventName, notAlreadyHandled, genericArgs);
            return Values.empty;
         default:
            return super.apply4(method, arg1, arg2, arg3, arg4);
      }
   }
}
