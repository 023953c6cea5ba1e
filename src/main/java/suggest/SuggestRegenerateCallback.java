package suggest;

import app.random.RandomSource;
import app.random.ThreadLocalRandomSource;
import app.ui.callbacks.AddNewFormCallback;

import com.garmerix.core.controls.inputs.EnterPasswordView;
import com.garmerix.passwordstash.controls.SuggestPasswordView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import ranges.CharRange;

/**
 * Builds a password from the view's options and hands it to handle: the first option allows
 * letters, the second digits, and the third makes it easy to remember (letters alternate
 * consonant and vowel); with neither of the first two, letters are used. The fourth option shows
 * the password.
 */
public final class SuggestRegenerateCallback implements Function0 {
    public static final String VOWELS = "aeiou";
    public static final RandomSource random = new ThreadLocalRandomSource();

    public final AddNewFormCallback handle;
    public final SuggestPasswordView view;
    public final int kind;

    public SuggestRegenerateCallback(AddNewFormCallback handle, SuggestPasswordView view, int kind) {
        this.handle = handle;
        this.view = view;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        boolean letters = view.lettersChecked || !view.digitsChecked;
        StringBuilder consonants = new StringBuilder();
        StringBuilder allLetters = new StringBuilder();
        for (Object c : new CharRange('a', 'z')) {
            allLetters.append(c).append(Character.toUpperCase((char) c));
            if (VOWELS.indexOf((char) c) < 0) {
                consonants.append(c);
            }
        }
        StringBuilder digits = new StringBuilder();
        for (Object c : new CharRange('0', '9')) {
            digits.append(c);
        }
        String letterPool = allLetters.toString();
        String consonantPool = consonants.toString();
        String digitPool = digits.toString();
        StringBuilder password = new StringBuilder();
        for (int i = 0; i < view.length; i++) {
            String pool;
            if (!letters || view.digitsChecked && random.nextInt(4) == 0) {
                pool = digitPool;
            } else if (view.memorableChecked) {
                pool = i % 2 == 0 ? consonantPool : VOWELS;
            } else {
                pool = letterPool;
            }
            password.append(pool.charAt(random.nextInt(pool.length())));
        }
        handle.transform(password.toString());
        EnterPasswordView passwordInput = handle.fragment.passwordInput;
        // passwordVisible false is the masked state (see AddNewFragment.onViewCreated).
        if (view.showPasswordChecked && passwordInput != null && !passwordInput.passwordVisible) {
            passwordInput.togglePasswordVisibility();
        }
        return Unit.INSTANCE;
    }
}
