/*
 * Supplies the profile layout to the shared fragment base with MineViewModel, leaving both view
 * setup and observer registration empty.
 */
package com.me.mvvm.ui.fragment.me

import android.os.Bundle

import com.daldavex.norvano.R
import com.daldavex.norvano.databinding.FrgProfileBinding
import com.me.mvvm.app.base.BaseFragment
import com.me.mvvm.viewmodel.state.MineViewModel

class ProfileFrg : BaseFragment<MineViewModel, FrgProfileBinding>() {
    override fun layoutId(): Int = R.layout.frg_profile
    override fun initView(savedInstanceState: Bundle?) {

    }



    override fun createObserver() {
    }


}
