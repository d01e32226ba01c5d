package me.norvano.jetpackmvvm.callback.livedata.event

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

/**
 * LiveData for events. [observe] behaves as usual; [observeInActivity] and [observeInFragment]
 * deliver only values set after the observer was added, so a screen that subscribes later does
 * not receive an event that was meant for an earlier one.
 */
open class EventLiveData<T> : MutableLiveData<T>() {

    private var version = 0

    override fun setValue(value: T) {
        version++
        super.setValue(value)
    }

    fun observeInActivity(activity: AppCompatActivity, observer: Observer<in T>) {
        observeEvent(activity, observer)
    }

    fun observeInFragment(fragment: Fragment, observer: Observer<in T>) {
        observeEvent(fragment.viewLifecycleOwner, observer)
    }

    private fun observeEvent(owner: LifecycleOwner, observer: Observer<in T>) {
        val startVersion = version
        super.observe(owner, Observer<T> { value ->
            if (version > startVersion) {
                observer.onChanged(value)
            }
        })
    }
}
