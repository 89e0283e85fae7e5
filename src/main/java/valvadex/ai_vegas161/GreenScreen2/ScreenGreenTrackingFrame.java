/*
 * Routes calls on the screen's ModuleMethod procedures back to Java by selector number. Each match
 * method checks the argument types for a selector and stores the arguments and procedure in the
 * CallContext. Each apply method calls the ScreenGreenTracking method or static body that owns
 * that selector. Static bodies need no instance; the other cases go through the screen field,
 * which the ScreenGreenTracking constructor sets. Selectors not listed fall through to ModuleBody.
 */
package valvadex.ai_vegas161.GreenScreen2;

import android.os.Bundle;

import com.google.appinventor.components.runtime.Component;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.mapping.CallContext;
import gnu.mapping.Symbol;
import gnu.mapping.Values;

public class ScreenGreenTrackingFrame extends ModuleBody {

  /**
   * Set by the ScreenGreenTracking constructor right after the frame is created. Every
   * instance-method case below depends on it being non-null.
   */
  ScreenGreenTracking screen;

  /**
   * Handles the zero-argument procedures: property bodies, the null-value thunk, the long-click
   * handler and $define. Since $define returns nothing, its case answers Values.empty.
   */
  public Object apply0(ModuleMethod method) throws Throwable {
    switch (method.selector) {
      case 20:
        return ScreenGreenTracking.formInitBody();
      case 22:
        return ScreenGreenTracking.tableArrangement1Body();
      case 24:
        return ScreenGreenTracking.image1Body();
      case 26:
        return ScreenGreenTracking.image2Body();
      case 28:
        return ScreenGreenTracking.label2Body();
      case 30:
        return ScreenGreenTracking.label3Body();
      case 32:
        return ScreenGreenTracking.button1Body();
      case 33:
        return this.screen.button1LongClick();
      case 35:
        return ScreenGreenTracking.tableArrangement2Body();
      case 37:
        return ScreenGreenTracking.image3Body();
      case 39:
        return ScreenGreenTracking.image4Body();
      case 41:
        return ScreenGreenTracking.label4Body();
      case 43:
        return ScreenGreenTracking.label5Body();
      case 21:
        return ScreenGreenTracking.tableArrangement1ReplBody();
      case 23:
        return ScreenGreenTracking.image1ReplBody();
      case 25:
        return ScreenGreenTracking.image2ReplBody();
      case 27:
        return ScreenGreenTracking.label2ReplBody();
      case 29:
        return ScreenGreenTracking.label3ReplBody();
      case 31:
        return ScreenGreenTracking.button1ReplBody();
      case 34:
        return ScreenGreenTracking.tableArrangement2ReplBody();
      case 36:
        return ScreenGreenTracking.image3ReplBody();
      case 38:
        return ScreenGreenTracking.image4ReplBody();
      case 40:
        return ScreenGreenTracking.label4ReplBody();
      case 42:
        return ScreenGreenTracking.label5ReplBody();
      case 18:
        return ScreenGreenTracking.nullValueBody();
      case 19:
        this.screen.$define();
        return Values.empty;
    }
    return super.apply0(method);
  }

  /**
   * Void methods answer Values.empty, and the boolean from isBoundInFormEnvironment becomes
   * Boolean.TRUE or Boolean.FALSE, so callers always get a Scheme value. The Bundle and Symbol
   * casts rely on match1 having checked the type.
   */
  public Object apply1(ModuleMethod method, Object arg)
      throws Throwable {
    switch (method.selector) {
      case 1:
        return this.screen.getSimpleName(arg);
      case 2:
        this.screen.onCreate((Bundle) arg);
        return Values.empty;
      case 3:
        this.screen.androidLogForm(arg);
        return Values.empty;
      // The one-argument lookup falls back to Boolean.FALSE; apply2 handles the form with an
      // explicit default.
      case 5:
        return this.screen.lookupInFormEnvironment((Symbol) arg);
      case 7:
        return this.screen.isBoundInFormEnvironment((Symbol) arg) ? Boolean.TRUE : Boolean.FALSE;
      case 12:
        this.screen.addToFormDoAfterCreation(arg);
        return Values.empty;
      case 13:
        this.screen.sendError(arg);
        return Values.empty;
      case 14:
        this.screen.processException(arg);
        return Values.empty;
    }
    return super.apply1(method, arg);
  }

  public Object apply2(ModuleMethod method, Object arg1, Object arg2)
      throws Throwable {
    switch (method.selector) {
      case 9:
        this.screen.addToEvents(arg1, arg2);
        return Values.empty;
      case 11:
        this.screen.addToGlobalVars(arg1, arg2);
        return Values.empty;
      case 4:
        this.screen.addToFormEnvironment((Symbol) arg1, arg2);
        return Values.empty;
      case 8:
        this.screen.addToGlobalVarEnvironment((Symbol) arg1, arg2);
        return Values.empty;
      // Both names are passed through unchanged; lookupHandler does its own string conversion.
      case 17:
        return this.screen.lookupHandler(arg1, arg2);
      // Here the caller's second argument is used as the default in place of Boolean.FALSE.
      case 5:
        return this.screen.lookupInFormEnvironment((Symbol) arg1, arg2);
    }
    return super.apply2(method, arg1, arg2);
  }

