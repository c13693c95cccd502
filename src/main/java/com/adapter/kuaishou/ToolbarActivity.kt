/*
 * Inflates a data-bound layout, makes the status bar transparent and routes the toolbar's
 * navigation button to onBackPressed. Both setTitle overrides and fragmentContainerId read
 * binding, so they must not run before onPreCreate assigns it, or the lateinit access throws.
 */
package com.adapter.kuaishou

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.ads.adapter.HostActivity
import com.xxz.sjzhfd.R
import app.ui.databinding.DialogBinding3 as AppHolder
import app.crash.WindowStyler

/**
 * Activity with a toolbar whose navigation button goes back; title changes are
 * mirrored to the toolbar.
 */
class ToolbarActivity :
    HostActivity() {
  private lateinit var binding: AppHolder

  @Override
  override fun setTitle(title: CharSequence?) {
    super.setTitle(title)
    binding.toolbar.setTitle(title)
  }

  @Override
  override fun setTitle(titleId: Int) {
    super.setTitle(titleId)
    binding.toolbar.setTitle(titleId)
  }

  @get:Override
  override val fragmentContainerId: Int get() = binding.container.id

  @Override
  override fun onPreCreate(savedInstanceState: Bundle?) {
    // The cast fails with ClassCastException if the layout's generated binding is not AppHolder.
    binding = DataBindingUtil.setContentView<ViewDataBinding>(this, R.layout.dp_) as AppHolder
    WindowStyler.makeStatusBarTransparent(window)

    binding.toolbar.setNavigationOnClickListener { it: View ->
      onNavigationClick(
          this, it
      )
    }
  }

  private fun onNavigationClick(activity: ToolbarActivity, it: View) {
    activity.onBackPressed()
  }
}
