/*
 * Maps four layout resource IDs to their data binding classes, checks the root view's tag before
 * building one, and names two other mappers as dependencies. A layout ID becomes a small internal
 * code through INTERNAL_LAYOUT_ID_LOOKUP, the code selects a switch case, and that case accepts
 * only the matching "layout/<name>_0" tag. getLayoutId does the reverse lookup, from tag to layout
 * ID, through InnerLayoutIdLookup, and convertBrIdToString resolves variable IDs through
 * InnerBrLookup.
 */
package com.norvano.ad;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norvano.ad.databinding.AdBottomBigMediaTopTitleBindingImpl;
import com.norvano.ad.databinding.AdListItemBindingImpl;
import com.norvano.ad.databinding.NativeAdViewBindingImpl;
import com.norvano.ad.databinding.NativeSelfBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    private static final int LAYOUT_ADBOTTOMBIGMEDIATOPTITLE = 1;
    private static final int LAYOUT_ADLISTITEM = 2;
    private static final int LAYOUT_NATIVEADVIEW = 3;
    private static final int LAYOUT_NATIVESELF = 4;
    /**
     * Codes start at 1 because SparseIntArray.get returns 0 for an absent key, and getDataBinder
     * treats 0 as an unknown layout.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(4);

    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ad_bottom_big_media_top_title, 1);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ad_list_item, 2);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.native_ad_view, 3);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.native_self, 4);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The two other mappers this one depends on, returned in a new list on each call.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new me.norvano.jetpackmvvm.DataBinderMapperImpl());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        // A layout ID that is not in the lookup skips the switch and returns null.
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // A known layout whose root view has no tag raises an error instead of returning null.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
                case  LAYOUT_ADBOTTOMBIGMEDIATOPTITLE: {
                    // For example, a view from ad_bottom_big_media_top_title tagged
                    // "layout/ad_bottom_big_media_top_title_0" gets its binding, while any other
                    // tag throws with the received tag in the message.
                    if("layout/ad_bottom_big_media_top_title_0".equals(tag)) {
                        return new AdBottomBigMediaTopTitleBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for ad_bottom_big_media_top_title is invalid. Received: " + tag);
                }
                case  LAYOUT_ADLISTITEM: {
                    if("layout/ad_list_item_0".equals(tag)) {
                        return new AdListItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for ad_list_item is invalid. Received: " + tag);
                }
                case  LAYOUT_NATIVEADVIEW: {
                    if("layout/native_ad_view_0".equals(tag)) {
                        return new NativeAdViewBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for native_ad_view is invalid. Received: " + tag);
                }
                case  LAYOUT_NATIVESELF: {
                    if("layout/native_self_0".equals(tag)) {
                        return new NativeSelfBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for native_self is invalid. Received: " + tag);
                }
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // A null or empty array returns null before any lookup.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        // Only the first view's tag is checked, and a known layout with a tag still returns null
        // because no layout here has a multi-view case.
        if(localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag maps to 0, the same as an unknown tag.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Only ID 0 is present, so any other ID yields null.
        String tmpVal = InnerBrLookup.sKeys.get(localId);
        return tmpVal;
    }

    private static class InnerBrLookup {
        static final SparseArray<String> sKeys = new SparseArray<String>(1);

        static {
            sKeys.put(0, "_all");
        }
    }

    /**
     * The keys must equal the tag strings tested in getDataBinder. Adding a layout needs an entry
     * here, an entry in INTERNAL_LAYOUT_ID_LOOKUP and a new switch case.
     */
    private static class InnerLayoutIdLookup {
        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(4);

        static {
            sKeys.put("layout/ad_bottom_big_media_top_title_0", R.layout.ad_bottom_big_media_top_title);
            sKeys.put("layout/ad_list_item_0", R.layout.ad_list_item);
            sKeys.put("layout/native_ad_view_0", R.layout.native_ad_view);
            sKeys.put("layout/native_self_0", R.layout.native_self);
        }
    }
}