  public Object apply4(ModuleMethod method, Object arg1, Object arg2, Object arg3, Object arg4)
      throws Throwable {
    switch (method.selector) {
      case 10:
        this.screen.addToComponents(arg1, arg2, arg3, arg4);
        return Values.empty;
      case 15:
        return this.screen.dispatchEvent((Component) arg1, (String) arg2, (String) arg3, (Object[]) arg4) ? Boolean.TRUE : Boolean.FALSE;
      case 16:
        // Any third argument other than Boolean.FALSE counts as true, so Boolean.TRUE and any
        // other object both set notAlreadyHandled.
        this.screen.dispatchGenericEvent((Component) arg1, (String) arg2, arg3 != Boolean.FALSE, (Object[]) arg4);
        return Values.empty;
    }
    return super.apply4(method, arg1, arg2, arg3, arg4);
  }

  /**
   * Accepts every zero-argument selector without checks. pc records the stored argument count,
   * which is 0 here.
   */
  public int match0(ModuleMethod method, CallContext context) {
    switch (method.selector) {
      case 18:
      case 19:
      case 20:
      case 21:
      case 22:
      case 23:
      case 24:
      case 25:
      case 26:
      case 27:
      case 28:
      case 29:
      case 30:
      case 31:
      case 32:
      case 33:
      case 34:
      case 35:
      case 36:
      case 37:
      case 38:
      case 39:
      case 40:
      case 41:
      case 42:
      case 43:
        context.proc = method;
        context.pc = 0;
        return 0;
    }
    return super.match0(method, context);
  }

  /**
   * Selectors 2, 5 and 7 reject a wrongly typed argument with the first-argument failure code. The
   * others accept any object. pc is set to 1, the number of stored arguments.
   */
  public int match1(ModuleMethod method, Object arg, CallContext context) {
    switch (method.selector) {
      case 2:
        if (arg instanceof Bundle) {
          context.value1 = arg;
          context.proc = method;
          context.pc = 1;
          return 0;
        }
        return -786431;
      case 7:
        if (arg instanceof Symbol) {
          context.value1 = arg;
          context.proc = method;
          context.pc = 1;
          return 0;
        }
        return -786431;
      case 3:
        context.value1 = arg;
        context.proc = method;
        context.pc = 1;
        return 0;
      case 5:
        if (arg instanceof Symbol) {
          context.value1 = arg;
          context.proc = method;
          context.pc = 1;
          return 0;
        }
        return -786431;
      case 12:
        context.value1 = arg;
        context.proc = method;
        context.pc = 1;
        return 0;
      case 13:
        context.value1 = arg;
        context.proc = method;
        context.pc = 1;
        return 0;
      case 1:
        context.value1 = arg;
        context.proc = method;
        context.pc = 1;
        return 0;
      case 14:
        context.value1 = arg;
        context.proc = method;
        context.pc = 1;
        return 0;
    }
    return super.match1(method, arg, context);
  }

  /**
   * result stays 0 on success. Checked cases break out with result set to the first-argument
   * failure code, and unknown selectors go to ModuleBody.
   */
  public int match2(ModuleMethod method, Object arg1, Object arg2, CallContext context) {
    int result = 0;
    switch (method.selector) {
      case 9:
        context.value1 = arg1;
        context.value2 = arg2;
        context.proc = method;
        context.pc = 2;
        return 0;
      case 11:
        context.value1 = arg1;
        context.value2 = arg2;
        context.proc = method;
        context.pc = 2;
        return 0;
      case 17:
        context.value1 = arg1;
        context.value2 = arg2;
        context.proc = method;
        context.pc = 2;
        return 0;
      // Selectors 4, 8 and 5 need a Symbol first argument because apply2 casts it; the second
      // argument is accepted as is.
      case 4:
        if (!(arg1 instanceof Symbol)) {
          result = -786431;
          break;
        }
        context.value1 = arg1;
        context.value2 = arg2;
        context.proc = method;
        context.pc = 2;

        break;
      case 8:
        if (!(arg1 instanceof Symbol)) {
          result = -786431;
          break;
        }
        context.value1 = arg1;
        context.value2 = arg2;
        context.proc = method;
        context.pc = 2;

        break;
      case 5:
        if (!(arg1 instanceof Symbol)) {
          result = -786431;
          break;
        }
        context.value1 = arg1;
        context.value2 = arg2;
        context.proc = method;
        context.pc = 2;
        break;
      default:
        return super.match2(method, arg1, arg2, context);
    }
    return result;
  }

  /**
   * Failure codes go up by one for each later argument position, from -786431 for the first to
   * -786428 for the fourth. Selector 16 leaves the third argument unchecked because apply4 only
   * compares it with Boolean.FALSE. Selector 10 accepts any four values.
   */
  public int match4(ModuleMethod method, Object arg1, Object arg2, Object arg3, Object arg4, CallContext context) {
    switch (method.selector) {
      case 10:
        context.value1 = arg1;
        context.value2 = arg2;
        context.value3 = arg3;
        context.value4 = arg4;
        context.proc = method;
        context.pc = 4;
        return 0;
      case 15:
        if (!(arg1 instanceof Component)) {
          return -786431;
        }
        context.value1 = arg1;
        if (!(arg2 instanceof String)) {
          return -786430;
        }
        context.value2 = arg2;
        if (!(arg3 instanceof String)) {
          return -786429;
        }
        context.value3 = arg3;
        if (!(arg4 instanceof Object[])) {
          return -786428;
        }
        context.value4 = arg4;
        context.proc = method;
        context.pc = 4;
        return 0;
      case 16:
        if (!(arg1 instanceof Component)) {
          return -786431;
        }
        context.value1 = arg1;
        if (!(arg2 instanceof String)) {
          return -786430;
        }
        context.value2 = arg2;
        context.value3 = arg3;
        if (!(arg4 instanceof Object[])) {
          return -786428;
        }
        context.value4 = arg4;
        context.proc = method;
        context.pc = 4;
        return 0;
    }
    return super.match4(method, arg1, arg2, arg3, arg4, context);
  }
}
