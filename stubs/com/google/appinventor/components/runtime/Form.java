// Stand-in for App Inventor's Form: a screen of the app. It is an activity whose components stand
// in one vertical column, and its property setters act on that activity.
package com.google.appinventor.components.runtime;

import android.app.ActionBar;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.LinearLayout;
import com.google.appinventor.components.runtime.errors.YailRuntimeError;
import com.google.youngandroid.runtime;
import java.lang.reflect.Method;

public abstract class Form extends AppInventorCompatActivity implements Component, ComponentContainer, HandlesEventDispatching {
    private static Form activeForm;
    private LinearLayout column;
    String appName;
    private String openScreenAnimation;
    private String closeScreenAnimation;

    public static Form getActiveForm() {
        return activeForm;
    }

    /** Makes this the active and current form, gives it its column, then builds the screen. */
    @Override
    public void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        activeForm = this;
        runtime.setThisForm();
        column = new LinearLayout(this);
        column.setOrientation(LinearLayout.VERTICAL);
        setContentView(column);
        $define();
    }

    public abstract void $define();

    @Override
    public Form $form() {
        return this;
    }

    @Override
    public void $add(AndroidViewComponent component) {
        column.addView(component.view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
    }

    @Override
    public HandlesEventDispatching getDispatchDelegate() {
        return this;
    }

    /** Calls the component's Initialize, where it has one. */
    public void callInitialize(Object component) throws Throwable {
        Method initialize;
        try {
            initialize = component.getClass().getMethod("Initialize");
        } catch (NoSuchMethodException exception) {
            return;
        }
        initialize.invoke(component);
    }

    /** The form's PermissionDenied event. */
    public void PermissionDenied(Component component, String functionName, String permissionName) {
        EventDispatcher.dispatchEvent(this, "PermissionDenied", component, functionName, permissionName);
    }

    public void AppName(String name) {
        appName = name;
    }

    public void BackgroundColor(int argb) {
        column.setBackgroundColor(argb);
    }

    public void Title(String title) {
        setTitle(title);
    }

    public void TitleVisible(boolean visible) {
        ActionBar titleBar = getActionBar();
        if (titleBar == null) {
            return;
        }
        if (visible) {
            titleBar.show();
        } else {
            titleBar.hide();
        }
    }

    public void ShowStatusBar(boolean show) {
        if (show) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    public void ScreenOrientation(String orientation) {
        switch (orientation) {
            case "portrait":
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                break;
            case "landscape":
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                break;
            case "sensor":
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
                break;
            // Only three names are told apart here; any other, including names App Inventor's Form
            // accepts such as "user" or "behind", requests unspecified.
            default:
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        }
    }

    /** The transition when this screen opens another. */
    public void OpenScreenAnimation(String animation) {
        openScreenAnimation = animation;
    }

    /** The transition when this screen closes. */
    public void CloseScreenAnimation(String animation) {
        closeScreenAnimation = animation;
    }

    /**
     * Starts the screen of that name, an activity of this app, with this screen's open animation.
     */
    public void openScreen(String screenName) {
        Intent intent = new Intent().setClassName(this, getPackageName() + "." + screenName);
        if (intent.resolveActivityInfo(getPackageManager(), 0) == null) {
            throw new YailRuntimeError("There is no screen named " + screenName, "Screen not found");
        }
        startActivity(intent);
        animate(openScreenAnimation);
    }

    @Override
    public void finish() {
        super.finish();
        animate(closeScreenAnimation);
    }

    private void animate(String animation) {
        // Only "fade" changes the transition here; App Inventor's Form also plays "zoom",
        // "slidehorizontal" and "slidevertical", while other names leave the system default.
        if ("fade".equals(animation)) {
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        }
    }
}
