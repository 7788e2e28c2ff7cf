/*
 * Shows the scent library as a vertical list with dividers. The list comes from a fragment-scoped
 * ScentLibraryViewModel whose LiveData is observed with the view's lifecycle. Every emitted list
 * is handed to AdapterScent.updateScentList, which redraws all rows.
 */
package com.philips.olfapure.ui.scent;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.philips.olfapure.R;
import com.philips.olfapure.databinding.FragmentScentLibraryBinding;

import java.util.ArrayList;

/**
 * @Description Displays list of all the available scents
 */

public class ScentLibraryFragment extends Fragment {

    private FragmentScentLibraryBinding binding;
    private final ArrayList<DataScent> arrayList = new ArrayList<>();
    private LinearLayoutManager layoutManager;
    private AdapterScent adapterScent;
    private ScentLibraryViewModel mViewModel;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = FragmentScentLibraryBinding.inflate(inflater, container, false);
        View view = binding.getRoot();

        // Scoping the model to this fragment keeps one instance across configuration changes, so
        // its list is built once rather than on each view creation.
        mViewModel = new ViewModelProvider(this).get(ScentLibraryViewModel.class);

        adapterScent = new AdapterScent();
        layoutManager = new LinearLayoutManager(getActivity());

        binding.recyclerView.setLayoutManager(layoutManager);
        // The divider follows the layout manager's orientation, which defaults to vertical here.
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(binding.recyclerView.getContext(), layoutManager.getOrientation());
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(getContext(), R.drawable.divider));
        binding.recyclerView.addItemDecoration(dividerItemDecoration);
        binding.recyclerView.setAdapter(adapterScent);

        // subscribe the observer to the data from viewModel
        final Observer<ArrayList<DataScent>> observer = new Observer<ArrayList<DataScent>>() {
            @Override
            public void onChanged(ArrayList<DataScent> data) {
                // update the adapter data
                adapterScent.updateScentList(data);
            }
        };
        // Observing with the view lifecycle owner detaches the observer when the view is
        // destroyed. LiveData delivers the current list as soon as the view is active, so the
        // adapter is filled without a separate call.
        mViewModel.getMutableLiveData().observe(getViewLifecycleOwner(), observer);
        return view;
    }

}
