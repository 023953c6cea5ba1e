/*
 * Runs an action on a fragment, with `kind` choosing which. Kind 0 checks that the add-new form's
 * label, username and password all have values. If so, it shows the placeholder and requests a
 * 64-pixel favicon for the entered URL. The response and any `IOException` both go through
 * `ResponseHandler` into an `AddNewFormCallback` of kind 6. Any other kind moves the home fragment
 * to the import file screen.
 */
package app.ui.callbacks;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import app.callbacks.ResponseHandler;

import com.garmerix.core.controls.inputs.EnterView;
import com.garmerix.passwordstash.R;
import com.garmerix.passwordstash.ui.addnew.AddNewFragment;
import com.garmerix.passwordstash.ui.home.HomeFragment;

import app.util.CommonUtils;

import app.menu.BaseViewModelFragment;

import app.data.RecordsRepository;

import kotlin.jvm.functions.Function0;

public final class FormValidationAction implements Function0 {
    public final int kind;
    public final BaseViewModelFragment fragment;

    public FormValidationAction(BaseViewModelFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                AddNewFragment addNewFragment = (AddNewFragment) this.fragment;
                EnterView labelInput = addNewFragment.labelInput;
                // All three inputs must already be assigned; `checkNotNull` throws a
                // `NullPointerException` if this runs before they are.
                Intrinsics.checkNotNull(labelInput);
                // When any of the three fields is empty, nothing is fetched and no message
                // appears; the method simply returns `Unit`.
                if (labelInput.hasValue()) {
                    EnterView usernameInput = addNewFragment.usernameInput;
                    Intrinsics.checkNotNull(usernameInput);
                    if (usernameInput.hasValue()) {
                        EnterView passwordInput = addNewFragment.passwordInput;
                        Intrinsics.checkNotNull(passwordInput);
                        if (passwordInput.hasValue()) {
                            View view = addNewFragment.placeholderView;
                            if (view != null) {
                                // The placeholder shows while the icon loads.
                                view.setVisibility(View.VISIBLE);
                            }
                            RecordsRepository viewModel = addNewFragment.getSharedViewModel();
                            // The URL is the value that `AddNewFormCallback` kind 1 stored, and
                            // the check two lines below requires it to be non-null.
                            String url = addNewFragment.initialValues.url;
                            AddNewFormCallback addNewFormCallback = new AddNewFormCallback(addNewFragment, 6);
                            // Fails with a NullPointerException if the requester is null.
                            viewModel.requester.getClass();
                            Intrinsics.checkNotNullParameter(url, "domainUrl");
                            // The URL is appended without encoding, so "example.com" gives
                            // "...domain_url=example.com". The empty username and password go to
                            // `fetch` as they are. Because both handlers share one callback,
                            // success and failure both end on the same bitmap path, with null on
                            // failure.
                            CommonUtils.fetch("https://www.google.com/s2/favicons?sz=64&domain_url=".concat(url), "", "", new ResponseHandler(0, addNewFormCallback), new ResponseHandler(1, addNewFormCallback));
                        }
                    }
                }
                return Unit.INSTANCE;
            default:
                // This branch requires the fragment to be a `HomeFragment`; any other type fails
                // at the cast.
                CommonUtils.findNavController((HomeFragment) this.fragment).navigate(R.id.action_nav_home_to_importFileFragment, null, null);
                return Unit.INSTANCE;
        }
    }
}
