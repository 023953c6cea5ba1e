package suggest;

import app.transform.Transformer;

import com.garmerix.passwordstash.controls.SuggestPasswordView;

import kotlin.Unit;

/**
 * Kinds 0 to 3 keep the four option check boxes' states in the view; kind 4 keeps the length
 * typed in its input (text that is not a number leaves it as it was).
 */
public final class SuggestOptionCallback implements Transformer {
    public final SuggestPasswordView view;
    public final int kind;

    public SuggestOptionCallback(SuggestPasswordView view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public Object transform(Object input) {
        switch (kind) {
            case 0:
                view.lettersChecked = (Boolean) input;
                break;
            case 1:
                view.digitsChecked = (Boolean) input;
                break;
            case 2:
                view.memorableChecked = (Boolean) input;
                break;
            case 3:
                view.showPasswordChecked = (Boolean) input;
                break;
            default:
                try {
                    view.length = Integer.parseInt((String) input);
                } catch (NumberFormatException ignored) {
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
