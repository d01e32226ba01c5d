package ui.tabs;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;

/**
 * Class used to add and show/hide fragments (instead of create/destroy)
 */
public class FragmentSwitcher {

    /**
     * The manager used to handle all the fragments
     */
    private FragmentManager fragmentManager;

    /**
     * The container id of the view that house this controller
     */
    private int containerId;

    /**
     * All the tabs taken care of by this controller
     */
    private ArrayList<Fragment> fragments;

    /**
     * The index of the current view being shown
     */
    private int currentIndex;

    /**
     * Constructor
     * @param fragmentManager the manger to handle the fragments
     * @param containerId the container id of the parent view
     * @param fragments list of all the fragments to switch between
     */
    public FragmentSwitcher(FragmentManager fragmentManager, int containerId, ArrayList<Fragment> fragments) {
        // The list is kept as given, so a position passed to selectTab is an index into it.
        this.fragmentManager = fragmentManager;
        this.containerId = containerId;
        this.fragments = fragments;

        addAllFragments();
    }

    /**
     * Every fragment is added once and left hidden, so switching tabs only toggles visibility and
     * each fragment keeps its view and state.
     */
    private void addAllFragments() {
        for (Fragment f : fragments) {
            fragmentManager.beginTransaction()
                    .add(containerId, f)
                    .hide(f)
                    .commit();
        }

        // Shows the first tab. With an empty list nothing is shown and currentIndex is still set
        // to 0.
        selectTab(0);
    }

    /**
     * Shows the fragment at position and hides all others, one transaction per fragment. A
     * position outside the list hides every fragment.
     */
    public void selectTab(int position) {
        FragmentTransaction transaction;
        // Change visibility
        for (int i = 0; i < fragments.size(); i++) {
            transaction = fragmentManager.beginTransaction();
            Fragment f = fragments.get(i);
            if (i == position) {
                transaction.show(f);
            } else {
                transaction.hide(f);
            }
            // commit() schedules the change instead of running it at once.
            transaction.commit();
        }

        currentIndex = position;
    }
}
