package valvadex.ai_vegas161.GreenScreen2;

import android.os.Bundle;

import com.google.appinventor.components.runtime.Component;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.mapping.CallContext;
import gnu.mapping.Symbol;
import gnu.mapping.Values;

/**
 * Routes calls on the screen's ModuleMethods by selector number. Selectors are assigned in the
 * ScreenGreenTracking constructor. A new method needs the same number in a match method and in the
 * apply method for its argument count.
 */
public class ScreenGreenTrackingFrame extends ModuleBody {

  /**
   * Set by the ScreenGreenTracking constructor before any method can be called. Instance methods
   * run on this object.
   */
  ScreenGreenTracking screen;

  /**
   * Zero-argument selectors: the property thunks 20 to 43 (even numbers compiled app, odd numbers
   * REPL, except 33), the LongClick handler 33, the null-value thunk 18 and $define 19.
   */
  public Object apply0(ModuleMethod paramModuleMethod) throws Throwable {
    switch (paramModuleMethod.selector) {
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
        // $define returns nothing, so Values.empty stands in as the call's result.
        this.screen.$define();
        return Values.empty;
    }
    // Selectors not listed are left to ModuleBody.
    return super.apply0(paramModuleMethod);
  }

  /**
   * One-argument selectors. Void methods return Values.empty, and the boolean result of selector 7
   * becomes Boolean.TRUE or Boolean.FALSE.
   */
  public Object apply1(ModuleMethod paramModuleMethod, Object paramObject)
      throws Throwable {
    switch (paramModuleMethod.selector) {
      case 1:
        return this.screen.getSimpleName(paramObject);
      case 2:
        this.screen.onCreate((Bundle) paramObject);
        return Values.empty;
      case 3:
        this.screen.androidLogForm(paramObject);
        return Values.empty;
      // Selector 5 here is the one-argument overload, which defaults to Boolean.FALSE. apply2
      // handles the two-argument form.
      case 5:
        return this.screen.lookupInFormEnvironment((Symbol) paramObject);
      case 7:
        return this.screen.isBoundInFormEnvironment((Symbol) paramObject) ? Boolean.TRUE : Boolean.FALSE;
      case 12:
        this.screen.addToFormDoAfterCreation(paramObject);
        return Values.empty;
      case 13:
        this.screen.sendError(paramObject);
        return Values.empty;
      case 14:
        this.screen.processException(paramObject);
        return Values.empty;
    }
    return super.apply1(paramModuleMethod, paramObject);
  }

  /**
   * Two-argument selectors. The Symbol casts depend on match2 having checked the first argument.
   */
  public Object apply2(ModuleMethod paramModuleMethod, Object paramObject1, Object paramObject2)
      throws Throwable {
    switch (paramModuleMethod.selector) {
      case 9:
        this.screen.addToEvents(paramObject1, paramObject2);
        return Values.empty;
      case 11:
        this.screen.addToGlobalVars(paramObject1, paramObject2);
        return Values.empty;
      case 4:
        this.screen.addToFormEnvironment((Symbol) paramObject1, paramObject2);
        return Values.empty;
      case 8:
        this.screen.addToGlobalVarEnvironment((Symbol) paramObject1, paramObject2);
        return Values.empty;
      case 17:
        return this.screen.lookupHandler(paramObject1, paramObject2);
      case 5:
        return this.screen.lookupInFormEnvironment((Symbol) paramObject1, paramObject2);
    }
    return super.apply2(paramModuleMethod, paramObject1, paramObject2);
  }

  /**
   * Four-argument selectors. For selector 16, any third-argument value other than Boolean.FALSE
   * counts as true.
   */
  public Object apply4(ModuleMethod paramModuleMethod, Object paramObject1, Object paramObject2, Object paramObject3, Object paramObject4)
      throws Throwable {
    switch (paramModuleMethod.selector) {
      case 10:
        this.screen.addToComponents(paramObject1, paramObject2, paramObject3, paramObject4);
        return Values.empty;
      case 15:
        return this.screen.dispatchEvent((Component) paramObject1, (String) paramObject2, (String) paramObject3, (Object[]) paramObject4) ? Boolean.TRUE : Boolean.FALSE;
      case 16:
        this.screen.dispatchGenericEvent((Component) paramObject1, (String) paramObject2, paramObject3 != Boolean.FALSE, (Object[]) paramObject4);
        return Values.empty;
    }
    return super.apply4(paramModuleMethod, paramObject1, paramObject2, paramObject3, paramObject4);
  }

  /**
   * Every zero-argument selector accepts the call unchecked. pc records the argument count (0
   * here) and 0 is returned for a match.
   */
  public int match0(ModuleMethod paramModuleMethod, CallContext paramCallContext) {
    switch (paramModuleMethod.selector) {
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
        paramCallContext.proc = paramModuleMethod;
        paramCallContext.pc = 0;
        return 0;
    }
    return super.match0(paramModuleMethod, paramCallContext);
  }

