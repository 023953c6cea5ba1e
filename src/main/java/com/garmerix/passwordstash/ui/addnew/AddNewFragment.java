/*
 * Screen for entering a new password record: label, url, username, password with suggestion
 * options, and notes. onCreateView looks up each control in the base-built rootView. onViewCreated
 * then configures each control that was found, attaching AddNewFormCallback instances indexed 0 to
 * 5 plus click, touch and suggestion callbacks. onDestroyView drops all view references, the
 * confirm menu action is routed to FormValidationAction, and saveRecord writes a record to the
 * database and to the shared repository list.
 */
package com.garmerix.passwordstash.ui.addnew;

import suggest.SuggestOptionCallback;
import suggest.SuggestRegenerateCallback;

import app.ui.callbacks.AddNewFormCallback;
import app.ui.callbacks.ClickCallback;
import app.ui.callbacks.FormValidationAction;
import app.ui.callbacks.RecordDetails;

import app.data.RecordsRepository;

import model.PasswordRecord;

import app.db.RecordsDbHelper;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import com.garmerix.core.controls.CheckView;
import com.garmerix.core.controls.ExpendableView;
import com.garmerix.core.controls.inputs.EnterPasswordView;
import com.garmerix.core.controls.inputs.EnterView;
import com.garmerix.passwordstash.R;
import com.garmerix.passwordstash.controls.SuggestPasswordView;

import support.ActionBarController;
import kotlin.collections.CollectionsKt;

import java.util.List;

import touch.TouchCallback;

import kotlin.Pair;

import kotlin.collections.MapsKt;

import app.menu.BaseViewModelFragment;

/**
 * Add a new password record. Fields allowed: A simple label, username/email, password and long description (for some details).
 */
public class AddNewFragment extends BaseViewModelFragment {
    /**
     * Holds the seed values passed to each input's setup; a null field leaves that input empty.
     */
    public final RecordDetails initialValues = new RecordDetails();

    public EnterView labelInput;
    public EnterView urlInput;
    public EnterView usernameInput;
    public ImageButton copyButton;
    public EnterPasswordView passwordInput;
    public ImageButton generateButton;
    public SuggestPasswordView suggestView;
    public EnterView notesInput;

    public AddNewFragment() {
        super(R.layout.fg_add_new);
    }

    @Override
    public final void onDestroyView() {
        // Clears every view reference so the fragment keeps nothing from the destroyed view tree;
        // onCreateView assigns them again when the view is rebuilt.
        called = true;
        placeholderView = null;
        rootView = null;
        labelInput = null;
        urlInput = null;
        usernameInput = null;
        copyButton = null;
        passwordInput = null;
        generateButton = null;
        suggestView = null;
        notesInput = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        setupMenu();

        String label = getString(R.string.add_new_title);
        ActionBarController actionBar = requireActivity().getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(label);
        }

        // Each block is skipped when the lookup in onCreateView returned null, for example when
        // rootView itself was null.
        if (labelInput != null) {
            String placeholder = getString(R.string.hint_label);
            // Flags 124 set bits 4, 8 and 16, so setup adds no length filter, keeps a single line
            // and leaves text input; the url, username and password fields use the same value.
            EnterView.setup(labelInput, placeholder, initialValues.name, new AddNewFormCallback(this, 0), 124);
        }

        if (urlInput != null) {
            String placeholder = getString(R.string.hint_email);
            EnterView.setup(urlInput, placeholder, initialValues.url, new AddNewFormCallback(this, 1), 124);
        }

        if (usernameInput != null) {
            String placeholder = getString(R.string.hint_username);
            EnterView.setup(usernameInput, placeholder, initialValues.username, new AddNewFormCallback(this, 2), 124);
        }

        if (copyButton != null) {
            // ClickCallback indices 0 and 1 separate the handlers of the copy and generate
            // buttons.
            copyButton.setOnClickListener(new ClickCallback(this, 0));
        }

        if (passwordInput != null) {
            String initialValue = initialValues.password;
            EnterView.setup(passwordInput,
                    passwordInput.getContext().getString(R.string.hint_password),
                    initialValue,
                    new AddNewFormCallback(this, 3),
                    124);
            // passwordVisible starts true, so this first call flips it to false, applies the
            // password transformation and shows the hide_password icon.
            passwordInput.togglePasswordVisibility();

            // The touch listener goes on the inner EditText, which now carries the hide_password
            // end icon set by the toggle above.
            passwordInput.getValueView().setOnTouchListener(new TouchCallback(1, passwordInput));
        }

        if (generateButton != null) {
            generateButton.setOnClickListener(new ClickCallback(this, 1));
        }

