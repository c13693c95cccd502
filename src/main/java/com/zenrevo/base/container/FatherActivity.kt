/*
 * Hosts a single fragment whose name comes from a string intent extra and places it in the
 * window's content view through FragmentNavigator. initViews does the lookup only on a fresh
 * start, since after recreation the fragment manager restores its own fragments. If no name is
 * given or no fragment is found, goBack runs.
 */
package com.zenrevo.base.container

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import app.crypto2.Decryptor
import app.ui.base.BaseActivity
import app.binding.layout.bindings.views.FrameLayoutBinding as ContainerBinding
import app.ui.view.ClickUtils
import app.ui.base.viewmodel.ListItemBinding
import app.crash.FragmentNavigator
import com.s.j.StringDecoder
import com.xxz.sjzhfd.R

class FatherActivity : BaseActivity<ContainerBinding, ListItemBinding>(R.layout.mj7) {
    companion object {
        init {
            StringDecoder.decode(byteArrayOf(), 129)
            Decryptor.decrypt2(byteArrayOf(), 164)
        }
    }

    fun containerId(): Int {
        return android.R.id.content
    }

    override fun createViewModel(): ListItemBinding {
        return ViewModelProvider(this)[ListItemBinding::class.java]
    }

    /**
     * Pops one back stack entry when there is one; with an empty stack it finishes the activity
     * instead.
     */
    fun goBack(){
        if (supportFragmentManager.backStackEntryCount>0){
            supportFragmentManager.popBackStack()
        }else{
            finish()
        }
    }

    override fun initViews(savedInstanceState: Bundle?) {
        if (savedInstanceState == null){
            val fragment_className = intent.getStringExtra( StringDecoder.decode(byteArrayOf(), 120))
            val fragment = fragment_className?.let { ClickUtils.findFragment(this, it) }
            if (fragment!=null){
                FragmentNavigator.showFragment(supportFragmentManager, fragment, containerId())
            }else{
                goBack()
            }
        }
    }

}
