package com.solroto.base.binding;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import com.gyf.immersionbar.ImmersionBar;

/**
 * Fragment whose view is the view binding named by its type argument.
 */
public abstract class BindingFragment<VB extends ViewBinding> extends Fragment {
    private VB binding;

    public VB getBinding() {
        return binding;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates against the container without attaching; the fragment manager adds the returned
        // root.
        binding = BindingActivity.inflate(getClass(), inflater, container);
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so a page's status bar style is applied again after returning from
        // another screen.
        initImmersionBar(ImmersionBar.with(requireActivity()));
    }

    /** Lets a page style the status bar each time it resumes; the base leaves it untouched. */
    public void initImmersionBar(@Nullable ImmersionBar immersionBar) {}
}
