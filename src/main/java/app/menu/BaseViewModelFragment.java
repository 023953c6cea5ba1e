package app.menu;

import app.R;
import androidx.lifecycle.ViewModelProvider;
import app.data.RecordsRepository;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.ViewModelStore;
import app.ui.Fragment;
import app.ui.HostActivity;
import kotlin.reflect.KClass;
import app.util.CommonUtils;
import kotlin.jvm.internal.Reflection;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.LinkedHashMap;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * Fragment that inflates a given layout and gets its view model from the host activity, so
 * fragments of one activity share the instance.
 */
public abstract class BaseViewModelFragment extends Fragment {
    public RecordsRepository sharedViewModel;
    /**
     * The class requested from the activity's provider; the instance returned is cast to
     * RecordsRepository.
     */
    public final Class viewModelClass = RecordsRepository.class;
    public final int layoutResId;
    public View rootView;
    public View placeholderView;

    public BaseViewModelFragment(int layoutResId) {
        this.layoutResId = layoutResId;
    }

    @Override
    public final void onStart() {
        called = true;
    }

    @Override
    public final void onStop() {
        called = true;
    }

    /**
     * Throws if called before onCreateView has set the view model.
     */
    public final RecordsRepository getSharedViewModel() {
        RecordsRepository viewModel = this.sharedViewModel;
        if (viewModel != null) {
            return viewModel;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("sharedViewModel");
            throw null;
        }
    }

    public final void navigateUp() {
        CommonUtils.findNavController(this).navigateUp();
    }

    public final void addMenuProvider(LinkedHashMap menuItemActions, List menuResIds, boolean clearExisting) {
        HostActivity activity = this.requireActivity();
        NavigationMenuProvider provider = new NavigationMenuProvider(menuItemActions, menuResIds, clearExisting);
        // Passing the view lifecycle owner ties the provider to the view, not to the fragment.
        activity.addMenuProvider(provider, this.getViewLifecycleOwner());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        HostActivity activity = this.requireActivity();
        ViewModelStore store = activity.getViewModelStore();
        ViewModelProvider.Factory factory = (ViewModelProvider.Factory)activity.defaultFactory.getValue();
        CreationExtras extras = activity.getDefaultViewModelCreationExtras();
        Intrinsics.checkNotNullParameter(factory, "factory");
        ViewModelProvider provider = ViewModelProvider.create(store, factory, extras);
        Class modelClass = this.viewModelClass;
        Intrinsics.checkNotNullParameter(modelClass, "modelClass");
        KClass kotlinClass = Reflection.getOrCreateKotlinClass(modelClass);
        String canonicalName = kotlinClass.getQualifiedName();
        // Local and anonymous classes have no canonical name, so no key can be built.
        if (canonicalName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }

        // Uses the default provider key format, so other default lookups of this class in the
        // activity get the same instance.
        this.sharedViewModel = (RecordsRepository)provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(canonicalName), kotlinClass);
        // attachToRoot is false: the container only supplies layout params, and the fragment
        // returns the view itself.
        this.rootView = inflater.inflate(this.layoutResId, container, false);
        View view = this.rootView;
        if (view != null) {
            this.placeholderView = view.findViewById(R.id.placeholderLayout);
        } else {
            this.placeholderView = null;
        }

        view = this.placeholderView;
        if (view != null) {
            // The placeholder starts hidden; layouts without it skip this step.
            view.setVisibility(View.GONE);
        }

        return this.rootView;
    }
}
