/*
 * Declares NgoViewModel, inheriting all behaviour from NewsListViewModel.
 */
package com.me.mvvm.viewmodel.state

class NgoViewModel : NewsListViewModel()
