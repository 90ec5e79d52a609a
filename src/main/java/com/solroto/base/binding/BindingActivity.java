/*
 * Builds each screen's view binding by reflection from the type argument a subclass gives
 * BindingActivity, and BindingFragment reuses the same static inflate. onCreate inflates the
 * binding and sets its root as content, so getBinding returns null before super.onCreate has run.
 */
package com.solroto.base.binding;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.viewbinding.ViewBinding;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Activity whose content is the view binding named by its type argument.
 */
public abstract class BindingActivity<VB extends ViewBinding> extends FragmentActivity {
    private VB binding;

    public VB getBinding() {
        return binding;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = inflate(getClass(), getLayoutInflater(), null);
        setContentView(binding.getRoot());
    }

    /** Calls the static inflate of the binding class that the host's superclass chain names. */
    @SuppressWarnings("unchecked")
    static <VB> VB inflate(Class<?> host, LayoutInflater inflater, ViewGroup parent) {
        Type type = host.getGenericSuperclass();
        // Walks up past ancestors that have no type argument, so ScalePicV2Activity, whose direct
        // superclass is the plain ScalePictureActivity, still reaches
        // BindingActivity<MfActivityScalePictureBinding>.
        while (!(type instanceof ParameterizedType)) {
            type = ((Class<?>) type).getGenericSuperclass();
        }
        // The first type argument must be a concrete binding class with a public static
        // inflate(LayoutInflater, ViewGroup); if it has none, the call fails and an
        // IllegalStateException is thrown.
        Class<?> bindingClass = (Class<?>) ((ParameterizedType) type).getActualTypeArguments()[0];
        try {
            return (VB) bindingClass.getMethod("inflate", LayoutInflater.class, ViewGroup.class).invoke(null, inflater, parent);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot inflate " + bindingClass, e);
        }
    }
}
