package adrender;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.anythink.nativead.api.ATNativeImageView;
import com.anythink.nativead.api.ATNativeMaterial;
import com.anythink.nativead.api.ATNativePrepareInfo;
import com.bumptech.glide.Glide;
import com.daldavex.norvano.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Lays a self-rendered native ad's material (title, description, main image, icon, source and
 * call-to-action) into the self-render layout, and tells the prepare info which of those views
 * take clicks and which one closes the ad.
 */
public final class AdRenderer {

    private AdRenderer() {
    }

    public static void bindSelfRenderView(Context context, ATNativeMaterial material, View selfRenderView,
                                          ATNativePrepareInfo prepareInfo) {
        if (material == null || selfRenderView == null) {
            return;
        }
        List<View> clickViews = new ArrayList<>();

        TextView title = selfRenderView.findViewById(R.id.native_ad_title);
        setText(title, material.getTitle(), clickViews);
        TextView desc = selfRenderView.findViewById(R.id.native_ad_desc);
        setText(desc, material.getDescriptionText(), clickViews);
        TextView cta = selfRenderView.findViewById(R.id.native_ad_install_btn);
        setText(cta, material.getCallToActionText(), clickViews);
        TextView from = selfRenderView.findViewById(R.id.native_ad_from);
        setText(from, material.getAdFrom(), null);

        // The main image goes into its own ImageView inside the image area.
        View imageArea = selfRenderView.findViewById(R.id.native_ad_image);
        if (imageArea instanceof ViewGroup) {
            ViewGroup area = (ViewGroup) imageArea;
            area.removeAllViews();
            if (!TextUtils.isEmpty(material.getMainImageUrl())) {
                ImageView image = new ImageView(context);
                image.setAdjustViewBounds(true);
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                area.addView(image, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
                Glide.with(context).load(material.getMainImageUrl()).into(image);
                area.setVisibility(View.VISIBLE);
                clickViews.add(image);
            } else {
                area.setVisibility(View.GONE);
            }
        }

        View icon = selfRenderView.findViewById(R.id.native_ad_logo);
        if (icon instanceof ATNativeImageView) {
            if (!TextUtils.isEmpty(material.getIconImageUrl())) {
                ((ATNativeImageView) icon).setImage(material.getIconImageUrl());
                icon.setVisibility(View.VISIBLE);
                clickViews.add(icon);
            } else {
                icon.setVisibility(View.GONE);
            }
        }

        if (prepareInfo != null) {
            prepareInfo.setParentView(selfRenderView);
            prepareInfo.setClickViewList(clickViews);
            prepareInfo.setCloseView(selfRenderView.findViewById(R.id.native_ad_close));
        }
    }

    private static void setText(TextView view, String text, List<View> clickViews) {
        if (view == null) {
            return;
        }
        if (TextUtils.isEmpty(text)) {
            view.setVisibility(View.GONE);
            return;
        }
        view.setText(text);
        view.setVisibility(View.VISIBLE);
        if (clickViews != null) {
            clickViews.add(view);
        }
    }
}
