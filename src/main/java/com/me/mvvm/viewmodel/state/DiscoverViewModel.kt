/*
 * Declares a view model that inherits all behaviour from NewsListViewModel unchanged.
 */
package com.me.mvvm.viewmodel.state

class DiscoverViewModel : NewsListViewModel()
