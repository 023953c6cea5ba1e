// Stand-in for AndroidX's MutableLiveData: a value whose observers hear each change while their owner is started.
package androidx.lifecycle;

import app.transform.Transformer;

import java.util.ArrayList;

public final class MutableLiveData {
    private Object value;
    public final ArrayList<Object[]> observers = new ArrayList<>();

    public Object getValue() {
        return value;
    }

    /** Sets the value and tells the active observers. */
    public void setValue(Object value) {
        this.value = value;
        for (Object[] entry : new ArrayList<>(observers)) {
            dispatch((LifecycleOwner) entry[0], (Transformer) entry[1]);
        }
    }

    /** Observes while the owner is at least started; removed when the owner is destroyed. */
    public void observe(LifecycleOwner owner, Transformer observer) {
        if (owner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
            return;
        }
        Object[] entry = {owner, observer};
        observers.add(entry);
        owner.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
            if (event == Lifecycle.Event.ON_DESTROY) {
                observers.remove(entry);
            } else {
                dispatch(owner, observer);
            }
        });
    }

    void dispatch(LifecycleOwner owner, Transformer observer) {
        if (value != null && owner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            observer.transform(value);
        }
    }
}
