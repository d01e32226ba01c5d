package me.norvano.jetpackmvvm.callback.livedata.event;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

/**
 * LiveData for events. observe behaves as usual; observeInActivity and observeInFragment deliver
 * only values set after the observer was added, so a screen that subscribes later does not
 * receive an event that was meant for an earlier one.
 */
public class EventLiveData<T> extends MutableLiveData<T> {

    private int mVersion = 0;

    @Override
    public void setValue(T value) {
        mVersion++;
        super.setValue(value);
    }

    public void observeInActivity(@NonNull AppCompatActivity activity, @NonNull Observer<? super T> observer) {
        observeEvent(activity, observer);
    }

    public void observeInFragment(@NonNull Fragment fragment, @NonNull Observer<? super T> observer) {
        observeEvent(fragment.getViewLifecycleOwner(), observer);
    }

    private void observeEvent(LifecycleOwner owner, Observer<? super T> observer) {
        final int startVersion = mVersion;
        super.observe(owner, value -> {
            if (mVersion > startVersion) {
                observer.onChanged(value);
            }
        });
    }
}
