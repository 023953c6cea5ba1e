package app.ui.callbacks;

import A1.h;

import android.view.View;

import app.callbacks.ResponseHandler;

import com.garmerix.core.controls.inputs.EnterView;
import com.garmerix.passwordstash.R;
import com.garmerix.passwordstash.ui.addnew.AddNewFragment;
import com.garmerix.passwordstash.ui.home.HomeFragment;

import common.CommonUtils;

import app.menu.BaseViewModelFragment;

import viewmodels.AddNewViewModel;

import app.transform.a_2;

public final class FormValidationAction implements a_2 {
    public final int kind;
    public final BaseViewModelFragment fragment;

    public FormValidationAction(BaseViewModelFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override // z1.a_2
    public final Object c() {
        switch (this.kind) {
            case 0:
                AddNewFragment addNewFragment = (AddNewFragment) this.fragment;
                EnterView enterView = addNewFragment.firstInput;
                h.b(enterView);
                // The icon fetch starts only when the first, third and password inputs all hold
                // values. Otherwise the action does nothing.
                if (enterView.hasValue()) {
                    EnterView enterView2 = addNewFragment.thirdInput;
                    h.b(enterView2);
                    if (enterView2.hasValue()) {
                        EnterView enterView3 = addNewFragment.passwordInput;
                        h.b(enterView3);
                        if (enterView3.hasValue()) {
                            View view = addNewFragment.placeholderView;
                            if (view != null) {
                                // 0 is View.VISIBLE. The placeholder shows while the icon loads.
                                view.setVisibility(0);
                            }
                            AddNewViewModel viewModel = (AddNewViewModel) addNewFragment.getSharedViewModel();
                            String str = addNewFragment.initialValues.url;
                            AddNewFormCallback addNewFormCallback = new AddNewFormCallback(addNewFragment, 6);
                            // Fails with a NullPointerException if the repository is null.
                            viewModel.repository.getClass();
                            h.e("domainUrl", str);
                            // Success and failure both end in kind 6, which receives a bitmap or
                            // null. Empty credentials are passed.
                            CommonUtils.fetch("https://www.google.com/s2/favicons?sz=64&domain_url=".concat(str), "", "", new ResponseHandler(0, addNewFormCallback), new ResponseHandler(1, addNewFormCallback));
                        }
                    }
                }
                return o1.h.c;
            default:
                // Opens the import screen without arguments.
                CommonUtils.findNavController((HomeFragment) this.fragment).l(R.id.action_nav_home_to_importFileFragment, null, null);
                return o1.h.c;
        }
    }
}