        if (suggestView != null) {
            // This index-4 form callback is not attached to a field; it is handed, together with
            // the suggest view, to the regenerate button's callback.
            AddNewFormCallback handle = new AddNewFormCallback(this, 4);

            String title = suggestView.getContext().getString(R.string.password_suggestions);
            ExpendableView optionsPanel = suggestView.optionsPanel;
            TextView titleView = optionsPanel.titleView;
            titleView.setText(title);
            titleView.setTextAppearance(2131951945);
            // start collapsed
            optionsPanel.expanded = false;
            // Setting expanded alone changes nothing on screen; updateExpansion hides the options
            // content and turns the arrow to 180 degrees.
            optionsPanel.updateExpansion();

            String optionGeneral = suggestView.getContext().getString(R.string.generate_general);
            // Each checkbox starts from the matching field on the suggest view and reports changes
            // through a SuggestOptionCallback with its own index: 0 to 3 for the checkboxes and 4
            // for the length entry.
            CheckView.configure(suggestView.lettersOptionView, optionGeneral, suggestView.lettersChecked, new SuggestOptionCallback(suggestView, 0));
            String optionPin = suggestView.getContext().getString(R.string.generate_pin);
            CheckView.configure(suggestView.digitsOptionView, optionPin, suggestView.digitsChecked, new SuggestOptionCallback(suggestView, 1));
            String optionEasyToRemember = suggestView.getContext().getString(R.string.generate_words);
            CheckView.configure(suggestView.memorableOptionView, optionEasyToRemember, suggestView.memorableChecked, new SuggestOptionCallback(suggestView, 2));
            String optionShowPassword = suggestView.getContext().getString(R.string.generate_show);
            CheckView.configure(suggestView.showPasswordOptionView, optionShowPassword, suggestView.showPasswordChecked, new SuggestOptionCallback(suggestView, 3));
            String optionLength = suggestView.getContext().getString(R.string.generate_length);
            // Flags 104 clear bits 4 and 16 and set bit 8, so the length entry accepts at most two
            // numeric characters on a single line.
            EnterView.setup(suggestView.lengthView,
                  optionLength,
                  String.valueOf(suggestView.length),
                  new SuggestOptionCallback(suggestView, 4),
                  104);

            String regenerateText = suggestView.getContext().getString(R.string.generate_again);
            suggestView.regenerateButton.bind(regenerateText,
                    new SuggestRegenerateCallback(handle, suggestView, 0));
        }

        if (notesInput != null) {
            String placeholder = getString(R.string.hint_notes);
            // Flags 116 set bits 4 and 16 but clear bit 8, so notes get no length limit and become
            // multi-line text, top-aligned with six minimum lines.
            EnterView.setup(notesInput, placeholder, initialValues.comment, new AddNewFormCallback(this, 5), 116);
        }
    }

    /**
     * Maps the confirm action id to FormValidationAction in an insertion-ordered map and registers
     * it, through the base class, with the single fg_add_new_menu resource.
     */
    public void setupMenu() {
        List<Integer> actionIds = CollectionsKt.listOf(R.menu.fg_add_new_menu);
        Pair entry = new Pair(R.id.action_confirm, new FormValidationAction(this, 0));
        addMenuProvider(MapsKt.linkedMapOf(entry), actionIds, true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The base call's return value is ignored. The lookups below depend on it having set
        // rootView, and each control stays null when it did not.
        super.onCreateView(inflater, container, savedInstanceState);

        labelInput = rootView != null ? rootView.findViewById(R.id.label_input) : null;
        urlInput = rootView != null ? rootView.findViewById(R.id.email_input) : null;
        usernameInput = rootView != null ? rootView.findViewById(R.id.username_input) : null;
        copyButton = rootView != null ? rootView.findViewById(R.id.copy) : null;
        passwordInput = rootView != null ? rootView.findViewById(R.id.password) : null;
        generateButton = rootView != null ? rootView.findViewById(R.id.generate) : null;
        suggestView = rootView != null ? rootView.findViewById(R.id.suggest) : null;
        notesInput = rootView != null ? rootView.findViewById(R.id.notes) : null;

        return rootView;
    }

    /**
     * Persists the record to the database first, then adds it to the shared repository's in-memory
     * list.
     */
    public void saveRecord(PasswordRecord newRecord) {
        RecordsRepository repository = getSharedViewModel();
        SQLiteOpenHelper dbHelper = repository.dbHelper;
        if (dbHelper != null) {
            SQLiteDatabase writableDatabase = dbHelper.getWritableDatabase();
            // insert returns the new row id, or -1 on failure, and that value is written back into
            // the record's id. The database is closed right after this single insert.
            newRecord.id = writableDatabase.insert("RecordsTable", null, RecordsDbHelper.toContentValues(newRecord));
            writableDatabase.close();
        }
        // Runs even when dbHelper is null, so the record still joins the list, with an id the
        // database never set.
        repository.records.add(newRecord);
    }
}
