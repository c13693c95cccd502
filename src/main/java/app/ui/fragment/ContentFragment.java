/*
 * Hosts R.layout.ujb in a fragment built on BaseBindingFragment, with a ListItemBinding as its
 * model and no view setup of its own. findCachedView memoizes findViewById results per id.
 * onDestroyView empties that cache so views from a destroyed hierarchy are not reused.
 */
package app.ui.fragment;

import android.view.View;

import com.xxz.sjzhfd.R;

import java.util.LinkedHashMap;
import java.util.Map;

import app.common.base.model.ListItemBinding;
import app.ui.base.BaseBindingFragment;
import app.ui.binding.content.layout.ContentLayoutBinding;

public final class ContentFragment extends BaseBindingFragment<ContentLayoutBinding, ListItemBinding> {
  public Map<Integer, View> viewCache = new LinkedHashMap<Integer, View>();

  public ContentFragment() {
    super(R.layout.ujb);
  }

  @Override
  public ListItemBinding createViewModel() {
    return new ListItemBinding();
  }

  @Override
  public void initViews() {
  }

  @Override
  public View findCachedView(int id) {
    Map<Integer, View> map = this.viewCache;
    View view = (map).get(id);
    // On a miss, the id is looked up in the current view. When there is no view or no match, null
    // is returned and nothing is cached, so a later call retries.
    if(view == null) {
      final View view2 = getView();
      if(view2 != null) {
        view = view2.findViewById(id);
        if(view != null) {
          map.put(id, view);
          return view;
        }
      }
      view = null;
    }
    return view;
  }

  @Override
  public void clearViewCache() {
    this.viewCache.clear();
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    clearViewCache();
  }
}