  /**
   * On a match the argument goes into value1 and pc is 1. Selectors without a type check accept
   * any object.
   */
  public int match1(ModuleMethod paramModuleMethod, Object paramObject, CallContext paramCallContext) {
    switch (paramModuleMethod.selector) {
      case 2:
        if ((paramObject instanceof Bundle)) {
          paramCallContext.value1 = paramObject;
          paramCallContext.proc = paramModuleMethod;
          paramCallContext.pc = 1;
          return 0;
        }
        // Failed type check on the first argument. The code rises by one per argument position, as
        // match4 shows.
        return -786431;
      case 7:
        if ((paramObject instanceof Symbol)) {
          paramCallContext.value1 = paramObject;
          paramCallContext.proc = paramModuleMethod;
          paramCallContext.pc = 1;
          return 0;
        }
        return -786431;
      case 3:
        paramCallContext.value1 = paramObject;
        paramCallContext.proc = paramModuleMethod;
        paramCallContext.pc = 1;
        return 0;
      case 5:
        if ((paramObject instanceof Symbol)) {
          paramCallContext.value1 = paramObject;
          paramCallContext.proc = paramModuleMethod;
          paramCallContext.pc = 1;
          return 0;
        }
        return -786431;
      case 12:
        paramCallContext.value1 = paramObject;
        paramCallContext.proc = paramModuleMethod;
        paramCallContext.pc = 1;
        return 0;
      case 13:
        paramCallContext.value1 = paramObject;
        paramCallContext.proc = paramModuleMethod;
        paramCallContext.pc = 1;
        return 0;
      case 1:
        paramCallContext.value1 = paramObject;
        paramCallContext.proc = paramModuleMethod;
        paramCallContext.pc = 1;
        return 0;
      case 14:
        paramCallContext.value1 = paramObject;
        paramCallContext.proc = paramModuleMethod;
        paramCallContext.pc = 1;
        return 0;
    }
    return super.match1(paramModuleMethod, paramObject, paramCallContext);
  }

  /**
   * i stays 0 on success. Checked cases break out with i set to the first-argument failure code,
   * and unknown selectors go to ModuleBody.
   */
  public int match2(ModuleMethod paramModuleMethod, Object paramObject1, Object paramObject2, CallContext paramCallContext) {
    int i = 0;
    switch (paramModuleMethod.selector) {
      case 9:
        paramCallContext.value1 = paramObject1;
        paramCallContext.value2 = paramObject2;
        paramCallContext.proc = paramModuleMethod;
        paramCallContext.pc = 2;
        return 0;
      case 11:
        paramCallContext.value1 = paramObject1;
        paramCallContext.value2 = paramObject2;
        paramCallContext.proc = paramModuleMethod;
        paramCallContext.pc = 2;
        return 0;
      case 17:
        paramCallContext.value1 = paramObject1;
        paramCallContext.value2 = paramObject2;
        paramCallContext.proc = paramModuleMethod;
        paramCallContext.pc = 2;
        return 0;
      case 4:
        if (!(paramObject1 instanceof Symbol)) {
          i = -786431;
          break;
        }
        paramCallContext.value1 = paramObject1;
        paramCallContext.value2 = paramObject2;
        paramCallContext.proc = paramModuleMethod;
        paramCallContext.pc = 2;

        break;
      case 8:
        if (!(paramObject1 instanceof Symbol)) {
          i = -786431;
          break;
        }
        paramCallContext.value1 = paramObject1;
        paramCallContext.value2 = paramObject2;
        paramCallContext.proc = paramModuleMethod;
        paramCallContext.pc = 2;

        break;
      case 5:
        if (!(paramObject1 instanceof Symbol)) {
          i = -786431;
          break;
        }
        paramCallContext.value1 = paramObject1;
        paramCallContext.value2 = paramObject2;
        paramCallContext.proc = paramModuleMethod;
        paramCallContext.pc = 2;
        break;
      default:
        return super.match2(paramModuleMethod, paramObject1, paramObject2, paramCallContext);
    }
    return i;
  }

  /**
   * Each argument is checked in order and the first failure returns at once. -786431 to -786428
   * name positions 1 to 4, so the caller can tell which argument had the wrong type.
   */
  public int match4(ModuleMethod paramModuleMethod, Object paramObject1, Object paramObject2, Object paramObject3, Object paramObject4, CallContext paramCallContext) {
    switch (paramModuleMethod.selector) {
      case 10:
        paramCallContext.value1 = paramObject1;
        paramCallContext.value2 = paramObject2;
        paramCallContext.value3 = paramObject3;
        paramCallContext.value4 = paramObject4;
        paramCallContext.proc = paramModuleMethod;
        paramCallContext.pc = 4;
        return 0;
      case 15:
        if (!(paramObject1 instanceof Component)) {
          return -786431;
        }
        paramCallContext.value1 = paramObject1;
        if (!(paramObject2 instanceof String)) {
          return -786430;
        }
        paramCallContext.value2 = paramObject2;
        if (!(paramObject3 instanceof String)) {
          return -786429;
        }
        paramCallContext.value3 = paramObject3;
        if (!(paramObject4 instanceof Object[])) {
          return -786428;
        }
        paramCallContext.value4 = paramObject4;
        paramCallContext.proc = paramModuleMethod;
        paramCallContext.pc = 4;
        return 0;
      case 16:
        if (!(paramObject1 instanceof Component)) {
          return -786431;
        }
        paramCallContext.value1 = paramObject1;
        if (!(paramObject2 instanceof String)) {
          return -786430;
        }
        paramCallContext.value2 = paramObject2;
        paramCallContext.value3 = paramObject3;
        if (!(paramObject4 instanceof Object[])) {
          return -786428;
        }
        paramCallContext.value4 = paramObject4;
        paramCallContext.proc = paramModuleMethod;
        paramCallContext.pc = 4;
        return 0;
    }
    return super.match4(paramModuleMethod, paramObject1, paramObject2, paramObject3, paramObject4, paramCallContext);
  }
}
