package com.belratro.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * Fragment base that inflates getLayoutId() into mView and then runs the hooks in a fixed order:
 * onViewLoad() (find views, create adapters), onViewCreated() (start the requests that fill
 * them) and onDataLoad(savedInstanceState).
 */
public abstract class AbsFragment extends Fragment {

    /**
     * The host context, set in onAttach, so it is already there while the hooks run.
     */
    protected Context context;

    /**
     * The root view inflated from getLayoutId(); a new one on every onCreateView.
     */
    protected View mView;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(getLayoutId(), container, false);
        onViewLoad();
        onViewCreated();
        onDataLoad(savedInstanceState);
        return mView;
    }

    public abstract int getLayoutId();

    public abstract void onViewLoad();

    public abstract void onViewCreated();

    public abstract void onDataLoad(Bundle savedInstanceState);
}
