/*
 * Turns a layout id or a root-view tag into a binding object for this module. getLayoutId maps a
 * tag string to R.layout.pvq through LayoutIds. getDataBinder maps that layout id through brKeys
 * to case 1 and builds a PvqLayoutBindingImpl once the view's tag matches. collectDependencies
 * lists five further mappers. The data binding library can then consult them for layouts this
 * class does not know.
 */
package app.binding.layout2;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import app.base.core.ActivityBinderMapper;
import app.binding.layout.item.PvqLayoutBindingImpl;
import app.binding2.DataBinderMapperImpl2;
import app.ui.util.BinderMapperFive;
import app.shared.binding.SharedDataBinderMapper;
import app.crypto2.Decryptor;

import com.s.j.StringDecoder;
import com.xxz.sjzhfd.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class LayoutBinderMapper extends DataBinderMapper {
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 5 matches the five mappers added below. The list keeps this order.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    result.add(new DataBinderMapperImpl());
    result.add(new ActivityBinderMapper());
    result.add(new DataBinderMapperImpl2());
    result.add(new BinderMapperFive());
    result.add(new SharedDataBinderMapper());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for any id other than 0.
    String localizedName = BrNames.brNames.get(localId);
    return localizedName;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // SparseIntArray.get returns 0 for an absent key. So only R.layout.pvq, stored as 1, gets past
    // the check.
    int id = brKeys.get(layoutId);
    if(id > 0) {
      final Object tag = view.getTag();
      // A bound layout's root needs a tag. Without one, this throws before any binding is made.
      if(tag == null) {
        throw new RuntimeException(StringDecoder.decode(new byte[] {}, 8));
      }
      switch(id) {
        case  1: {
          // The tag must equal one exact string. Any other value throws, with the tag appended to
          // the message.
          if(StringDecoder.decode(new byte[] {}, 188).equals(tag)) {
            return new PvqLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(Decryptor.decrypt2(new byte[] {}, 67) + tag);
        }
      }
    }
    // Reached for every layout not in brKeys.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      // Null or unknown tags both give 0, meaning no layout.
      return 0;
    }
    Integer tmpVal = LayoutIds.layoutIds.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // Every path returns null. For R.layout.pvq it throws only when the first view's tag is null.
    if(views == null || views.length == 0) {
      return null;
    }
    int id = brKeys.get(layoutId);
    if(id > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException(StringDecoder.decode(new byte[] {}, 244));
      }
    }
    return null;
  }

  public static class BrNames {
    public static final SparseArray<String> brNames = new SparseArray<String>(1);

    static {
      // Holds one name, under BR id 0.
      brNames.put(0, Decryptor.decrypt2(new byte[] {}, 189));
    }
  }

  public static class LayoutIds {
    public static final HashMap<String, Integer> layoutIds = new HashMap<String, Integer>(1);

    static {
      // One tag string maps to R.layout.pvq, the layout that getDataBinder handles.
      layoutIds.put(Decryptor.decrypt2(new byte[] {}, 130), R.layout.pvq);
    }
  }
  public static final SparseIntArray brKeys = new SparseIntArray(1);

  static {
    // Case number 1 here selects the switch branch in getDataBinder.
    brKeys.put(R.layout.pvq, 1);
  }
}
