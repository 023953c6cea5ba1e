package app.ui.coordinator;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import app.ids.ResourceIds;

import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.Map;

/**
 * Per-child layout parameters for a coordinator layout: gravity, anchor, keyline, inset edges and
 * an optional behavior.
 */
public final class CoordinatorLayoutParams extends ViewGroup.MarginLayoutParams {
    public CoordinatorBehavior behavior;
    public boolean behaviorResolved = false;
    public boolean isLaidOutInParent;
    public int gravity = 0;
    public int anchorGravity = 0;
    public int keyline = -1;
    public boolean isInteractionBlocked;
    public boolean isTouchBlocked;
    public int anchorId = -1;
    public View anchorView;
    public View dodgeView;
    public int insetEdge = 0;
    public int dodgeInsetEdges = 0;
    public int insetTop;
    public int insetLeft;
    public final Rect insetRect = new Rect();

    public CoordinatorLayoutParams() {
        // -2 is WRAP_CONTENT for both width and height.
        super(-2, -2);
    }

    public CoordinatorLayoutParams(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Indices below are positions in ResourceIds.styleableAttrIds, so reordering that array
        // changes which attribute each field reads.
        TypedArray array = context.obtainStyledAttributes(attrs, ResourceIds.styleableAttrIds);
        this.gravity = array.getInteger(0, 0);
        this.anchorId = array.getResourceId(1, -1);
        this.anchorGravity = array.getInteger(2, 0);
        this.keyline = array.getInteger(6, -1);
        this.insetEdge = array.getInt(5, 0);
        this.dodgeInsetEdges = array.getInt(4, 0);
        // Records only that the attribute is present; an empty value still leaves behavior null.
        this.behaviorResolved = array.hasValue(3);
        if (this.behaviorResolved) {
            String className = array.getString(3);
            CoordinatorBehavior resolved;
            if (TextUtils.isEmpty(className)) {
                resolved = null;
            } else {
                // a leading dot means the app package, a bare name means the widget package
                if (className.startsWith(".")) {
                    className = context.getPackageName() + className;
                } else if (className.indexOf('.') < 0) {
                    String widgetPackage = CoordinatorLayout.WIDGET_PACKAGE_NAME;
                    if (!TextUtils.isEmpty(widgetPackage)) {
                        className = widgetPackage + "." + className;
                    }
                }

                try {
                    // Constructors are cached per thread by fully qualified name, so reflection
                    // runs once per class per thread.
                    ThreadLocal cacheHolder = CoordinatorLayout.sConstructors;
                    Map cache = (Map) cacheHolder.get();
                    if (cache == null) {
                        cache = new HashMap();
                        cacheHolder.set(cache);
                    }

                    Constructor constructor = (Constructor) cache.get(className);
                    if (constructor == null) {
                        // The class is loaded without initialization and must have a public
                        // constructor matching CONSTRUCTOR_PARAMS.
                        constructor = Class.forName(className, false, context.getClassLoader()).getConstructor(CoordinatorLayout.CONSTRUCTOR_PARAMS);
                        constructor.setAccessible(true);
                        cache.put(className, constructor);
                    }

                    resolved = (CoordinatorBehavior) constructor.newInstance(context, attrs);
                } catch (Exception e) {
                    // Any lookup or construction failure is rethrown unchecked, so a bad class
                    // name fails inflation.
                    throw new RuntimeException("Could not inflate Behavior subclass " + className, e);
                }
            }

            this.behavior = resolved;
        }

        array.recycle();
        CoordinatorBehavior behavior = this.behavior;
        if (behavior != null) {
            // Runs only after every field above is set.
            behavior.onAttachedToLayoutParams(this);
        }

    }

    /**
     * The copy constructors only pass the source to the superclass; all fields declared here keep
     * their defaults.
     */
    public CoordinatorLayoutParams(CoordinatorLayoutParams source) {
        super(source);
    }

    public CoordinatorLayoutParams(ViewGroup.MarginLayoutParams source) {
        super(source);
    }

    public CoordinatorLayoutParams(ViewGroup.LayoutParams source) {
        super(source);
    }

    /**
     * Type 0 reads isTouchBlocked and type 1 reads isInteractionBlocked; any other type gives
     * false.
     */
    public final boolean isBlockingType(int type) {
        if (type != 0) {
            if (type != 1) {
                return false;
            }
            return this.isInteractionBlocked;
        }
        return this.isTouchBlocked;
    }
}
